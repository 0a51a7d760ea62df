package com.alvolio.waiterhd.print.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import java.util.ArrayList;
import java.util.List;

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
    //打印二列表格宽度（发票），58mm
    public static final int[] TABLE_NUM_2_INVOICE = new int[]{15, 10};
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
    //打印菜品多列表格宽度，58mm
    public static final int[] TABLE_NUM_4 = new int[]{13, 8, 5, 7};
    //未计费开单商品多列表格宽度，58mm
    public static final int[] TABLE_NUM_KEDAN = {18, 8, 7};
    //未计费结账单商品多列表格宽度，58mm
    public static final int[] TABLE_NUM_3_NOPRICE = {18, 8, 7};
    //打印多种商品表格宽度，58mm
    public static final int[] TABLE_NUM_MEAL_ITEM = {21, 1, 6, 8};
    //打印3列表格宽度，58mm
    public static final int[] TABLE_3COLUMNS_TYPE0 = {16, 6, 8};

























    //打印二列表格宽度，80mm
    public static final int[] TABLE_NUM_2_80 = new int[]{29, 8};
    //打印二列表格宽度（发票），80mm
    public static final int[] TABLE_NUM_2_80_INVOICE = new int[]{24, 13};
    //打印点单记录菜品统计表格宽度，80mm
    public static final int[] TABLE_NUM_KEDAN_2_80 = new int[]{40, 10};
    //未计费开单商品多列表格宽度，80mm
    public static final int[] TABLE_NUM_KEDAN_80 = {30, 10, 10};
    //未计费结账单商品多列表格宽度，80mm
    public static final int[] TABLE_NUM_3_80_NOPRICE = {30, 10, 10};
    //打印菜品多列表格宽度，80mm
    public static final int[] TABLE_NUM_4_80 = {26, 9, 6, 9};
    //打印多种商品表格宽度，80mm
    public static final int[] TABLE_NUM_MEAL_ITEM_80 = {30, 1, 11, 13};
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




    //二列表格对齐方式，左 - 右
    public static final int[] TABLE_ALIGN_NUM_2 = new int[]{0, 2};
    //找零表格对齐方式，左-中-右
    public static final int[] TABLE_ALIGN_NUM_BACK_MONEY = new int[]{0, 1, 2};
    //二列表格对齐方式，左-中-右
    public static final int[] TABLE_ALIGN_2COLUMNS = new int[]{0, 1, 2};
    //二列表格对齐方式，左-中-左
    public static final int[] TABLE_ALIGN_2COLUMNS_LEFT = new int[]{0, 1, 0};
    //三列表格对齐方式，左-右-右
    public static final int[] TABLE_ALIGN_3COLUMNS = new int[]{0, 2, 2};
    //多列菜品表格对齐方式，左-左-左-右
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

    private SunmiPrinterService woyouService;

    private Context context;
    /**
     * The single instance is created eagerly. The service and the static flags are shared by every
     * caller.
     */
    private static AidlUtil mAidlUtil = new AidlUtil();

    /**
     * Defaults to 58mm until the printer connects and reports its paper.
     */
    private static boolean isPaperWidth80 = false;
    private static boolean isT2Mini = false;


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

}
