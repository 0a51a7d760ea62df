package com.alvolio.waiterhd.print.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.BackMoneySuccessBean;
import com.alvolio.waiterhd.base.bean.CreditBean;
import com.alvolio.waiterhd.base.bean.LunchBox;
import com.alvolio.waiterhd.base.bean.PrintPayTypeBean;
import com.alvolio.waiterhd.base.bean.RepayBean;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.base.bean.TableBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.net.response.CashDailyReportResponse;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DailyDetailItem;
import com.alvolio.waiterhd.net.response.DailyMemberDetail;
import com.alvolio.waiterhd.net.response.DailyOnlinePayItem;
import com.alvolio.waiterhd.net.response.DailyPayDetailItem;
import com.alvolio.waiterhd.net.response.DailySimpleItem;
import com.alvolio.waiterhd.net.response.DailyTableItem;
import com.alvolio.waiterhd.net.response.DailyTotalRecivedItem;
import com.alvolio.waiterhd.net.response.DiscountItemBean;
import com.alvolio.waiterhd.net.response.DishAdditionalBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishChildBean;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberRechargeSuccessResponse;
import com.alvolio.waiterhd.net.response.OptionalDishBean;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.net.response.ShiftInfoResponse;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.net.response.TasteItem;
import com.alvolio.waiterhd.net.response.TasteSonItem;
import com.alvolio.waiterhd.util.CustomerSecretUtils;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.FileUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.ListUtil;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.sunmi.trans.DishList;
import com.sunmi.trans.MealItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Wraps the inner printer service as a singleton. Every print method silently does nothing while
 * the service is not connected and swallows RemoteException, so a failed print gives the caller no
 * signal.
 */
public class AidlUtil {

    /**
     * These values match the 0/1/2 codes in the TABLE_ALIGN arrays and in the align parameter of
     * printText.
     */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;


    /**
     * clearSetting uses this size, so after it the printer is left at size 1.
     */
    public static final int TEXT_SIZE_LINE = 1;
    public static final int TEXT_SIZE_SMALL = 16;
    public static final int TEXT_SIZE_INFO = 20;
    public static final int TEXT_SIZE_NORMAL = 25;     //标准
    public static final int TEXT_SIZE_NORMAL_TABLE = 23;     //普通表格
    public static final int TEXT_SIZE_NORMAL_KEDAN_TABLE = 23;     //普通开单表格
    public static final int TEXT_SIZE_MAKE_TABLE = 30;
    public static final int TEXT_SIZE_TITLE_SMALL = 30;     //小标题
    public static final int TEXT_SIZE_NORMAL_COULMN = 20;     //普通多列
    public static final int TEXT_SIZE_TITLE_MIDDLE = 40;     //中等标题
    public static final int TEXT_SIZE_TITLE = 45;           //标题




    //打印二列表格宽度，58mm
    public static final int[] TABLE_NUM_2 = new int[]{22, 3};
    /**
     * Each width array's entries add up to one line. The 58 mm rows total 25 for the invoice pair
     * and 29 to 30 for three-column rows. In every three-column layout the middle column is a
     * one-character gap.
     */
    public static final int[] TABLE_NUM_2_INVOICE =        {15, 10};
    //打印点单记录菜品统计表格宽度，58mm
    public static final int[] TABLE_NUM_KEDAN_2 = new int[]{28, 6};
    //打印找零表格宽度，58mm
    public static final int[] TABLE_NUM_BACK_MONEY = new int[]{17, 1, 11};
    //打印找零表格宽度，58mm
    public static final int[] TABLE_NUM_BACK_MONEY2 = new int[]{10, 1, 18};
    //打印标准多列表格宽度，58mm
    public static final int[] TABLE_2COLUMNS_TYPE0 = new int[]{18, 1, 11};
    //打印标准多列表格宽度，58mm
    public static final int[] TABLE_2COLUMNS_TYPE1 = new int[]{10, 1, 18};
    //打印标准多列表格宽度，58mm
    public static final int[] TABLE_2COLUMNS_TYPE2 = new int[]{11, 1, 17};
    //打印标准多列表格宽度，58mm
    public static final int[] TABLE_2COLUMNS_TYPE3 = new int[]{1, 1, 27};


    //打印菜品多列表格宽度，58mm
    public static final int[] TABLE_NUM_3 = new int[]{21, 1, 6, 8};
    /**
     * Column widths for the narrow paper, one entry per column. The lengths must match the column
     * count of the rows that use them. 13+8+5+7 = 33 and 18+8+7 = 33, so both dish tables span the
     * same width.
     */
    public static final int[] TABLE_NUM_4= new int[]{13,8,5,7};//菜、单价、数量、金额
    /**
     * Each width array must have as many entries as the texts passed with it and as its alignment
     * array. Every narrow array has an _80 counterpart, e.g. 18 + 8 + 7 = 33 units here against 30
     * + 10 + 10 = 50 for TABLE_NUM_KEDAN_80.
     */
    public static final int[] TABLE_NUM_KEDAN = {18, 8, 7}; //3列的时候
    //未计费结账单商品多列表格宽度，58mm
    public static final int[] TABLE_NUM_3_NOPRICE = {18, 8, 7};
    /**
     * 21+1+6+8 = 36. The 1-wide second column is the empty price cell.
     */
    public static final int[] TABLE_NUM_MEAL_ITEM= new int[]{21,1,6,8};
    //打印3列表格宽度，58mm
    public static final int[] TABLE_3COLUMNS_TYPE0 = {16, 6, 8};

























    //打印二列表格宽度，80mm
    public static final int[] TABLE_NUM_2_80 = new int[]{29, 8};
    /**
     * The 80 mm rows total 37 for the invoice pair and 45 to 46 for three-column rows. Type 2
     * rows use TABLE_2COLUMNS_TYPE2_80.
     */
    public static final int[] TABLE_NUM_2_80_INVOICE =        {24, 13};
    //打印点单记录菜品统计表格宽度，80mm
    public static final int[] TABLE_NUM_KEDAN_2_80 = new int[]{40, 10};
    //未计费开单商品多列表格宽度，80mm
    public static final int[] TABLE_NUM_KEDAN_80 = {30, 10, 10};
    //80mm
    public static final int[] TABLE_NUM_3_80_NOPRICE= new int[]{30,10,10};//菜、数量、金额
    //打印菜品多列表格宽度，80mm
    public static final int[] TABLE_NUM_4_80 = {26, 9, 6, 9};
    /**
     * 30+1+11+13 = 55.
     */
    public static final int[] TABLE_NUM_MEAL_ITEM_80= new int[]{30,1,11,13};
    //打印菜品多列表格宽度，80mm
    public static final int[] TABLE_NUM_3_80 = {30, 1, 11, 13};
    //打印标准多列表格宽度，80mm
    public static final int[] TABLE_2COLUMNS_TYPE0_80 = {27, 1, 18};
    //打印标准多列表格宽度，80mm
    public static final int[] TABLE_2COLUMNS_TYPE1_80 = {14, 1, 30};
    //打印标准多列表格宽度，80mm
    public static final int[] TABLE_2COLUMNS_TYPE2_80 = {18, 1, 27};
    //打印标准多列表格宽度，80mm
    public static final int[] TABLE_2COLUMNS_TYPE3_80 = {1, 1, 44};
    //打印3列表格宽度，80mm
    public static final int[] TABLE_3COLUMNS_TYPE0_80 = {19+6, 9, 12};




    /**
     * Alignment arrays must match the length of the width array they go with: 2 entries for two
     * columns, 3 for three.
     */
    public static final int[] TABLE_ALIGN_NUM_2 = {0, 2};
    //找零表格对齐方式，左-中-右
    public static final int[] TABLE_ALIGN_NUM_BACK_MONEY = new int[]{0, 1, 2};
    //二列表格对齐方式，左-中-右
    public static final int[] TABLE_ALIGN_2COLUMNS = new int[]{0, 1, 2};
    //二列表格对齐方式，左-中-左
    public static final int[] TABLE_ALIGN_2COLUMNS_LEFT = new int[]{0, 1, 0};
    //三列表格对齐方式，左-右-右
    public static final int[] TABLE_ALIGN_3COLUMNS = new int[]{0, 2, 2};
    /**
     * 表格对齐
     */
    public static final int[] TABLE_ALIGN_NUM_3 = new int[]{0, 0, 0, 2};
    //多列菜品表格对齐方式，左-中-中-右
    public static final int[] TABLE_ALIGN_NUM_4 = new int[]{0, 1, 1, 2};
    //多列free商品表格对齐方式，左-右-右
    public static final int[] TABLE_ALIGN_NUM_KEDAN = new int[]{0, 2, 2};
    /**
     * Each alignment array must have as many entries as the width and text arrays it is printed
     * with. This one pairs with the three-column no-price widths, e.g. 18 + 8 + 7 = 33 on 58mm.
     */
    public static final int[] TABLE_ALIGN_NUM_3_NOPRICE = new int[]{0, 2, 2};
    //多列菜品表格对齐方式，左-中-右-右
    public static final int[] TABLE_ALIGN_MEAL_ITEM = new int[]{0, 1, 2, 2};

    private SunmiPrinterService woyouService;//打印服务

    private Context context;
    /**
     * The single instance is created eagerly. The service and the static flags are shared by every
     * caller.
     */
    private static AidlUtil mAidlUtil = new AidlUtil();

    /**
     * Static, so the paper width is shared by every instance and picks the _80 width arrays in all
     * table methods.
     */
    private static boolean isPaperWidth80 = false; // true 80的纸张
    private static boolean isT2Mini=false;//是否是T2mini设备


    private AidlUtil() {

    }

    public static AidlUtil getInstance() {
        return mAidlUtil;
    }

    /**
     * 当前登录服务员名称
     */
    public static String getWaiterName() {
        // Returns an empty string when not logged in or when the login has no waiter info.
        LoginResponse loginInfo = SPUtil.getLoginInfo();
        if (loginInfo != null && loginInfo.getWaiter_info() != null) {
            return StringUtils.getStringText(loginInfo.getWaiter_info().getName());
        }
        return "";
    }

    /**
     * 当前店铺名称
     */
    public static String getDepName() {
        // Returns an empty string when no business info is stored.
        return SPUtil.getBussinessInfo() != null
                ? StringUtils.getStringText(SPUtil.getBussinessInfo().getDep_comp_name()) : "";
    }

    /**
     * 是否为80mm打印纸，同时更新缓存的纸宽状态
     */
    public boolean isPaperWidth80() {
        if (woyouService == null) {
            return false;
        }
        try {
            // Only a paper value of 0 counts as 80mm. Any other value, or a failed remote call,
            // falls back to the 58mm layouts. The result is also written to the static flag that
            // the table, divider and cutting helpers read.
            isPaperWidth80 = woyouService.getPrinterPaper() == 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            isPaperWidth80 = false;
        }
        return isPaperWidth80;
    }

    /**
     * Chooses by the cached flag rather than by querying the printer.
     */
    private int[] getTableNum3() {
        return isPaperWidth80 ? TABLE_NUM_3_80 : TABLE_NUM_3;
    }

    /**
     * 连接打印服务
     */
    public void connectPrinterService(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {
            @Override
            protected void onConnected(SunmiPrinterService service) {
                // The service must be stored before the paper and model checks below, since they
                // return false while it is still null.
                woyouService = service;
                L.e("printerInfo===>" + JSON.toJSONString(getPrinterInfo(null)));
                isPaperWidth80 = isPaperWidth80();
                isT2Mini = isT2Mini();
            }

            @Override
            protected void onDisconnected() {

            }
        };
        boolean ret = false;
        try {
            // Binding is asynchronous, so a true result only means the request was accepted. Until
            // onConnected runs, every print method returns without printing anything.
            ret = InnerPrinterManager.getInstance().bindService(context,
                    innerPrinterCallback);
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
        L.e("AidlUtil连接：" + (ret ? "成功" : "失败"));
    }

    /**
     * 打印机是否连接成功
     */
    public boolean isConnect() {
        // True only after onConnected has stored the service.
        return woyouService != null;
    }

    /**
     * 设置打印机暗度
     */
    private int darkness[] = {0x0600, 0x0500, 0x0400, 0x0300, 0x0200, 0x0100, 0x0000
            , 0xffff, 0xfeff, 0xfdff, 0xfcff, 0xfbff, 0xfaff};

    public void setDarkness(int level) {
        if (woyouService == null) {
            return;
        }
        // Level must be 0 to 12. Any other value throws ArrayIndexOutOfBoundsException, which is
        // not caught here.
        int setData = darkness[level];
        try {
            woyouService.sendRAWData(ESCUtil.setPrinterDarkness(setData), null);
            woyouService.printerSelfChecking(null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取打印机信息
     */
    public List<String> getPrinterInfo(PrinterCallback printerCallback) {
        if (woyouService == null) {
            // Returns null, not an empty list, when not connected.
            return null;
        }
        // Entries are added in a fixed order: serial number, model, printer version, paper width,
        // service version. If a remote call fails midway, the list holds only the entries read
        // before it.
        List<String> list = new ArrayList<>();
        try {
            woyouService.getPrintedLength(null);
            list.add(woyouService.getPrinterSerialNo());
            list.add(woyouService.getPrinterModal());
            list.add(woyouService.getPrinterVersion());
            list.add("打印纸宽度:" + woyouService.getPrinterPaper());
            list.add(woyouService.getServiceVersion());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 初始化打印机
     */
    public void initPrinter() {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.printerInit(null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印二维码
     *
     * @param qrcode  二维码内容
     * @param modulesize 二维码块大小
     * @param error_level 二维码纠错级别
     */
    public void printQr(String qrcode, int modulesize, int error_level) {
        if (woyouService == null) {
            return;
        }
        try {
            // Alignment stays centred after this call until another method changes it.
            woyouService.setAlignment(ALIGN_CENTER, null);
            woyouService.printQRCode(qrcode, modulesize, error_level, null);
            woyouService.lineWrap(3, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印条形码
     *
     * @param barcode        条形码数据
     * @param symbology      条形码类型
     * @param height         高度
     * @param width          宽度
     * @param textposition   文字位置
     */
    public void printBarCode(String barcode, int symbology, int height, int width, int textposition) {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.printBarCode(barcode, symbology, height, width, textposition, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 普通文字打印
     *
     * @param content 打印内容
     * @param align   0-居左，1-居中，2-居右
     * @param size    文字大小
     * @param isBold  粗体
     * @param isUnderLine 是否有下环线
     */
    public void printText(String content, int align, float size, boolean isBold, boolean isUnderLine) {
        if (woyouService == null) {
            return;
        }
        try {
            // Bold and underline are always sent explicitly so a style from the previous call does
            // not carry over.
            if(isBold){
                woyouService.sendRAWData(ESCUtil.boldOn(), null);
            }else{
                woyouService.sendRAWData(ESCUtil.boldOff(), null);
            }
            if(isUnderLine){
                woyouService.sendRAWData(ESCUtil.underlineWithOneDotWidthOn(), null);
            }else{
                woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            }
            // Values other than 0, 1 and 2 send no alignment command, so the alignment from the
            // previous print stays in effect.
            switch (align) {
                case 0:
                    woyouService.sendRAWData(ESCUtil.alignLeft(), null);
                    break;
                case 1:
                    woyouService.sendRAWData(ESCUtil.alignCenter(), null);
                    break;
                case 2:
                    woyouService.sendRAWData(ESCUtil.alignRight(), null);
                    break;
                default:
                    break;
            }
            woyouService.printTextWithFont(content, null, size, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 多列文字打印 可设置是否加粗
     *
     * @param txts   内容数组
     * @param width  宽度
     * @param align  对齐方式
     * @param size   尺寸
     * @param isBold 加粗
     */
    public void printColumnsText(String[] txts, int[] width, int[] align, float size, boolean isBold) {
        // Passes null so double height is neither switched on nor off.
        printColumnsText(txts, width, align, size, isBold, null);
    }

    public void printColumnsText(String[] txts, int[] width, int[] align, float size, boolean isBold, Boolean isDouble) {
        if (woyouService == null) {
            return;
        }
        try {
            // A null flag leaves the double-height state as it was. The five-argument overload
            // therefore inherits whatever an earlier call or clearSetting set.
            if (isDouble != null) {
                if (isDouble) {
                    woyouService.sendRAWData(ESCUtil.doubleHeightOn(), null);
                } else {
                    woyouService.sendRAWData(ESCUtil.doubleHeightOff(), null);
                }
            }
            if (isBold) {
                woyouService.sendRAWData(ESCUtil.boldOn(), null);
            } else {
                woyouService.sendRAWData(ESCUtil.boldOff(), null);
            }
            woyouService.setFontSize(size, null);
            woyouService.printColumnsText(txts, width, align, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印表格(可适当调整是否加粗字体)
     *
     * @param colsTextArr 内容数组
     * @param colsWidth   宽度
     * @param colsAlign   对齐方式
     * @param size        尺寸
     * @param isBold      加粗
     */
    public void printColumnsString(String[] colsTextArr, int[] colsWidth, int[] colsAlign, float size, boolean isBold) {
        if (woyouService == null) {
            return;
        }
        try {
            if(isBold){
                woyouService.sendRAWData(ESCUtil.boldOn(), null);
            }else{
                woyouService.sendRAWData(ESCUtil.boldOff(), null);
            }
            woyouService.setFontSize(size, null);
            woyouService.printColumnsString(colsTextArr, colsWidth, colsAlign, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 打印空一行
     */
    public void printEnter() {
        if (woyouService == null) {
            return;
        }
        try {
            // Style is reset before the raw bytes because they print in whatever mode is current.
            // This helper right-aligns.
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            woyouService.sendRAWData(ESCUtil.alignRight(), null);
            woyouService.setFontSize(TEXT_SIZE_NORMAL, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        sendRawData(BytesUtil.printEnter());
    }



    /**
     * 打印空格
     */
    public void printLeftSpace(int num) {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            woyouService.sendRAWData(ESCUtil.alignLeft(), null);
            woyouService.setFontSize(TEXT_SIZE_NORMAL, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A num of zero or less sends no spaces, but the style above is still reset.
        for(int i=0;i<num;i++){
            sendRawData(BytesUtil.printLeftSpace());
        }
    }

    /**
     * 打印右侧空格
     */
    public void printRightSpace() {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            woyouService.sendRAWData(ESCUtil.alignLeft(), null);
            woyouService.setFontSize(TEXT_SIZE_NORMAL, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        sendRawData(BytesUtil.printRightSpace());
    }

    /**
     * 测试打印
     */
    public void testPrint() {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            woyouService.sendRAWData(ESCUtil.alignLeft(), null);
            woyouService.setFontSize(TEXT_SIZE_NORMAL, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        sendRawData(BytesUtil.testData());
    }


    /**
     * 打印表头
     */
    public void tableHead() {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            woyouService.sendRAWData(ESCUtil.alignLeft(), null);
            woyouService.setFontSize(TEXT_SIZE_NORMAL, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        sendRawData(BytesUtil.tableHead());
    }

    /**
     * 走纸lines行
     */
    public void lineWrap(int lines) {
        if (woyouService == null) {
            return;
        }
        try {
            clearSetting();
            woyouService.lineWrap(lines, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 走纸lines行 并切纸
     */
    public void lineWrapAndCutPaper(int lines) {
        if (woyouService == null) {
            return;
        }
        try {
            // clearSetting runs first so the fed lines use size 1 without bold, underline or
            // double height.
            clearSetting();
            // 如果是T2Mini，末尾多走3行纸
            if (isT2Mini) {
                lines += 3;
            }
            woyouService.lineWrap(lines, null);
            // The cut is sent only for 80mm paper. This is judged from the flag cached at
            // connection time, not from a fresh query.
            if (isPaperWidth80) {
                woyouService.cutPaper(null);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切纸
     */
    public void cutPaper() {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.cutPaper(null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除之前设置的一些样式
     */
    public void clearSetting() {
        if (woyouService == null) {
            return;
        }
        try {
            //默认取消加粗
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            woyouService.sendRAWData(ESCUtil.doubleHeightOff(), null);
            // This leaves the font size at 1 and does not touch alignment, so anything printed
            // afterwards must set its own size. lineWrap and lineWrapAndCutPaper feed paper at
            // this size.
            woyouService.setFontSize(TEXT_SIZE_LINE, null);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 表头分割线
     */
    public void doubleLineDeviver() {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            woyouService.sendRAWData(ESCUtil.alignCenter(), null);
            woyouService.setFontSize(TEXT_SIZE_SMALL, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        sendRawData(BytesUtil.doubleLine());
    }

    /**
     * 分割线
     */
    public void lineDeviver() {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            woyouService.sendRAWData(ESCUtil.alignCenter(), null);
            woyouService.setFontSize(TEXT_SIZE_NORMAL, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The 80mm line is chosen from the cached paper flag.
        sendRawData(isPaperWidth80 ? BytesUtil.line80() : BytesUtil.line());
    }

    /**
     * 分割线（中文）
     */
    public void lineDeviverCn(int align) {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            // Any align other than 0 right-aligns; there is no centred option here.
            if(align==0){
                woyouService.sendRAWData(ESCUtil.alignLeft(), null);
            }else{
                woyouService.sendRAWData(ESCUtil.alignRight(), null);
            }
            woyouService.setFontSize(TEXT_SIZE_SMALL, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        sendRawData(BytesUtil.lineCn());
    }

    /**
     * 分割线（EN）
     */
    public void lineDeviverEn(int align) {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            if(align==0){
                woyouService.sendRAWData(ESCUtil.alignLeft(), null);
            }else{
                woyouService.sendRAWData(ESCUtil.alignRight(), null);
            }
            woyouService.setFontSize(TEXT_SIZE_SMALL, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        sendRawData(BytesUtil.lineEn());
    }




    /**
     * 星星分割线
     */
    public void starDeviver() {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            woyouService.sendRAWData(ESCUtil.underlineOff(), null);
            woyouService.sendRAWData(ESCUtil.alignCenter(), null);
            woyouService.setFontSize(TEXT_SIZE_SMALL, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        sendRawData(BytesUtil.star());
    }



    /**
     * 按灰度把图片转换为白、灰、黑三色
     * 注意：126是像素灰度值的临界点
     */
    public Bitmap switchBlackNWhiteColor(Bitmap bitmap) {
        // Returns a new bitmap of the same size and only reads the input. It works pixel by pixel,
        // so cost grows with width times height. It needs no printer connection.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        L.e("==>width="+width);
        L.e("==>height="+height);
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBmp);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, new Matrix(), paint);
        int color;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int col = bitmap.getPixel(i, j);
                // Only the top byte is kept, so each output pixel carries the original
                // transparency while its colour is replaced.
                int alpha = col & 0xFF000000;
                int red = (col & 0x00FF0000) >> 16;
                int green = (col & 0x0000FF00) >> 8;
                int blue = (col & 0x000000FF);
                // This is the integer mean of the three channels. For example, (200, 100, 60)
                // gives 360 / 3 = 120, which falls in the grey band of 115 to 125. Values of 126
                // and above become white, and values below 115 become black.
                int gray = (red + green + blue) / 3;
                //=================================================================
                if (gray >= 126) {
                    // 改为显示白色
                    color = 0xffffffff;
                } else if (gray < 126 && gray >= 115) {
                    // 改为显示灰色
                    color = 0xff6c6c6c;
                } else {
                    // 改为显示黑色
                    color = 0xff000000;
                }
                //=================================================================
                // 根据透明度修改颜色
                newBmp.setPixel(i, j, Color.argb(Color.alpha(alpha), Color.red(color), Color.green(color), Color.blue(color)));
            }
        }
        return newBmp;
    }

    /**
     * print bitmap centered, converted to black and white
     *
     * @param bitmap image to print
     */
    public void printBitmap(Bitmap bitmap) {
        // A null bitmap skips the black-and-white conversion and is handed to the service as it
        // is. The conversion runs before the service check, so it also happens when no printer is
        // bound.
        if (bitmap != null) {
            bitmap = switchBlackNWhiteColor(bitmap);
        }
        if (woyouService == null) {
            return;
        }
        try {
            // Alignment 1 gives the centered placement this method promises.
            woyouService.setAlignment(1, null);
            // All callback methods are empty, so print success or failure is never reported to the
            // caller.
            woyouService.printBitmap(bitmap, new InnerResultCallback() {
                @Override
                public void onRunResult(boolean isSuccess) {
                }

                @Override
                public void onReturnString(String result) {
                }

                @Override
                public void onRaiseException(int code, String msg) {
                }

                @Override
                public void onPrintResult(int code, String msg) {
                }
            });
            woyouService.lineWrap(1, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * load image from url and print it
     *
     * @param url image address
     */
    public void printBitmap(String url) {
        try {
            if (StringUtils.isNotEmpty(url)) {
                // centerCrop with override(300, 300) gives a 300 x 300 square, cropping whatever
                // does not fit. DiskCacheStrategy.ALL caches both the source and the transformed
                // image, so a repeat print of the same url can skip the download.
                RequestOptions options = new RequestOptions().centerCrop().override(300, 300)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                // Glide's get() blocks until the image has loaded, so this overload must not run
                // on the main thread. Load failures land in the empty catch below, and then
                // nothing prints.
                Bitmap bitmap = Glide.with(BaseApplication.getAppContext()).asBitmap().load(url).apply(options)
                        .into(300, 300).get();
                if (bitmap != null) {
                    printBitmap(bitmap);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * print bitmap twice, horizontally (0) or vertically arranged
     */
    public void printBitmap(Bitmap bitmap, int direction) {
        if (woyouService == null) {
            return;
        }
        try {
            // Only 0 means horizontal; any other value takes the vertical branch. Here the image
            // is printed twice with a label after each copy, without the black-and-white
            // conversion and without a null check on the bitmap.
            if (direction == 0) {
                woyouService.printBitmap(bitmap, null);
                woyouService.printText("横向排列\n", null);
                woyouService.printBitmap(bitmap, null);
                woyouService.printText("横向排列\n", null);
            } else {
                woyouService.printBitmap(bitmap, null);
                // The vertical labels start with a newline so the text begins below the image.
                woyouService.printText("\n纵向排列\n", null);
                woyouService.printBitmap(bitmap, null);
                woyouService.printText("\n纵向排列\n", null);
            }
            woyouService.lineWrap(3, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * feed three lines
     */
    public void print3Line() {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.lineWrap(3, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * send esc cmd
     */
    public void sendRawData(byte[] data) {
        if (woyouService == null) {
            return;
        }
        try {
            // The bytes go to the printer unchanged, so the caller must supply complete commands.
            woyouService.sendRAWData(data, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "zh" gets the Chinese text, along with one extra blank line before it. "en" and every
     * other locale get the English text. This method has no printer check of its own.
     */
    public void printWelcome() {
        String mLang = SPUtil.getLocaleStr();
        AidlUtil.getInstance().lineWrap(1);
        if (mLang.equals("en")) {
            AidlUtil.getInstance().lineDeviverEn(0);
            AidlUtil.getInstance().printText("Thanks You! Please Come Again", 1, 25, false, false);
            AidlUtil.getInstance().lineDeviverEn(1);
        } else if (mLang.equals("zh")) {
            AidlUtil.getInstance().lineWrap(1);
            AidlUtil.getInstance().lineDeviverCn(0);
            AidlUtil.getInstance().printText("欢迎光临本店就餐!", 1, 25, false, false);
            AidlUtil.getInstance().lineDeviverCn(1);
        } else {
            AidlUtil.getInstance().lineDeviverEn(0);
            AidlUtil.getInstance().printText("Thanks You! Please Come Again", 1, 25, false, false);
            AidlUtil.getInstance().lineDeviverEn(1);
        }
    }


    /**
     * This loop has no printer check; each report checks for itself. An empty list prints nothing,
     * and a null list throws on iteration.
     */
    public void printSaleShiftReportList(List<CashDailyReportResponse> response) {
        for (CashDailyReportResponse temp : response) {
            printSaleShiftReport(temp);
        }
    }

    /**
     * This variant checks once up front, so nothing is attempted without a bound printer.
     */
    public void printSaleShiftReportListAll(List<CashDailyReportResponse> response) {
        if (woyouService == null) {
            return;
        }
        for (CashDailyReportResponse temp : response) {
            printSaleShiftReportAll(temp);
        }
    }

    public void printSaleShiftReportListSimple(List<CashDailyReportResponse> response) {
        for (CashDailyReportResponse temp : response) {
            printSaleShiftReportSimple(temp);
        }
    }

    /**
     * This report is the same as printSaleShiftReport except that it passes true to the dine-in
     * section.
     */
    public void printSaleShiftReportAll(CashDailyReportResponse response) {
        if (woyouService == null) {
            return;
        }
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(StringUtils.getStringText(response.getDep_name()), 1,
                30, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.sale_shift_report), 1, 40, false, false);
        AidlUtil.getInstance().lineWrap(2);
        // create_time is parsed with DATE_FORMAT and reprinted in the short English format, so the
        // server value has to match DATE_FORMAT.
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_date),
                TimeUtils.date2String(TimeUtils.string2Date(response.getCreate_time(), TimeUtils.DATE_FORMAT),
                        TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT)), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_start_time),
                StringUtils.getStringText(response.getOpen_time_start())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_end_time),
                StringUtils.getStringText(response.getOpen_time_end())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        // Unlike the lines above, the operator line uses an ASCII colon and a space.
        AidlUtil.getInstance().printText(String.format("%s: %s",
                getResStr(R.string.sale_rep_operate_name), StringUtils.getStringText(response.getOperator())),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);

        // The print-content setting is read as a set of digit flags through contains(): "1" turns
        // on the dine-in/take-away section and "2" the member section, so "12" or "21" prints
        // both. An empty setting prints neither, and only the notes follow.
        String printDailyContent = StringUtils.getStringText(SPUtil.getReceiveTips().getPrint_daily_content());

        if (printDailyContent.contains("1")) {
            AidlUtil.getInstance().printDailyDineInTakeAway(response, true);
        }

        // The member section needs both member_sts equal to "1" and flag "2". Either one alone
        // skips it.
        if (StringUtils.getStringText(response.getMember_sts()).equals("1")) {
            if (printDailyContent.contains("2")) {
                AidlUtil.getInstance().printDailyMemberDetail(response);
            }
        }

        AidlUtil.getInstance().printDailyNotes(response);
        // The paper is cut only after the notes, so everything printed above lands on one slip.
        AidlUtil.getInstance().lineWrapAndCutPaper(4);
    }


    /**
     * 打印每日销售结账报告
     *
     * @param response
     */
    public void printSaleShiftReport(CashDailyReportResponse response) {
        if (woyouService == null) {
            return;
        }
        //打印门店名称
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(StringUtils.getStringText(response.getDep_name()), 1,
                30, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.sale_shift_report), 1, 40, false, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_date),
                TimeUtils.date2String(TimeUtils.string2Date(response.getCreate_time(), TimeUtils.DATE_FORMAT),
                        TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT)), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_start_time),
                StringUtils.getStringText(response.getOpen_time_start())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_end_time),
                StringUtils.getStringText(response.getOpen_time_end())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s: %s",
                getResStr(R.string.sale_rep_operate_name), StringUtils.getStringText(response.getOperator())),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);

        String printDailyContent = StringUtils.getStringText(SPUtil.getReceiveTips().getPrint_daily_content());

        if (printDailyContent.contains("1")) {
            AidlUtil.getInstance().printDailyDineInTakeAway(response, false);
        }

        if (StringUtils.getStringText(response.getMember_sts()).equals("1")) {
            if (printDailyContent.contains("2")) {
                AidlUtil.getInstance().printDailyMemberDetail(response);
            }
        }

        AidlUtil.getInstance().printDailyNotes(response);
        AidlUtil.getInstance().lineWrapAndCutPaper(4);
    }

    /**
     * The simple report keeps the same header and flag rules as the full one. It differs by
     * collecting member figures into one map first and printing short summaries from it.
     */
    public void printSaleShiftReportSimple(CashDailyReportResponse response) {
        if (woyouService == null) {
            return;
        }
        //打印门店名称
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(StringUtils.getStringText(response.getDep_name()), 1,
                30, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.sale_shift_report)
                        + getResStr(R.string.sale_shift_report_simple),
                1, 40, false, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_date),
                TimeUtils.date2String(TimeUtils.string2Date(response.getCreate_time(), TimeUtils.DATE_FORMAT),
                        TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT)), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_start_time),
                StringUtils.getStringText(response.getOpen_time_start())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_end_time),
                StringUtils.getStringText(response.getOpen_time_end())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s: %s",
                        getResStr(R.string.sale_rep_operate_name), StringUtils.getStringText(response.getOperator())),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);

        String printDailyContent = StringUtils.getStringText(SPUtil.getReceiveTips().getPrint_daily_content());

        // Fill this map from the three member maps before either section prints, because both
        // simple sections read from it. If member_detail is null, the map stays empty and every
        // simple line falls back to "0" or "0.00".
        Map<String, DailySimpleItem> simpleMap = new HashMap<>();

        DailyMemberDetail dailyMemberDetail = response.getMember_detail();

        if (dailyMemberDetail != null) {
            Map<String, DailyDetailItem> map0 = dailyMemberDetail.getMember_change();
            Map<String, DailyDetailItem> map1 = dailyMemberDetail.getMember_recharge();
            Map<String, DailyDetailItem> map2 = dailyMemberDetail.getMember_consume();
            // The second argument tags which member map each entry came from: 0 change, 1
            // recharge, 2 consume.
            setSimpleMemberData(map0, 0, simpleMap);
            setSimpleMemberData(map1, 1, simpleMap);
            setSimpleMemberData(map2, 2, simpleMap);
        }

        if (printDailyContent.contains("1")) {
            AidlUtil.getInstance().printDailyDineInTakeAwaySimple(response, simpleMap);
        }

        if (StringUtils.getStringText(response.getMember_sts()).equals("1")) {
            if (printDailyContent.contains("2")) {
                AidlUtil.getInstance().printDailyMemberDetailSimple(response, simpleMap);
            }
        }

        AidlUtil.getInstance().printDailyNotes(response);
        AidlUtil.getInstance().lineWrapAndCutPaper(4);
    }

    /**
     * Only the receive summary reads the member map; sales and promotion figures come straight
     * from the response.
     */
    public void printDailyDineInTakeAwaySimple(CashDailyReportResponse response, Map<String, DailySimpleItem> simpleMap) {
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.title_daily_dinein), 1, 30,
                true, false);

        //打印销售汇总
        AidlUtil.getInstance().printSalesSummary(response);
        AidlUtil.getInstance().printPromotionSummary(response);
        AidlUtil.getInstance().printReceiveSummary(response, simpleMap);
    }

    /**
     * With no member detail the whole section is skipped, even though the rows themselves read
     * from simpleMap.
     */
    public void printDailyMemberDetailSimple(CashDailyReportResponse response, Map<String, DailySimpleItem> simpleMap) {
        DailyMemberDetail detail = response.getMember_detail();
        if (detail == null) {
            return;
        }

        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.title_daily_member), 1, 30,
                true, false);
        AidlUtil.getInstance().printMemberNewAddSummary(simpleMap);
        AidlUtil.getInstance().printMemberConsumeSummary(simpleMap);
        AidlUtil.getInstance().printMemberRechargeSummary(simpleMap);
    }

    public void printMemberNewAddSummary(Map<String, DailySimpleItem> simpleMap) {
        AidlUtil.getInstance().lineWrap(1);
        // A missing "member_new" entry prints "0".
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_new_add_member),
                " ", "", simpleMap.get("member_new") == null ? "0" :
                simpleMap.get("member_new").getDetail_value()}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
    }

    public void printMemberConsumeSummary(Map<String, DailySimpleItem> simpleMap) {
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.title_member_consume),
                " ", "", ""},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, true);
        // The count and the amount lines share the "member_card_consume_order_total_amount" entry.
        // The count uses its detail value and the amount uses its detail amount.
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_consume_num),
                " ", " ", simpleMap.get("member_card_consume_order_total_amount") == null ? "0" :
                simpleMap.get("member_card_consume_order_total_amount").getDetail_value()},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_consume_total_amount),
                        " ", " ",
                        simpleMap.get("member_card_consume_order_total_amount") == null ? "0.00" :
                                StringUtils.formatMoneyNoPre(simpleMap.get("member_card_consume_order_total_amount").getDetail_amount())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_consume_total_discount),
                        " ", " ",
                        simpleMap.get("member_card_consume_promotion_amount") == null ? "0.00" :
                                StringUtils.formatMoneyNoPre(simpleMap.get("member_card_consume_promotion_amount").getDetail_amount())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_consume_total_receive),
                        " ", " ", simpleMap.get("member_card_consume_order_total_receive") == null ? "0.00" :
                        StringUtils.formatMoneyNoPre(simpleMap.get("member_card_consume_order_total_receive").getDetail_amount())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        // This line uses "!= null", the reverse of the checks above, but with the same outcome: a
        // missing "member_card_pay" prints "0.00".
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_consume_total_pay),
                        " ", " ", simpleMap.get("member_card_pay") != null ?
                        StringUtils.formatMoneyNoPre(simpleMap.get("member_card_pay").getDetail_amount()) : "0.00"},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
    }

    public void printMemberRechargeSummary(Map<String, DailySimpleItem> simpleMap) {
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.title_member_recharge),
                " ", "", ""}, getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, true);
        // Recharge count and recharge amount share the "member_card_recharge" entry. The value is
        // the count and the amount is the money.
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_recharge_num),
                        " ", " ",
                        simpleMap.get("member_card_recharge") == null ? "0" :
                                simpleMap.get("member_card_recharge").getDetail_value()},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_recharge_total_amount),
                        " ", " ",
                        simpleMap.get("member_card_recharge") == null ? "0.00" :
                                StringUtils.formatMoneyNoPre(simpleMap.get("member_card_recharge").getDetail_amount())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_recharge_total_give),
                        " ", " ",
                        simpleMap.get("member_card_recharge_give_amount") != null ?
                                StringUtils.formatMoneyNoPre(simpleMap.get("member_card_recharge_give_amount").getDetail_amount()) : "0.00"},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        // Points are printed as the raw detail value, with no money formatting, and default to
        // "0".
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_recharge_total_score),
                        " ", " ",
                        simpleMap.get("member_card_score_recharge_give") != null ?
                                simpleMap.get("member_card_score_recharge_give").getDetail_value() : "0"},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
    }

    /**
     * 打印销售汇总
     *
     * @param response
     */
    public void printSalesSummary(CashDailyReportResponse response) {
        // The header row is printed bold. The data rows below are not.
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_sales_summary),
                " ", "", ""}, getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, true);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_real_receive_simple),
                " ", " ", StringUtils.formatMoneyNoPre(response.getTotal_income())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        // The label reads as the SST text, "@", the rate and a literal "%". With a rate of 6 it is
        // "<SST>@6%". The leading space indents it under the real-receive line.
        AidlUtil.getInstance().printColumnsText(new String[]{" " + String.format("%s@%s%%",
                        getResStr(R.string.bill_SST), response.getTaxes_rate()),
                " ", " ", StringUtils.formatMoneyNoPre(response.getSst_total_price())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{" " + String.format("%s@%s%%",
                        getResStr(R.string.bill_SC), response.getCost_rate()),
                " ", " ", StringUtils.formatMoneyNoPre(response.getServer_total_price())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        // Left-over rounding prints with its sign flipped. A positive value prints "-" and a
        // negative one prints "+", both followed by the magnitude from Math.abs; zero prints no
        // sign. For example, 0.3 prints as "-" plus the formatted 0.3.
        AidlUtil.getInstance().printColumnsText(new String[]{" " + getResStr(R.string.sale_rep_left_del),
                " ", "",
                (response.getLeft_deal().floatValue() > 0 ? "-"
                        : (response.getLeft_deal().floatValue() < 0 ? "+" : "")) +
                        StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(response.getLeft_deal().floatValue())))}
                , getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);


        DailyTotalRecivedItem recivedItem = response.getTotal_received();

        // The member-recharge line appears only when the member feature is on and the received
        // data has that entry. Otherwise the row is left out, not printed as zero.
        if (StringUtils.getStringText(response.getMember_sts()).equals("1")) {
            if (recivedItem != null && recivedItem.getReceive_member_card() != null) {
                AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_member_recharge_simple),
                                " ", "",
                                StringUtils.formatMoneyNoPre(recivedItem.
                                        getReceive_member_card().getDetail_amount())},
                        getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
            }
        }

        String onAccount = StringUtils.getStringText(response.getOn_account());
        // The on-account repayment line follows the same rule, gated on on_account equal to "1".
        if (onAccount.equals("1")) {
            if (recivedItem != null && recivedItem.getReceive_credit_repay() != null) {
                AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_on_account_back_simple),
                                " ", "",
                                StringUtils.formatMoneyNoPre(recivedItem.getReceive_credit_repay().
                                        getDetail_amount())},
                        getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
            }
        }

        // The refund is printed as an absolute value, so -12.5 and 12.5 look the same; the sign is
        // dropped.
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_back_money_simple),
                " ", "",
                StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(response.getRefund_total_price().floatValue())))},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        // The divider separates the itemised lines from the net total printed after it.
        AidlUtil.getInstance().lineDeviver();


        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_receive_simple),
                        " ", "", StringUtils.formatMoneyNoPre(response.getJinshou_total_price())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
    }

    /**
     * Prints the sections of the daily cash report as four-column rows through getInstance(). Each row
     * passes four strings to match the four alignment entries, where the last column's alignment value
     * differs from the first three. Sections usually begin with one blank line.
     */
    public void printPromotionSummary(CashDailyReportResponse bean) {
        getInstance().lineWrap(1);
        // These defaults are printed when the item is null or its amount is empty, so both rows
        // always appear.
        String dish_price = "0.00";
        String jiezhang_price = "0.00";
        //促销菜品金额
        if (bean.getPromotion_dish() != null && StringUtils.isNotEmpty(bean.getPromotion_dish().getDetail_amount())) {
            dish_price = StringUtils.formatMoneyNoPre(bean.getPromotion_dish().getDetail_amount());
        }
        //结账优惠金额
        if (bean.getMember_consume() != null && StringUtils.isNotEmpty(bean.getMember_consume().getDetail_amount())) {
            jiezhang_price = StringUtils.formatMoneyNoPre(bean.getMember_consume().getDetail_amount());
        }
        // The header row is the only bold one. The second column is a single-space spacer here and
        // in every other row.
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_promition_summary), " ", "", ""}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_promition_dish), " ", " ", dish_price}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_promition_jiezhang), " ", "", jiezhang_price}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
    }

    // 收款汇总
    public void printReceiveSummary(CashDailyReportResponse bean, Map<String, DailySimpleItem> memberDetailMap) {
        getInstance().lineWrap(1);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_payment_summary), " ", "", ""}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        //现金
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_cash), " ", "", StringUtils.formatMoneyNoPre(bean.getCash_jin_shou_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //银行卡
        String bankPrice = StringUtils.formatMoneyNoPre(bean.getBank_jin_shou_price() + bean.getCredit_card_jin_shou_price());
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_bank), " ", "", bankPrice}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //扫码
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_scan), " ", "", StringUtils.formatMoneyNoPre(bean.getScan_jin_shou_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //电子钱包
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_ewallet), " ", "", StringUtils.formatMoneyNoPre(bean.getEwallet_jin_shou_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //配送
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_delivery), " ", "", StringUtils.formatMoneyNoPre(bean.getDelivery_jin_shou_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

        // 在线支付
        DailyOnlinePayItem onlinePayItem = bean.getOnline_pay_summary();
        // The online pay row appears only when scanning is enabled ("1") and the iPay88 online
        // order item is present. Otherwise the row is omitted rather than printed as zero.
        if (StringUtils.getStringText(bean.getScan_sts()).equals("1") && onlinePayItem != null && onlinePayItem.getIpay88_online_order() != null) {
            String onlinePrice = StringUtils.formatMoneyNoPre(onlinePayItem.getIpay88_online_order().getDetail_amount());
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_online_pay), " ", "", onlinePrice}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
        // 会员卡
        if (StringUtils.getStringText(bean.getMember_sts()).equals("1")) {
            // memberDetailMap must not be null when member_sts is "1". A missing "member_card_pay"
            // entry still prints the row, with 0.00.
            DailySimpleItem simpleItem = memberDetailMap.get("member_card_pay");
            String cardPrice = "0.00";
            if (simpleItem != null) {
                cardPrice = StringUtils.formatMoneyNoPre(simpleItem.getDetail_amount());
            }
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_member_card), " ", "", cardPrice}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }

        // 赊账
        DailyDetailItem itemBean = bean.getCredit_pay();
        // The on-account row is printed only when the feature flag is "1" and credit_pay exists.
        if (StringUtils.getStringText(bean.getOn_account()).equals("1") && itemBean != null) {
            String repayPrice = StringUtils.formatMoneyNoPre(itemBean.getDetail_amount());
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_on_account), " ", "", repayPrice}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
    }

    // 现金抽屉
    public void printCashDrawer(CashDailyReportResponse bean) {
        boolean scanSts = StringUtils.getStringText(bean.getScan_sts()).equals("1");
        boolean memberSts = StringUtils.getStringText(bean.getMember_sts()).equals("1");
        boolean onAccount = StringUtils.getStringText(bean.getOn_account()).equals("1");
        getInstance().lineWrap(1);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_drawer), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_start_money), " ", " ", StringUtils.formatMoneyNoPre(bean.getInit_petty_cash())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_order_cash_real_receive), " ", "(+)" + bean.getCash_income_count(), StringUtils.formatMoneyNoPre(bean.getCash_income())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        // Member recharge cash is listed only when the member feature flag is "1".
        if (memberSts) {
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_order_cash_member_card_recharge), " ", "(+)" + bean.getCash_member_card_recharge_count(), StringUtils.formatMoneyNoPre(bean.getCash_member_card_recharge())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
        // Credit repayment cash is listed only when the on-account flag is "1".
        if (onAccount) {
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_order_credit_repay), " ", "(+)" + bean.getCash_repay_credit_count(), StringUtils.formatMoneyNoPre(bean.getCash_repay_credit_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
        // The refund is printed as its absolute value after a "(-)" marker, so the row reads the
        // same whether the stored refund is negative or positive.
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_back_money), " ", "(-)" + bean.getCash_refund_count(), StringUtils.formatMoneyNoPre(Math.abs(bean.getCash_refund()))}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //抹零
        String symbol = bean.getLeft_deal() > 0 ? "-" : bean.getLeft_deal() < 0 ? "+" : "";
        // Sign is inverted for display: a positive left_deal prints "-", a negative one prints
        // "+", and zero prints no sign. The amount and count use absolute values, so 0.30 prints
        // "-0.30" and -0.20 prints "+0.20".
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_left_del), " ", "   " + Math.abs(bean.getLeft_deal_count()), symbol + StringUtils.formatMoneyNoPre(Math.abs(bean.getLeft_deal()))}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

        // The divider separates the drawer movements from the results. The figures below come
        // straight from the response and are not computed from the rows above.
        getInstance().lineDeviver();
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_net_receive), " ", "(=)", StringUtils.formatMoneyNoPre(bean.getCash_jin_shou_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_pandian), " ", " ", StringUtils.formatMoneyNoPre(bean.getCash_real_balance())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_over_amount), " ", " ", StringUtils.formatMoneyNoPre(bean.getCash_price_spread())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_last_total), " ", " ", StringUtils.formatMoneyNoPre(bean.getSettlement_amount_cur())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_balance), " ", " ", StringUtils.formatMoneyNoPre(bean.getCash_box_balance())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
    }

    // SST
    public void printSst(CashDailyReportResponse bean) {
        getInstance().lineWrap(1);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_sst), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        // "%%" produces a literal percent sign, so a label "X" with rate "6" prints "X@6%".
        getInstance().printColumnsText(new String[]{String.format("%s@%s%%", getResStr(R.string.bill_SST), bean.getTaxes_rate()), " ", "(+)" + bean.getSst_total_price_count(), StringUtils.formatMoneyNoPre(bean.getSst_total_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{String.format("%s@%s%%", getResStr(R.string.bill_SC), bean.getCost_rate()), " ", "(+)" + bean.getServer_total_price_count(), StringUtils.formatMoneyNoPre(bean.getServer_total_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
    }

    //取消单
    public void printCancelOrder(CashDailyReportResponse bean) {
        getInstance().lineWrap(1);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cancel_order), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cancel), " ", "(-)" + bean.getRevoke_count(), StringUtils.formatMoneyNoPre(bean.getRevoke_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //拒绝单
        DailyDetailItem dailyDetailItem = bean.getRejection_order();
        if (dailyDetailItem != null) {
            // The rejection row appears only when the item exists. Its count text is detail_value
            // with a "(-)" prefix.
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_refuse), " ", "(-)" + dailyDetailItem.getDetail_value(), StringUtils.formatMoneyNoPre(dailyDetailItem.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_back), " ", "(-)" + bean.getReturn_dish_count(), StringUtils.formatMoneyNoPre(bean.getReturn_dish_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

    }

    /**
     * 打印促销汇总表
     */
    public void printPromotionSummaryAll(CashDailyReportResponse bean) {
        Map<String, DailyDetailItem> map = new HashMap<>();
        DailyDetailItem dishItem = bean.getPromotion_dish();
        DailyDetailItem managerItem = bean.getMember_consume();
        if (dishItem != null) {
            // Sort 0 puts dish promotions ahead of checkout discounts (1) in the promotion table.
            dishItem.setSort(0);
            map.put("promotion_dish", dishItem);
        }
        if (managerItem != null) {
            managerItem.setSort(1);
            map.put("member_consume", managerItem);
        }
        List<DailyTableItem> itemList = new ArrayList<>();

        // Group index 3 keeps promotion rows apart from the member groups 0, 1 and 2. If both
        // items are null, the map is empty and an empty list is passed on to printDailyTable.
        setTableListData(map, 3, itemList);

        getInstance().printDailyTable(itemList);
    }

    /**
     * 收款合计
     */
    public void printTotalSales(CashDailyReportResponse bean) {
        boolean scanSts = StringUtils.getStringText(bean.getScan_sts()).equals("1");
        boolean memberSts = StringUtils.getStringText(bean.getMember_sts()).equals("1");
        boolean onAccount = StringUtils.getStringText(bean.getOn_account()).equals("1");
        // The locale is used to choose which title each breakdown item shows.
        String localeStr = SPUtil.getLocaleStr();
        getInstance().lineWrap(1);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_total_receive), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        if (memberSts) {
            // Collects all three member groups by key, but only the "member_card_pay" entry is
            // printed in this section.
            Map<String, DailySimpleItem> map = new HashMap<>();
            DailyMemberDetail memberDetail = bean.getMember_detail();
            // When member detail is missing, no member card row is printed even though the member
            // feature is on.
            if (memberDetail != null) {
                Map<String, DailyDetailItem> zengMap = memberDetail.getMember_change();
                Map<String, DailyDetailItem> rechMap = memberDetail.getMember_recharge();
                Map<String, DailyDetailItem> consumeMap = memberDetail.getMember_consume();
                //会员变动
                setSimpleMemberData(zengMap, 0, map);
                //会员充值
                setSimpleMemberData(rechMap, 1, map);
                //会员消费
                setSimpleMemberData(consumeMap, 2, map);
                DailySimpleItem item = map.get("member_card_pay");
                if (item != null) {
                    getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_total_member_card_pay), " ", item.getDetail_value(), StringUtils.formatMoneyNoPre(item.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
                }
            }
        }

        DailyDetailItem itemBean = bean.getCredit_pay();
        if (onAccount && itemBean != null) {
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_total_credit_pay), " ", itemBean.getDetail_value(), StringUtils.formatMoneyNoPre(itemBean.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
        // The count is printed as its absolute value behind "(+)", so a negative count cannot
        // produce "(+)-n".
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_total_receive_amount), " ", "(+)" + Math.abs(bean.getTotal_income_count()), StringUtils.formatMoneyNoPre(bean.getTotal_income())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

        DailyTotalRecivedItem totalRecivedItem = bean.getTotal_received();
        if (totalRecivedItem != null) {
            //营业收入
            DailyDetailItem order = totalRecivedItem.getReceive_order();
            if (order != null) {
                String title = getTitleByDailyDetailItem(localeStr, order);
                // The sign shown before the count comes from the item's own positive_negative
                // field. The leading space indents these breakdown rows under the total row.
                getInstance().printColumnsText(new String[]{" " + title, " ", order.getPositive_negative() + order.getDetail_value(), StringUtils.formatMoneyNoPre(order.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
            }
            //会员卡充值
            DailyDetailItem member = totalRecivedItem.getReceive_member_card();
            if (memberSts && member != null) {
                String title = getTitleByDailyDetailItem(localeStr, member);
                getInstance().printColumnsText(new String[]{" " + title, " ", member.getPositive_negative() + member.getDetail_value(), StringUtils.formatMoneyNoPre(member.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
            }
            //赊账还款
            DailyDetailItem onAccountItem = totalRecivedItem.getReceive_credit_repay();
            if (onAccount && onAccountItem != null) {
                String title = getTitleByDailyDetailItem(localeStr, onAccountItem);
                getInstance().printColumnsText(new String[]{" " + title, " ", onAccountItem.getPositive_negative() + onAccountItem.getDetail_value(), StringUtils.formatMoneyNoPre(onAccountItem.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
            }
        }
        //退款
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_total_back_amount), " ", "(-)" + Math.abs(bean.getRefund_total_price_count()), StringUtils.formatMoneyNoPre(Math.abs(bean.getRefund_total_price()))}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

        getInstance().lineDeviver();
        // The final net total is bold, like the header. It is read from the response, not summed
        // from the rows above.
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_last_total), " ", "(=)", StringUtils.formatMoneyNoPre(bean.getJinshou_total_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
    }

    //日报 堂吃
    public void printDailyDineInTakeAway(CashDailyReportResponse bean, boolean merge) {
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.title_daily_dinein), 1, 30, true, false);
        // The order of these calls is the order the sections appear on paper.
        getInstance().printCashDrawer(bean);
        // merge selects the combined payment type list instead of the per-type list. All the other
        // sections print the same in both cases.
        if (merge) {
            getInstance().printPayTypeListAll(bean);
        } else {
            getInstance().printPayTypeList(bean);
        }
        getInstance().printSst(bean);
        getInstance().printCancelOrder(bean);
        getInstance().printPromotionSummaryAll(bean);
        getInstance().printTotalSales(bean);
    }

    //会员业务
    public void printDailyMemberDetail(CashDailyReportResponse bean) {

        DailyMemberDetail memberDetail = bean.getMember_detail();
        // Without member detail, the whole section is skipped, including its title.
        if (memberDetail == null) {
            return;
        }
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.title_daily_member), 1, 30, true, false);
        //会员业务 数据 第一个是变动 第二个是充值 第三个是消费
        Map<String, DailyDetailItem> zengMap = memberDetail.getMember_change();
        Map<String, DailyDetailItem> rechMap = memberDetail.getMember_recharge();
        Map<String, DailyDetailItem> consumeMap = memberDetail.getMember_consume();
        // All three member groups go into one list and print as a single table. Indices 0, 1 and 2
        // distinguish change, recharge and consumption, in that order.
        List<DailyTableItem> consumeItems = new ArrayList<>();

        //会员变动 0 会员充值1 会员消费2
        setTableListData(zengMap, 0, consumeItems);
        setTableListData(rechMap, 1, consumeItems);
        setTableListData(consumeMap, 2, consumeItems);

        getInstance().printDailyTable(consumeItems);
    }

    /**
     * Appends one section of daily table rows to dataList: a header row chosen by type (0 member
     * change, 1 member recharge, 2 member consume, 3 promotion summary), then each entry followed
     * by its sub items. A null map adds nothing, not even the header.
     */
    private void setTableListData(Map<String, DailyDetailItem> map, int type, List<DailyTableItem> dataList) {
        if (map == null) {
            return;
        }
        String localeStr = SPUtil.getLocaleStr();
        // Any other type adds no header, but the entry rows are still added.
        switch (type) {
            case 3://促销汇总
                dataList.add(new DailyTableItem(getResStr(R.string.title_promition_summry), getResStr(R.string.bill_Qty),
                        getResStr(R.string.bill_Amount), true, false));
                break;
            case 2:
                dataList.add(new DailyTableItem(getResStr(R.string.title_member_consume), getResStr(R.string.bill_Qty),
                        getResStr(R.string.bill_Amount), true, false));
                break;
            case 1:
                dataList.add(new DailyTableItem(getResStr(R.string.title_member_recharge), getResStr(R.string.bill_Qty),
                        getResStr(R.string.bill_Amount), true, false));
                break;
            case 0:
                dataList.add(new DailyTableItem(getResStr(R.string.title_member_change), getResStr(R.string.bill_Qty),
                        getResStr(R.string.bill_Amount), true, false));
                break;
        }
        // The entries are copied into a list so they can be ordered; the map itself is left as it
        // is.
        List<Map.Entry<String, DailyDetailItem>> list = new ArrayList(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, DailyDetailItem>>() {
            @Override
            public int compare(Map.Entry<String, DailyDetailItem> item1, Map.Entry<String, DailyDetailItem> item2) {
                // Entries are printed in ascending order of their sort value.
                return item1.getValue().getSort() - item2.getValue().getSort();

            }
        });

        for (Map.Entry<String, DailyDetailItem> mapping : list) {
            String key = mapping.getKey();
            DailyDetailItem value = mapping.getValue();
            if (value != null) {
                String title = getTitleByDailyDetailItem(localeStr, value);
                // The sign text and the value are joined with no separator, so a sign "-" and a
                // value "3" give "-3".
                String count = StringUtils.getStringText(value.getPositive_negative()) + StringUtils.getStringText(value.getDetail_value());
                // An empty amount leaves the amount cell blank instead of passing it to the money
                // formatter.
                String amount = StringUtils.isNotEmpty(value.getDetail_amount())?
                        StringUtils.formatMoneyNoPre( value.getDetail_amount()) : "";
                dataList.add(new DailyTableItem(title, count, amount, true));
            }
            List<DailyDetailItem> sub_items = value.getSub_items();
            if (sub_items != null && sub_items.size() > 0) {
                Collections.sort(sub_items, new Comparator<DailyDetailItem>() {
                    @Override
                    public int compare(DailyDetailItem item1, DailyDetailItem item2) {
                        return item1.getSort() - item2.getSort();
                    }
                });
                for (DailyDetailItem item : sub_items) {
                    if (item != null) {
                        String subTitle = getTitleByDailyDetailItem(localeStr, item);
                        String count = StringUtils.getStringText(item.getPositive_negative()) + StringUtils.getStringText(item.getDetail_value());
                        String amount = StringUtils.isNotEmpty(item.getDetail_amount())?
                                StringUtils.formatMoneyNoPre( item.getDetail_amount()) : "";
                        // The leading space indents each sub item under its parent row.
                        dataList.add(new DailyTableItem(String.format(" %s", subTitle), count, amount));
                    }
                }
            }
        }
    }

    //收集会员流水统计
    private void setSimpleMemberData(Map<String, DailyDetailItem> map, int type, Map<String, DailySimpleItem> dailySimpleMap) {
        if (map == null) {
            return;
        }
        List<Map.Entry<String, DailyDetailItem>> list = new ArrayList(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, DailyDetailItem>>() {
            @Override
            public int compare(Map.Entry<String, DailyDetailItem> item1, Map.Entry<String, DailyDetailItem> item2) {
                return item1.getValue().compareTo(item2.getValue());
            }
        });

        for (Map.Entry<String, DailyDetailItem> mapping : list) {
            String key = mapping.getKey();
            DailyDetailItem value = mapping.getValue();
            if (value != null) {
                // Each parent is stored before its sub items. A sub item with the same detail type
                // therefore replaces the parent's entry.
                addSimpleItem(value, dailySimpleMap);
            }
            List<DailyDetailItem> sub_items = value.getSub_items();
            if (sub_items != null && sub_items.size() > 0) {
                for (DailyDetailItem item : sub_items) {
                    if (item != null) {
                        addSimpleItem(item, dailySimpleMap);
                    }
                }
            }
        }
    }

    private void addSimpleItem(DailyDetailItem value, Map<String, DailySimpleItem> dailySimpleMap) {
        String detail_type = value.getDetail_type();
        String count = StringUtils.getStringZero(value.getDetail_value());
        String amount = StringUtils.formatMoneyNoPre(value.getDetail_amount());
        // put overwrites, so when detail types repeat, the last item processed wins.
        dailySimpleMap.put(detail_type, new DailySimpleItem(count, amount));
    }


    private String getTitleByDailyDetailItem(String localeStr, DailyDetailItem item) {
        String title = "";
        // localeStr must not be null. Any locale other than "en" or "zh" falls back to the "my"
        // name.
        if (localeStr.equals("en")) {
            title = StringUtils.getStringText(item.getDetail_name_en());
        } else if (localeStr.equals("zh")) {
            title = StringUtils.getStringText(item.getDetail_name_zh());
        } else {
            title = StringUtils.getStringText(item.getDetail_name_my());
        }
        return title;
    }


    //打印表格数据
    public void printDailyTable(List<DailyTableItem> dataList) {

        // A null or empty list prints nothing.
        if (dataList != null && dataList.size() != 0) {
            for (DailyTableItem tableItem : dataList) {
                // A header row prints the fixed Qty and Amount labels, not the row's own count and
                // amount. It is preceded by one line feed to separate sections.
                if (tableItem.isTableHead()) {
                    //是否表头(自带分割)
                    getInstance().lineWrap(1);
                    // Four columns; the second is a one-space spacer. TABLE_ALIGN_NUM_3 gives the
                    // last column a different alignment from the first three.
                    getInstance().printColumnsText(new String[]{tableItem.getTitle(), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)},
                            getTableNum3(),
                            TABLE_ALIGN_NUM_3, 20, true);
                } else if (tableItem.isSubTitle()) {
                    //是否子标题：小加粗
                    getInstance().printColumnsText(new String[]{tableItem.getTitle(), " ", tableItem.getCount(), tableItem.getAmount()},
                            getTableNum3(),
                            TABLE_ALIGN_NUM_3, 20, true);
                } else {
                    getInstance().printColumnsText(new String[]{tableItem.getTitle(), " ", tableItem.getCount(), tableItem.getAmount()},
                            getTableNum3(),
                            TABLE_ALIGN_NUM_3, 20, false);
                }
            }
        }

    }


    //打印日结单注释
    public void printDailyNotes(CashDailyReportResponse dailyReport) {

        getInstance().lineWrap(1);
        // The first note gets "* ". The later ones start with a space, so "%s %s" gives two
        // leading spaces, which lines their text up under the first note's text.
        getInstance().printText(String.format("%s %s", "*", getResStr(R.string.daily_notes1))
                , 0, 16, false, false);

        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s %s", " ", getResStr(R.string.daily_notes2))
                , 0, 16, false, false);

        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s %s", " ", getResStr(R.string.daily_notes3))
                , 0, 16, false, false);

        getInstance().lineWrap(1);
    }



    //打印付款
    public void printPayType(PrintPayTypeBean payTypeData) {

        //支付方式标题
        AidlUtil.getInstance().lineWrap(1);
        // Section order: pay type heading, actual received, its breakdown, change, divider, net
        // received.
        AidlUtil.getInstance().printColumnsText(new String[]{payTypeData.getType(), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)},
                getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);

        //-----------------实际收款----------------
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_real_receive),
                        " ", payTypeData.getRealReceiveCount(), payTypeData.getRealReceiveAmount()},
                getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

        // The breakdown goes directly under the actual-received row and before the change row.
        if (payTypeData.getPayDetailItem() != null) {
            AidlUtil.getInstance().printPayDetail( payTypeData);
        }
        //-----------------实际收款----------------

        //-----------------找零----------------
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_back_money),
                        " ", payTypeData.getBackMoneyCount(), payTypeData.getBackMoneyAmount()},
                getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //-----------------找零----------------

        //分割线
        AidlUtil.getInstance().lineDeviver();

        //-----------------净收款----------------
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_receive),
                        " ", payTypeData.getLastReceiveCount(), payTypeData.getLastReceiveAmount()},
                getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //-----------------净收款----------------

    }



    /**
     * Prints indented breakdown rows under actual received. Offline is printed whenever present.
     * Online, member recharge and credit repay also need their show flag set.
     */
    public void printPayDetail(PrintPayTypeBean payTypeData) {


        DailyPayDetailItem payDetailItem = payTypeData.getPayDetailItem();
        if (payDetailItem == null) {
            return;
        }
        boolean show_online = payTypeData.isShowOnLine();
        boolean show_member = payTypeData.isShowMember();
        boolean show_repay = payTypeData.isShowCredit();
        // The locale is read once, so all rows of this call use the same name language.
        String localeStr = SPUtil.getLocaleStr();

        //-----------------实际收款子数据----------------
        //-----线下付款
        DailyDetailItem offLine = payDetailItem.getPay_detail_offline();
        if (offLine != null) {
            // The leading space indents this row under the actual-received line, matching the sub
            // rows of the daily table.
            AidlUtil.getInstance().printColumnsText(new String[]{" " + getTitleByDailyDetailItem(localeStr, offLine),
                            " ", offLine.getPositive_negative() + offLine.getDetail_value(),
                            StringUtils.formatMoneyNoPre(offLine.getDetail_amount())},
                    getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }

        //-----在线支付
        DailyDetailItem online = payDetailItem.getPay_detail_online();

        if (show_online && online != null) {
            AidlUtil.getInstance().printColumnsText(new String[]{" " + getTitleByDailyDetailItem(localeStr, online),
                            " ", online.getPositive_negative() + online.getDetail_value(),
                            StringUtils.formatMoneyNoPre(online.getDetail_amount())},
                    getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }


        //-----充值（是否显示）

        DailyDetailItem mcRecharge = payDetailItem.getPay_detail_mc_recharge();


        if (show_member && mcRecharge != null) {
            AidlUtil.getInstance().printColumnsText(new String[]{" " + getTitleByDailyDetailItem(localeStr, mcRecharge),
                            " ", mcRecharge.getPositive_negative() + mcRecharge.getDetail_value(),
                            StringUtils.formatMoneyNoPre(mcRecharge.getDetail_amount())},
                    getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }


        //-----还帐(是否显示)
        DailyDetailItem creditRepay = payDetailItem.getPay_detail_credit_repay();


        if (show_repay && creditRepay != null) {
            AidlUtil.getInstance().printColumnsText(new String[]{" " + getTitleByDailyDetailItem(localeStr, creditRepay),
                            " ", creditRepay.getPositive_negative() + creditRepay.getDetail_value(),
                            StringUtils.formatMoneyNoPre(creditRepay.getDetail_amount())},
                    getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }

        //-----------------实际收款子数据----------------

    }

    /**
     * Builds the payment-channel rows of the cash daily report and passes them to the object from
     * getInstance() for printing.
     */
    /**
     * 现金日结---收款明细
     */
    private void printPayTypeList(CashDailyReportResponse entity) {
        // The three flags start false and only an exact "1" from the entity turns one on. Each
        // flag is the same for every row that receives it.
        boolean scan_sts = false;
        boolean member_sts = false;
        boolean on_account = false;
        // This is a plain equals on the text, so "0", "01", " 1" or "true" all leave the flag
        // false. The entity must not be null, because it is used here without a check.
        if (StringUtils.getStringText(entity.getScan_sts()).equals("1")) {
            scan_sts = true;
        }
        if (StringUtils.getStringText(entity.getMember_sts()).equals("1")) {
            member_sts = true;
        }
        if (StringUtils.getStringText(entity.getOn_account()).equals("1")) {
            on_account = true;
        }

        // Rows are appended in the fixed order of the channel blocks below, and ArrayList keeps
        // that order. If no channel qualifies, the list stays empty and is still handed on.
        List<PrintPayTypeBean> beanList = new ArrayList<>();

        //银行卡
        if (entity.getBank_enable() > 0) {
            // A channel gets a row only when its enable value is above zero and at least one of
            // its two counts is strictly positive. An enabled channel with zero income and zero
            // refunds adds nothing.
            if (entity.getBank_income_count() > 0 || entity.getBank_refund_count() > 0) {
                // Row layout: label, "(+)" and income count, income, "(-)" and absolute refund
                // count, absolute refund amount, "(=)", net. The refund count and amount go
                // through Math.abs, so a refund of -3 transactions and -12.5 prints as "(-)3" with
                // 12.5, the same as if stored positive. The net comes straight from the entity and
                // is not recomputed here. With income 100 and refund 20, the "(=)" column shows
                // whatever the net field holds, not a computed 80.
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_bank_card), "(+)" + entity.getBank_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getBank_income())
                        , "(-)" + Math.abs(entity.getBank_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getBank_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getBank_jin_shou_price()));
                // Added only when the count check above passes. Skipped channels leave no blank
                // row.
                beanList.add(printPayTypeBean);
            }
        }

        //信用卡
        if (entity.getCredit_card_enable() > 0) {
            // Credit card is a separate set of fields and a separate label from the bank card
            // block above. Both use the seven-argument constructor with no detail or flags.
            if (entity.getCredit_card_income_count() > 0 || entity.getCredit_card_refund_count() > 0) {
                // Same layout as the bank card row. The refund amount is converted to float before
                // formatting, like every other channel.
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_credit_bank_card), "(+)" + entity.getCredit_card_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getCredit_card_income())
                        , "(-)" + Math.abs(entity.getCredit_card_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getCredit_card_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getCredit_card_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //公交卡：
        if (entity.getTouchgo_enable() > 0) {
            // From here through shopee_pay, rows use the longer constructor, which also carries
            // the channel's detail and the three flags set at the top.
            if (entity.getTouchgo_income_count() > 0 || entity.getTouchgo_refund_count() > 0) {
                // The extra arguments are the channel detail, then scan_sts, member_sts and
                // on_account, in that order. The flag values are the same for all rows.
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_touchgo), "(+)" + entity.getTouchgo_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getTouchgo_income())
                        , "(-)" + Math.abs(entity.getTouchgo_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getTouchgo_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getTouchgo_jin_shou_price())
                        , entity.getTouchgo_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //boost：
        if (entity.getBoost_enable() > 0) {
            // boost is a separate field set and label from ew_boost further down. Each is checked
            // and printed on its own.
            if (entity.getBoost_income_count() > 0 || entity.getBoost_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_boost), "(+)" + entity.getBoost_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getBoost_income())
                        , "(-)" + Math.abs(entity.getBoost_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getBoost_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getBoost_jin_shou_price())
                        , entity.getBoost_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //grabpay：
        if (entity.getScan_grabpay_enable() > 0) {
            // This block reads the scan_grabpay fields and label. The later block marked grabpay
            // reads different getters and a different label, so both rows can appear on one
            // report.
            if (entity.getScan_grabpay_income_count() > 0 || entity.getScan_grabpay_refund_count() > 0) {
                // Unlike the later grabpay block, this row carries detail and flags.
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_scan_grabpay), "(+)" + entity.getScan_grabpay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getScan_grabpay_income())
                        , "(-)" + Math.abs(entity.getScan_grabpay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getScan_grabpay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getScan_grabpay_jin_shou_price())
                        , entity.getScan_grabpay_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //马来亚QRcode：
        if (entity.getMaybank_qr_enable() > 0) {
            // maybank_qr is separate from the mbb_qr block further down, with its own fields and
            // label.
            if (entity.getMaybank_qr_income_count() > 0 || entity.getMaybank_qr_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_maybank_qr), "(+)" + entity.getMaybank_qr_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getMaybank_qr_income())
                        , "(-)" + Math.abs(entity.getMaybank_qr_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getMaybank_qr_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getMaybank_qr_jin_shou_price())
                        , entity.getMaybank_qr_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //mcash：
        if (entity.getMcash_enable() > 0) {
            // mcash is separate from ew_mcash further down, with its own fields and label.
            if (entity.getMcash_income_count() > 0 || entity.getMcash_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_mcash), "(+)" + entity.getMcash_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getMcash_income())
                        , "(-)" + Math.abs(entity.getMcash_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getMcash_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getMcash_jin_shou_price())
                        , entity.getMcash_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //union_pay：
        if (entity.getUnion_pay_enable() > 0) {
            // union_pay is separate from ew_union_pay further down, with its own fields and label.
            if (entity.getUnion_pay_income_count() > 0 || entity.getUnion_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_union_pay), "(+)" + entity.getUnion_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getUnion_pay_income())
                        , "(-)" + Math.abs(entity.getUnion_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getUnion_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getUnion_pay_jin_shou_price())
                        , entity.getUnion_pay_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //alipay：
        if (entity.getAlipay_enable() > 0) {
            // alipay uses the longer constructor with detail and flags.
            if (entity.getAlipay_income_count() > 0 || entity.getAlipay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_alipay), "(+)" + entity.getAlipay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getAlipay_income())
                        , "(-)" + Math.abs(entity.getAlipay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getAlipay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getAlipay_jin_shou_price())
                        , entity.getAlipay_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //wechat_pay：
        if (entity.getWechat_enable() > 0) {
            // The getters here are named wechat, while the label resource is sale_rep_wechat_pay.
            if (entity.getWechat_income_count() > 0 || entity.getWechat_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_wechat_pay), "(+)" + entity.getWechat_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getWechat_income())
                        , "(-)" + Math.abs(entity.getWechat_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getWechat_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getWechat_jin_shou_price())
                        , entity.getWechat_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //presto_pay：
        if (entity.getPresto_pay_enable() > 0) {
            // presto_pay uses the longer constructor with detail and flags.
            if (entity.getPresto_pay_income_count() > 0 || entity.getPresto_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_presto_pay), "(+)" + entity.getPresto_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getPresto_pay_income())
                        , "(-)" + Math.abs(entity.getPresto_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getPresto_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getPresto_pay_jin_shou_price())
                        , entity.getPresto_pay_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //shopee_pay：
        if (entity.getShopee_pay_enable() > 0) {
            // shopee_pay is separate from the shopee block further down, with its own fields and
            // label. It is the last channel that passes detail and flags.
            if (entity.getShopee_pay_income_count() > 0 || entity.getShopee_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_shopee_pay), "(+)" + entity.getShopee_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getShopee_pay_income())
                        , "(-)" + Math.abs(entity.getShopee_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getShopee_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getShopee_pay_jin_shou_price())
                        , entity.getShopee_pay_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //grabpay：
        if (entity.getGrabpay_enable() > 0) {
            // From here on, rows use the seven-argument constructor with no detail or flags, even
            // for channels whose names resemble the ones above.
            if (entity.getGrabpay_income_count() > 0 || entity.getGrabpay_refund_count() > 0) {
                // No detail or flags are passed, unlike the scan_grabpay row.
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_grabpay), "(+)" + entity.getGrabpay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getGrabpay_income())
                        , "(-)" + Math.abs(entity.getGrabpay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getGrabpay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getGrabpay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //tngo：
        if (entity.getTngo_enable() > 0) {
            // tngo is separate from the touchgo block above, with its own fields and label.
            if (entity.getTngo_income_count() > 0 || entity.getTngo_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_tn_go), "(+)" + entity.getTngo_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getTngo_income())
                        , "(-)" + Math.abs(entity.getTngo_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getTngo_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getTngo_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //favepay：
        if (entity.getFave_enable() > 0) {
            // The getters here are named fave, while the label resource is sale_rep_favepay.
            if (entity.getFave_income_count() > 0 || entity.getFave_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_favepay), "(+)" + entity.getFave_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getFave_income())
                        , "(-)" + Math.abs(entity.getFave_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getFave_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getFave_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }


        //bigpay：
        if (entity.getBigpay_enable() > 0) {
            if (entity.getBigpay_income_count() > 0 || entity.getBigpay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_bigpay), "(+)" + entity.getBigpay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getBigpay_income())
                        , "(-)" + Math.abs(entity.getBigpay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getBigpay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getBigpay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //razer_pay：
        if (entity.getRazer_pay_enable() > 0) {
            if (entity.getRazer_pay_income_count() > 0 || entity.getRazer_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_razer_pay), "(+)" + entity.getRazer_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getRazer_pay_income())
                        , "(-)" + Math.abs(entity.getRazer_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getRazer_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getRazer_pay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //pay_pal：
        if (entity.getPay_pal_enable() > 0) {
            if (entity.getPay_pal_income_count() > 0 || entity.getPay_pal_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_pay_pal), "(+)" + entity.getPay_pal_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getPay_pal_income())
                        , "(-)" + Math.abs(entity.getPay_pal_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getPay_pal_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getPay_pal_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //mol_pay：
        if (entity.getMol_pay_enable() > 0) {
            if (entity.getMol_pay_income_count() > 0 || entity.getMol_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_mol_pay), "(+)" + entity.getMol_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getMol_pay_income())
                        , "(-)" + Math.abs(entity.getMol_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getMol_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getMol_pay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //mbb_qr：
        if (entity.getMbb_qr_enable() > 0) {
            // mbb_qr is separate from the maybank_qr block above.
            if (entity.getMbb_qr_income_count() > 0 || entity.getMbb_qr_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_mbb_qr), "(+)" + entity.getMbb_qr_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getMbb_qr_income())
                        , "(-)" + Math.abs(entity.getMbb_qr_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getMbb_qr_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getMbb_qr_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //shopee：
        if (entity.getShopee_enable() > 0) {
            // shopee is separate from the shopee_pay block above, and this row has no detail or
            // flags.
            if (entity.getShopee_income_count() > 0 || entity.getShopee_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_shopee), "(+)" + entity.getShopee_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getShopee_income())
                        , "(-)" + Math.abs(entity.getShopee_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getShopee_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getShopee_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //quinpay：
        if (entity.getQuinpay_enable() > 0) {
            if (entity.getQuinpay_income_count() > 0 || entity.getQuinpay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_quinpay), "(+)" + entity.getQuinpay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getQuinpay_income())
                        , "(-)" + Math.abs(entity.getQuinpay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getQuinpay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getQuinpay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }


        //ew_boost：
        if (entity.getEw_boost_enable() > 0) {
            // ew_boost is separate from the boost block above.
            if (entity.getEw_boost_income_count() > 0 || entity.getEw_boost_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_ew_boost), "(+)" + entity.getEw_boost_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEw_boost_income())
                        , "(-)" + Math.abs(entity.getEw_boost_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEw_boost_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEw_boost_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //ew_mcash：
        if (entity.getEw_mcash_enable() > 0) {
            // ew_mcash is separate from the mcash block above.
            if (entity.getEw_mcash_income_count() > 0 || entity.getEw_mcash_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_ew_mcash), "(+)" + entity.getEw_mcash_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEw_mcash_income())
                        , "(-)" + Math.abs(entity.getEw_mcash_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEw_mcash_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEw_mcash_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //ew_mbqr_pay：
        if (entity.getEw_mbqr_pay_enable() > 0) {
            if (entity.getEw_mbqr_pay_income_count() > 0 || entity.getEw_mbqr_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_ew_mbqr_pay), "(+)" + entity.getEw_mbqr_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEw_mbqr_pay_income())
                        , "(-)" + Math.abs(entity.getEw_mbqr_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEw_mbqr_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEw_mbqr_pay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //ew_union_pay：
        if (entity.getEw_union_pay_enable() > 0) {
            // ew_union_pay is separate from the union_pay block above.
            if (entity.getEw_union_pay_income_count() > 0 || entity.getEw_union_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_ew_union_pay), "(+)" + entity.getEw_union_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEw_union_pay_income())
                        , "(-)" + Math.abs(entity.getEw_union_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEw_union_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEw_union_pay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //sunway_pals：
        if (entity.getSunway_pals_enable() > 0) {
            if (entity.getSunway_pals_income_count() > 0 || entity.getSunway_pals_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_sunway_pals), "(+)" + entity.getSunway_pals_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getSunway_pals_income())
                        , "(-)" + Math.abs(entity.getSunway_pals_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getSunway_pals_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getSunway_pals_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //others：
        if (entity.getOthers_enable() > 0) {
            // others follows the same gate as the named channels. A zero enable value hides it
            // even when counts are positive.
            if (entity.getOthers_income_count() > 0 || entity.getOthers_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_others), "(+)" + entity.getOthers_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getOthers_income())
                        , "(-)" + Math.abs(entity.getOthers_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getOthers_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getOthers_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //grab_food：
        if (entity.getGrab_food_enable() > 0) {
            // The food delivery channels from here to the end follow the same gate and
            // seven-argument layout.
            if (entity.getGrab_food_income_count() > 0 || entity.getGrab_food_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_grab_food), "(+)" + entity.getGrab_food_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getGrab_food_income())
                        , "(-)" + Math.abs(entity.getGrab_food_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getGrab_food_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getGrab_food_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //panda_food：
        if (entity.getPanda_food_enable() > 0) {
            if (entity.getPanda_food_income_count() > 0 || entity.getPanda_food_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_panda_food), "(+)" + entity.getPanda_food_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getPanda_food_income())
                        , "(-)" + Math.abs(entity.getPanda_food_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getPanda_food_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getPanda_food_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //hungry_eat：
        if (entity.getHungry_eat_enable() > 0) {
            if (entity.getHungry_eat_income_count() > 0 || entity.getHungry_eat_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_hungry_eat), "(+)" + entity.getHungry_eat_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getHungry_eat_income())
                        , "(-)" + Math.abs(entity.getHungry_eat_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getHungry_eat_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getHungry_eat_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //eat_mol：
        if (entity.getEat_mol_enable() > 0) {
            if (entity.getEat_mol_income_count() > 0 || entity.getEat_mol_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_eat_mol), "(+)" + entity.getEat_mol_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEat_mol_income())
                        , "(-)" + Math.abs(entity.getEat_mol_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEat_mol_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEat_mol_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //delivery_eat：
        if (entity.getDelivery_eat_enable() > 0) {
            if (entity.getDelivery_eat_income_count() > 0 || entity.getDelivery_eat_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_delivery_eat), "(+)" + entity.getDelivery_eat_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getDelivery_eat_income())
                        , "(-)" + Math.abs(entity.getDelivery_eat_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getDelivery_eat_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getDelivery_eat_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //jom_makan：
        if (entity.getJom_makan_enable() > 0) {
            if (entity.getJom_makan_income_count() > 0 || entity.getJom_makan_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_jom_makan), "(+)" + entity.getJom_makan_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getJom_makan_income())
                        , "(-)" + Math.abs(entity.getJom_makan_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getJom_makan_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getJom_makan_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //quicksent：
        if (entity.getQuicksent_enable() > 0) {
            if (entity.getQuicksent_income_count() > 0 || entity.getQuicksent_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_quicksent), "(+)" + entity.getQuicksent_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getQuicksent_income())
                        , "(-)" + Math.abs(entity.getQuicksent_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getQuicksent_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getQuicksent_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //uncle_d：
        if (entity.getUncle_d_enable() > 0) {
            if (entity.getUncle_d_income_count() > 0 || entity.getUncle_d_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_uncle_d), "(+)" + entity.getUncle_d_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getUncle_d_income())
                        , "(-)" + Math.abs(entity.getUncle_d_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getUncle_d_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getUncle_d_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //more_fun：
        if (entity.getMore_fun_enable() > 0) {
            if (entity.getMore_fun_income_count() > 0 || entity.getMore_fun_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_more_fun), "(+)" + entity.getMore_fun_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getMore_fun_income())
                        , "(-)" + Math.abs(entity.getMore_fun_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getMore_fun_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getMore_fun_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //running_man：
        if (entity.getRunning_man_enable() > 0) {
            if (entity.getRunning_man_income_count() > 0 || entity.getRunning_man_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_running_man), "(+)" + entity.getRunning_man_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getRunning_man_income())
                        , "(-)" + Math.abs(entity.getRunning_man_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getRunning_man_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getRunning_man_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //ew_lolol：
        if (entity.getEw_lolol_enable() > 0) {
            if (entity.getEw_lolol_income_count() > 0 || entity.getEw_lolol_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_ew_lolol), "(+)" + entity.getEw_lolol_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEw_lolol_income())
                        , "(-)" + Math.abs(entity.getEw_lolol_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEw_lolol_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEw_lolol_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }


        // Hands over the list in channel order, possibly empty. Each row's label was resolved
        // through getResStr when the row was built.
        getInstance().printPayTypeList(beanList);
    }

    /**
     * Prints the per-payment-type summary of the daily cash report. Every amount arrives precomputed
     * in the response, so the work here is only choosing which payment types appear and in what order.
     */
	/**
	 * 打印各支付方式的收款汇总
	 */
	private void printPayTypeListAll(CashDailyReportResponse response){
		//扫码计入营收（1是；0否）
		boolean isScanEnterRevenue = StringUtils.getStringText(response.getScan_sts()).equals("1");
		//会员扫码计入营收（1是；0否）
		boolean isMemberScanEnterRevenue = StringUtils.getStringText(response.getMember_sts()).equals("1");
		//on_account 是否是挂账和挂单
		boolean isOnAccount = StringUtils.getStringText(response.getOn_account()).equals("1");

		// One row per enabled payment type, added in the order the blocks below run. That order is
		// the print order, so moving a block moves its row on the printout. If no type is enabled,
		// the list stays empty and is still handed to the printer.
		List<PrintPayTypeBean> data = new ArrayList<>();
		// A row is added only when the enable flag is greater than zero. Zero or a negative value
		// hides the row, even when its income or refund fields hold amounts.
		if(response.getBank_enable()>0){
			// Row layout is label, "(+)" with income count and amount, "(-)" with refund count and
			// amount, then "(=)" with the net amount and no count. The net is taken from
			// jin_shou_price as reported and is not worked out from income minus refund here. So
			// income 100.00 and refund 20.00 print whatever net the response holds, not
			// necessarily 80.00. This short form carries no detail and none of the three flags.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_bank_card),
					"(+)"+response.getBank_income_count(),StringUtils.formatMoneyNoPre(response.getBank_income()),
					"(-)"+Math.abs(response.getBank_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getBank_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getBank_jin_shou_price())));
		}
		if(response.getCredit_card_enable()>0){//信用卡
			// Refund count and amount both go through Math.abs, so a refund sent as -3 prints as
			// (-)3, the same as one sent as 3. Income values get no such treatment and print with
			// whatever sign they arrive with.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_credit_bank_card),
					"(+)"+response.getCredit_card_income_count(),StringUtils.formatMoneyNoPre(response.getCredit_card_income()),
					"(-)"+Math.abs(response.getCredit_card_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getCredit_card_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getCredit_card_jin_shou_price())));
		}

        // From here through Shopee Pay, rows use the longer constructor, which also takes the
        // type's detail and the three flags read at the top. Only the exact text "1" turns a flag
        // on, and any other value leaves it off. The same three flag values are passed to every
        // one of these rows.
        if(response.getTouchgo_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_touchgo),
					"(+)"+response.getTouchgo_income_count(),StringUtils.formatMoneyNoPre(response.getTouchgo_income()),
					"(-)"+Math.abs(response.getTouchgo_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getTouchgo_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getTouchgo_jin_shou_price()), response.getTouchgo_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //BOOST
        if(response.getBoost_enable()>0){
			// BOOST is a separate field set from ew_boost further down, and only this row carries
			// detail and flags.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_boost),
					"(+)"+response.getBoost_income_count(),StringUtils.formatMoneyNoPre(response.getBoost_income()),
					"(-)"+Math.abs(response.getBoost_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getBoost_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getBoost_jin_shou_price()), response.getBoost_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}

        //扫码GrabPay
        if(response.getScan_grabpay_enable()>0){
			// Scan GrabPay is a separate field set and row from the GrabPay block further down.
			// Only this one passes detail and flags, so a change to one does not reach the other.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_scan_grabpay),
					"(+)"+response.getScan_grabpay_income_count(),StringUtils.formatMoneyNoPre(response.getScan_grabpay_income()),
					"(-)"+Math.abs(response.getScan_grabpay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getScan_grabpay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getScan_grabpay_jin_shou_price()), response.getScan_grabpay_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}


        //扫码ScanQR
        if(response.getMaybank_qr_enable()>0){
			// Maybank QR is its own row, apart from the MBB QR block further down, which uses the
			// short form.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_maybank_qr),
					"(+)"+response.getMaybank_qr_income_count(),StringUtils.formatMoneyNoPre(response.getMaybank_qr_income()),
					"(-)"+Math.abs(response.getMaybank_qr_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getMaybank_qr_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getMaybank_qr_jin_shou_price()), response.getMaybank_qr_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //M APP
        if(response.getMcash_enable()>0){
			// M APP is printed apart from ew_mcash further down, and only this row passes the
			// mcash detail and flags.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_mcash),
					"(+)"+response.getMcash_income_count(),StringUtils.formatMoneyNoPre(response.getMcash_income()),
					"(-)"+Math.abs(response.getMcash_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getMcash_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getMcash_jin_shou_price()),response.getMcash_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //银联union_pay
        if(response.getUnion_pay_enable()>0){
			// union_pay passes detail and flags. The ew Union pay row further down does not.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_union_pay),
					"(+)"+response.getUnion_pay_income_count(),StringUtils.formatMoneyNoPre(response.getUnion_pay_income()),
					"(-)"+Math.abs(response.getUnion_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getUnion_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getUnion_pay_jin_shou_price()),response.getUnion_pay_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //支付宝
        if(response.getAlipay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_alipay),
					"(+)"+response.getAlipay_income_count(),StringUtils.formatMoneyNoPre(response.getAlipay_income()),
					"(-)"+Math.abs(response.getAlipay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getAlipay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getAlipay_jin_shou_price()),response.getAlipay_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //微信
        if(response.getWechat_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_wechat_pay),
					"(+)"+response.getWechat_income_count(),StringUtils.formatMoneyNoPre(response.getWechat_income()),
					"(-)"+Math.abs(response.getWechat_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getWechat_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getWechat_jin_shou_price()),response.getWechat_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //PrestoPay
        if(response.getPresto_pay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_presto_pay),
					"(+)"+response.getPresto_pay_income_count(),StringUtils.formatMoneyNoPre(response.getPresto_pay_income()),
					"(-)"+Math.abs(response.getPresto_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getPresto_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getPresto_pay_jin_shou_price()),response.getPresto_pay_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //Shopee Pay
        if(response.getShopee_pay_enable()>0){
			// Shopee Pay is distinct from the plain Shopee block further down. Only this one
			// carries detail and flags.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_shopee_pay),
					"(+)"+response.getShopee_pay_income_count(),StringUtils.formatMoneyNoPre(response.getShopee_pay_income()),
					"(-)"+Math.abs(response.getShopee_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getShopee_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getShopee_pay_jin_shou_price()),response.getShopee_pay_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //GrabPay
        if(response.getGrabpay_enable()>0){
			// From here to the end, every row uses the short form: no detail list, and the scan,
			// member scan and on account flags are not passed. A type moved above this point would
			// need the longer constructor to keep the same behaviour as its neighbours.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_grabpay),
					"(+)"+response.getGrabpay_income_count(),StringUtils.formatMoneyNoPre(response.getGrabpay_income()),
					"(-)"+Math.abs(response.getGrabpay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getGrabpay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getGrabpay_jin_shou_price())));
		}
        //tngo
        if(response.getTngo_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_tn_go),
					"(+)"+response.getTngo_income_count(),StringUtils.formatMoneyNoPre(response.getTngo_income()),
					"(-)"+Math.abs(response.getTngo_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getTngo_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getTngo_jin_shou_price())));
		}
        //FavePay
        if(response.getFave_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_favepay),
					"(+)"+response.getFave_income_count(),StringUtils.formatMoneyNoPre(response.getFave_income()),
					"(-)"+Math.abs(response.getFave_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getFave_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getFave_jin_shou_price())));
		}
        //Big Pay
        if(response.getBigpay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_bigpay),
					"(+)"+response.getBigpay_income_count(),StringUtils.formatMoneyNoPre(response.getBigpay_income()),
					"(-)"+Math.abs(response.getBigpay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getBigpay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getBigpay_jin_shou_price())));
		}
        //Razer Pay
        if(response.getRazer_pay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_razer_pay),
					"(+)"+response.getRazer_pay_income_count(),StringUtils.formatMoneyNoPre(response.getRazer_pay_income()),
					"(-)"+Math.abs(response.getRazer_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getRazer_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getRazer_pay_jin_shou_price())));
		}
        //PayPal
        if(response.getPay_pal_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_pay_pal),
					"(+)"+response.getPay_pal_income_count(),StringUtils.formatMoneyNoPre(response.getPay_pal_income()),
					"(-)"+Math.abs(response.getPay_pal_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getPay_pal_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getPay_pal_jin_shou_price())));
		}
        //MOLPay
        if(response.getMol_pay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_mol_pay),
					"(+)"+response.getMol_pay_income_count(),StringUtils.formatMoneyNoPre(response.getMol_pay_income()),
					"(-)"+Math.abs(response.getMol_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getMol_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getMol_pay_jin_shou_price())));
		}
        //MBB QR
        if(response.getMbb_qr_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_mbb_qr),
					"(+)"+response.getMbb_qr_income_count(),StringUtils.formatMoneyNoPre(response.getMbb_qr_income()),
					"(-)"+Math.abs(response.getMbb_qr_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getMbb_qr_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getMbb_qr_jin_shou_price())));
		}
        //Shopee
        if(response.getShopee_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_shopee),
					"(+)"+response.getShopee_income_count(),StringUtils.formatMoneyNoPre(response.getShopee_income()),
					"(-)"+Math.abs(response.getShopee_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getShopee_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getShopee_jin_shou_price())));
		}
        //Quin Pay
        if(response.getQuinpay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_quinpay),
					"(+)"+response.getQuinpay_income_count(),StringUtils.formatMoneyNoPre(response.getQuinpay_income()),
					"(-)"+Math.abs(response.getQuinpay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getQuinpay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getQuinpay_jin_shou_price())));
		}
        //ewboost
        if(response.getEw_boost_enable()>0){
			// ew_boost, ew_mcash, ew_mbqr_pay and ew_union_pay are read from their own response
			// fields. They print as rows of their own, never merged with BOOST, M APP or union_pay
			// above.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_ew_boost),
					"(+)"+response.getEw_boost_income_count(),StringUtils.formatMoneyNoPre(response.getEw_boost_income()),
					"(-)"+Math.abs(response.getEw_boost_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEw_boost_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getEw_boost_jin_shou_price())));
		}
        //ew_mcash
        if(response.getEw_mcash_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_ew_mcash),
					"(+)"+response.getEw_mcash_income_count(),StringUtils.formatMoneyNoPre(response.getEw_mcash_income()),
					"(-)"+Math.abs(response.getEw_mcash_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEw_mcash_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getEw_mcash_jin_shou_price())));
		}
        //ewmbqr_pay
        if(response.getEw_mbqr_pay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_ew_mbqr_pay),
					"(+)"+response.getEw_mbqr_pay_income_count(),StringUtils.formatMoneyNoPre(response.getEw_mbqr_pay_income()),
					"(-)"+Math.abs(response.getEw_mbqr_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEw_mbqr_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getEw_mbqr_pay_jin_shou_price())));
		}
        //ew Union pay
        if(response.getEw_union_pay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_ew_union_pay),
					"(+)"+response.getEw_union_pay_income_count(),StringUtils.formatMoneyNoPre(response.getEw_union_pay_income()),
					"(-)"+Math.abs(response.getEw_union_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEw_union_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getEw_union_pay_jin_shou_price())));
		}
        //Sunway Pals
        if(response.getSunway_pals_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_sunway_pals),
					"(+)"+response.getSunway_pals_income_count(),StringUtils.formatMoneyNoPre(response.getSunway_pals_income()),
					"(-)"+Math.abs(response.getSunway_pals_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getSunway_pals_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getSunway_pals_jin_shou_price())));
		}
        //其他 sale_rep_others
        if(response.getOthers_enable()>0){
			// Others sits after all the wallet types and before the delivery platforms. A new
			// wallet type added after this block would print below Others.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_others),
					"(+)"+response.getOthers_income_count(),StringUtils.formatMoneyNoPre(response.getOthers_income()),
					"(-)"+Math.abs(response.getOthers_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getOthers_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getOthers_jin_shou_price())));
		}

         //外卖平台Grab Food
        if(response.getGrab_food_enable()>0){
			// Delivery platform rows follow the same enable rule, the same short form and the same
			// Math.abs handling of refunds as the wallet rows above.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_grab_food),
                    "(+)"+response.getGrab_food_income_count(),StringUtils.formatMoneyNoPre(response.getGrab_food_income()),
                    "(-)"+Math.abs(response.getGrab_food_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getGrab_food_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getGrab_food_jin_shou_price())));
        }
        //外卖平台PandaFood
        if(response.getPanda_food_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_panda_food),
                    "(+)"+response.getPanda_food_income_count(),StringUtils.formatMoneyNoPre(response.getPanda_food_income()),
                    "(-)"+Math.abs(response.getPanda_food_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getPanda_food_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getPanda_food_jin_shou_price())));
        }
        //外卖平台Hungry Eat!
        if(response.getHungry_eat_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_hungry_eat),
                    "(+)"+response.getHungry_eat_income_count(),StringUtils.formatMoneyNoPre(response.getHungry_eat_income()),
                    "(-)"+Math.abs(response.getHungry_eat_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getHungry_eat_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getHungry_eat_jin_shou_price())));
        }
        //外卖平台eat mol
        if(response.getEat_mol_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_eat_mol),
                    "(+)"+response.getEat_mol_income_count(),StringUtils.formatMoneyNoPre(response.getEat_mol_income()),
                    "(-)"+Math.abs(response.getEat_mol_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEat_mol_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getEat_mol_jin_shou_price())));
        }
        //外卖平台Delivery eat!
        if(response.getDelivery_eat_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_delivery_eat),
                    "(+)"+response.getDelivery_eat_income_count(),StringUtils.formatMoneyNoPre(response.getDelivery_eat_income()),
                    "(-)"+Math.abs(response.getDelivery_eat_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getDelivery_eat_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getDelivery_eat_jin_shou_price())));
        }
        //外卖平台JOM MAKAN
        if(response.getJom_makan_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_jom_makan),
                    "(+)"+response.getJom_makan_income_count(),StringUtils.formatMoneyNoPre(response.getJom_makan_income()),
                    "(-)"+Math.abs(response.getJom_makan_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getJom_makan_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getJom_makan_jin_shou_price())));
        }
        //外卖平台QUICKSENT
        if(response.getQuicksent_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_quicksent),
                    "(+)"+response.getQuicksent_income_count(),StringUtils.formatMoneyNoPre(response.getQuicksent_income()),
                    "(-)"+Math.abs(response.getQuicksent_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getQuicksent_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getQuicksent_jin_shou_price())));
        }
        //外卖平台Uncle D
        if(response.getUncle_d_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_uncle_d),
                    "(+)"+response.getUncle_d_income_count(),StringUtils.formatMoneyNoPre(response.getUncle_d_income()),
                    "(-)"+Math.abs(response.getUncle_d_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getUncle_d_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getUncle_d_jin_shou_price())));
        }
        //外卖平台more_fun
        if(response.getMore_fun_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_more_fun),
                    "(+)"+response.getMore_fun_income_count(),StringUtils.formatMoneyNoPre(response.getMore_fun_income()),
                    "(-)"+Math.abs(response.getMore_fun_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getMore_fun_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getMore_fun_jin_shou_price())));
        }
        //running_man
        if(response.getRunning_man_enable()>0){
			// running_man and ew_lolol are placed after the delivery platforms and print last.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_running_man),
                    "(+)"+response.getRunning_man_income_count(),StringUtils.formatMoneyNoPre(response.getRunning_man_income()),
                    "(-)"+Math.abs(response.getRunning_man_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getRunning_man_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getRunning_man_jin_shou_price())));
        }
        //ew_lolol
        if(response.getEw_lolol_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_ew_lolol),
                    "(+)"+response.getEw_lolol_income_count(),StringUtils.formatMoneyNoPre(response.getEw_lolol_income()),
                    "(-)"+Math.abs(response.getEw_lolol_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEw_lolol_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getEw_lolol_jin_shou_price())));
        }
		// The finished list goes to printPayTypeList on the object returned by getInstance(), not
		// on this one. The call is made even when the list is empty.
		getInstance().printPayTypeList(data);
	}

    /**
     * Builds receipts for a Sunmi printer through SunmiPrinterService. Each print method first checks
     * woyouService, then sends its lines as text, line feeds and tables in the order they should
     * appear on paper.
     */
    /**
     * 结算收款
     */
    public void printPayTypeList(List<PrintPayTypeBean> printPayTypeList) {
        // A null or empty list prints nothing. Otherwise each entry is printed once, in list
        // order.
        if (printPayTypeList != null && printPayTypeList.size() > 0) {
            for (PrintPayTypeBean payTypebean : printPayTypeList) {
                printPayType(payTypebean);
            }
        }
    }

    /**
     * 打印交班报告
     */
    public void printShift(ShiftInfoResponse bean) {
        // With no printer service the method shows a warning toast and returns before anything is
        // sent, so no partial report comes out.
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        AidlUtil.getInstance().lineWrap(1);
        // An empty store name falls back to the literal heading, so the first line is never blank.
        AidlUtil.getInstance().printText(StringUtils.isNotEmpty(bean.getDep_name()) ? bean.getDep_name() : "门店信息", 1, 40, true, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(getResStr(R.string.shift_copy), 1, 45, false, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.work_end_time), bean.getShift_time()), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s %s", getResStr(R.string.shift_person1), StringUtils.getStringText(bean.getHand_over_name())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s %s", getResStr(R.string.shift_person), StringUtils.getStringText(bean.getTake_over_name())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        // Rows that pass true and end their label with a colon open a section. Rows whose label
        // starts with a space are indented sub-rows of the section above them, so the add order
        // here is the printed order.
        List<TableBean> mList = new ArrayList<TableBean>();
        mList.add(new TableBean(" ", getResStr(R.string.bill_Qty), getResStr(R.string.total_table_price), true));
        mList.add(new TableBean(getResStr(R.string.sale_rep_start_money) + "：", " ", StringUtils.formatMoneyNoPre(bean.getInit_petty_cash()), true));
        mList.add(new TableBean(getResStr(R.string.has_receive_order_num) + "：", String.valueOf(bean.getPaid_orders_count()),
                StringUtils.formatMoneyNoPre(bean.getPaid_orders_amount()), true));
        mList.add(new TableBean(" " + getResStr(R.string.pay_off_line), String.valueOf(bean.getOffline_paid_orders_count()), StringUtils.formatMoneyNoPre(bean.getOffline_paid_orders_amount())));
        // Each optional row is added only when its flag string equals "1". Any other value leaves
        // the row out, and the table shrinks by that line.
        if (StringUtils.getStringText(bean.getScan_sts()).equals("1")) {
            mList.add(new TableBean(" " + getResStr(R.string.pay_on_line), String.valueOf(bean.getOnline_paid_orders_count()), StringUtils.formatMoneyNoPre(bean.getOnline_paid_orders_amount())));
        }
        if (StringUtils.getStringText(bean.getMember_sts()).equals("1")) {
            mList.add(new TableBean(" " + getResStr(R.string.pay_by_member_card), String.valueOf(bean.getMember_card_orders_count()), StringUtils.formatMoneyNoPre(bean.getMember_card_orders_amount())));
        }
        if (StringUtils.getStringText(bean.getOn_account()).equals("1")) {
            mList.add(new TableBean(" " + getResStr(R.string.sale_rep_on_account), String.valueOf(bean.getCredit_order_count()), StringUtils.formatMoneyNoPre(bean.getCredit_order_amount())));
        }
        mList.add(new TableBean(getResStr(R.string.total_receive) + "：", String.valueOf(bean.getTotal_sales_count()),
                StringUtils.formatMoneyNoPre(bean.getTotal_sales_amount()), true));
        mList.add(new TableBean(" " + getResStr(R.string.shift_order), String.valueOf(bean.getTotal_sales_order_count()), StringUtils.formatMoneyNoPre(bean.getTotal_sales_order_amount())));
        // member_sts and on_account each control one sub-row in the sales, total and cash
        // sections. Changing either test should keep all three places in step.
        if (StringUtils.getStringText(bean.getMember_sts()).equals("1")) {
            mList.add(new TableBean(" "+getResStr(R.string.shift_member_card_recharge),
                    String.valueOf(bean.getMember_card_recharge_count()), StringUtils.formatMoneyNoPre(bean.getMember_card_recharge_amount())));
        }
        if (StringUtils.getStringText(bean.getOn_account()).equals("1")) {
            mList.add(new TableBean(" "+ getResStr(R.string.credit_pay),
                    String.valueOf(bean.getCredit_repay_count()), StringUtils.formatMoneyNoPre(bean.getCredit_repay_amount())));
        }
        mList.add(new TableBean(getResStr(R.string.cash_receive) + "：", String.valueOf(bean.getCash_sales_count()),
                StringUtils.formatMoneyNoPre(bean.getCash_sales_amount()), true));
        mList.add(new TableBean(" " + getResStr(R.string.shift_order), String.valueOf(bean.getCash_sales_order_count()), StringUtils.formatMoneyNoPre(bean.getCash_sales_order_amount())));
        if (StringUtils.getStringText(bean.getMember_sts()).equals("1")) {
            mList.add(new TableBean(" "+getResStr(R.string.shift_member_card_recharge),
                    String.valueOf(bean.getCash_member_card_recharge_count()), StringUtils.formatMoneyNoPre(bean.getCash_member_card_recharge_amount())));
        }
        if (StringUtils.getStringText(bean.getOn_account()).equals("1")) {
            mList.add(new TableBean(" "+ getResStr(R.string.credit_pay),
                    String.valueOf(bean.getCash_credit_repay_count()), StringUtils.formatMoneyNoPre(bean.getCash_credit_repay_amount())));
        }

        mList.add(new TableBean(getResStr(R.string.back_money) + "：", String.valueOf(bean.getTotal_refund_count()),
                StringUtils.formatMoneyNoPre(bean.getTotal_refund_amount()), true));
        mList.add(new TableBean(" " + getResStr(R.string.shift_cash),
                String.valueOf(bean.getCash_refund_count()), StringUtils.formatMoneyNoPre(bean.getCash_refund_amount())));
        mList.add(new TableBean(" " + getResStr(R.string.shift_non_cash),
                String.valueOf(bean.getNon_cash_refund_count()), StringUtils.formatMoneyNoPre(bean.getNon_cash_refund_amount())));
        mList.add(new TableBean(getResStr(R.string.shift_cuxiao) + "：",
                String.valueOf(bean.getTotal_promotion_count()), StringUtils.formatMoneyNoPre(bean.getTotal_promotion_amount()), true));
        mList.add(new TableBean(getResStr(R.string.has_rect_amount1) + "：", "", StringUtils.formatMoneyNoPre(bean.getSettled_cash()), true));
        mList.add(new TableBean(getResStr(R.string.cash_balance) + "：", "", StringUtils.formatMoneyNoPre(bean.getCash_balance()), true));
        // This separator row sits between the cash balance and the over/short line. Moving it
        // changes where the break prints.
        mList.add(new TableBean(-1));
        mList.add(new TableBean(getResStr(R.string.extral_money_amount1) + "：", "", StringUtils.formatMoneyNoPre(bean.getCash_over_short()), true));
        mList.add(new TableBean(getResStr(R.string.remarks) + "：", StringUtils.getStringText(bean.getNote()), 1));
        print3ColumnsTable(mList);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s：", getResStr(R.string.shift_person1_mark)), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s：", getResStr(R.string.shift_person_mark)), 0, 25, false, false);
        // Feeds five lines, then cuts, so the signature lines clear the cutter.
        AidlUtil.getInstance().lineWrapAndCutPaper(5);
    }

    /**
     * 赊欠账结单
     */
    public void printCreditPay(CreditBean customre, String payTime, RepayBean repayBean) {
        // Same guard as the shift report: no service means a toast and no output.
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(getResStr(R.string.credit_pay), 1, 45, true, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.dep), getDepName()), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        // A null or empty payTime is replaced by the current time, so the receipt always shows a
        // time.
        AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.credit_pay_time), StringUtils.isEmpty(payTime) ? TimeUtils.parsePrintTimeNow() : payTime),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.sale_rep_operate_name), repayBean.getOperator_name()), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().lineDeviver();
        List<TableBean> mList = new ArrayList<TableBean>();
        // cust_type "0" prints a person's name and mobile. Any other value prints the company name
        // and "contact / mobile".
        if (StringUtils.getStringText(customre.getCust_type()).equals("0")) {
            mList.add(new TableBean(getResStr(R.string.credit_person_name), StringUtils.getStringText(customre.getCust_name())));
            mList.add(new TableBean(getResStr(R.string.member_phone), StringUtils.getStringText(customre.getCust_mobile())));
        } else {
            mList.add(new TableBean(getResStr(R.string.credit_company_name), StringUtils.getStringText(customre.getCust_company_name())));
            mList.add(new TableBean(getResStr(R.string.member_phone), StringUtils.getStringText(customre.getContact()) + " / " + StringUtils.getStringText(customre.getCust_mobile())));
        }
        mList.add(new TableBean(getResStr(R.string.credit_pay_limit), StringUtils.formatMoneyNoPre(customre.getLimit_amount())));
        // The printed total is credit + discount + paid. For example, 30.00 + 5.00 + 65.00 gives
        // 100.00. The three parts are added as floats and then formatted.
        Float total = StringUtils.formatMoneyFloat(repayBean.getCredit_amount()) + StringUtils.formatMoneyFloat(repayBean.getDiscount_amount()) +
                StringUtils.formatMoneyFloat(repayBean.getPay_amount());
        mList.add(new TableBean(getResStr(R.string.credit_pay_total), StringUtils.formatMoneyNoPre(total)));
        mList.add(new TableBean(getResStr(R.string.credit_pay_duce), StringUtils.formatMoneyNoPre(repayBean.getDiscount_amount())));
        mList.add(new TableBean(getResStr(R.string.credit_pay_back), StringUtils.formatMoneyNoPre(repayBean.getPay_amount())));
        String cashText = getResStr(R.string.cash_payment);
        String type = "";
        // Pay type 28 prints the cash_payment label directly. Every other type takes its name from
        // PayType.
        if (repayBean.getPay_type() == 28) {
            type = getResStr(R.string.cash_payment);
        } else {
            type = PayType.getPayTypeName(repayBean.getPay_type(), "");
        }
        mList.add(new TableBean(getResStr(R.string.bill_Paymethod) + ": ", type));
        mList.add(new TableBean("", "",-1));
        // The amount due is printed after the separator row, on its own line at the bottom of the
        // table.
        mList.add(new TableBean(getResStr(R.string.credit_pay_must_pay), StringUtils.formatMoneyNoPre(repayBean.getCredit_amount())));
        print2ColumnsTable(mList);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(getResStr(R.string.credit_name_copy), 0, 25, false, false);
        AidlUtil.getInstance().lineWrapAndCutPaper(5);
    }

    /**
     * 外卖客单
     */
    private void dlyKeDan(TakeAwayOrderResponse bean) {
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery) + getResStr(R.string.dly_kedan) + "#" + str(bean.getDelivery_number()),
                1, 40, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printCompanyInfo(StringUtils.isNotEmpty(bean.getDep_name()) ? bean.getDep_name() : getResStr(R.string.dly_dep_name));
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_order_id) + str(bean.getOrder_id_show()), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_order_time) + TimeUtils.parsePrintTime(str(bean.getCreate_time())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery_type) + str(bean.getDelivery_type()), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery_ride_name) + str(bean.getDelivery_ride_name() + "/" + str(bean.getDelivery_mobile())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().lineDeviver();
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery_time) + PayType.getDlyTime(str(bean.getDelivery_time())), 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_nick_name) + str(bean.getNick_name()), 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_phone) + str(bean.getPhone()), 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_cust_address) + str(bean.getCust_address()), 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_notes) + str(bean.getNotes()), 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_tableware) + "没字段", 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().lineDeviver();
        AidlUtil.getInstance().lineWrap(1);
        LinkedList<DishList> dishLists = new LinkedList<>();
        // A null dish map prints an empty table. Each dish is stamped with its map key as its cart
        // key, which changes the beans held by the response.
        if (bean.getDish_data() != null) {
            for (Map.Entry<String, DishBean> entry : bean.getDish_data().entrySet()) {
                String key = entry.getKey();
                DishBean value = entry.getValue();
                value.setCartKey(key);
                String weight_spec = StringUtils.getStringText(value.getWeight_spec());
                String spec_detail = StringUtils.getStringText(value.getSpec_detail());
                float dish_num = 0;
                String dish_price = "0.00";
                String dish_money = "0.00";
                // Weighed dishes (weight_spec "1") take their quantity from spec_detail and their
                // unit price from original_price. All other dishes use dish_num and dish_price.
                // spec_detail must parse as a float; otherwise Float.valueOf throws
                // NumberFormatException and printing stops partway.
                if (weight_spec.equals("1")) {
                    dish_num = StringUtils.getWeightNum(Float.valueOf(spec_detail));
                    // Prices are printed as absolute values, so a negative stored price prints as
                    // positive. For example, unit 12.50 with quantity 2 gives 25.00.
                    dish_price = StringUtils.formatMoneyNoPreWithRegx(Math.abs(value.getOriginal_price()));
                    dish_money = StringUtils.formatMoneyNoPreWithRegx(Math.abs(value.getOriginal_price()) * dish_num);
                } else {
                    dish_num = value.getDish_num();
                    dish_price = StringUtils.formatMoneyNoPreWithRegx(Math.abs(value.getDish_price()));
                    dish_money = StringUtils.formatMoneyNoPreWithRegx(Math.abs(value.getDish_price()) * dish_num);
                }
                String dish_name = value.getDish_name();
                // Status 2 and status 3 add a prefix to the name and print the line money as 0.00.
                // The quantity and unit price still print.
                switch (value.getDish_status()) {
                    case 2:
                        dish_name = getResStr(R.string.tips_tui) + dish_name;
                        dish_money = "0.00";
                        break;
                    case 3:
                        dish_name = getResStr(R.string.tips_zeng) + dish_name;
                        dish_money = "0.00";
                        break;
                    default:
                        break;
                }
                dishLists.add(new DishList(dish_name, dish_num, dish_price, dish_money));
            }
        }
        AidlUtil.getInstance().printTable(dishLists);
        AidlUtil.getInstance().lineWrap(1);
        // The dish total is added to the text as it is, without money formatting.
        AidlUtil.getInstance().printText(getResStr(R.string.dly_dish_total) + bean.getTotal_price(), 2, 30, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().lineDeviver();
        AidlUtil.getInstance().lineWrap(1);
        // "%%" prints a literal percent sign. A rate of 6 and a tax of 1.20 give "<label>@6%:
        // 1.20".
        AidlUtil.getInstance().printText(String.format("%s@%s%%: %s", getResStr(R.string.bill_SST), bean.getTaxes_rate(), StringUtils.formatMoneyNoPreWithRegx(bean.getSst_price())),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_packing_fee) + "没字段", 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery_fee) + StringUtils.formatMoneyNoPreWithRegx(bean.getDelivery_fee()),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery_discount) + "没字段", 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_first_order) + "没字段", 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        // The rounding, cash and change lines are printed only for pay type 28. They come before
        // the total amount.
        if (bean.getPay_type() == 28) {
            AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_RDJ), StringUtils.formatMoneyLeftDel(bean.getLeft_deal())),
                    0, 25, false, false);
            AidlUtil.getInstance().lineWrap(1);
            AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Cash), bean.getActually_pay() + ""), 0, 25, false, false);
            AidlUtil.getInstance().lineWrap(1);
            AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Change), bean.getChange_return() + ""), 0, 25, false, false);
            AidlUtil.getInstance().lineWrap(1);
        }
        AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_TotalAmount), StringUtils.formatMoneyNoPreWithRegx(bean.getAfter_sst_price()))
                , 2, 30, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().lineDeviver();
        AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.dly_pay_type), bean.getPay_type() + "没字段"), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
    }

    /**
     * 一 一 一 一 一 一 一 一 一 一  外卖相关  一 一 一 一 一 一 一 一 一 一
     */

    /**
     * 外卖结账单
     */
    private void dlyJieZhangDan(TakeAwayOrderResponse data) {
        // Without the printer service, only a warning toast is shown and nothing is printed.
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_delivery) + getResStr(R.string.dly_kedan) + "#" + str(data.getDelivery_number()), 1, 40, true, false);
        getInstance().lineWrap(1);
        getInstance().printCompanyInfo(StringUtils.isNotEmpty(data.getDep_name()) ?
                data.getDep_name() : getResStr(R.string.dly_dep_name));
        getInstance().lineWrap(2);
        getInstance().printText(getResStr(R.string.dly_order_id) + str(data.getOrder_id_show()), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_order_time) + TimeUtils.parsePrintTime(str(data.getCreate_time())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_order_person) + PayType.getTaker(data.getWaiter_name()), 0, 25, false, false);

        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_print_time) + TimeUtils.parsePrintTimeNow(), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_tip_time) + TimeUtils.parsePrintTimeNow(), 0, 25, false, false);

        getInstance().lineWrap(1);
        getInstance().lineDeviver();
        getInstance().lineWrap(1);
        LinkedList<DishList> dishList = new LinkedList<>();
        if (data.getDish_data() != null) {
            for (Map.Entry<String, DishBean> entry : data.getDish_data().entrySet()) {
                String cartKey = entry.getKey();
                DishBean dish = entry.getValue();
                // This writes the map key into the bean itself, so later users of the same
                // DishBean see it.
                dish.setCartKey(cartKey);
                String weightSpec = StringUtils.getStringText(dish.getWeight_spec());
                String specDetail = StringUtils.getStringText(dish.getSpec_detail());
                float mDishNum;
                String price;
                String originalPrice;
                // The weighted quantity comes from spec_detail, so it must be numeric here as
                // well. Only this path uses original_price rather than dish_price.
                if (weightSpec.equals("1")) {
                    mDishNum = StringUtils.getWeightNum(Float.valueOf(specDetail));
                    price = StringUtils.formatMoneyNoPreWithRegx(Math.abs(dish.getOriginal_price()));
                    // Line total = unit price × quantity before formatting, e.g. 12.50 × 0.5 =
                    // 6.25.
                    originalPrice = StringUtils.formatMoneyNoPreWithRegx(Math.abs(dish.getOriginal_price())*mDishNum);
                } else {
                    mDishNum = dish.getDish_num();
                    price = StringUtils.formatMoneyNoPreWithRegx(Math.abs(dish.getDish_price()));
                    originalPrice = StringUtils.formatMoneyNoPreWithRegx(Math.abs(dish.getDish_price()) * mDishNum);
                }
                String dishName = dish.getDish_name();
                // Status 2 and 3 keep the unit price but print a 0.00 line total.
                switch (dish.getDish_status()) {
                    case 2:
                        dishName = getResStr(R.string.tips_tui) + dishName;
                        originalPrice = "0.00";
                        break;
                    case 3:
                        dishName = getResStr(R.string.tips_zeng) + dishName;
                        originalPrice = "0.00";
                        break;
                }
                dishList.add(new DishList(dishName, mDishNum,
                        price, originalPrice));
            }
        }
        // A null dish map still prints an empty table between the dividers.
        getInstance().printTable(dishList);
        getInstance().lineWrap(1);

        getInstance().lineDeviver();
        getInstance().lineWrap(1);
        // %% gives a literal percent sign, e.g. a rate of 6 prints as "<label>@6%: 1.20".
        getInstance().printText(
                String.format("%s@%s" + "%%", getResStr(R.string.bill_SST),
                        data.getTaxes_rate())
                        + ": " + StringUtils.formatMoneyNoPreWithRegx(data.getSst_price()), 0, 25, false, false);
        getInstance().lineWrap(1);

        //外卖独有
        getInstance().printText(getResStr(R.string.dly_packing_fee) + "没字段", 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_delivery_fee) + StringUtils.formatMoneyNoPreWithRegx(data.getDelivery_fee()), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_delivery_discount) + "没字段", 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_first_order) + "没字段", 0, 25, false, false);
        getInstance().lineWrap(1);


        // Only pay type 28 adds the rounding, amount-paid and change lines.
        if (data.getPay_type() == 28) {
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_RDJ), StringUtils.formatMoneyLeftDel(data.getLeft_deal())), 0, 25, false, false);
            getInstance().lineWrap(1);
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Cash), data.getActually_pay() + ""), 0, 25, false, false);
            getInstance().lineWrap(1);
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Change), data.getChange_return() + ""), 0, 25, false, false);
            getInstance().lineWrap(1);
        }
        getInstance().printText(
                String.format("%s: %s", getResStr(R.string.bill_TotalAmount), StringUtils.formatMoneyNoPreWithRegx(data.getAfter_sst_price())), 2, 30, true, false);
        getInstance().lineWrap(1);

        getInstance().lineDeviver();
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.dly_pay_type), data.getPay_type() + "没字段"), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(String.format("%s: %s", getResStr(R.string.dly_pay_time), TimeUtils.parsePrintTime(data.getPay_time())), 0, 25, false, false);
        getInstance().lineWrap(2);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_customer_info), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(str(data.getNick_name()) + "/" + str(data.getPhone()) + "/" +
                str(data.getCust_address()), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_delivery_time) + PayType.getDlyTime(str(data.getDelivery_time())), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_notes) + str(data.getNotes()), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_tableware) + "没字段", 0, 25, false, false);
        getInstance().lineWrap(2);

        getInstance().printText(getResStr(R.string.dly_delivery_info), 2, 30, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_delivery_type) + str(data.getDelivery_type()), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_delivery_ride_name) + str(data.getDelivery_ride_name() + "/" +
                str(data.getDelivery_mobile())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_delivery_price) + StringUtils.formatMoneyNoPreWithRegx(data.getDelivery_fee()), 2, 30, false, false);
        getInstance().lineWrap(1);
    }

    /**
     * Builds the printed item rows. dishData must not be null. Each dish row is followed by its
     * add-on, taste and box rows.
     */
    private LinkedList<DishList> getDishListByDishData(Map<String, DishBean> dishData, boolean isMemberDiscount, boolean isShowSpecNote, boolean isShowRefundDish, boolean isShowDishSetList) {
        LinkedList<DishList> dishList = new LinkedList<>();
        for (Map.Entry<String, DishBean> entry : dishData.entrySet()) {
            String cartKey = entry.getKey();
            DishBean dish = entry.getValue();
            dish.setCartKey(cartKey);
            String weightSpec = StringUtils.getStringText(dish.getWeight_spec());
            String specDetail = StringUtils.getStringText(dish.getSpec_detail());
            float mDishNum = dish.getDish_num();
            float span_price;
            float member_span_price;
            String price;
            // A weighted dish multiplies its count by the weight in spec_detail, e.g. dish_num 2 ×
            // 0.5 = 1.0. spec_detail must then parse as a float, or Float.valueOf throws
            // NumberFormatException.
            if (StringUtils.isNotEmpty(weightSpec) && weightSpec.equals("1")) {
                span_price = dish.getOriginal_price();
                member_span_price = dish.getMember_price();
                mDishNum = mDishNum * Float.valueOf(specDetail);
            } else if (StringUtils.isNotEmpty(weightSpec) && weightSpec.equals("2")) {
                if (StringUtils.isNotEmpty(specDetail)) {
                    List<SpecailBean> sps = JSON.parseArray(specDetail, SpecailBean.class);
                    if (sps.size() > 0) {
                        span_price = sps.get(0).getSpec_price();
                        member_span_price = sps.get(0).getMember_price();
                    } else {
                        span_price = 0f;
                        member_span_price = 0f;
                    }
                } else {
                    span_price = dish.getOriginal_price();
                    member_span_price = dish.getMember_price();
                }
            } else {
                span_price = dish.getOriginal_price();
                member_span_price = dish.getMember_price();
            }
            // The line total is always the net total, except for status 3 and 5, which print 0.00.
            price = StringUtils.formatMoneyNoPre(Float.valueOf(dish.getDish_net_price_total()));
            String dishName = dish.getDish_name();
            // A status 2 dish is dropped before any prefix is added when isShowRefundDish is
            // false. Its add-on, taste and box rows are then dropped too.
            if (dish.getDish_status() == 2 && !isShowRefundDish) {
                continue;
            }
            // A status 6 dish gets no prefix at all, not even tips_tao.
            if (dish.getDish_status() != 6) {
                // tips_tao goes on first, so a status prefix ends up in front of it, e.g. tips_tui
                // + tips_tao + name.
                if (weightSpec.equals("3") || weightSpec.equals("4")) {
                    dishName = getResStr(R.string.tips_tao) + dishName;
                }
                switch (dish.getDish_status()) {
                    case 2:
                        dishName = getResStr(R.string.tips_tui) + dishName;
                        break;
                    case 3:
                    case 5:
                        dishName = getResStr(R.string.tips_zeng) + dishName;
                        price = "0.00";
                        break;
                    default:
                        String salepmt_type = dish.getSalepmt_type();
                        // A promotion prefix with range 1 and type 2, 3 or 4 wins over the member
                        // prefix. The member prefix also needs a member price of 0 or more.
                        if (dish.getPromotion_range() == 1 && StringUtils.isNotEmpty(salepmt_type)
                                && (salepmt_type.equals("2")
                                || salepmt_type.equals("3")
                                || salepmt_type.equals("4"))) {
                            dishName = getResStr(R.string.tips_cu) + dishName;
                        } else if (isMemberDiscount && member_span_price >= 0) {
                            dishName = getResStr(R.string.tips_hui) + dishName;
                        }
                        break;
                }
            }
            // " #T" is appended after all prefixes for any is_take_out above 0.
            if (dish.getIs_take_out() > 0) {
                dishName = dishName + " #T";
            }
            DishList dishItem = new DishList(dishName, mDishNum,
                    span_price >= 0 ? StringUtils.formatMoneyNoPreWithRegx(span_price) : " ", price);
            if (isShowSpecNote) {
                String detail = DishFormatUtils.getDishDescript(dish, false);
                if (StringUtils.isNotEmpty(detail)) {
                    // The note is indented with "  -", the same as child rows.
                    detail = String.format("  -%s", detail);
                    dishItem.setNote(detail);
                }
            }
            if (isShowDishSetList) {
                // Set rows appear only when isShowDishSetList is true. Type 3 needs a non-empty
                // suits_list. Type 4 joins suits then optional items, and always gets a list, even
                // an empty one.
                if (weightSpec.equals("3")
                        && dish.getSuits_list() != null
                        && dish.getSuits_list().size() > 0) {
                    dishItem.setMealList(getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), (dish.getIs_take_out() > 0)));
                } else if (weightSpec.equals("4")) {
                    List<MealItemBean> mealList = new ArrayList<>();
                    if (dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                        List<MealItemBean> mSuit = getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), (dish.getIs_take_out() > 0));
                        mealList.addAll(mSuit);
                    }
                    if (dish.getOptional_list() != null && dish.getOptional_list().size() > 0) {
                        List<MealItemBean> mOpt = getMealListByOptionalList(dish.getOptional_list(), dish.getDish_num(), (dish.getIs_take_out() > 0));
                        mealList.addAll(mOpt);
                    }
                    dishItem.setMealList(mealList);

                }
            }

            // The parent row goes in first so its child rows print directly under it.
            dishList.add(dishItem);

            //子项打印：加料 + 口味 + 打包盒
            appendAdtTasteBox(dishList, dish);
        }
        return dishList;
    }

    /**
     * 加料 + 口味 + 打包盒
     */
    private void appendAdtTasteBox(LinkedList<DishList> dishList, DishBean dish) {
        //是否称重：是 数量永远为1
        int dish_num = "1".equals(dish.getWeight_spec()) ? 1 : dish.getDish_num();

        // The box count scales with dish_num and the price scales with the box count. For 3 dishes
        // with 2 boxes each: 6 boxes, and 6 × 0.50 = 3.00.
        int boxCount = 0;
        float boxPrice = 0;
        String boxName = "";
        //菜品打包盒
        if (dish.getBox() != null) {
            boxCount = dish_num * dish.getBox().getBox_num();
            boxName = dish.getBox().getBox_name();
            boxPrice = boxCount * StringUtils.formatMoneyFloat(dish.getBox().getBox_price());
        }

        //打包盒独立打印
        if (dish.getDish_status() == 5 && dish.getIs_take_out() == 1 && boxCount > 0) {
            String showName = String.format("  -%s", boxName);
            String price = StringUtils.formatMoneyNoPre(Float.valueOf(boxPrice));
            DishList dishItem = new DishList(showName, boxCount, " ", price);
            dishList.add(dishItem);

        } else {
            String weightSpec = StringUtils.getStringText(dish.getWeight_spec());

            //套餐：不展示加料和口味
            if (weightSpec.equals("3") || weightSpec.equals("4")) {

                //打包：套餐加购需加盒子
                boolean isTakeOut = (dish.getIs_take_out() > 0);
                // A set dish that is not take-out adds no child rows. The return below also skips
                // add-ons, tastes and the dish's own box for every set dish.
                if (isTakeOut) {
                    //需要加入的盒子集合（可能有多个盒子）
                    List<LunchBox> boxs = new ArrayList<>();
                    if (weightSpec.equals("3")
                            && dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                        List<LunchBox> sb = getMealLunchBoxListByDishList(dish.getSuits_list());
                        boxs.addAll(sb);

                    } else if (weightSpec.equals("4")) {
                        if (dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                            List<LunchBox> sb = getMealLunchBoxListByDishList(dish.getSuits_list());
                            boxs.addAll(sb);
                        }
                        if (dish.getOptional_list() != null && dish.getOptional_list().size() > 0) {
                            List<LunchBox> ob = getMealLunchBoxListByOptionalList(dish.getOptional_list());
                            boxs.addAll(ob);
                        }
                    }
                    // No boxes from any set item means no child rows.
                    if (boxs.isEmpty()) {
                        return;
                    }
                    //归类相同盒子
                    Map<Integer, List<LunchBox>> boxGroup = ListUtil.groupLunchBoxList(boxs);
                    for (Map.Entry<Integer, List<LunchBox>> entry : boxGroup.entrySet()) {
                        List<LunchBox> lunchBoxs = entry.getValue();
                        String sBoxName = lunchBoxs.get(0).getBox_name();
                        String sBoxPrice = lunchBoxs.get(0).getBox_price();
                        int boxNum = 0;
                        for (LunchBox lunchBox : lunchBoxs) {
                            boxNum = boxNum + lunchBox.getBox_num();
                        }
                        boxNum = boxNum * dish_num;
                        float ttBoxPrice = StringUtils.formatMoneyFloat(sBoxPrice) * boxNum;
                        String showName = String.format("  -%s", sBoxName);
                        String price = StringUtils.formatMoneyNoPre(Float.valueOf(ttBoxPrice));
                        DishList tmp = new DishList(showName, boxNum, " ", price);
                        dishList.add(tmp);
                    }

                }
                return;

            }


            //加料
            List<DishAdditionalBean> adts = dish.getDishAdditionalSimpleVOList();
            if (adts != null && !adts.isEmpty()) {
                for (DishAdditionalBean adt : adts) {
                    // An add-on count of 0 or less prints nothing. Otherwise the count scales with
                    // dish_num: 2 × 3 = 6, priced at 6 × unit price.
                    if (adt.getAdt_num() <= 0) {
                        continue;
                    }
                    String showName;
                    String adtPrice;
                    int adt_num = adt.getAdt_num() * dish_num;
                    float tmp_adt_price = adt.getPrice();
                    float f_adt_num = (float) adt_num;

                    showName = String.format("  -%s", adt.getAdd_name());
                    adtPrice = StringUtils.formatMoneyNoPre(Float.valueOf(f_adt_num * tmp_adt_price));
                    DishList tmp = new DishList(showName, f_adt_num, " ", adtPrice);
                    dishList.add(tmp);
                }
            }

            //口味
            String lang = SPUtil.getLocaleStr();
            List<TasteItem> wayStr = dish.getTaste_set();
            if (wayStr != null && !wayStr.isEmpty()) {
                for (TasteItem item : wayStr) {
                    List<TasteSonItem> sub = item.getTaste_List();
                    if (sub != null && !sub.isEmpty()) {
                        for (TasteSonItem sitem : sub) {
                            float oTastePrice = StringUtils.formatMoneyFloat(sitem.getThe_price()) * dish_num;
                            // A taste row prints only when it is checked and its total price is
                            // above 0, so free tastes are not listed.
                            if (sitem.getChecked() && oTastePrice > 0) {
                                String showName = String.format("  -%s", TasteSonItem.getSonName(sitem, lang));
                                String price = StringUtils.formatMoneyNoPre(Float.valueOf(oTastePrice));
                                DishList tmp = new DishList(showName, (float) dish_num, " ", price);
                                dishList.add(tmp);
                            }
                        }
                    }

                }
            }

            //是否为外带，并且 打包盒 > 0，则单独算「外带盒」
            if (dish.getIs_take_out() == 1 && boxCount > 0) {
                String showName = String.format("  -%s", boxName);
                String price = StringUtils.formatMoneyNoPre(Float.valueOf(boxPrice));
                DishList tmp = new DishList(showName, (float) boxCount, " ", price);
                dishList.add(tmp);
            }

        }


    }

    /**
     * Builds receipts and sends them to the Sunmi printer service. The public entry points check for
     * the service first and show a warning toast instead of printing when it is not bound.
     */
    //region 打印点餐单
    public void printOrderDetail(OrderDetailResponse item) {

        // Without a printer service nothing is printed. Only a warning is shown.
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        StringBuilder tableName = new StringBuilder(StringUtils.getTableName(item));
        StringBuilder takeOut = new StringBuilder();
        // A take_out value of exactly 1 adds a "#" tag: the take-out number when present,
        // otherwise the take-away label. The tag is printed bold right after the table number with
        // no line break between them.
        if (item.getTake_out() == 1) {
            if (StringUtils.isNotEmpty(item.getTakeOutNumber())) {
                takeOut.append(" #").append(item.getTakeOutNumber());
            } else {
                takeOut.append(" #").append(getResStr(R.string.bill_tab_takeaway));
            }
        }

        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.customer_copy), 1, 40F, false, false);
        getInstance().lineWrap(2);
        // Falls back to the literal store-info text when the order has no store name.
        String depName = StringUtils.isNotEmpty(item.getDep_name()) ? item.getDep_name() : "门店信息";
        getInstance().printText(depName, 1, 45F, true, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();
        getInstance().printText(String.format("%s：%s", getResStr(R.string.bill_TableNo), tableName.toString()), 0, 25F, false, false);
        if(StringUtils.isNotEmpty(takeOut.toString())){
            getInstance().printText(takeOut.toString(), 0, 25F, true, false);
        }
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s：%d", getResStr(R.string.bill_Guest), item.getDiner_num()), 0, 25F, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s：%s", getResStr(R.string.bill_OrderNo), item.getOrder_id_show()), 0, 25F, false, false);
        getInstance().lineWrap(1);
        String strPin = StringUtils.getStringText(item.getTable_key());
        if (StringUtils.isNotEmpty(strPin)) {
            getInstance().printText(String.format("【%s %s】", getResStr(R.string.order_pin), strPin), 0, 25F, false, false);
            getInstance().lineWrap(1);
        }

        getInstance().lineDeviver();
        LinkedList<DishList> dishLists = new LinkedList<>();
        boolean prom_tog = false;
        // The promotion flag is set only when discount_set is exactly "1". Any other value,
        // including empty, leaves it off.
        if (StringUtils.isNotEmpty(item.getDiscount_set()) && item.getDiscount_set().equals("1")) {
            prom_tog = true;
        }
        LinkedList<TableBean> rowList = getKeDanTableList(item.getDish_data(), prom_tog);
        getInstance().printKeDanTable(rowList);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s：%s", getResStr(R.string.bill_Orderremarks), item.getNotes()), 0, 25F, false, false);
        getInstance().lineWrap(1);
        // This customer copy prints no discount, tax or service rows. The total shown is
        // dish_original_total_price.
        getInstance().printText(String.format("%s：%s", getResStr(R.string.dish_total), StringUtils.formatMoneyNoPreWithRegx(item.getDish_original_total_price())), 2, 30F, true, false);
        getInstance().lineWrap(1);

        getInstance().lineDeviver();
        getInstance().printText(String.format("%s：%s", getResStr(R.string.bill_Biller), item.getNick_name()), 0, 25F, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s：%s", getResStr(R.string.customer_OrderDate), TimeUtils.parsePrintTime(item.getCreate_time())), 0, 25F, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s：%s", getResStr(R.string.bill_PrintingDate), TimeUtils.parsePrintTimeNow()), 0, 25F, false, false);
        // Feeds four lines before cutting so the last printed line clears the cutter.
        getInstance().lineWrapAndCutPaper(4);
    }
    //endregion

    public void printPreOrderDetail(Bitmap bitmap, OrderDetailResponse item, List<DiscountItemBean> dishSecondayDiscount) {
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        // The receipt style comes from the simple-invoice setting. The simple style lays the
        // amounts out in one two-column table, and the normal style prints them through the
        // section helpers.
        if (ViewShowUtils.getInvoiceSimple()) {
            //简洁样式
            printPreInvoiceSimple(bitmap, item, dishSecondayDiscount);
        } else {
            //常规样式
            printPreInvoiceNormal(bitmap, item, dishSecondayDiscount);
        }
    }

    //region 打印预结单，模版2
    public void printPreInvoiceSimple(Bitmap bitmap, OrderDetailResponse item, List<DiscountItemBean> dishSecondayDiscount) {
        getInstance().printDepInfoSample(bitmap, item);
        //账单明细表头
        LinkedList<DishList> dishLists = new LinkedList<>();
        boolean prom_tog = false;
        if (StringUtils.isNotEmpty(item.getDiscount_set()) && item.getDiscount_set().equals("1")) {
            prom_tog = true;
        }
        if (item.getDish_data() != null) {
            dishLists.addAll(getDishListByDishData(item.getDish_data(), prom_tog, false, false, false));
        }

        //账单明细
        getInstance().printTable(dishLists);

        /**
         * 菜品备注
         */
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Orderremarks), item.getNotes()), 0, 25F, false, false);
        getInstance().lineWrap(1);

        List<TableBean> alreadyList = new ArrayList<>();
        alreadyList.add(new TableBean(-1));
        //小计
        alreadyList.add(new TableBean(getResStr(R.string.sub_total), StringUtils.formatMoneyNoPreWithRegx(item.getDish_original_total_price()), 50, true));
        //折扣
        if (dishSecondayDiscount != null && dishSecondayDiscount.size() > 0) {
            for (DiscountItemBean sd : dishSecondayDiscount) {
                alreadyList.add(new TableBean(sd.getTitle(), sd.getValue()));
            }
        }
        //净小计
        float total = item.getIs_pay();
        float sstPrice = item.getSst_price();
        float serverPrice = item.getServer_price();
        // Net subtotal is derived backwards from the paid amount: is_pay 118.00 with tax 6.00 and
        // service charge 10.00 prints 102.00. It is float arithmetic, so any small float error is
        // left to formatMoneyNoPreWithRegx to round away.
        float leftTotal = total - sstPrice - serverPrice;
        alreadyList.add(new TableBean(getResStr(R.string.net_sub_total), StringUtils.formatMoneyNoPreWithRegx(leftTotal), 50, true));
        // 税
        alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SST), item.getTaxes_rate()), StringUtils.formatMoneyNoPreWithRegx(sstPrice)));
        // 服务费
        if (StringUtils.getStringText(item.getTake_out_service_charge()).equals("1")) {//勾选了外卖不收取服务费
            alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
        } else {
            // Every branch prints the same service charge row. The only difference is the extra
            // take-out note row, added when cost_rate is above zero and take-out sales exist.
            // Float.valueOf throws NumberFormatException on non-numeric cost_rate text, which
            // stops the receipt partway through.
            if (StringUtils.isNotEmpty(item.getCost_rate()) && Float.valueOf(item.getCost_rate()) > 0 && item.getTotal_take_price() > 0) {
                //打印标注：no service charge for take out (xx.xx)
                alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
                alreadyList.add(new TableBean(String.format("(%s %s)", StringUtils.formatMoneyNoPreWithRegx(item.getTotal_take_price()), getResStr(R.string.no_service_for_take_out)),"",300));
            } else {
                alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
            }
        }
        print2ColumnsTable(alreadyList);
        //打印以下信息
        getInstance().printOrderInfo(item);
    }
    //endregion

    //region 打印预结单，模版1
    public void printPreInvoiceNormal(Bitmap bitmap, OrderDetailResponse item, List<DiscountItemBean> dishSecondayDiscount) {
        getInstance().printDepInfo(bitmap, item);
        //账单明细表头
        LinkedList<DishList> dishLists = new LinkedList<>();
        boolean prom_tog = false;
        if (StringUtils.isNotEmpty(item.getDiscount_set()) && item.getDiscount_set().equals("1")) {
            prom_tog = true;
        }
        if (item.getDish_data() != null) {
            dishLists.addAll(getDishListByDishData(item.getDish_data(), prom_tog, false, false, false));
        }

        //账单明细
        getInstance().printTable(dishLists);

        /**
         * 菜品备注
         */
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Orderremarks), item.getNotes()), 0, 25F, false, false);
        getInstance().lineWrap(1);

        /**
         * 订单金额
         */
        getInstance().printOrderAmount(item, dishSecondayDiscount);
        /**
         * 应收统计
         */
        getInstance().printShuldPayAmount(item);
        /**
         * 订单信息
         */
        getInstance().printOrderInfo(item);

    }
    //endregion


    /********************************************************结账单凭证*************************************************************************/
    public void printPayOrderDetail(Bitmap bitmap, CompleteOrderDetailResponse item, String other_promotion, String gratchange, String other_adjust, List<DiscountItemBean> dishSecondayDiscount, List<DiscountItemBean> specialDiscount) {
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        if (ViewShowUtils.getInvoiceSimple()) {
            //简洁样式
            printInvoiceSimple(bitmap, item, dishSecondayDiscount, specialDiscount);
        } else {
            //常规样式
            printInvoiceNormal(bitmap, item, dishSecondayDiscount, specialDiscount);
        }
    }

    //region 打印结账单，方式2
    public void printInvoiceSimple(Bitmap bitmap, CompleteOrderDetailResponse item, List<DiscountItemBean> dishSecondayDiscount, List<DiscountItemBean> specialDiscount) {

        getInstance().printDepInfoSample(bitmap, item);
        //账单明细表头
        LinkedList<DishList> dishLists = new LinkedList<>();
        boolean prom_tog = false;
        if (StringUtils.isNotEmpty(item.getDiscount_set()) && item.getDiscount_set().equals("1")) {
            prom_tog = true;
        }
        if (item.getDish_data() != null) {
            dishLists.addAll(getDishListByDishData(item.getDish_data(), prom_tog, false, false, false));
        }

        //账单明细
        getInstance().printTable(dishLists);

        /**
         * 菜品备注
         */
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Orderremarks), item.getNotes()), 0, 25F, false, false);
        getInstance().lineWrap(1);

        List<TableBean> alreadyList = new ArrayList<>();
        alreadyList.add(new TableBean(-1));
        //小计
        alreadyList.add(new TableBean(getResStr(R.string.sub_total), StringUtils.formatMoneyNoPreWithRegx(item.getDish_original_total_price()), 50, true));
        //折扣
        if (dishSecondayDiscount != null && dishSecondayDiscount.size() > 0) {
            for (DiscountItemBean sd : dishSecondayDiscount) {
                alreadyList.add(new TableBean(sd.getTitle(), sd.getValue()));
            }
        }
        if (specialDiscount != null && specialDiscount.size() > 0) {
            for (DiscountItemBean sd : specialDiscount) {
                // Special discounts of type 0 print as title/value pairs. Type 1 prints the value
                // alone on a single row. Any other type is not printed.
                if (sd.getType() == 0) {
                    alreadyList.add(new TableBean(sd.getTitle(), sd.getValue()));
                } else if (sd.getType() == 1) {
                    alreadyList.add(new TableBean(sd.getValue(), "", 300));
                }
            }
        }
        //净小计
        float total = item.getIs_pay();
        float sstPrice = item.getSst_price();
        float serverPrice = item.getServer_price();
        // Same derivation as the pre-bill: net subtotal = is_pay - sst_price - server_price, so
        // is_pay 118.00, tax 6.00, service 10.00 gives 102.00.
        float leftTotal = total - sstPrice - serverPrice;
        alreadyList.add(new TableBean(getResStr(R.string.net_sub_total), StringUtils.formatMoneyNoPreWithRegx(leftTotal), 50, true));
        // 税
        alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SST), item.getTaxes_rate()), StringUtils.formatMoneyNoPreWithRegx(sstPrice)));
        // 服务费
        if (StringUtils.getStringText(item.getTake_out_service_charge()).equals("1")) {//勾选了外卖不收取服务费
            alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
        } else {
            // Same rule as the pre-bill: the service charge row always prints, and the take-out
            // note row is added only when cost_rate > 0 and total_take_price > 0. Non-numeric
            // cost_rate makes Float.valueOf throw.
            if (StringUtils.isNotEmpty(item.getCost_rate()) && Float.valueOf(item.getCost_rate()) > 0 && item.getTotal_take_price() > 0) {
                //打印标注：no service charge for take out (xx.xx)
                alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
                alreadyList.add(new TableBean(String.format("(%s %s)", StringUtils.formatMoneyNoPreWithRegx(item.getTotal_take_price()), getResStr(R.string.no_service_for_take_out)),"",300));
            } else {
                alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
            }
        }

        //结算信息
        alreadyList.add(new TableBean(-1));
        int payType = item.getPay_type();
        int payType2 = item.getPay_type2();
        // 112 is the credit (on-account) payment, per the check below. Credit bills skip the net
        // total row and its separator.
        if (payType != 112) {
            //净总计
            alreadyList.add(new TableBean(getResStr(R.string.net_total), StringUtils.formatMoneyNoPreWithRegx(item.getTotal_price()), 50, true));
            alreadyList.add(new TableBean(-1));
        }

        String payMoney = StringUtils.formatMoneyNoPreWithRegx(item.getPay_type_amount());
        //只有一种支付方式且未记录支付金额时，按总价显示
        if (payType2 == -1 && item.getPay_type_amount() == 0) {
            payMoney = StringUtils.formatMoneyNoPreWithRegx(item.getTotal_price());
        }
        String payMoney2 = StringUtils.formatMoneyNoPreWithRegx(item.getPay_type2_amount());
        String realMoney = StringUtils.formatMoneyNoPreWithRegx(item.getActually_pay());
        String returnMoney = StringUtils.formatMoneyNoPreWithRegx(item.getChange_return());
        String strPayName = "";
        String strPayName2 = "";
        boolean existReturn = false;//是否有找零
        // With a member card, only a second method of cash (28) shows the tendered amount
        // actually_pay in place of pay_type2_amount and turns on the change rows. Any other
        // positive second method keeps its recorded amount.
        if (payType == 36) {//会员卡支付
            strPayName = getResStr(R.string.pay_member_card);
            if (payType2 > 0) {
                if (payType2 == 28) {//现金
                    strPayName2 = getResStr(R.string.cash_payment);
                    payMoney2 = realMoney;
                    existReturn = true;
                } else {
                    strPayName2 = PayType.getPayTypeName(payType2, item.getPay_type_name2());
                }
            }
        } else {
            // The payment name for a single method is resolved here. Cash is handled explicitly,
            // and other methods are named through PayType with the order's stored name.
            if (payType2 == -1) {//只存在一种付款方式
                //结算方式
                if (payType == 28) {//现金
                    strPayName = getResStr(R.string.cash_payment);
                    // For cash alone, the amount tendered replaces the amount due. The difference
                    // is shown by the change row added further down.
                    payMoney = realMoney;
                    existReturn = true;
                } else {
                    //第三方
                    strPayName = PayType.getPayTypeName(payType, item.getPay_type_name());
                }
            }
        }
        // Credit bills print who owes the money instead of change. A credit_type of "0" prints a
        // person's name and mobile. Any other value prints the company name and "contact / mobile"
        // on one row.
        if (item.getPay_type() == 112) {//挂账
            alreadyList.add(new TableBean(getResStr(R.string.bill_Paymethod) + ":" + strPayName, payMoney));
            if (StringUtils.isNotEmpty(strPayName2)) {
                alreadyList.add(new TableBean(getResStr(R.string.bill_Paymethod_block) + " " + strPayName2, payMoney2));
            }
            //挂账信息
            if (StringUtils.getStringText(item.getCredit_type()).equals("0")) {
                alreadyList.add(new TableBean(String.format("%s %s", getResStr(R.string.credit_person_name), StringUtils.getStringText(item.getCredit_name())), "", 300));
                alreadyList.add(new TableBean(String.format("%s %s", getResStr(R.string.member_phone), StringUtils.getStringText(item.getCredit_mobile())), "", 300));
            } else {
                alreadyList.add(new TableBean(String.format("%s %s", getResStr(R.string.credit_company_name), StringUtils.getStringText(item.getCredit_company_name())), "", 300));
                alreadyList.add(new TableBean(String.format("%s %s", getResStr(R.string.member_phone), StringUtils.getStringText(item.getCredit_contact()) + " / " + StringUtils.getStringText(item.getCredit_mobile())), "", 300));
            }
            alreadyList.add(new TableBean(-2));
            alreadyList.add(new TableBean(getResStr(R.string.credit_name_copy), "", 50, true));
        } else {
            alreadyList.add(new TableBean(getResStr(R.string.bill_Paymethod) + ":" + strPayName, payMoney));
            if (StringUtils.isNotEmpty(strPayName2)) {
                alreadyList.add(new TableBean(getResStr(R.string.bill_Paymethod_block) + " " + strPayName2, payMoney2));
            }
            //找零
            if (existReturn) {
                alreadyList.add(new TableBean(getResStr(R.string.bill_Change), returnMoney));
                //RDJ
                String rdj = StringUtils.formatMoneyLeftDel(item.getLeft_deal());
                alreadyList.add(new TableBean(getResStr(R.string.bill_RDJ), rdj));
            }
        }
        print2ColumnsTable(alreadyList);
        //打印以下信息
        getInstance().printOrderInfo(item);
    }
    //endregion

    //region 打印结账单，方式1
    public void printInvoiceNormal(Bitmap bitmap, CompleteOrderDetailResponse item, List<DiscountItemBean> dishSecondayDiscount, List<DiscountItemBean> specialDiscount) {

        getInstance().printDepInfo(bitmap, item);
        //账单明细表头
        LinkedList<DishList> dishLists = new LinkedList<>();
        boolean prom_tog = false;
        if (StringUtils.isNotEmpty(item.getDiscount_set()) && item.getDiscount_set().equals("1")) {
            prom_tog = true;
        }
        if (item.getDish_data() != null) {
            dishLists.addAll(getDishListByDishData(item.getDish_data(), prom_tog, false, false, false));
        }

        //账单明细
        getInstance().printTable(dishLists);
        /**
         * 菜品备注
         */
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Orderremarks), item.getNotes()), 0, 25F, false, false);
        getInstance().lineWrap(1);

        /**
         * 订单金额
         */
        getInstance().printOrderAmount(item, dishSecondayDiscount);
        /**
         * 应收统计
         */
        getInstance().printShuldPayAmount(item, specialDiscount);
        /**
         * 实收统计
         */
        getInstance().printAlreadyPayAmount(item);
        /**
         * 订单信息
         */
        getInstance().printOrderInfo(item);

    }

    //endregion

    //region打印餐厅信息,用于结账凭证
    public void printDepInfo(Bitmap bitmap, OrderDetailResponse item) {
        getInstance().lineWrap(1);

        //打印logo
        if (bitmap != null && getPrinLogoTogle()) {
            printBitmap(bitmap);
        }

        String depName = StringUtils.isNotEmpty(item.getDep_name()) ? item.getDep_name() : "门店信息";
        getInstance().printText(String.format("%s", depName), 1, 30F, true, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.bill_pre_Statement), 1, 40F, false, false);
        getInstance().lineWrap(1);
        //没有取餐号时打印桌号和人数
        if (StringUtils.isEmpty(item.getTake_food_code())) {
            StringBuilder tableName = new StringBuilder(StringUtils.getTableName(item));
            StringBuilder takeOut = new StringBuilder();

            if (item.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(item.getTakeOutNumber())) {
                    takeOut.append(" #").append(item.getTakeOutNumber());
                } else {
                    takeOut.append(" #").append(getResStr(R.string.bill_tab_takeaway));
                }
            }

            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_TableNo), tableName.toString()), 0, 25F, false, false);
            if(StringUtils.isNotEmpty(takeOut.toString())){
                getInstance().printText(takeOut.toString(), 0, 25F, true, false);
            }
            getInstance().lineWrap(1);
            getInstance().printText(String.format("%s: %d", getResStr(R.string.bill_Guest), item.getDiner_num()), 0, 25F, false, false);
            getInstance().lineWrap(1);
        }
        getInstance().initVipInfo(item);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderDate), TimeUtils.parsePrintTime(item.getCreate_time())), 0, 25F, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderNo), item.getOrder_id_show()), 0, 25F, false, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();

        /**
         * 取餐编号
         */
        if (StringUtils.isNotEmpty(item.getTake_food_code())) {
            String takeFoodCode = item.getTake_food_code();
            StringBuilder takeOut = new StringBuilder();
            // In the pickup-code block, take-out orders get only the generic take-away label,
            // never the take-out number used in the table block.
            if (item.getTake_out() == 1) {
                takeOut.append(" #").append(getResStr(R.string.bill_tab_takeaway));
            }
            // A leading '#' marks a table-card number rather than a pickup code. replaceAll strips
            // every '#' in the code, not only the first, so "#12" prints as "12".
            if(takeFoodCode.startsWith("#")){//餐牌号
                takeFoodCode = takeFoodCode.replaceAll("#","");
                getInstance().printText(getResStr(R.string.canpaihao) + ":", 1, 30F, false, false);
            }else{
                getInstance().printText(getResStr(R.string.qucanhao) + ":", 1, 30F, false, false);
            }
            getInstance().printText(takeFoodCode, 1, 45F, true, false);
            if(StringUtils.isNotEmpty(takeOut.toString())){
                getInstance().printText(takeOut.toString(), 1, 30F, true, false);
            }
            getInstance().lineWrap(1);
            getInstance().lineDeviver();
        }
    }

    /**
     * Receipt sections for order bills. Each method prints its lines in order through getInstance(),
     * and each printed line is followed by lineWrap(1), so the next line starts on a fresh row.
     */
    /**
     * Header for a completed order. The table or pick-up code goes on one combined line near the
     * top, and it ends with a full divider.
     */
    public void printDepInfoSample(Bitmap bitmap, CompleteOrderDetailResponse response) {
        getInstance().lineWrap(1);
        //门店logo
        if (bitmap != null && getPrinLogoTogle()) {
            printBitmap(bitmap);
        }
        // An empty store name falls back to the fixed label literal, so the name line is never
        // blank.
        getInstance().printCompanyInfo(StringUtils.isNotEmpty(response.getDep_name()) ? response.getDep_name() : "\u95e8\u5e97\u4fe1\u606f");
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.bill_Statement), 1, 40, false, false);
        getInstance().lineWrap(1);

        //桌号或取餐号/餐牌号
        StringBuilder tableBuilder = new StringBuilder();
        // An empty take_food_code means a dine-in order shown by table name. Any non-empty code
        // replaces the table line entirely.
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            tableBuilder.append(String.format("%s: %s", getResStr(R.string.bill_TableNo), response.getTable_name()));
            // Only take_out == 1 marks takeaway. The takeaway number is appended when present,
            // otherwise the generic takeaway label.
            if (response.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(response.getTakeOutNumber())) {
                    tableBuilder.append(" #");
                    tableBuilder.append(response.getTakeOutNumber());
                } else {
                    tableBuilder.append(" #");
                    tableBuilder.append(getResStr(R.string.bill_tab_takeaway));
                }
            }
        } else {
            String takeFoodCode = response.getTake_food_code();
            // A leading '#' marks a plate number rather than a pick-up code. replaceAll strips
            // every '#', not just the first, so "#12" prints as 12 and "#1#2" also as 12.
            if (takeFoodCode.startsWith("#")) {
                String plateNumber = takeFoodCode.replaceAll("#", "");
                tableBuilder.append(String.format("%s: %s", getResStr(R.string.canpaihao), plateNumber));
            } else {
                tableBuilder.append(String.format("%s: %s", getResStr(R.string.qucanhao), takeFoodCode));
            }
            if (response.getTake_out() == 1) {
                tableBuilder.append(" #");
                tableBuilder.append(getResStr(R.string.bill_tab_takeaway));
            }
        }
        getInstance().printText(tableBuilder.toString(), 0, 30, true, false);
        getInstance().lineWrap(1);

        // The guest count only applies to table orders, so it is skipped whenever a pick-up code
        // is set.
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            getInstance().printText(String.format("%s: %d", getResStr(R.string.bill_Guest), response.getDiner_num()), 0, 25, false, false);
            getInstance().lineWrap(1);
        }
        // The invoice line is printed only when an invoice number exists.
        if (StringUtils.isNotEmpty(response.getInvoice_no())) {
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_invoce_no), response.getInvoice_no()), 0, 25, false, false);
            getInstance().lineWrap(1);
        }
        // The member line appears between the order header and the date, and only when a member
        // name exists.
        getInstance().initVipInfo(response);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderDate),
                TimeUtils.parsePrintTime(response.getCreate_time())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Cashier),
                StringUtils.getStringText(response.getPay_operator_name())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderNo), response.getOrder_id_show()), 0, 25, false, false);
        getInstance().lineWrap(1);
        //打印完整分割线
        getInstance().lineDeviver();
    }

    /**
     * Header for an unpaid order, titled with the pre-statement string. Unlike the completed
     * version, it has no invoice or cashier line.
     */
    public void printDepInfoSample(Bitmap bitmap, OrderDetailResponse response) {
        getInstance().lineWrap(1);
        //门店logo
        if (bitmap != null && getPrinLogoTogle()) {
            printBitmap(bitmap);
        }
        getInstance().printCompanyInfo(StringUtils.isNotEmpty(response.getDep_name()) ? response.getDep_name() : "\u95e8\u5e97\u4fe1\u606f");
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.bill_pre_Statement), 1, 40, false, false);
        getInstance().lineWrap(1);

        //桌号或取餐号/餐牌号
        StringBuilder tableBuilder = new StringBuilder();
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            tableBuilder.append(String.format("%s: %s", getResStr(R.string.bill_TableNo), response.getTable_name()));
            if (response.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(response.getTakeOutNumber())) {
                    tableBuilder.append(" #");
                    tableBuilder.append(response.getTakeOutNumber());
                } else {
                    tableBuilder.append(" #");
                    tableBuilder.append(getResStr(R.string.bill_tab_takeaway));
                }
            }
        } else {
            String takeFoodCode = response.getTake_food_code();
            if (takeFoodCode.startsWith("#")) {
                String plateNumber = takeFoodCode.replaceAll("#", "");
                tableBuilder.append(String.format("%s: %s", getResStr(R.string.canpaihao), plateNumber));
            } else {
                tableBuilder.append(String.format("%s: %s", getResStr(R.string.qucanhao), takeFoodCode));
            }
            if (response.getTake_out() == 1) {
                tableBuilder.append(" #");
                tableBuilder.append(getResStr(R.string.bill_tab_takeaway));
            }
        }
        getInstance().printText(tableBuilder.toString(), 0, 30, true, false);
        getInstance().lineWrap(1);

        if (StringUtils.isEmpty(response.getTake_food_code())) {
            getInstance().printText(String.format("%s: %d", getResStr(R.string.bill_Guest), response.getDiner_num()), 0, 25, false, false);
            getInstance().lineWrap(1);
        }
        getInstance().initVipInfo(response);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderDate),
                TimeUtils.parsePrintTime(response.getCreate_time())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderNo), response.getOrder_id_show()), 0, 25, false, false);
        getInstance().lineWrap(1);
        //打印完整分割线
        getInstance().lineDeviver();
    }

    /**
     * Header variant that keeps the table line small and moves any pick-up or plate code below the
     * divider in a large print of its own.
     */
    public void printDepInfo(Bitmap bitmap, CompleteOrderDetailResponse response) {
        getInstance().lineWrap(1);
        //门店logo
        if (bitmap != null && getPrinLogoTogle()) {
            printBitmap(bitmap);
        }
        getInstance().printCompanyInfo(StringUtils.isNotEmpty(response.getDep_name()) ? response.getDep_name() : "\u95e8\u5e97\u4fe1\u606f");
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.bill_Statement), 1, 40, false, false);
        getInstance().lineWrap(1);

        if (StringUtils.isNotEmpty(response.getInvoice_no())) {
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_invoce_no), response.getInvoice_no()), 0, 25, false, false);
            getInstance().lineWrap(1);
        }

        //没有取餐号时打印桌号和人数
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            // The table name and takeaway suffix are printed as two printText calls with no
            // lineWrap between them, so the bold suffix follows the name before the single wrap.
            StringBuilder tableBuilder = new StringBuilder(response.getTable_name());
            StringBuilder takeOutBuilder = new StringBuilder();
            if (response.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(response.getTakeOutNumber())) {
                    takeOutBuilder.append(" #");
                    takeOutBuilder.append(response.getTakeOutNumber());
                } else {
                    takeOutBuilder.append(" #");
                    takeOutBuilder.append(getResStr(R.string.bill_tab_takeaway));
                }
            }
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_TableNo), tableBuilder.toString()), 0, 25, false, false);
            if (StringUtils.isNotEmpty(takeOutBuilder.toString())) {
                getInstance().printText(takeOutBuilder.toString(), 0, 25, true, false);
            }
            getInstance().lineWrap(1);
            getInstance().printText(String.format("%s: %d", getResStr(R.string.bill_Guest), response.getDiner_num()), 0, 25, false, false);
            getInstance().lineWrap(1);
        }
        getInstance().initVipInfo(response);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderDate),
                TimeUtils.parsePrintTime(response.getCreate_time())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Cashier),
                StringUtils.getStringText(response.getPay_operator_name())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderNo), response.getOrder_id_show()), 0, 25, false, false);
        getInstance().lineWrap(1);
        //打印完整分割线
        getInstance().lineDeviver();

        //有取餐号时单独大字打印取餐号/餐牌号
        if (StringUtils.isNotEmpty(response.getTake_food_code())) {
            String takeFoodCode = response.getTake_food_code();
            StringBuilder takeOutBuilder = new StringBuilder();
            if (response.getTake_out() == 1) {
                takeOutBuilder.append(" #");
                takeOutBuilder.append(getResStr(R.string.bill_tab_takeaway));
            }
            if (takeFoodCode.startsWith("#")) {
                // All '#' characters are removed here too, and the label switches to plate number.
                takeFoodCode = takeFoodCode.replaceAll("#", "");
                getInstance().printText(getResStr(R.string.canpaihao) + ":", 1, 30, false, false);
            } else {
                getInstance().printText(getResStr(R.string.qucanhao) + ":", 1, 30, false, false);
            }
            getInstance().printText(takeFoodCode, 1, 45, true, false);
            if (StringUtils.isNotEmpty(takeOutBuilder.toString())) {
                getInstance().printText(takeOutBuilder.toString(), 1, 30, true, false);
            }
            getInstance().lineWrap(1);
            getInstance().lineDeviver();
        }
    }

    /**
     * Prints the masked member name, masked phone and grade joined by '/'. All three fields are
     * read first, but nothing is printed unless the name is non-empty. The phone and grade may
     * still be empty.
     */
    private void initVipInfo(CompleteOrderDetailResponse response) {
        String memberName = StringUtils.getStringText(response.getMember_name());
        String phone = StringUtils.getStringText(response.getMember_phone());
        String memberGrader = StringUtils.getStringText(response.getMember_grade_name());
        if (StringUtils.isEmpty(memberName)) return;

        String vipStr = String.format("%s/%s/%s",
                CustomerSecretUtils.secretName(memberName), CustomerSecretUtils.secretPhone(phone), StringUtils.getMemberGrade(memberGrader));

        getInstance().printText(String.format("%s: %s", getResStr(R.string.member_info), vipStr),
                0, 25, false, false);
        getInstance().lineWrap(1);
    }

    private void initVipInfo(OrderDetailResponse response) {
        String memberName = StringUtils.getStringText(response.getMember_name());
        String phone = StringUtils.getStringText(response.getMember_phone());
        String memberGrader = StringUtils.getStringText(response.getMember_grade_name());
        if (StringUtils.isEmpty(memberName)) return;

        String vipStr = String.format("%s/%s/%s",
                CustomerSecretUtils.secretName(memberName), CustomerSecretUtils.secretPhone(phone), StringUtils.getMemberGrade(memberGrader));

        getInstance().printText(String.format("%s: %s", getResStr(R.string.member_info), vipStr),
                0, 25, false, false);
        getInstance().lineWrap(1);
    }

    /**
     * Same member line, but added as a view to containerView instead of being sent to the printer.
     */
    private void initVipInfo(Activity context, CompleteOrderDetailResponse response, LinearLayout containerView) {
        String memberName = StringUtils.getStringText(response.getMember_name());
        String phone = StringUtils.getStringText(response.getMember_phone());
        String memberGrader = StringUtils.getStringText(response.getMember_grade_name());
        if (StringUtils.isEmpty(memberName)) return;

        String vipStr = String.format("%s/%s/%s",
                CustomerSecretUtils.secretName(memberName), CustomerSecretUtils.secretPhone(phone), StringUtils.getMemberGrade(memberGrader));

        getInstance().printLeftNormalText(context, containerView, String.format("%s: %s", getResStr(R.string.member_info), vipStr));
    }

    /**
     * Lists each discount item as "title: value", then the order amount from should_pay. A null or
     * empty list prints only the divider and the amount.
     */
    public void printOrderAmount(CompleteOrderDetailResponse response, List<DiscountItemBean> shouldPayList) {
        //打印完整分割线
        getInstance().lineDeviver();
        //应付金额相关
        if (shouldPayList != null && shouldPayList.size() > 0) {
            for (DiscountItemBean item : shouldPayList) {
                getInstance().printText(String.format("%s: %s", item.getTitle(), item.getValue()), 0, 25, false, false);
                getInstance().lineWrap(1);
            }
        }

        getInstance().printText(String.format("%s: %s", getResStr(R.string.order_amount1), StringUtils.formatMoneyNoPreWithRegx(response.getShould_pay())),
                2, 30, true, false);
        getInstance().lineWrap(1);
    }

    public void printOrderAmount(OrderDetailResponse response, List<DiscountItemBean> shouldPayList) {
        //打印完整分割线
        getInstance().lineDeviver();
        //应付金额相关
        if (shouldPayList != null && shouldPayList.size() > 0) {
            for (DiscountItemBean item : shouldPayList) {
                getInstance().printText(String.format("%s: %s", item.getTitle(), item.getValue()), 0, 25, false, false);
                getInstance().lineWrap(1);
            }
        }
        getInstance().printText(String.format("%s: %s", getResStr(R.string.order_amount1), StringUtils.formatMoneyNoPreWithRegx(response.getShould_pay())), 2, 30, true, false);
        getInstance().lineWrap(1);
    }

    /**
     * Item type 0 prints "title: value" and type 1 prints the value alone. Any other type still
     * consumes a lineWrap, leaving a blank row.
     */
    public void printShuldPayAmount(CompleteOrderDetailResponse response, List<DiscountItemBean> shouldPayList) {
        //打印完整分割线
        getInstance().lineDeviver();
        //应付金额相关
        if (shouldPayList != null && shouldPayList.size() > 0) {
            for (DiscountItemBean item : shouldPayList) {
                if (item.getType() == 0) {
                    getInstance().printText(String.format("%s: %s", item.getTitle(), item.getValue()), 0, 25, false, false);
                } else if (item.getType() == 1) {
                    getInstance().printText(item.getValue(), 0, 25, false, false);
                }
                getInstance().lineWrap(1);
            }
        }
        // "%%" yields a literal percent sign, so a rate of "6" prints as "label@6%: amount".
        getInstance().printText(String.format("%s@%s%%: %s", getResStr(R.string.bill_SST), response.getTaxes_rate(),
                StringUtils.formatMoneyNoPreWithRegx(response.getSst_price())), 0, 25, false, false);
        getInstance().lineWrap(1);

        //服务费
        if (!StringUtils.getStringText(response.getTake_out_service_charge()).equals("1") && StringUtils.isNotEmpty(response.getCost_rate()) &&
                Float.valueOf(response.getCost_rate()) > 0 && response.getTotal_take_price() > 0) {
            getInstance().printText(String.format("%s@%s%%: %s (%s %s)", getResStr(R.string.bill_SC), response.getCost_rate(),
                    StringUtils.formatMoneyNoPreWithRegx(response.getServer_price()), StringUtils.formatMoneyNoPreWithRegx(response.getTotal_take_price()),
                    getResStr(R.string.no_service_for_take_out)), 0, 25, false, false);
            getInstance().lineWrap(1);
        } else {
            getInstance().printText(String.format("%s@%s%%: %s", getResStr(R.string.bill_SC), response.getCost_rate(),
                    StringUtils.formatMoneyNoPreWithRegx(response.getServer_price())), 0, 25, false, false);
            getInstance().lineWrap(1);
        }

        // For completed orders the payable total comes from is_pay, not should_pay.
        getInstance().printText(String.format("%s: %s", getResStr(R.string.shuld_pay_amount), StringUtils.formatMoneyNoPreWithRegx(response.getIs_pay())),
                2, 30, true, false);
        getInstance().lineWrap(1);
    }

    /**
     * Unpaid-order variant without a discount list. getIs_pay() must be non-null, since
     * floatValue() is called on it directly.
     */
    public void printShuldPayAmount(OrderDetailResponse response) {
        //打印完整分割线
        getInstance().lineDeviver();

        //SST
        getInstance().printText(String.format("%s@%s%%: %s", getResStr(R.string.bill_SST), response.getTaxes_rate(),
                StringUtils.formatMoneyNoPreWithRegx(response.getSst_price())), 0, 25, false, false);
        getInstance().lineWrap(1);

        //服务费
        if (!StringUtils.getStringText(response.getTake_out_service_charge()).equals("1") && StringUtils.isNotEmpty(response.getCost_rate()) &&
                Float.valueOf(response.getCost_rate()) > 0 && response.getTotal_take_price() > 0) {
            getInstance().printText(String.format("%s@%s%%: %s (%s %s)", getResStr(R.string.bill_SC), response.getCost_rate(),
                    StringUtils.formatMoneyNoPreWithRegx(response.getServer_price()), StringUtils.formatMoneyNoPreWithRegx(response.getTotal_take_price()),
                    getResStr(R.string.no_service_for_take_out)), 0, 25, false, false);
            getInstance().lineWrap(1);
        } else {
            getInstance().printText(String.format("%s@%s%%: %s", getResStr(R.string.bill_SC), response.getCost_rate(),
                    StringUtils.formatMoneyNoPreWithRegx(response.getServer_price())), 0, 25, false, false);
            getInstance().lineWrap(1);
        }

        getInstance().printText(String.format("%s: %s", getResStr(R.string.shuld_pay_amount), StringUtils.formatMoneyNoPreWithRegx(response.getIs_pay().floatValue())),
                2, 30, true, false);
        getInstance().lineWrap(1);
    }

    /**
     * Prints payment methods, change and rounding for cash, then either on-account credit details
     * (pay_type 112) or the received amount.
     */
    public void printAlreadyPayAmount(CompleteOrderDetailResponse response) {
        //打印完整分割线
        getInstance().lineDeviver();

        String payType1Name = "";
        String payType2Name = "";
        // Used as a boolean. It is set to 1 whenever a cash-labelled payment (type 28) appears,
        // which turns on the change and rounding lines.
        int hasChangeAmount = 0;
        int payType1 = response.getPay_type();
        int payType2 = response.getPay_type2();

        //1.实收金额两部分
        String payType1Amount = StringUtils.formatMoneyNoPreWithRegx(response.getPay_type_amount());
        // With one payment method and no recorded first amount, the order total is shown instead.
        // For example, total_price 25.00 with pay_type_amount 0 prints 25.00.
        if (payType2 == -1 && response.getPay_type_amount() == 0) {
            payType1Amount = StringUtils.formatMoneyNoPreWithRegx(response.getTotal_price());
        }
        String payType2Amount = StringUtils.formatMoneyNoPreWithRegx(response.getPay_type2_amount());
        String actuallyPay = StringUtils.formatMoneyNoPreWithRegx(response.getActually_pay());
        String changeAmount = StringUtils.formatMoneyNoPreWithRegx(response.getChange_return());

        //付款方式变化处理:1.单一付款方式2.现金/会员卡两种付款方式
        if (payType1 == 36) {//会员先结
            // Any positive pay_type2 means member card plus a second method. 0 or -1 means the
            // member balance covered everything.
            if (payType2 > 0) {//会员+其它付款
                payType1Name = String.format("%s (%s)", getResStr(R.string.pay_member_card), payType1Amount);
                //如果支付方式二是现金支付
                if (payType2 == 28) {
                    hasChangeAmount = 1;
                    // Cash shows actually_pay, the amount tendered, instead of pay_type2_amount,
                    // because change is printed separately.
                    payType2Name = String.format("%s (%s)", getResStr(R.string.cash_payment), actuallyPay);
                } else {
                    payType2Name = String.format("%s (%s)", PayType.getPayTypeName(payType2, response.getPay_type_name2()), payType2Amount);
                }
            } else {//会员全余额
                payType1Name = String.format("%s (%s)", getResStr(R.string.pay_member_card), payType1Amount);
            }
        } else {
            // pay_type2 == -1 is the single-payment case. A non-member first method with a second
            // method set leaves both names empty.
            if (payType2 == -1) {//单一付款
                if (payType1 == 28) {
                    hasChangeAmount = 1;
                    payType1Name = String.format("%s (%s)", getResStr(R.string.cash_payment), actuallyPay);
                } else {
                    payType1Name = String.format("%s (%s)", PayType.getPayTypeName(payType1, response.getPay_type_name()), payType1Amount);
                }
            }
        }

        List<TableBean> payMethodList = new ArrayList<>();
        payMethodList.add(new TableBean(getResStr(R.string.bill_Paymethod) + ":", payType1Name, 2));
        // The second method row has an empty label, so it sits under the first payment-method
        // label.
        if (StringUtils.isNotEmpty(payType2Name))
            payMethodList.add(new TableBean("", payType2Name, 100));
        print2ColumnsTable(payMethodList);

        // Change and rounding lines print only for cash payments.
        if (hasChangeAmount != 0) {
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Change), changeAmount), 0, 25, false, false);
            getInstance().lineWrap(1);

            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_RDJ),
                    StringUtils.formatMoneyLeftDel(response.getLeft_deal())), 0, 25, false, false);
            getInstance().lineWrap(1);
        }

        //挂账支付
        if (response.getPay_type() == 112) {
            // Credit type "0" is a personal account showing the name and mobile. Anything else is
            // treated as a company, showing the company name and "contact / mobile".
            if (StringUtils.getStringText(response.getCredit_type()).equals("0")) {//0 普通个人挂账
                getInstance().printText(String.format("%s %s", getResStr(R.string.credit_person_name),
                        StringUtils.getStringText(response.getCredit_name())), 0, 25, false, false);
                getInstance().lineWrap(1);
                getInstance().printText(String.format("%s %s", getResStr(R.string.member_phone),
                        StringUtils.getStringText(response.getCredit_mobile())), 0, 25, false, false);
                getInstance().lineWrap(1);
            } else {//企业挂账
                getInstance().printText(String.format("%s %s", getResStr(R.string.credit_company_name),
                        StringUtils.getStringText(response.getCredit_company_name())), 0, 25, false, false);
                getInstance().lineWrap(1);
                getInstance().printText(String.format("%s %s", getResStr(R.string.member_phone),
                        StringUtils.getStringText(response.getCredit_contact()) + " / " + StringUtils.getStringText(response.getCredit_mobile())), 0, 25, false, false);
                getInstance().lineWrap(1);
            }
            // The extra wrap leaves a blank row before the bold notice.
            getInstance().lineWrap(1);
            getInstance().printText(getResStr(R.string.credit_name_copy), 0, 30, true, false);
            getInstance().lineWrap(1);
        } else {
            // The received amount always uses total_price, not actually_pay, so cash change is not
            // included.
            getInstance().printText(String.format("%s: %s", getResStr(R.string.already_receive_amount), StringUtils.formatMoneyNoPreWithRegx(response.getTotal_price())),
                    2, 30, true, false);
            getInstance().lineWrap(1);
        }
    }

    /**
     * Builds receipts in two ways. printOrderInfo sends text straight to the printer, while the
     * generate and print methods add rows to invoiceParent to be printed as a picture.
     */
    /**
    * 打印开单人、打印时间和商户打印备注，然后切纸
    * */
    public void printOrderInfo(CompleteOrderDetailResponse orderDetail){
        // Prints straight to the printer: divider, biller and print time, then the merchant note
        // if there is one.
        getInstance().lineDeviver();
        getInstance().printText(String.format("%s: %s",getResStr(R.string.bill_Biller),orderDetail.getNick_name()),0,25, false, false);
        getInstance().lineWrap(1);
        //打印时间
        getInstance().printText(String.format("%s: %s",getResStr(R.string.bill_PrintingDate),TimeUtils.parsePrintTimeNow()),0,25, false, false);

        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo != null) {
            // A missing business info object or an empty note skips the second divider and the
            // note.
            if (StringUtils.isNotEmpty(bussinessInfo.getPrint_info())) {
                getInstance().lineWrap(1);
                getInstance().lineDeviver();
                //打印备注
                getInstance().printText(bussinessInfo.getPrint_info(),1,25, false, false);
            }
        }
        // Cutting has to be the last step so that no text ends up after the cut.
        getInstance().lineWrapAndCutPaper(4);
    }
    /**
     * This overload does the same for OrderDetailResponse: biller, time, optional merchant note,
     * then cut.
     */
    public void printOrderInfo(OrderDetailResponse orderDetail){
        getInstance().lineDeviver();
        getInstance().printText(String.format("%s: %s",getResStr(R.string.bill_Biller),orderDetail.getNick_name()),0,25, false, false);
        getInstance().lineWrap(1);
        //打印时间
        getInstance().printText(String.format("%s: %s",getResStr(R.string.bill_PrintingDate),TimeUtils.parsePrintTimeNow()),0,25, false, false);

        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo != null) {
            if (StringUtils.isNotEmpty(bussinessInfo.getPrint_info())) {
                getInstance().lineWrap(1);
                getInstance().lineDeviver();
                //打印备注
                getInstance().printText(bussinessInfo.getPrint_info(),1,25, false, false);
            }
        }
        getInstance().lineWrapAndCutPaper(4);
    }


    /**
     * 生成打印小票图纸
     * 按设置选择极简模板或普通模板
     * */
    public void generateOrderDetailPic(Activity activity, CompleteOrderDetailResponse orderDetail ,boolean isTable,  ImageView print_logo, LinearLayout invoiceParent, List<DiscountItemBean> orderDiscount, List<DiscountItemBean> shouldDisConunt) {


        //普通2模式 极简模式
        if(ViewShowUtils.getInvoiceSimple()){
            // The invoice-simple setting chooses the template. Both templates take the same inputs
            // and fill invoiceParent.
            this.generateOrderDetailPicSimple(activity,orderDetail,isTable,print_logo,invoiceParent,orderDiscount,shouldDisConunt);
        }else{
            this.generateOrderDetailPicNormal(activity,orderDetail,isTable,print_logo,invoiceParent,orderDiscount,shouldDisConunt);
        }
    }

    /**
     * 生成打印小票图纸
     * 极简模式打印
     * */
    private void generateOrderDetailPicSimple(Activity activity, CompleteOrderDetailResponse orderDetail ,boolean isTable,  ImageView print_logo, LinearLayout invoiceParent, List<DiscountItemBean> orderDiscount, List<DiscountItemBean> shouldDisConunt) {
        // The header also clears invoiceParent, so it has to come first.
        getInstance().printDepInfoSample(activity,orderDetail,isTable,print_logo,invoiceParent);
        //显示商品详情
        LinkedList<DishList> dishDataList = new LinkedList<>();
        //分餐模式
        boolean isSPMode = false;
        // Only discount_set "1" turns on split mode for the dish rows.
        if (StringUtils.isNotEmpty(orderDetail.getDiscount_set()) && orderDetail.getDiscount_set().equals("1")) {
            isSPMode = true;
        }
        //加载商品详情
        if(orderDetail.getDish_data() != null){
            dishDataList.addAll(getDishListByDishData(orderDetail.getDish_data(), isSPMode, false,false,false));
        }
        //打印餐桌商品
        getInstance().printTable(activity, invoiceParent, dishDataList);
        //打印备注
        getInstance().printLeftRemarksText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_Orderremarks),orderDetail.getNotes()));
        getInstance().printLine(activity,invoiceParent);
        //小计
        getInstance().printLeftRightBoldText(activity, invoiceParent, getResStr(R.string.sub_total), StringUtils.formatMoneyNoPreWithRegx(orderDetail.getDish_original_total_price()));
        //折扣详情
        if(orderDiscount != null && orderDiscount.size()>0){
            for (DiscountItemBean orderDi : orderDiscount) {
                getInstance().printLeftRightNormalText(activity, invoiceParent,orderDi.getTitle(), orderDi.getValue());

            }
        }
        //优惠折扣详情
        if(shouldDisConunt != null && shouldDisConunt.size()>0){
            for (DiscountItemBean orderDi : shouldDisConunt) {
                // Type 0 prints title and value, type 1 prints the value alone, and any other type
                // prints nothing.
                if(orderDi.getType() == 0){
                    getInstance().printLeftRightNormalText(activity, invoiceParent,orderDi.getTitle(), orderDi.getValue());
                }else if(orderDi.getType() == 1){
                    getInstance().printLeftNormalText(activity, invoiceParent, orderDi.getValue());
                }
            }
        }
        // The net figure is derived as is_pay minus tax and service charge. For example, 110.60 -
        // 6.00 - 10.00 = 94.60. These are float values, so the result may carry small rounding
        // before formatting.
        float is_pay=orderDetail.getIs_pay();
        float sst_price=orderDetail.getSst_price();
        float server_price=orderDetail.getServer_price();
        //净计
        getInstance().printLeftRightBoldText(activity, invoiceParent, getResStr(R.string.net_sub_total), StringUtils.formatMoneyNoPreWithRegx(is_pay-sst_price-server_price));
        //SST
        getInstance().printLeftRightNormalText(activity, invoiceParent, String.format("%s@%s%%",getResStr(R.string.bill_SST),orderDetail.getTaxes_rate()), StringUtils.formatMoneyNoPreWithRegx(sst_price));
        //SC 外卖不收服务费时另行显示外卖金额
        if(StringUtils.getStringText(orderDetail.getTake_out_service_charge()).equals("1") || (!StringUtils.isNotEmpty(orderDetail.getCost_rate()) || !(Float.valueOf(orderDetail.getCost_rate())>0)) || !(orderDetail.getTotal_take_price() > 0) ){
            getInstance().printLeftRightNormalText(activity, invoiceParent, String.format("%s@%s%%",getResStr(R.string.bill_SC),orderDetail.getCost_rate()) , StringUtils.formatMoneyNoPreWithRegx(server_price));
        }else{
            // The SC row is the same as in the branch above; the take-out amount follows as a
            // separate row with an empty right column.
            getInstance().printLeftRightNormalText(activity, invoiceParent, String.format("%s@%s%%",getResStr(R.string.bill_SC),orderDetail.getCost_rate()) , StringUtils.formatMoneyNoPreWithRegx(server_price));
            //外卖不收服务费的金额
            getInstance().printLeftRightNormalText(activity, invoiceParent, String.format("(%s %s)",StringUtils.formatMoneyNoPreWithRegx(orderDetail.getTotal_take_price()),getResStr(R.string.no_service_for_take_out)) , "");
        }
        getInstance().printLine(activity,invoiceParent);
        //订单支付方式
        int payType = orderDetail.getPay_type();
        int payTypeNext = orderDetail.getPay_type2();
        //账单为挂账(112)不打印总计
        if(payType != 112){
            //合计应付
            getInstance().printLeftRightBoldText(activity, invoiceParent, getResStr(R.string.net_total), StringUtils.formatMoneyNoPreWithRegx(orderDetail.getTotal_price()));
            getInstance().printLine(activity,invoiceParent);
        }
        //支付金额
        String payPrice = StringUtils.formatMoneyNoPreWithRegx(orderDetail.getPay_type_amount());
        //无第二支付方式且支付金额为0时显示合计
        if (payTypeNext == -1 && orderDetail.getPay_type_amount() == 0) {
            payPrice = StringUtils.formatMoneyNoPreWithRegx(orderDetail.getTotal_price());
        }
        //第二支付方式金额
        String payPriceNext = StringUtils.formatMoneyNoPreWithRegx(orderDetail.getPay_type2_amount());
        //实收
        String actuallyPay = StringUtils.formatMoneyNoPreWithRegx(orderDetail.getActually_pay());
        //找零
        String changePrice = StringUtils.formatMoneyNoPreWithRegx(orderDetail.getChange_return());
        boolean hasCash = false;
        // Empty names act as "not shown". An empty nextString suppresses the second payment row.
        String payString = "";
        String nextString = "";
        //判断当前订单有没有使用会员卡支付(36)
        if(payType == 36){
            //会员卡混合支付
            payString =  getResStr(R.string.pay_member_card);
            //第二支付方式
            if(payTypeNext > 0){
                //判断当前混合支付是否有现金(28)
                if (payTypeNext == 28) {
                    // Cash as the second method of a member-card payment also shows the amount
                    // handed over, and enables the change rows.
                    hasCash = true;
                    //现金显示实收金额
                    payPriceNext = actuallyPay;
                    nextString = getResStr(R.string.cash_payment);
                } else {
                    nextString = PayType.getPayTypeName(payTypeNext, orderDetail.getPay_type_name2());
                }
            }else{
                nextString = "";
            }
        }else if (payTypeNext != -1) {
            //其他混合支付不显示支付方式名称
            payString = "";
            nextString = "";
        }else if (payType == 28) {
            //现金支付
            hasCash = true;
            // A single cash payment shows the amount handed over, not the bill. For example, a
            // bill of 47.50 paid with 50.00 prints 50.00, and the change row shows change_return.
            payPrice = actuallyPay;
            payString = getResStr(R.string.cash_payment);
        } else {
            payString = PayType.getPayTypeName(payType, orderDetail.getPay_type_name());
        }

        //是否显示 挂账信息
        if(orderDetail.getPay_type() == 112){
            //支付方式
            getInstance().printLeftRightNormalText(activity, invoiceParent, getResStr(R.string.bill_Paymethod)+":" + payString, payPrice);
            if (StringUtils.isNotEmpty(nextString)) {
                getInstance().printLeftRightNormalText(activity, invoiceParent,getResStr(R.string.bill_Paymethod_block) + " " + nextString, payPriceNext);
            }
            //个人
            if(StringUtils.getStringText(orderDetail.getCredit_type()).equals("0")){
                getInstance().printLeftRightNormalText(activity, invoiceParent,
                        String.format("%s %s",getResStr(R.string.credit_person_name),StringUtils.getStringText(orderDetail.getCredit_name())),"");
                getInstance().printLeftRightNormalText(activity, invoiceParent,
                        String.format("%s %s",getResStr(R.string.member_phone),StringUtils.getStringText(orderDetail.getCredit_mobile())),"");
            }else{
                getInstance().printLeftRightNormalText(activity, invoiceParent,
                        String.format("%s %s",getResStr(R.string.credit_company_name),StringUtils.getStringText(orderDetail.getCredit_company_name())),"");
                getInstance().printLeftRightNormalText(activity, invoiceParent,
                        String.format("%s %s",getResStr(R.string.member_phone),StringUtils.getStringText(orderDetail.getCredit_contact())+" / "+StringUtils.getStringText(orderDetail.getCredit_mobile())),"");
            }

            //复印信息
            getInstance().printLeftRightBoldText(activity, invoiceParent,getResStr(R.string.credit_name_copy),"");
        }else{
            //支付方式
            getInstance().printLeftRightNormalText(activity, invoiceParent, getResStr(R.string.bill_Paymethod)+":" + payString, payPrice);
            if (StringUtils.isNotEmpty(nextString)) {
                getInstance().printLeftRightNormalText(activity, invoiceParent,getResStr(R.string.bill_Paymethod_block) + " " + nextString, payPriceNext);
            }
            // Change and left-deal rows apply only to cash.
            if (hasCash) {
                //找零
                getInstance().printLeftRightNormalText(activity, invoiceParent, getResStr(R.string.bill_Change), changePrice);
                //左扣
                getInstance().printLeftRightNormalText(activity, invoiceParent,getResStr(R.string.bill_RDJ),StringUtils.formatMoneyLeftDel(orderDetail.getLeft_deal()));
            }
        }
        // The footer comes last, after all payment rows.
        getInstance().printOrderInfo(activity, orderDetail, invoiceParent);
    }


    /**
     * 生成打印小票图纸
     * 普通2模式打印
     * */
    private void generateOrderDetailPicNormal(Activity activity, CompleteOrderDetailResponse orderDetail ,boolean isTable,  ImageView print_logo, LinearLayout invoiceParent, List<DiscountItemBean> orderDiscount, List<DiscountItemBean> shouldDisConunt) {
        // Normal mode prints the amounts in three blocks: order amount, amount payable, and amount
        // paid.
        getInstance().printDepInfo(activity,orderDetail,isTable,print_logo,invoiceParent);
        //显示商品详情
        LinkedList<DishList> dishDataList = new LinkedList<>();
        //分餐模式
        boolean isSPMode = false;
        if (StringUtils.isNotEmpty(orderDetail.getDiscount_set()) && orderDetail.getDiscount_set().equals("1")) {
            isSPMode = true;
        }
        //加载商品详情
        if(orderDetail.getDish_data() != null){
            dishDataList.addAll(getDishListByDishData(orderDetail.getDish_data(), isSPMode, false,false,false));
        }

        //打印餐桌商品
        getInstance().printTable(activity, invoiceParent, dishDataList);
        //打印备注
        getInstance().printLeftRemarksText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_Orderremarks),orderDetail.getNotes()));
        //订单小计
        getInstance().printOrderAmount(activity,orderDetail, invoiceParent,orderDiscount);
        //应付金额详情，折扣详情
        getInstance().printShuldPayAmount(activity,orderDetail, invoiceParent,shouldDisConunt);
        //实付金额
        getInstance().printAlreadyPayAmount(activity, orderDetail, invoiceParent);
        getInstance().printOrderInfo(activity, orderDetail, invoiceParent);
    }

    /**
     * 打印商户门店信息
     * 普通2模式 信息显示
     * */
    public void printDepInfo(Activity activity, CompleteOrderDetailResponse orderDetail ,boolean isTable,  ImageView print_logo, LinearLayout invoiceParent) {
        //打印Logo
        if(print_logo != null && isTable && getPrinLogoTogle()){
            print_logo.setVisibility(View.VISIBLE);
        }else if (print_logo != null) {
            print_logo.setVisibility(View.GONE);
        }
        // Clears the rows of any earlier receipt so they are not printed twice. The logo
        // visibility is set first: it is shown only for table receipts with the logo setting on.
        invoiceParent.removeAllViews();

        //店铺信息
        getInstance().printCompanyInfo(activity, invoiceParent, StringUtils.isNotEmpty(orderDetail.getDep_name())?orderDetail.getDep_name():"门店信息");
        //抬头
        getInstance().printCenterTitleText(activity, invoiceParent, getResStr(R.string.bill_Statement));
        //发票号
        if (StringUtils.isNotEmpty(orderDetail.getInvoice_no())) {
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_invoce_no),orderDetail.getInvoice_no()));
        }
        // Table number and guest count print only when there is no take-food code. Otherwise the
        // code is printed large after the separator.
        if (StringUtils.isEmpty(orderDetail.getTake_food_code())) {
            // The StringBuilder constructor throws NullPointerException on null, so a table name
            // is required whenever there is no take-food code.
            StringBuilder tableName = new StringBuilder(orderDetail.getTable_name());
            StringBuilder tableSubName = new StringBuilder();

            // Take-out orders get a bold suffix: the take-out number if one exists, otherwise the
            // takeaway label.
            if (orderDetail.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(orderDetail.getTakeOutNumber())) {
                    tableSubName.append(" #").append(orderDetail.getTakeOutNumber());
                } else {
                    tableSubName.append(" #").append(getResStr(R.string.bill_tab_takeaway));
                }
            }
            //餐桌信息
            getInstance().printLeftNormalTextWidthBoldText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_TableNo),tableName.toString()),tableSubName.toString());
            //人数
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %d",getResStr(R.string.bill_Guest),orderDetail.getDiner_num()));
        }
        //会员信息
        getInstance().initVipInfo(activity, orderDetail, invoiceParent);
        //打印时间
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_OrderDate),TimeUtils.parsePrintTime(orderDetail.getCreate_time())));
        //收银员
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_Cashier),StringUtils.getStringText(orderDetail.getPay_operator_name())));
        //订单号获取
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_OrderNo),orderDetail.getOrder_id_show()));
        getInstance().printLine(activity,invoiceParent);
        //取派号
        if (StringUtils.isNotEmpty(orderDetail.getTake_food_code())) {
            //外带显示
            String mark = "";
            if (orderDetail.getTake_out() == 1) {
                mark = " #" + getResStr(R.string.bill_tab_takeaway);
            }
            //取餐号
            getInstance().printCenterQueenNoText(activity, invoiceParent, orderDetail.getTake_food_code(), mark);
            getInstance().printLine(activity,invoiceParent);
        }
    }


    /**
     * 打印商户门店信息
     * 极简2模式 信息显示
     * */
    public void printDepInfoSample(Activity activity, CompleteOrderDetailResponse orderDetail ,boolean isTable,  ImageView print_logo, LinearLayout invoiceParent) {
        //打印Logo
        if(print_logo != null && isTable && getPrinLogoTogle()){
            print_logo.setVisibility(View.VISIBLE);
        }else if (print_logo != null) {
            print_logo.setVisibility(View.GONE);
        }
        // Clears earlier rows, so this must run before any other row is added to invoiceParent.
        invoiceParent.removeAllViews();
        //店铺信息
        getInstance().printCompanyInfo(activity, invoiceParent, StringUtils.isNotEmpty(orderDetail.getDep_name())?orderDetail.getDep_name():"门店信息");
        //抬头
        getInstance().printCenterTitleText(activity, invoiceParent, getResStr(R.string.bill_Statement));

        StringBuilder takeOutBuider = new StringBuilder();
        //无取餐号时打印台位号，否则打印餐盘号或取餐号
        if(StringUtils.isEmpty(orderDetail.getTake_food_code())){
            takeOutBuider.append(String.format("%s: %s", getResStr(R.string.bill_TableNo), orderDetail.getTable_name()));
            if (orderDetail.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(orderDetail.getTakeOutNumber())) {
                    takeOutBuider.append(" #").append(orderDetail.getTakeOutNumber());
                } else {
                    takeOutBuider.append(" #").append(getResStr(R.string.bill_tab_takeaway));
                }
            }
        }else {
            //打印取餐号
            String takeFoodCode = orderDetail.getTake_food_code();
            //带井号的打印为餐盘号，不带井号的打印为取餐号
            if (takeFoodCode.startsWith("#")) {
                takeFoodCode = takeFoodCode.replaceAll("#", "");
                takeOutBuider.append(String.format("%s: %s", getResStr(R.string.canpaihao), takeFoodCode));
            } else {
                takeOutBuider.append(String.format("%s: %s", getResStr(R.string.qucanhao), takeFoodCode));
            }
            if (orderDetail.getTake_out() == 1) {
                takeOutBuider.append(" #").append(getResStr(R.string.bill_tab_takeaway));
            }
        }
        //餐号&餐盘号
        getInstance().printLeftRightBoldText(activity, invoiceParent, takeOutBuider.toString(), "");

        //没有取餐号时打印人数
        if(StringUtils.isEmpty(orderDetail.getTake_food_code())){
            //人数
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %d",getResStr(R.string.bill_Guest),orderDetail.getDiner_num()));
        }
        //发票号
        if (StringUtils.isNotEmpty(orderDetail.getInvoice_no())) {
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_invoce_no),orderDetail.getInvoice_no()));
        }

        //会员信息
        getInstance().initVipInfo(activity, orderDetail, invoiceParent);
        //打印时间
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_OrderDate),TimeUtils.parsePrintTime(orderDetail.getCreate_time())));
        //收银员
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_Cashier),StringUtils.getStringText(orderDetail.getPay_operator_name())));
        //订单号获取
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_OrderNo),orderDetail.getOrder_id_show()));
        getInstance().printLine(activity,invoiceParent);
    }

    /**
     * 打印订单折扣详情和订单金额
     * 普通2模式 小票打印
     * */
    public void printOrderAmount(Activity activity, CompleteOrderDetailResponse orderDetail ,LinearLayout invoiceParent,List<DiscountItemBean> orderDiscount) {
        AiSunmiPrinterUtilsLine:
        getInstance().printLine(activity,invoiceParent);

        //折扣详情
        if(orderDiscount != null && orderDiscount.size()>0){
            // Order discounts come first, followed by should_pay as the order amount.
            for (DiscountItemBean orderDi : orderDiscount) {
                getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",orderDi.getTitle(),orderDi.getValue()));
            }
        }

        //订单金额
        getInstance().printRightTotalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.order_amount1),StringUtils.formatMoneyNoPreWithRegx(orderDetail.getShould_pay())));
    }

    /**
     * 打印优惠详情、税金、服务费和应付金额
     * 普通2模式 小票打印
     * */
    public void printShuldPayAmount(Activity activity, CompleteOrderDetailResponse orderDetail ,LinearLayout invoiceParent,List<DiscountItemBean> orderDiscount) {
        getInstance().printLine(activity,invoiceParent);
        //优惠折扣详情
        if(orderDiscount != null && orderDiscount.size()>0){
            for (DiscountItemBean shouldDi : orderDiscount) {
                // Type 0 prints "title: value", type 1 prints the value alone, and other types are
                // skipped.
                if(shouldDi.getType() == 0){
                    getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",shouldDi.getTitle(),shouldDi.getValue()));
                }else if(shouldDi.getType() == 1){
                    getInstance().printLeftNormalText(activity, invoiceParent, shouldDi.getValue());
                }
            }
        }

        //SST
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s@%s%%: %s",getResStr(R.string.bill_SST),orderDetail.getTaxes_rate(), StringUtils.formatMoneyNoPreWithRegx(orderDetail.getSst_price())));
        //SC 外卖不收服务费时另行显示外卖金额
        if(StringUtils.getStringText(orderDetail.getTake_out_service_charge()).equals("1") || (!StringUtils.isNotEmpty(orderDetail.getCost_rate()) || !(Float.valueOf(orderDetail.getCost_rate())>0)) || !(orderDetail.getTotal_take_price() > 0) ){
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s@%s%%: %s",getResStr(R.string.bill_SC),orderDetail.getCost_rate(), StringUtils.formatMoneyNoPreWithRegx(orderDetail.getServer_price())));
        }else{
            // Normal mode puts the no-service take-out amount in brackets on the SC line. Simple
            // mode gives it a row of its own.
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s@%s%%: %s (%s %s)",getResStr(R.string.bill_SC),orderDetail.getCost_rate(), StringUtils.formatMoneyNoPreWithRegx(orderDetail.getServer_price()),StringUtils.formatMoneyNoPreWithRegx(orderDetail.getTotal_take_price()),getResStr(R.string.no_service_for_take_out)));
        }
        //计算应付
        getInstance().printRightTotalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.shuld_pay_amount),StringUtils.formatMoneyNoPreWithRegx(orderDetail.getIs_pay())));

    }

    /**
     * Builds receipts in two ways: straight to the Sunmi printer through printText and
     * printColumnsText, or into a LinearLayout through the methods that take an Activity. Only
     * printBackMoney and printMemberRecharge check woyouService before printing.
     */
    //打印门店信息
    private void printCompanyInfo(String title) {
        // The title prints whether or not business info is cached. Every other line needs both the
        // info and a non-empty field.
        BussinessResponse businessInfo = SPUtil.getBussinessInfo();
        if (businessInfo == null) {
            getInstance().printText(String.format("%s", title), 1, 30.0f, true, false);
            getInstance().lineWrap(1);
        } else {
            getInstance().printText(String.format("%s", title), 1, 30.0f, true, false);
            getInstance().lineWrap(1);
            if (StringUtils.isNotEmpty(businessInfo.getBusiness_register_num())) {
                // The company name prints only when a register number exists, as "name(number)".
                getInstance().printText(String.format("%s(%s)", businessInfo.getCompany_name(), businessInfo.getBusiness_register_num()), 1, 25.0f, false, false);
                getInstance().lineWrap(1);
            }
            String address = getAddress(businessInfo);
            if (StringUtils.isNotEmpty(address)) {
                getInstance().printText(address, 1, 25.0f, false, false);
                getInstance().lineWrap(1);
            }
            // The service-rate number prints only when the SERVICE_NUMBER invoice option is on.
            if (ViewShowUtils.getInvoiceInfo("SERVICE_NUMBER")) {
                if (StringUtils.isNotEmpty(businessInfo.getServer_rate_num())) {
                    getInstance().printText(String.format("%s%s", getResStr(R.string.server_rate_num), businessInfo.getServer_rate_num()), 1, 25.0f, false, false);
                    getInstance().lineWrap(1);
                }
            }
            if (StringUtils.isNotEmpty(businessInfo.getDep_phone())) {
                getInstance().printText(String.format("%s%s", getResStr(R.string.dep_phone), businessInfo.getDep_phone()), 1, 25.0f, false, false);
                getInstance().lineWrap(1);
            }
            if (StringUtils.isNotEmpty(businessInfo.getEmail())) {
                getInstance().printText(String.format("%s%s", getResStr(R.string.dep_email), businessInfo.getEmail()), 1, 25.0f, false, false);
                getInstance().lineWrap(1);
            }
        }
    }

    //打印门店信息
    private void printCompanyInfo(Activity activity, LinearLayout print, String title) {
        // Same content and conditions as the direct-print version, added to the given layout as
        // centred text.
        BussinessResponse businessInfo = SPUtil.getBussinessInfo();
        if (businessInfo == null) {
            getInstance().printCenterTitleTextBold(activity, print, String.format("%s", title));
        } else {
            getInstance().printCenterTitleTextBold(activity, print, String.format("%s", title));
            if (StringUtils.isNotEmpty(businessInfo.getBusiness_register_num()))
                getInstance().printCenterNormalText(activity, print, String.format("%s(%s)", businessInfo.getCompany_name(), businessInfo.getBusiness_register_num()));
            String address = getAddress(businessInfo);
            if (StringUtils.isNotEmpty(address))
                getInstance().printCenterNormalText(activity, print, address);
            if (ViewShowUtils.getInvoiceInfo("SERVICE_NUMBER")) {
                if (StringUtils.isNotEmpty(businessInfo.getServer_rate_num()))
                    getInstance().printCenterNormalText(activity, print, String.format("%s%s", getResStr(R.string.server_rate_num), businessInfo.getServer_rate_num()));
            }
            if (StringUtils.isNotEmpty(businessInfo.getDep_phone()))
                getInstance().printCenterNormalText(activity, print, String.format("%s%s", getResStr(R.string.dep_phone), businessInfo.getDep_phone()));
            if (StringUtils.isNotEmpty(businessInfo.getEmail()))
                getInstance().printCenterNormalText(activity, print, String.format("%s%s", getResStr(R.string.dep_email), businessInfo.getEmail()));
        }
    }

    /**
     * Joins street, postal code, city and state. "zh" uses the Chinese city and state fields, and
     * every other locale uses the English ones. The street ends with "\n", so when it is set the
     * address spans at least two lines.
     */
    private String getAddress(BussinessResponse b) {
        String locStr = SPUtil.getLocaleStr();
        String address = "";
        if (locStr.equals("en")) {
            if (StringUtils.isNotEmpty(b.getDep_address()))
                address += b.getDep_address() + "\n";
            if (StringUtils.isNotEmpty(b.getPostal_code()))
                address += b.getPostal_code() + " ";
            if (StringUtils.isNotEmpty(b.getCityAreaEn()))
                address += b.getCityAreaEn() + ",";
            if (StringUtils.isNotEmpty(b.getState_area_en()))
                address += b.getState_area_en() + ",";
        } else if (locStr.equals("zh")) {
            if (StringUtils.isNotEmpty(b.getDep_address()))
                address += b.getDep_address() + "\n";
            if (StringUtils.isNotEmpty(b.getPostal_code()))
                address += b.getPostal_code() + " ";
            if (StringUtils.isNotEmpty(b.getCityAreaCn()))
                address += b.getCityAreaCn() + ",";
            if (StringUtils.isNotEmpty(b.getState_area_cn()))
                address += b.getState_area_cn() + ",";
        } else {
            if (StringUtils.isNotEmpty(b.getDep_address()))
                address += b.getDep_address() + "\n";
            if (StringUtils.isNotEmpty(b.getPostal_code()))
                address += b.getPostal_code() + " ";
            if (StringUtils.isNotEmpty(b.getCityAreaEn()))
                address += b.getCityAreaEn() + ",";
            if (StringUtils.isNotEmpty(b.getState_area_en()))
                address += b.getState_area_en() + ",";
        }
        // Only one trailing comma is removed. For example, "1 Main St\n2000 Sydney,NSW," becomes
        // "1 Main St\n2000 Sydney,NSW". A postal code with no city or state keeps its trailing
        // space.
        address = address.endsWith(",") ? address.substring(0, address.lastIndexOf(",")) : address;
        return address;
    }

    //打印订单详情信息
    public void printOrderInfo(Activity activity, CompleteOrderDetailResponse res, LinearLayout print) {
        getInstance().printLine(activity, print);
        getInstance().printLeftNormalText(activity, print, String.format("%s: %s", getResStr(R.string.bill_Biller), res.getNick_name()));
        getInstance().printLeftNormalText(activity, print, String.format("%s: %s", getResStr(R.string.bill_PrintingDate), TimeUtils.parsePrintTimeNow()));
        BussinessResponse businessInfo = SPUtil.getBussinessInfo();
        if (businessInfo != null && StringUtils.isNotEmpty(businessInfo.getPrint_info())) {
            getInstance().printLine(activity, print);
            getInstance().printCenterNormalText(activity, print, businessInfo.getPrint_info());
        }
    }

    //打印结账信息
    public void printAlreadyPayAmount(Activity activity, CompleteOrderDetailResponse res, LinearLayout print) {
        getInstance().printLine(activity, print);
        int payType = res.getPay_type();
        int payType2 = res.getPay_type2();
        String payAmount = StringUtils.formatMoneyNoPreWithRegx(res.getPay_type_amount());
        // A single payment with no recorded pay_type_amount shows the order total instead.
        if (payType2 == -1 && res.getPay_type_amount() == 0.0f) {
            payAmount = StringUtils.formatMoneyNoPreWithRegx(res.getTotal_price());
        }
        String pay2Amount = StringUtils.formatMoneyNoPreWithRegx(res.getPay_type2_amount());
        String cashAmount = StringUtils.formatMoneyNoPreWithRegx(res.getActually_pay());
        String changeAmount = StringUtils.formatMoneyNoPreWithRegx(res.getChange_return());
        boolean changeFlag = false;
        String paystr = "", pay2Str = "";
        if (payType == 36) {
            // When payType2 > 0, the second method prints on its own row under the first. A
            // payType2 of 0 or -1 prints the member card alone.
            if (payType2 > 0) {
                //多种结账
                paystr = String.format("%s (%s)", getResStr(R.string.pay_member_card), payAmount);
                switch (payType2) {
                    case 28://现金结账
                        // Cash shows the tendered actually_pay rather than a method amount. It
                        // also adds the change and left_deal rows.
                        changeFlag = true;
                        pay2Str = String.format("%s (%s)", getResStr(R.string.cash_payment), cashAmount);
                        break;
                    default:
                        pay2Str = String.format("%s (%s)", PayType.getPayTypeName(payType2, res.getPay_type_name2()), pay2Amount);
                        break;
                }
            } else {
                paystr = String.format("%s (%s)", getResStr(R.string.pay_member_card), payAmount);
            }
        } else {
            // For an order not paid by member card whose payType2 is not -1, paystr stays empty
            // and only the label prints.
            if (payType2 == -1) {
                //单种类型结账
                switch (payType) {
                    case 28://现金结账
                        paystr = String.format("%s (%s)", getResStr(R.string.cash_payment), cashAmount);
                        changeFlag = true;
                        break;
                    default:
                        paystr = String.format("%s (%s)", PayType.getPayTypeName(payType, res.getPay_type_name()), payAmount);
                        break;
                }
            }
        }
        getInstance().printLeftRightNormalText(activity, print, getResStr(R.string.bill_Paymethod) + "：", paystr);
        if (StringUtils.isNotEmpty(pay2Str)) {
            getInstance().printLeftRightNormalText(activity, print, "", pay2Str);
        }
        if (changeFlag) {
            getInstance().printLeftNormalText(activity, print, String.format("%s: %s", getResStr(R.string.bill_Change), changeAmount));
            getInstance().printLeftNormalText(activity, print, String.format("%s: %s", getResStr(R.string.bill_RDJ), StringUtils.formatMoneyLeftDel(res.getLeft_deal())));
        }
        // Credit orders print the debtor details and a copy note in place of the received-amount
        // total. A credit_type of "0" prints the person's name; anything else prints the company
        // and contact.
        if (res.getPay_type() == 112) {
            if (StringUtils.getStringText(res.getCredit_type()).equals("0")) {//个人
                getInstance().printLeftNormalText(activity, print, String.format("%s %s", getResStr(R.string.credit_person_name), StringUtils.getStringText(res.getCredit_name())));
                getInstance().printLeftNormalText(activity, print, String.format("%s %s", getResStr(R.string.member_phone), StringUtils.getStringText(res.getCredit_mobile())));
            } else {//公司
                getInstance().printLeftNormalText(activity, print, String.format("%s %s", getResStr(R.string.credit_company_name), StringUtils.getStringText(res.getCredit_company_name())));
                getInstance().printLeftNormalText(activity, print, String.format("%s %s", getResStr(R.string.member_phone), StringUtils.getStringText(res.getCredit_contact()) + " / " + StringUtils.getStringText(res.getCredit_mobile())));
            }
            getInstance().printLeftCopyText(activity, print, getResStr(R.string.credit_name_copy));
        } else {
            getInstance().printRightTotalText(activity, print, String.format("%s: %s", getResStr(R.string.already_receive_amount), StringUtils.formatMoneyNoPreWithRegx(res.getTotal_price())));
        }
    }

    // 退款小票
    public void printBackMoney(BackMoneySuccessBean data) {
        // Without a bound printer service the receipt is dropped after a warning, and nothing is
        // retried.
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        getInstance().lineWrap(1);
        // Falls back to a fixed shop label when the department name is empty.
        getInstance().printText(StringUtils.isNotEmpty(data.getDeptName()) ? data.getDeptName() : "门店信息", 1, 30.0f, true, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.back_money_copy), 1, 40.0f, false, false);
        getInstance().lineWrap(2);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderNo), data.getOrderId()), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderDate), data.getOrderTime()), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Cashier), data.getBackPerson()), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();
        List<TableBean> list = new ArrayList<>();
        list.add(new TableBean(getResStr(R.string.can_back_money_amount), data.getTotalAmount()));
        list.add(new TableBean(getResStr(R.string.back_money_amount), data.getBackAmount()));
        // Type 1 rows use the narrow-title, wide-value widths for the free-text refund type and
        // reason.
        list.add(new TableBean(getResStr(R.string.back_money_type), data.getBackType(), 1));
        list.add(new TableBean(getResStr(R.string.back_money_reason), data.getBackReason(), 1));
        print2ColumnsTable(list);
        getInstance().lineDeviver();
        getInstance().printText(String.format("%s: %s", getResStr(R.string.sale_rep_operate_name), StringUtils.getStringText(data.getBackPerson())), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s %s", getResStr(R.string.back_money_time), data.getBackTime()), 0, 25.0f, false, false);
        getInstance().lineWrapAndCutPaper(4);
    }


    public void printMemberRecharge(MemberItem memberDetail, MemberRechargeSuccessResponse res) {
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.member_recharge_copy), 1, 40.0f, false, false);
        getInstance().lineWrap(2);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.recharge_dep), res.getDep_name()), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.recharge_time), TimeUtils.dateHm( res.getRecharge_time())), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.sale_rep_operate_name), StringUtils.getStringText(res.getOperator())), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();
        List<TableBean> list = new ArrayList<>();
        // Name and phone are masked before they reach the slip.
        list.add(new TableBean(getResStr(R.string.member_name), CustomerSecretUtils.secretName(memberDetail.getNick_name())));
        list.add(new TableBean(getResStr(R.string.member_phone), CustomerSecretUtils.secretPhone(memberDetail.getPhone())));
        list.add(new TableBean(getResStr(R.string.member_level_label), StringUtils.getStringText(memberDetail.getMemlevelname())));
        list.add(new TableBean(getResStr(R.string.support_dep_label), StringUtils.getStringText(memberDetail.getDepStr())));
        list.add(new TableBean(getResStr(R.string.recharge_money), StringUtils.formatMoneyNoPre(res.getRecharge_amount())));
        list.add(new TableBean(getResStr(R.string.give_money), StringUtils.formatMoneyNoPre(res.getGive_amount())));
        list.add(new TableBean(getResStr(R.string.give_score), StringUtils.getStringZero(res.getGive_score())));
        list.add(new TableBean(getResStr(R.string.memmber_balance) + "：", StringUtils.formatMoneyNoPre(memberDetail.getAmount())));
        list.add(new TableBean(getResStr(R.string.memmber_score), StringUtils.getStringZero("" + memberDetail.getScore())));
        // Type -1 only draws a divider, so its "---" texts never print.
        list.add(new TableBean("---", "---", -1));
        // The paid amount is the recharge amount alone. The bonus money and score are listed
        // separately above.
        list.add(new TableBean(getResStr(R.string.recharge_pay_amount) + "：", StringUtils.formatMoneyNoPre(res.getRecharge_amount())));
        String payType = "";
        // A pay method that does not parse as an integer throws here, and nothing after this point
        // prints.
        int payMethodInt = Integer.valueOf(res.getPay_method());
        switch (payMethodInt) {
            case 28://现金
                payType = getResStr(R.string.cash_payment);
                break;
            default:
                payType = PayType.getPayTypeName(payMethodInt, "");
                break;
        }
        list.add(new TableBean(getResStr(R.string.bill_Paymethod) + "：", payType)); //支付方式
        print2ColumnsTable(list);
        getInstance().lineWrap(2);
        // The remark label ends the slip, followed by five feed lines and the cut.
        getInstance().printText(String.format("%s：", getResStr(R.string.member_mark)), 0, 25.0f, false, false);
        getInstance().lineWrapAndCutPaper(5);
    }

    // 类型: 100 右对齐值, 200 标题：值, 300 仅标题, 50 发票两列, 0-3 三列, -1 分隔线, -2 换行
    private void print2ColumnsTable(List<TableBean> list) {
        // A null or empty list prints nothing.
        if (list == null || list.size() == 0) return;
        for (TableBean bean : list) {
            // Widths are reset for each row, so one row's layout never carries into the next.
            // Types 4–49, 101–199, 201–299 and above 300 therefore print with TYPE0 widths.
            int[] widthTemp = isPaperWidth80 ? TABLE_2COLUMNS_TYPE0_80 : TABLE_2COLUMNS_TYPE0;
            if (bean.getType() >= 0) {
                if (bean.getType() == 100) {
                    getInstance().printText(bean.getValue(), 2, 25.0f, bean.isBold(), false);
                    getInstance().lineWrap(1);
                } else if (bean.getType() == 200) {
                    getInstance().printText(String.format("%s：%s",bean.getTitle(), bean.getValue()), 0, 25.0f, bean.isBold(), false);
                    getInstance().lineWrap(1);
                } else if (bean.getType() == 300) {
                    getInstance().printText(bean.getTitle(), 0, 25.0f, bean.isBold(), false);
                    getInstance().lineWrap(1);
                } else if (bean.getType() >= 50 && bean.getType() < 100) {
                    // Only 50 is handled in this range. Types 51–99 print nothing, as do types
                    // below -2.
                    switch (bean.getType()) {
                        case 50:
                            //发票单行左右大字
                            widthTemp = isPaperWidth80 ? TABLE_NUM_2_80_INVOICE : TABLE_NUM_2_INVOICE;
                            // The invoice pair prints at size 30, with the title left and the
                            // value right.
                            getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getValue()}, widthTemp, TABLE_ALIGN_NUM_2, 30.0f, bean.isBold());
                            break;
                    }
                } else {
                    switch (bean.getType()) {
                        case 0:
                            widthTemp = isPaperWidth80 ? TABLE_2COLUMNS_TYPE0_80 : TABLE_2COLUMNS_TYPE0;
                            break;
                        case 1:
                            widthTemp = isPaperWidth80 ? TABLE_2COLUMNS_TYPE1_80 : TABLE_2COLUMNS_TYPE1;
                            break;
                        case 2:
                            widthTemp = isPaperWidth80 ? TABLE_2COLUMNS_TYPE2_80 : TABLE_2COLUMNS_TYPE2;
                            break;
                        case 3:
                            widthTemp = isPaperWidth80 ? TABLE_2COLUMNS_TYPE3_80 : TABLE_2COLUMNS_TYPE3;
                            break;
                    }
                    // The middle column is always empty and serves as the one-character gap
                    // between title and value.
                    getInstance().printColumnsText(new String[]{bean.getTitle(), "", bean.getValue()}, widthTemp, TABLE_ALIGN_2COLUMNS, 25.0f, bean.isBold());
                }
            } else if (bean.getType() == -1) {
                getInstance().lineDeviver();
            } else if (bean.getType() == -2) {
                getInstance().lineWrap(1);
            }
        }
    }

    /**
     * 3列 组装table 表格
     */
    private void print3ColumnsTable(List<TableBean> tables) {
        // A null or empty list prints nothing, not even a divider.
        if (tables == null || tables.size() == 0) {
            return;
        }

        for (TableBean bean : tables) {
            int[] TABLE_TYPE_0 = TABLE_3COLUMNS_TYPE0;
            if (isPaperWidth80) {
                TABLE_TYPE_0 = TABLE_3COLUMNS_TYPE0_80;
            }
            int type = bean.getType();
            // A negative type prints a divider instead of a row. Types other than 0 and 1 print
            // nothing.
            if (type >= 0) {
                switch (type) {
                    case 0: //三列
                        TABLE_TYPE_0 = TABLE_3COLUMNS_TYPE0;
                        if (isPaperWidth80) {
                            TABLE_TYPE_0 = TABLE_3COLUMNS_TYPE0_80;
                        }
                        getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getValue(), bean.getPrice()}, TABLE_TYPE_0, TABLE_ALIGN_3COLUMNS, 25.0f, bean.isBold());
                        break;
                    case 1://左侧
                        // The middle column is an empty one-unit gap, so title and value sit in
                        // the outer columns.
                        int[] TABLE_TYPE_2 = TABLE_2COLUMNS_TYPE2;
                        if (isPaperWidth80) {
                            TABLE_TYPE_2 = TABLE_2COLUMNS_TYPE2_80;
                        }
                        getInstance().printColumnsText(new String[]{bean.getTitle(), "", bean.getValue()}, TABLE_TYPE_2, TABLE_ALIGN_2COLUMNS_LEFT, 25.0f, false);
                        break;
                }
            } else {
                getInstance().lineDeviver();
            }
        }
    }

    /**
     * 两列 打印组装table  类型可以支持菜单编号和做法名称 两种
     */
    private void printMakeTable(List<TableBean> tables) {
        // A null or empty list prints nothing.
        if (tables == null || tables.size() == 0) {
            return;
        }
        // Row types are -1 separator, 0 single title line, 1 bold two columns and 2 plain two
        // columns. Any other type prints nothing.
        for (int i = 0; i < tables.size(); i++) {
            TableBean bean = tables.get(i);
            int[] TABLE_TYPE_0 = TABLE_NUM_2;
            if (isPaperWidth80) {
                TABLE_TYPE_0 = TABLE_NUM_2_80;
            }
            int type = bean.getType();
            if (type >= 0) {
                switch (type) {
                    case 0:
                        getInstance().printText(bean.getTitle(), 0, 30.0f, false, false);
                        getInstance().lineWrap(1);
                        break;
                    case 1:
                        //两列
                        int[] size = TABLE_NUM_2;
                        if (isPaperWidth80) {
                            size = TABLE_NUM_2_80;
                        }
                        getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getValue()}, size, TABLE_ALIGN_NUM_2, 30.0f, true);
                        break;
                    case 2:
                        //两列
                        int[] size2 = TABLE_NUM_2;
                        if (isPaperWidth80) {
                            size2 = TABLE_NUM_2_80;
                        }
                        getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getValue()}, size2, TABLE_ALIGN_NUM_2, 30.0f, false);
                        break;
                }
            } else {
                // A separator row feeds a line only when it is not the last row, so the trailing
                // separator from getTableList adds no blank line before the divider.
                if (i < tables.size() - 1) {
                    getInstance().lineWrap(1);
                }
            }
        }
    }


    /**
     * 可单打印 两列 打印组装table  类型可以支持菜单编号和做法名称 两种
     */
    private void printKeDanTable(List<TableBean> tables) {
        if (woyouService == null) {
            return;
        }
        // A null or empty list skips the header as well as the rows.
        if (tables == null || tables.size() == 0) {
            return;
        }
        int[] size = TABLE_NUM_KEDAN;
        if (isPaperWidth80) {
            size = TABLE_NUM_KEDAN_80;
        }
        //菜品  单价  数量
        getInstance().printColumnsText(new String[]{getResStr(R.string.bill_Dish), getResStr(R.string.bill_U_P), getResStr(R.string.bill_Qty)}, size, TABLE_ALIGN_NUM_KEDAN, 23.0f, true);

        for (int i = 0; i < tables.size(); i++) {
            TableBean bean = tables.get(i);
            int type = bean.getType();
            if (type >= 0) {
                switch (type) {
                    case 1:
                        //三列
                        int[] size1 = TABLE_NUM_KEDAN;
                        if (isPaperWidth80) {
                            size1 = TABLE_NUM_KEDAN_80;
                        }
                        // Only type 1 rows pass the extra trailing flag, and only they are
                        // followed by clearSetting.
                        getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getPrice(), bean.getValue()}, size1, TABLE_ALIGN_NUM_KEDAN, 23.0f, true, true);
                        getInstance().clearSetting();
                        break;
                    case 0:
                        getInstance().printText(bean.getTitle(), 0, 23.0f, false, false);
                        getInstance().lineWrap(1);
                        break;
                    case 2:
                        //两列
                        int[] size2 = TABLE_NUM_KEDAN_2;
                        if (isPaperWidth80) {
                            size2 = TABLE_NUM_KEDAN_2_80;
                        }
                        getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getValue()}, size2, TABLE_ALIGN_NUM_2, 23.0f, false);
                        break;
                }
            } else {
                // Skipping the feed on the last row keeps the trailing separator from adding a
                // blank line.
                if (i < tables.size() - 1) {
                    getInstance().lineWrap(1);
                }
            }
        }
    }



    /**
     * 打印分列表
     * type 1 下单列表
     * type 2 撤销列表
     * type 3 退菜列表
     * type 4 手动打印
     */
    public void printInnerList(int type, CompleteOrderDetailResponse response, Map<String, DishBean> map, String reason) {
        // Without a printer service nothing is printed and no error is raised.
        if (woyouService == null) {
            return;
        }
        getInstance().lineWrap(2);
        //下单单
        String title = getResStr(R.string.receipt_21);
        // Types outside 1 to 4 keep the order title. Type 4 prints an extra manual print line
        // above the title but uses the same title as type 1.
        switch (type) {
            case 1: //下单单
                title = getResStr(R.string.receipt_21);
                break;
            case 2: //撤销单
                title = getResStr(R.string.receipt_22);
                break;
            case 3: //退菜单
                title = getResStr(R.string.receipt_23);
                break;
            case 4: //手动打印
                getInstance().printText(getResStr(R.string.manually_print), 1, 25.0f, true, false);
                getInstance().lineWrap(1);
                title = getResStr(R.string.receipt_21);
                break;
        }
        //单据开头标题
        getInstance().printText(title, 1, 40.0f, true, false);
        getInstance().lineWrap(1);
        // An empty take food code prints the table name and guest count. Any other code is printed
        // in their place.
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            StringBuilder tableBuffer = new StringBuilder(StringUtils.getTableName(response));
            String array = getResStr(R.string.bill_TableNo) + ": " + tableBuffer.toString();
            getInstance().printText(array, 0, 30.0f, true, false);
            getInstance().lineWrap(1);

            //人数：
            String guest = String.format("%s: %d", getResStr(R.string.bill_Guest), response.getDiner_num());
            getInstance().printText(guest, 0, 30.0f, true, false);
            getInstance().lineWrap(1);
        } else if (StringUtils.isNotEmpty(response.getTake_food_code())) {
            String unique = response.getTake_food_code();
            // replaceAll strips every '#', not only the leading one, e.g. "#A#1" prints "A1". A
            // '#' prefix selects the canpaihao label; any other code gets the qucanhao label.
            if (unique.startsWith("#")) {
                unique = unique.replaceAll("#", "");
                String uniqueNo = getResStr(R.string.canpaihao) + ": " + unique;
                getInstance().printText(uniqueNo, 0, 30.0f, true, false);
                getInstance().lineWrap(1);
            } else {
                String takePhaoCode = getResStr(R.string.qucanhao) + ": " + unique;
                getInstance().printText(takePhaoCode, 0, 30.0f, true, false);
                getInstance().lineWrap(1);
            }
        }

        //下单时间：
        String time = getResStr(R.string.bill_OrderDate) + ": " + TimeUtils.parsePrintTime(response.getCreate_time());
        getInstance().printText(time, 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();

        // 菜品具体信息
        LinkedList<TableBean> tableList = getTableList(map);
        // Rows are printed in the order getTableList built them, which is the map's iteration
        // order.
        getInstance().printMakeTable(tableList);

        // The reason line appears only for type 3, after the dish rows and before the closing
        // divider.
        if (type == 3) {
            //退菜原因：
            String reasonDesc = getResStr(R.string.back_reason) + ": " + StringUtils.getStringText(reason);
            getInstance().printText(reasonDesc, 0, 25.0f, false, false);
            getInstance().lineWrap(1);
        }
        getInstance().lineDeviver();

        String remarkText = getResStr(R.string.bill_Orderremarks) + ": " + response.getNotes();
        getInstance().printText(remarkText, 0, 25.0f, false, false);
        getInstance().lineWrapAndCutPaper(4);
    }


    /**
     * 打印分列表
     * type 1 下单列表
     * type 2 撤销列表
     * type 3 退菜列表
     * type 4 手动打印
     */
    public void printInnerList(int type, OrderDetailResponse response, Map<String, DishBean> map, String reason) {
        // Same layout as the CompleteOrderDetailResponse overload, so a change to one receipt
        // layout must be made in both.
        if (woyouService == null) {
            return;
        }
        getInstance().lineWrap(2);
        //下单单
        String title = getResStr(R.string.receipt_21);
        switch (type) {
            case 1: //下单单
                title = getResStr(R.string.receipt_21);
                break;
            case 2: //撤销单
                title = getResStr(R.string.receipt_22);
                break;
            case 3: //退菜单
                title = getResStr(R.string.receipt_23);
                break;
            case 4: //手动打印
                getInstance().printText(getResStr(R.string.manually_print), 1, 25.0f, true, false);
                getInstance().lineWrap(1);
                title = getResStr(R.string.receipt_21);
                break;
        }
        //单据开头标题
        getInstance().printText(title, 1, 40.0f, true, false);
        getInstance().lineWrap(1);
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            StringBuilder tableBuffer = new StringBuilder(StringUtils.getTableName(response));
            String array = getResStr(R.string.bill_TableNo) + ": " + tableBuffer.toString();
            getInstance().printText(array, 0, 30.0f, true, false);
            getInstance().lineWrap(1);

            //人数：
            String guest = String.format("%s: %d", getResStr(R.string.bill_Guest), response.getDiner_num());
            getInstance().printText(guest, 0, 30.0f, true, false);
            getInstance().lineWrap(1);
        } else if (StringUtils.isNotEmpty(response.getTake_food_code())) {
            String unique = response.getTake_food_code();
            // As in the other overload, every '#' is removed, not only the first.
            if (unique.startsWith("#")) {
                unique = unique.replaceAll("#", "");
                String uniqueNo = getResStr(R.string.canpaihao) + ": " + unique;
                getInstance().printText(uniqueNo, 0, 30.0f, true, false);
                getInstance().lineWrap(1);
            } else {
                String takePhaoCode = getResStr(R.string.qucanhao) + ": " + unique;
                getInstance().printText(takePhaoCode, 0, 30.0f, true, false);
                getInstance().lineWrap(1);
            }
        }

        //下单时间：
        String time = getResStr(R.string.bill_OrderDate) + ": " + TimeUtils.parsePrintTime(response.getCreate_time());
        getInstance().printText(time, 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();

        // 菜品具体信息
        printMakeTable(getTableList(map));

        // The reason is printed only for type 3, between the dish rows and the divider.
        if (type == 3) {
            //退菜原因：
            String reasonDesc = getResStr(R.string.back_reason) + ": " + StringUtils.getStringText(reason);
            getInstance().printText(reasonDesc, 0, 25.0f, false, false);
            getInstance().lineWrap(1);
        }

        getInstance().lineDeviver();

        String remarkText = getResStr(R.string.bill_Orderremarks) + ": " + response.getNotes();
        getInstance().printText(remarkText, 0, 25.0f, false, false);
        getInstance().lineWrapAndCutPaper(4);
    }


    /**
     * Builds the rows for printMakeTable. Each dish gets a type 1 name and count row, then
     * optional description, takeaway and note rows, then a type -1 separator.
     */
    private LinkedList<TableBean> getTableList(Map<String, DishBean> map) {
        LinkedList<TableBean> tableList = new LinkedList<>();

        for (Map.Entry<String, DishBean> entry : map.entrySet()) {
            String key = entry.getKey();
            DishBean dish = entry.getValue();
            // Writes the map key into each DishBean, so building the list changes the caller's
            // objects. Rows follow the map's own iteration order.
            dish.setCartKey(key);

            String weight_spec = StringUtils.getStringText(dish.getWeight_spec());
            String spec_detail = StringUtils.getStringText(dish.getSpec_detail());
            String num = dish.getDish_num() + "";
            String note = DishFormatUtils.getDishRemarkInfo(dish);


            //称重
            if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("1")) {
                if (StringUtils.isNotEmpty(spec_detail)) {
                    // Float.valueOf throws NumberFormatException when spec_detail is not a number.
                    // The formatted weight plus unit_type replaces the count.
                    String spec = StringUtils.getWeightNum(Float.valueOf(spec_detail)) + "";
                    num = spec + dish.getUnit_type();
                }
            }

            String dishName = dish.getDish_name();


            // Set meals ("3" and "4") print the set name with the set prefix and takeaway tag,
            // then one type 2 row per item. "3" lists only suits_list; "4" lists suits_list
            // followed by optional_list. Sets get no description line.
            if (weight_spec.equals("3") || weight_spec.equals("4")) { //套餐
                dishName = getResStr(R.string.tips_tao) + dishName;
                boolean takeout = dish.getIs_take_out() > 0;
                if (takeout) {
                    dishName = String.format("%s #%s", dishName, getResStr(R.string.bill_tab_takeaway));
                }
                tableList.add(new TableBean(dishName, num, 1));
                if (weight_spec.equals("3") && dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                    List<MealItemBean> mealList = getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), takeout);

                    for (MealItemBean mealItem : mealList) {
                        // num_text is used as is when present. Otherwise num is truncated to an
                        // int, e.g. 1.5 prints "1".
                        String mealNum = StringUtils.isEmpty(mealItem.getNum_text()) ? (Float.valueOf(mealItem.getNum()).intValue() + "") : mealItem.getNum_text();
                        tableList.add(new TableBean(mealItem.getName(), mealNum, 2));
                    }
                } else if (weight_spec.equals("4")) { //新的套餐

                    List<MealItemBean> mealList = new ArrayList<>();
                    if (dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                        List<MealItemBean> mealList1 = getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), takeout);
                        mealList.addAll(mealList1);
                    }
                    if (dish.getOptional_list() != null && dish.getOptional_list().size() > 0) {
                        List<MealItemBean> mealList2 = getMealListByOptionalList(dish.getOptional_list(), dish.getDish_num(), takeout);
                        mealList.addAll(mealList2);
                    }

                    for (MealItemBean mealItem : mealList) {
                        String mealNum = StringUtils.isEmpty(mealItem.getNum_text()) ? (Float.valueOf(mealItem.getNum()).intValue() + "") : mealItem.getNum_text();
                        tableList.add(new TableBean(mealItem.getName(), mealNum, 2));
                    }
                }
            } else { //普通菜品 --称重
                tableList.add(new TableBean(dishName, num, 1));

                String desc = DishFormatUtils.getDishDescript(dish, false);
                if (StringUtils.isNotEmpty(desc)) {
                    if (dish.getIs_take_out() > 0) {
                        desc = String.format("%s #%s", desc, getResStr(R.string.bill_tab_takeaway));
                    }
                    // The takeaway tag is appended to the description when there is one, otherwise
                    // it gets a line of its own.
                    tableList.add(new TableBean("  -" + desc, ""));
                } else {
                    if (dish.getIs_take_out() > 0) {
                        tableList.add(new TableBean("  #" + getResStr(R.string.bill_tab_takeaway), ""));
                    }
                }
            }
            // 备注
            if (StringUtils.isNotEmpty(note)) {
                tableList.add(new TableBean("  -" + note, ""));
            }
            // Type -1 ends every dish block. printMakeTable turns it into a blank line except
            // after the last dish.
            tableList.add(new TableBean("", "", -1));
        }
        return tableList;
    }


    /**
     * Builds the rows for printKeDanTable, with a price on each dish row. isMember only decides
     * the member prefix.
     */
    private LinkedList<TableBean> getKeDanTableList(Map<String, DishBean> map, boolean isMember) {
        LinkedList<TableBean> tableList = new LinkedList<>();

        for (Map.Entry<String, DishBean> entry : map.entrySet()) {
            String key = entry.getKey();
            DishBean dish = entry.getValue();
            dish.setCartKey(key);
            // Returned dishes (status 2) are dropped before any row is built, so they never reach
            // this list.
            if (dish.getDish_status() == 2) { //退菜 不要
                continue;
            }
            String note = DishFormatUtils.getDishRemarkInfo(dish);
            String weight_spec = StringUtils.getStringText(dish.getWeight_spec());
            String spec_detail = StringUtils.getStringText(dish.getSpec_detail());
            // Casting to float before concatenating prints a whole count with a decimal, e.g. 2
            // becomes "2.0", unlike getTableList which prints "2". Weighed dishes replace this
            // value below.
            String num = (float) dish.getDish_num() + "";
            float price = dish.getAdditional_price();
            float tastePrice = dish.getDish_taste_price();
            // The taste surcharge is added only when positive. Zero or negative values leave the
            // additional price as it is.
            if (tastePrice > 0) {
                price = price + tastePrice;
            }
            float oldprice = 0.0f;
            float member_price = 0.0f;


            if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("1")) {
                oldprice = dish.getOriginal_price();
                member_price = dish.getMember_price();
            } else if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {
                // Spec dishes take their prices from the first parsed spec only. An empty array
                // leaves both prices at 0. An empty spec_detail falls to the else branch and uses
                // the dish's own prices.
                List<SpecailBean> specList = JSON.parseArray(spec_detail, SpecailBean.class);
                if (specList.size() > 0) {
                    oldprice = specList.get(0).getSpec_price();
                    member_price = specList.get(0).getMember_price();
                }
            } else {
                oldprice = dish.getOriginal_price();
                member_price = dish.getMember_price();
            }
            //称重
            if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("1")) {
                if (StringUtils.isNotEmpty(spec_detail)) {
                    String spec = StringUtils.getWeightNum(Float.valueOf(spec_detail)) + "";
                    num = spec + dish.getUnit_type();
                }
            }

            DishFormatUtils.getBoxAddtionalPrice(dish, 0, false);
            float mainPrice = DishFormatUtils.getBoxAddtionalPrice(dish, 0);

            // Line price is base or spec price plus add-ons plus the getBoxAddtionalPrice value,
            // e.g. 12 + (2 + 1) = 15. A negative total prints as a single space in the price
            // column.
            float useprice = oldprice + (price + mainPrice);
            String dishName = dish.getDish_name();

            String price2 = "";
            if (weight_spec.equals("3") || weight_spec.equals("4")) { //套餐
                dishName = getResStr(R.string.tips_tao) + dishName;
                boolean takeout = dish.getIs_take_out() > 0;
                if (takeout) {
                    dishName = String.format("%s #%s", dishName, getResStr(R.string.bill_tab_takeaway));
                }

                price2 = useprice >= 0 ? StringUtils.formatMoneyNoPreWithRegx(useprice) : " ";
                tableList.add(new TableBean(dishName, num, price2, 1));
                if (weight_spec.equals("3") && dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                    List<MealItemBean> mealList = getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), takeout);

                    for (MealItemBean mealItem : mealList) {
                        String mealNum = StringUtils.isEmpty(mealItem.getNum_text()) ? (Float.valueOf(mealItem.getNum()).intValue() + "") : mealItem.getNum_text();
                        tableList.add(new TableBean(mealItem.getName(), mealNum, 2));
                    }
                } else if (weight_spec.equals("4")) { //新的套餐

                    List<MealItemBean> mealList = new ArrayList<>();
                    if (dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                        List<MealItemBean> mealList1 = getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), takeout);
                        mealList.addAll(mealList1);
                    }
                    if (dish.getOptional_list() != null && dish.getOptional_list().size() > 0) {
                        List<MealItemBean> mealList2 = getMealListByOptionalList(dish.getOptional_list(), dish.getDish_num(), takeout);
                        mealList.addAll(mealList2);
                    }

                    for (MealItemBean mealItem : mealList) {
                        String mealNum = StringUtils.isEmpty(mealItem.getNum_text()) ? (Float.valueOf(mealItem.getNum()).intValue() + "") : mealItem.getNum_text();
                        tableList.add(new TableBean(mealItem.getName(), mealNum, 2));
                    }
                }
            } else { //普通菜品 --称重
                String deshPrefix = "";

                //退菜，赠送优先
                int dishStatus = dish.getDish_status();
                switch (dishStatus) {
                    case 2:
                        deshPrefix = getResStr(R.string.tips_tui);
                        break;
                    case 3:
                    case 5:
                        deshPrefix = getResStr(R.string.tips_zeng);
                        break;
                }
                // A gift or return prefix takes priority. Promotion and member prefixes are
                // considered only when no status prefix applies, so a dish gets at most one
                // prefix.
                if (StringUtils.isNotEmpty(deshPrefix)) {
                    dishName = deshPrefix + dishName;
                } else {
                    //判断是否有优惠
                    String salepmt_type = dish.getSalepmt_type();
                    int promotion_range = dish.getPromotion_range();
                    // The promotion prefix needs promotion_range 1 and salepmt_type "2", "3" or
                    // "4". Otherwise members get the member prefix whenever member_price is not
                    // negative, including the 0 default left when no price was found.
                    if ((promotion_range == 1) && StringUtils.isNotEmpty(salepmt_type) && (salepmt_type.equals("2") || salepmt_type.equals("3") || salepmt_type.equals("4"))) { //优惠
                        dishName = getResStr(R.string.tips_cu) + dishName;
                    } else if (isMember) { //会员价优惠
                        if (member_price >= 0) {
                            dishName = getResStr(R.string.tips_hui) + dishName;
                        }
                    }
                }

                price2 = useprice >= 0 ? StringUtils.formatMoneyNoPreWithRegx(useprice) : " ";
                tableList.add(new TableBean(dishName, num, price2, 1));

                String desc = DishFormatUtils.getDishDescript(dish, false);
                if (StringUtils.isNotEmpty(desc)) {
                    if (dish.getIs_take_out() > 0) {
                        desc = String.format("%s #%s", desc, getResStr(R.string.bill_tab_takeaway));
                    }
                    tableList.add(new TableBean("  -" + desc, ""));
                } else {
                    if (dish.getIs_take_out() > 0) {
                        tableList.add(new TableBean("  #" + getResStr(R.string.bill_tab_takeaway), ""));
                    }
                }

            }
            // 备注
            if (StringUtils.isNotEmpty(note)) {
                tableList.add(new TableBean("  -" + note, ""));
            }
            tableList.add(new TableBean("", "", -1));
        }
        return tableList;
    }

    /**
     * 将子菜品列表转为套餐项列表
     * @param dishList
     * @param buy_number
     * @param isShowBoxInfo
     * @return
     */
    private List<MealItemBean> getMealListByDishList(List<DishChildBean> dishList, int buy_number, boolean isShowBoxInfo){
        List<MealItemBean> mealList=new ArrayList<>();
        for(DishChildBean childBean:dishList){
            StringBuilder stringBuilder=new StringBuilder("");//拼装菜品名
            stringBuilder.append("  ");
            stringBuilder.append("-");
            stringBuilder.append(childBean.getDish_name());
            String str="";
            if(StringUtils.isNotEmpty(childBean.getSpec_name())){
                str=childBean.getSpec_name()+" / ";
            }
            if(isShowBoxInfo){
                //统计附加项餐盒信息
                if(childBean.getBox()!=null){
                    LunchBox box=childBean.getBox();
                    // Reads box_num as currently stored. If the lunch box helpers already ran on
                    // these children, this is the multiplied count.
                    String boxInfo= String.format("%s x%d",box.getBox_name(),box.getBox_num());
                    str+=boxInfo+" / ";
                }
            }
            // Removes the trailing separator. "Large / Cup x2 / " becomes "Large / Cup x2", and
            // "Large / " becomes "Large".
            if(str.endsWith(" / ")){
                str=str.substring(0,str.lastIndexOf(" / "));
            }
            // The second dash is added only when there is a spec or a box. A bare child prints as
            // "  -Name".
            if(StringUtils.isNotEmpty(str)){
                stringBuilder.append("-");
                stringBuilder.append(str);
            }

            if(childBean.getBuy_number()>0){
                float buyNum=childBean.getBuy_number();
                //称重类
                String weightSpec= StringUtils.getStringText(childBean.getWeight_spec());// 是否称重类商品 1 是，其他值不是
                String specDetail= StringUtils.getStringText(childBean.getSpec_detail());// 规格详情
                // Weighed items take their quantity from spec_detail (weight or volume) instead of
                // buy_number, and print it with the unit. Only the exact value "1" counts as
                // weighed.
                if(StringUtils.isNotEmpty(weightSpec)&&weightSpec.equals("1")){//称重类
                    //规格详情 （重量或容量）
                    if(StringUtils.isNotEmpty(specDetail)){
                        // Float.valueOf throws NumberFormatException on non-numeric text, and
                        // nothing here catches it. An empty spec_detail keeps buy_number as the
                        // quantity.
                        buyNum= StringUtils.getWeightNum(Float.valueOf(specDetail));
                    }
                    //菜品单位
                    String unitType= StringUtils.getStringText(childBean.getUnit_type());
                    float num=buyNum*buy_number;
                    // The quantity is scaled by the outer buy_number. Example: 0.5 per set × 2
                    // sets = 1.0, with unit "kg" giving "1.0kg". Float concatenation always shows
                    // at least one decimal.
                    mealList.add(new MealItemBean(stringBuilder.toString(),num,num+unitType));
                }else{
                    float num=buyNum*buy_number;
                    // Example: 2 per set × 3 sets gives 6.0.
                    mealList.add(new MealItemBean(stringBuilder.toString(),num));
                }
            }
        }
        return mealList;
    }
    /**
     * Collects the lunch box of every child that was actually bought (buy_number > 0), with its
     * count scaled by that child's buy_number. Children without a box are skipped.
     */
    private List<LunchBox> getMealLunchBoxListByDishList(List<DishChildBean> dishList){
        List<LunchBox> lunchBoxList=new ArrayList<>();
        for(DishChildBean childBean:dishList){
            int buy_number=childBean.getBuy_number();
            if(buy_number>0){
                if(childBean.getBox()!=null){
                    LunchBox box=childBean.getBox();
                    // setBox_num writes the multiplied count back into the object getBox returned,
                    // and the same object goes into the result. Calling this twice on the same
                    // children multiplies again, and a label built later from that box shows the
                    // multiplied count. Example: 2 boxes per item with buy_number 3 stores 6.
                    box.setBox_num(box.getBox_num()*buy_number);
                    lunchBoxList.add(box);
                }
            }
        }
        return lunchBoxList;
    }
    /**
     * Flattens the boxes of every optional group. Groups with a null or empty dish list add
     * nothing.
     */
    private List<LunchBox> getMealLunchBoxListByOptionalList(List<OptionalDishBean> optionalList){
        List<LunchBox> lunchBoxList=new ArrayList<>();
        for(OptionalDishBean optionalDishBean:optionalList){
            if(optionalDishBean.getDishes()!=null&&optionalDishBean.getDishes().size()>0){
                List<LunchBox> list=getMealLunchBoxListByDishList2(optionalDishBean.getDishes());
                lunchBoxList.addAll(list);
            }
        }
        return lunchBoxList;
    }
    private List<LunchBox> getMealLunchBoxListByDishList2(List<DishChildBean> dishList){
        List<LunchBox> lunchBoxList=new ArrayList<>();
        for(DishChildBean childBean:dishList){
            int buy_number=childBean.getBuy_number();
            if(buy_number>0){
                if(childBean.getBox()!=null){
                    LunchBox box=childBean.getBox();
                    // Same in-place multiplication as getMealLunchBoxListByDishList. Each box is
                    // scaled once per call, so call this only once per order.
                    box.setBox_num(box.getBox_num()*buy_number);
                    lunchBoxList.add(box);
                }
            }
        }
        return lunchBoxList;
    }
    /**
     * Same row building as getMealListByDishList. It is used for the dishes of optional groups.
     */
    private List<MealItemBean> getMealListByDishList2(List<DishChildBean> dishList, int buy_number, boolean isShowBoxInfo){
        List<MealItemBean> mealList=new ArrayList<>();
        for(DishChildBean childBean:dishList){
            StringBuilder stringBuilder=new StringBuilder("");//拼装菜品名
            stringBuilder.append("  ");
            stringBuilder.append("-");
            stringBuilder.append(childBean.getDish_name());
            String str="";
            if(StringUtils.isNotEmpty(childBean.getSpec_name())){
                str=childBean.getSpec_name()+" / ";
            }
            if(isShowBoxInfo){
                //统计附加项餐盒信息
                if(childBean.getBox()!=null){
                    LunchBox box=childBean.getBox();
                    String boxInfo= String.format("%s x%d",box.getBox_name(),box.getBox_num());
                    str+=boxInfo+" / ";
                }
            }
            if(str.endsWith(" / ")){
                str=str.substring(0,str.lastIndexOf(" / "));
            }
            if(StringUtils.isNotEmpty(str)){
                stringBuilder.append("-");
                stringBuilder.append(str);
            }

            if(childBean.getBuy_number()>0){
                float buyNum=childBean.getBuy_number();
                //称重类
                String weightSpec= StringUtils.getStringText(childBean.getWeight_spec());// 是否称重类商品 1 是，其他值不是
                String specDetail= StringUtils.getStringText(childBean.getSpec_detail());// 规格详情
                if(StringUtils.isNotEmpty(weightSpec)&&weightSpec.equals("1")){//称重类
                    //规格详情 （重量或容量）
                    if(StringUtils.isNotEmpty(specDetail)){
                        buyNum= StringUtils.getWeightNum(Float.valueOf(specDetail));
                    }
                    //菜品单位
                    String unitType= StringUtils.getStringText(childBean.getUnit_type());
                    float num=buyNum*buy_number;
                    mealList.add(new MealItemBean(stringBuilder.toString(),num,num+unitType));
                }else{
                    float num=buyNum*buy_number;
                    mealList.add(new MealItemBean(stringBuilder.toString(),num));
                }
            }
        }
        return mealList;
    }
    /**
     * Concatenates the rows of all optional groups in list order, all scaled by the same outer
     * buy_number. Groups with null or empty dishes are skipped.
     */
    private List<MealItemBean> getMealListByOptionalList(List<OptionalDishBean> optionalDishBeanList,int buy_number, boolean isShowBoxInfo){
        List<MealItemBean>  mealItemList=new ArrayList<>();
        for(OptionalDishBean optionalDishBean:optionalDishBeanList){
            if(optionalDishBean.getDishes()!=null&&optionalDishBean.getDishes().size()>0){
                List<MealItemBean> list=getMealListByDishList2(optionalDishBean.getDishes(),buy_number,isShowBoxInfo);
                mealItemList.addAll(list);
            }
        }
        return mealItemList;
    }
    //----------------中间常规文字-------------------------
    private void printCenterNormalText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_center_normal_text, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }

    //----------------中间叫号文字-------------------------
    private void printCenterQueenNoText(Activity activity, LinearLayout linearLayout, String queenNo,String takeOutType){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_center_queen_no_text, null);
        TextView tvTitle= itemView.findViewById(R.id.item_title);
        TextView tvNum= itemView.findViewById(R.id.item_num);
        TextView tvTakeOut= itemView.findViewById(R.id.item_take_out);
        //判断是否是餐牌号
        boolean isCanPai=queenNo.startsWith("#");
        if(isCanPai){//餐牌号
            // replaceAll removes every "#", not only the leading one.
            queenNo=queenNo.replaceAll("#","");
            tvTitle.setText(getResStr(R.string.canpaihao)+":");
        }else{
            tvTitle.setText(getResStr(R.string.qucanhao)+":");
        }
        tvNum.setText(queenNo);
        // An empty take-out type hides the label completely (GONE), so it takes no space.
        if(StringUtils.isNotEmpty(takeOutType)){
            tvTakeOut.setText(takeOutType);
            tvTakeOut.setVisibility(View.VISIBLE);
        }else{
            tvTakeOut.setVisibility(View.GONE);
        }
        linearLayout.addView(itemView);
    }
    //----------------中间标题文字-------------------------
    private void printCenterTitleText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_center_title_text, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    //----------------中间标题加粗文字-------------------------
    private void printCenterTitleTextBold(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_center_title_text_bold, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    //----------------备注信息--------------------------
    private void printLeftRemarksText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_remarks, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    //----------------左边副本文字--------------------------
    private void printLeftCopyText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_total_text, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    private void printRightTotalText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_right_total_text, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    //---------------左边常规普通文字----------------------
    private void printLeftNormalText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_normal_text, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    //------------左边标题 右边内容普通文字-----------------
    private void printLeftRightNormalText(Activity activity, LinearLayout linearLayout, String titleKey,String titleValue){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_right_normal_text, null);
        TextView tvTitle= itemView.findViewById(R.id.item_title);
        TextView tvValue= itemView.findViewById(R.id.item_value);
        tvTitle.setText(titleKey);
        tvValue.setText(titleValue);
        linearLayout.addView(itemView);
    }

    private void printLeftNormalTextWidthBoldText(Activity activity, LinearLayout linearLayout, String title,String subTitle){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_normal_text_with_bold_text, null);
        TextView tvTitle= itemView.findViewById(R.id.item_title);
        TextView tvSubTitle= itemView.findViewById(R.id.item_sub_title);
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
        linearLayout.addView(itemView);
    }

    //------------左边标题 右边内容加粗文字-----------------
    private void printLeftRightBoldText(Activity activity, LinearLayout linearLayout, String titleKey,String titleValue){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_right_bold_text, null);
        TextView tvTitle= itemView.findViewById(R.id.item_title);
        TextView tvValue= itemView.findViewById(R.id.item_value);
        tvTitle.setText(titleKey);
        tvValue.setText(titleValue);
        linearLayout.addView(itemView);
    }
    private void printLine(Activity activity,LinearLayout linearLayout){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_imaginary_line_tips, null);
        linearLayout.addView(itemView);
    }
    //----------------表格头---------------------
    private void printTableHead(Activity activity, LinearLayout linearLayout, String[] values){
        // values needs at least 4 entries, otherwise ArrayIndexOutOfBoundsException. printTable
        // catches it, but the remaining rows are then not drawn.
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_list_head, null);
        TextView tv1= itemView.findViewById(R.id.item_tv1);
        TextView tv2= itemView.findViewById(R.id.item_tv2);
        TextView tv3= itemView.findViewById(R.id.item_tv3);
        TextView tv4= itemView.findViewById(R.id.item_tv4);
        tv1.setText(values[0]);
        tv2.setText(values[1]);
        tv3.setText(values[2]);
        tv4.setText(values[3]);
        linearLayout.addView(itemView);
    }
    //----------------表格头---------------------
    private void printTableHeadNoPrice(Activity activity, LinearLayout linearLayout, String[] values){
        // values needs at least 3 entries: dish, quantity, amount.
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_list_head_noprice, null);
        TextView tv1= itemView.findViewById(R.id.item_tv1);
        TextView tv2= itemView.findViewById(R.id.item_tv2);
        TextView tv3= itemView.findViewById(R.id.item_tv3);
        tv1.setText(values[0]);
        tv2.setText(values[1]);
        tv3.setText(values[2]);
        linearLayout.addView(itemView);
    }
    //----------------表格项--------------------
    private void printTableItem(Activity activity, LinearLayout linearLayout, String[] values){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_list_item, null);
        TextView tv1= itemView.findViewById(R.id.item_tv1);
        TextView tv2= itemView.findViewById(R.id.item_tv2);
        TextView tv3= itemView.findViewById(R.id.item_tv3);
        TextView tv4= itemView.findViewById(R.id.item_tv4);
        tv1.setText(values[0]);
        tv2.setText(values[1]);
        tv3.setText(values[2]);
        tv4.setText(values[3]);
        linearLayout.addView(itemView);
    }
    //----------------表格项--------------------
    private void printTableItemNoPrice(Activity activity, LinearLayout linearLayout, String[] values){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_list_item_noprice, null);
        TextView tv1= itemView.findViewById(R.id.item_tv1);
        TextView tv2= itemView.findViewById(R.id.item_tv2);
        TextView tv3= itemView.findViewById(R.id.item_tv3);
        tv1.setText(values[0]);
        tv2.setText(values[1]);
        tv3.setText(values[2]);
        linearLayout.addView(itemView);
    }
    //----------------套餐子项---------------------
    private void printMealTableItem(Activity activity, LinearLayout linearLayout, String[] values){
        // Meal rows reuse the 4-column shape with empty price and amount cells, so they line up
        // under the dish table.
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_meal_list_item, null);
        TextView tv1= itemView.findViewById(R.id.item_tv1);
        TextView tv2= itemView.findViewById(R.id.item_tv2);
        TextView tv3= itemView.findViewById(R.id.item_tv3);
        TextView tv4= itemView.findViewById(R.id.item_tv4);
        tv1.setText(values[0]);
        tv2.setText(values[1]);
        tv3.setText(values[2]);
        tv4.setText(values[3]);
        linearLayout.addView(itemView);
    }
    /**
     * Draws the dish table into linearLayout. Each dish's meal rows follow directly under it. The
     * "PRICE" invoice setting chooses between the 4-column and the 3-column layout. An exception
     * stops drawing at that row, but rows already added stay in the layout.
     */
    public void printTable(Activity activity, LinearLayout linearLayout, LinkedList<DishList> dishLists ){
        boolean isShowPrice=ViewShowUtils.getInvoiceInfo("PRICE");
        if(isShowPrice){
            try {
                if(dishLists!=null&&dishLists.size()>0){
                    getInstance().printTableHead(activity,linearLayout,new String[]{getResStr(R.string.bill_Dish), getResStr(R.string.bill_U_P), getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount2)});
                    for( DishList dishList :dishLists){
                        getInstance().printTableItem(activity,linearLayout,new String[]{dishList.getName(), dishList.getPrice(), "" + dishList.getNum(), dishList.getTotal()});
                        //自选菜
                        if(dishList.getMealList()!=null&&dishList.getMealList().size()>0){
                            getInstance().printMealItemTable(activity,linearLayout,dishList.getMealList());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            try {
                if(dishLists!=null&&dishLists.size()>0){
                    // The no-price layout drops only the unit price. The amount column is still
                    // shown.
                    getInstance().printTableHeadNoPrice(activity,linearLayout,new String[]{getResStr(R.string.bill_Dish), getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount2)});
                    for( DishList dishList :dishLists){

                        getInstance().printTableItemNoPrice(activity,linearLayout,new String[]{dishList.getName(),
                                "" + dishList.getNum(), dishList.getTotal()});
                        //自选菜
                        if(dishList.getMealList()!=null&&dishList.getMealList().size()>0){
                            getInstance().printMealItemTable(activity,linearLayout,dishList.getMealList());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * The quantity goes in the third cell. Name-only rows keep the price and amount cells empty.
     */
    public void printMealItemTable(Activity activity, LinearLayout linearLayout, List<MealItemBean> mealItemList){
        try {
            if(mealItemList!=null&&mealItemList.size()>0){
                for(MealItemBean mealItemBean:mealItemList){
                    getInstance().printMealTableItem(activity,linearLayout,new String[]{mealItemBean.getName(), "",
                            "" + mealItemBean.getNum(), ""});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private String getResStr(int stringResId){
        return LanguageUtils.getResStr(stringResId);
    }
    private String str(String value){
        return StringUtils.getStringText(value);
    }
    /**
     * Prints the dish table through the printer service. It does nothing while the service is not
     * bound. The width set follows isPaperWidth80. The header and dish rows pass 23 where meal
     * rows pass 20.
     */
    public void printTable( LinkedList<DishList> dishLists){
        if (woyouService == null) {
            return;
        }
        boolean isShowPrice=ViewShowUtils.getInvoiceInfo("PRICE");
        if(isShowPrice){
            int[] tableNum=isPaperWidth80?TABLE_NUM_4_80:TABLE_NUM_4;
            try {
                if(dishLists!=null&&dishLists.size()>0){
                    getInstance().printColumnsText(new String[]{getResStr(R.string.bill_Dish), getResStr(R.string.bill_U_P), getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount2)},
                            tableNum,TABLE_ALIGN_NUM_4,23,true);
                    for( DishList dishList :dishLists){
                        getInstance().printColumnsText(new String[]{dishList.getName(), dishList.getPrice(), "" + dishList.getNum(), dishList.getTotal()},
                                tableNum,TABLE_ALIGN_NUM_4,23,false);
                        //自选菜
                        if(dishList.getMealList()!=null&&dishList.getMealList().size()>0){
                            getInstance().printMealItemTable(dishList.getMealList());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            int[] tableNum=isPaperWidth80?TABLE_NUM_3_80_NOPRICE:TABLE_NUM_3_NOPRICE;
            try {
                if(dishLists!=null&&dishLists.size()>0){
                    getInstance().printColumnsText(new String[]{getResStr(R.string.bill_Dish), getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount2)},
                            tableNum,TABLE_ALIGN_NUM_3_NOPRICE,23,true);
                    for( DishList dishList :dishLists){

                        getInstance().printColumnsText(new String[]{dishList.getName(),
                                "" + dishList.getNum(), dishList.getTotal()},
                                tableNum,TABLE_ALIGN_NUM_3_NOPRICE,23,false);
                        //自选菜
                        if(dishList.getMealList()!=null&&dishList.getMealList().size()>0){
                            getInstance().printMealItemTable(dishList.getMealList());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The meal row quantity goes in the third column, under the dish table's quantity.
     */
    public void printMealItemTable(List<MealItemBean> mealItemList){
        int[] tableNum=isPaperWidth80?TABLE_NUM_MEAL_ITEM_80:TABLE_NUM_MEAL_ITEM;
        try {
            if(mealItemList!=null&&mealItemList.size()>0){
                for(MealItemBean mealItemBean:mealItemList){
                    getInstance().printColumnsText(new String[]{mealItemBean.getName(), "",
                                    "" + mealItemBean.getNum(), ""},
                            tableNum,TABLE_ALIGN_MEAL_ITEM,20,false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike printMealItemTable, this always uses the narrow widths whatever isPaperWidth80 is,
     * and it puts the quantity in the fourth column.
     */
    public void printMealItemTableKeDan(List<MealItemBean> mealItemList){
        try {
            if(mealItemList!=null&&mealItemList.size()>0){
                for(MealItemBean mealItemBean:mealItemList){
                    getInstance().printColumnsText(new String[]{mealItemBean.getName(), "",
                                    "", "" + mealItemBean.getNum()},
                            TABLE_NUM_MEAL_ITEM,TABLE_ALIGN_MEAL_ITEM,20,false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //商家Logo
    private boolean getPrinLogoTogle(){
        return ViewShowUtils.getInvoiceInfo("PRINT_LOGO");
    }
    public void openCashDrawer(){
        if (woyouService == null) {
            return;
        }
        try {
            // Sends the raw drawer command from ESCUtil. It is a no-op while the service is null.
            woyouService.sendRAWData(ESCUtil.openCashDrawer(),null);
        } catch (RemoteException e) {
            // A failed remote call is written to the log file and not rethrown, so callers cannot
            // tell that the drawer did not open.
            Map<String,String> map=new HashMap<>();
            map.put("RemoteException",StringUtils.getStringText(e.toString()));
            FileUtils.saveLogFile("RemoteException",map);
        }

    }
    /**
     * Matches only "T2mini" or "t2mini" exactly. Other casings or suffixed models return false.
     * This method does not set the static isT2Mini field.
     */
    public boolean isT2Mini(){
        String deviceModel= StringUtils.getStringText(DeviceUtils.getDeviceModel());
        boolean onSize=deviceModel.equals("T2mini")||deviceModel.equals("t2mini");
        return onSize;
    }

}
