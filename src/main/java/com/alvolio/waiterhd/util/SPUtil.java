/*
 * Persists app settings and cached server data in one private SharedPreferences file, named by
 * FILE_NAME, through two primitives: put picks a typed writer from the runtime type of the value,
 * and get picks a typed reader from the type of the default. Most accessors are thin pairs that
 * turn beans and lists into JSON text with fastjson on the way in and parse it back on the way
 * out, returning null or an empty list when nothing is stored. Shopping-cart figures are keyed by
 * the table id of the stored current table, so that table must be set first. Some setters also
 * push the new value into live objects, such as the HTTP base host, the H5 base URL and the dish
 * controller's table id. clear wipes the file but first reads selected values, such as language,
 * base URLs and the Bluetooth device, and writes them back afterwards.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ficat.easyble.BleDevice;
import com.alvolio.waiterhd.base.bean.Dict;
import com.alvolio.waiterhd.base.bean.DictBean;
import com.alvolio.waiterhd.base.bean.DictValueBean;
import com.alvolio.waiterhd.base.bean.ShopCartLocationBean;
import com.alvolio.waiterhd.base.bean.TakeawayPay;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.h5config.H5Url;
import com.alvolio.waiterhd.net.BaseHost;
import com.alvolio.waiterhd.net.HttpHelper;
import com.alvolio.waiterhd.net.response.ApkUpgradeInfo;
import com.alvolio.waiterhd.net.response.AuthoritiesBean;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.net.response.CateTypeResponse;
import com.alvolio.waiterhd.net.response.DeptListResponse;
import com.alvolio.waiterhd.net.response.DictItemResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberLevel;
import com.alvolio.waiterhd.net.response.PayTypeBean;
import com.alvolio.waiterhd.net.response.PrintSettingResponse;
import com.alvolio.waiterhd.net.response.ReceiveTipsSettingResponse;
import com.alvolio.waiterhd.net.response.ScreenSetingResponse;
import com.alvolio.waiterhd.net.response.SupportDep;
import com.alvolio.waiterhd.net.response.UpgradeContent;
import com.alvolio.waiterhd.net.response.UpgradeInfo;
import com.alvolio.waiterhd.net.response.VipInfoResponse;
import com.alvolio.waiterhd.net.response.WaiterInfoResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Description:SharedPreferences帮助类
 */

public class SPUtil {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "SLWAITER_SP";


    /**
     * Writes one value under key. A null value returns before touching the file, so null can never
     * erase a key; setters that want to blank a value pass an empty string instead. With isCommit
     * true the write is synchronous through commit; otherwise it goes to
     * SharedPreferencesCompat.apply.
     */
    public static void put(Context context, String key, Object object, boolean isCommit) {

        if (object == null) {
            return;
        }

        // MODE_PRIVATE：为默认操作模式，代表该文件是私有数据，只能被应用本身访问，在该模式下，写入的内容会覆盖原文件的内容
        // MODE_MULTI_PROCESS ：检查Mode确保支持多进程
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

        SharedPreferences.Editor editor = sp.edit();

        // The branch is chosen from the runtime type. The value must later be read back with a
        // default of the same type, because the Android getters throw ClassCastException on a type
        // mismatch.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as a bean or a list, is stored as its toString text. Readers
            // that parse JSON depend on that text being JSON.
            editor.putString(key, object.toString());
        }

        if (isCommit) {
            editor.commit();
        } else {
            //解决不同版本兼容性
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * 获取SharedPreferences保存的数据
     *
     * @param context :上下文
     * @param key     ：key
     * @param object  ：默认值
     * @return ：返回Object（可以强转成任何类型）
     */

    public static Object get(Context context, String key, Object object) {
        // The default's runtime type selects the getter; for example, get(ctx, "KEY_START_NUM", 0)
        // goes to getInt. A null default, or one of another type, falls to the last branch and
        // yields null without reading anything, so callers that cast to a primitive must pass a
        // matching non-null default.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

        if (object instanceof String) {
            return sp.getString(key, (String) object);
        } else if (object instanceof Integer) {
            return sp.getInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            return sp.getFloat(key, (Float) object);
        } else if (object instanceof Long) {
            return sp.getLong(key, (Long) object);
        } else {
            return null;
        }
    }

    public static void setCurentDept(LoginResponse.WaiterInfoBean.DeptList curentDept) {
        // The department bean reaches put as an object, so it is stored through put's toString
        // fallback; getCurentDept parses that text back as JSON.
        put(BaseApplication.getAppContext(), "KEY_CURENT_DEPT", curentDept, true);
    }

    public static LoginResponse.WaiterInfoBean.DeptList getCurentDept() {
        String list = (String) get(BaseApplication.getAppContext(), "KEY_CURENT_DEPT", "");
        // Nothing stored, or an empty string, means there is no current department and yields
        // null.
        if (StringUtils.isEmpty(list)) {
            return null;
        }
        LoginResponse.WaiterInfoBean.DeptList account = JSON.parseObject(list, LoginResponse.WaiterInfoBean.DeptList.class);
        return account;
    }

    /**
     * 移除SharedPreferences中的key值
     *
     * @param context :上下文
     * @param key     ：key
     */

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        // Removal goes through the asynchronous apply path, so the change may not be on disk when
        // this returns, though later reads in this process already see it.
        SharedPreferencesCompat.apply(editor);
    }

    public static List<String> getAccountList() {
        // Account names are kept as one JSON array string. When nothing is stored this returns a
        // fresh empty list rather than null, which clear depends on when it iterates the list.
        String list = (String) get(BaseApplication.getAppContext(), "KEY_ACCOUNT_LIST", "");
        if (StringUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        List<String> account = JSON.parseArray(list, String.class);
        return account;
    }

    public static void setAccountList(Context context, List<String> list) {
        // The list is serialized to JSON array text before put, so put stores it as a plain
        // String.
        put(context, "KEY_ACCOUNT_LIST", JSON.toJSONString(list), true);
    }

    public static List<PayTypeBean> getPayTypeList() {
        // Uses the same JSON array pattern as the account list; an empty store gives an empty
        // list.
        String list = (String) get(BaseApplication.getAppContext(), "KEY_PAY_TYPE_LIST", "");
        if (StringUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        List<PayTypeBean> account = JSON.parseArray(list, PayTypeBean.class);
        return account;
    }

    public static void setPayTypeList(Context context, List<PayTypeBean> list) {
        put(context, "KEY_PAY_TYPE_LIST", JSON.toJSONString(list), true);
    }

    /**
     * 清除所有数据
     *
     * @param context ：上下文
     */

    public static void clear(Context context) {
        // Everything that should survive the wipe is read first, because after editor.clear() the
        // getters would only return their defaults.
        List<String> allAccountList = getAccountList();//获取所有账号列表
        Map<String, String> map = new HashMap<>();//保存所有账号的保存密码
        if (allAccountList.size() > 0) {
            for (String account : allAccountList) {
                // Builds an account-to-saved-password map from getSavePassValue, so each entry can
                // be written back after the wipe.
                map.put(account, getSavePassValue(account));
            }
        }

        boolean isSavaPass = getSavePass();//是否保存密码的标志
        String locateStr = getLocaleStr();//获取语言
        String baseUrl = getBaseUrl();//获取当前BaseUrl
        String baseH5 = getBaseH5Url();//获取当前H5Url
        boolean voiceVroadcast = getVoiceBroadcast();//获取语音播报信息

        // The Bluetooth device is parsed from its JSON text here and written back as JSON at the
        // end.
        BleDevice curBoot = getBlooth();//获取当前使用蓝牙设备

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        // editor.clear() drops every key in the file, including tokens, cart totals and cached
        // responses, not only the keys restored below.
        editor.clear();
        // The clear is applied asynchronously, but apply updates the in-memory map at once. The
        // commits that follow therefore land on the emptied store, and the clear does not wipe
        // them.
        SharedPreferencesCompat.apply(editor);

        if (allAccountList != null && allAccountList.size() > 0) {
            setAccountList(context, allAccountList);//设置所有账号列表
        }


        setAccountList(BaseApplication.getAppContext(), allAccountList);

        // Each value is restored through its normal setter. As a result, setBaseUrl and
        // setBaseH5Url also push the URLs back into BaseHost and H5Url, and both skip empty
        // values.
        setLocale(context, locateStr);//恢复语言
        setVoiceBroadcast(voiceVroadcast);//恢复播报
        setSavePass(isSavaPass);//是否保存密码
        setBaseUrl(baseUrl);//恢复BaseUrl
        setBaseH5Url(baseH5);//恢复H5Url


        //恢复所有密码
        if (!map.isEmpty()) {
            // Writes each remembered value back per account through setSavePassValue.
            Set<String> keys = map.keySet();
            for (String account : keys) {
                setSavePassValue(account, map.get(account));
            }
        }

        // A null device is written as an empty string, so getBlooth keeps returning null after the
        // wipe.
        setBlooth(curBoot);//恢复蓝牙设备
    }

    /**
     * 查询某个key是否存在
     *
     * @param context ：上下文
     * @param key     ：key
     * @return
     */

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        // True whenever the key exists, whatever its stored type; an empty string still counts as
        // present.
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context ：上下文
     * @return
     */

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME
                , Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        // Values keep the type they were written with, so JSON-backed entries appear as Strings in
        // the returned map.
        return sp.getAll();

    }

    public static void saveObject(Context context, String key, Object obj) {
        try {
            // Opens the same file, but with MODE_PRIVATE only. The object is Java-serialized,
            // hex-encoded and stored as a String, so readObject is its counterpart, not get.
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
// 先将序列化结果写到byte缓存中，其实就分配一个内存空间
            SharedPreferences.Editor editor = sp.edit();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(bos);
//将对象序列化写入byte缓存
            os.writeObject(obj);
//将序列化的数据转为16进制保存
            String bytesToHexString = bytesToHexString(bos.toByteArray());
//保存该16进制数组
            editor.putString(key, bytesToHexString);
            // Committed synchronously, so the hex string is on disk before the method returns.
            editor.commit();

        } catch (IOException e) {
            // An object that is not Serializable raises NotSerializableException, which is an
            // IOException, so it ends here with only a log line and nothing stored.
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    public static String bytesToHexString(byte[] src) {
        // Null input gives null and an empty array gives an empty string, which keeps the two
        // cases distinguishable.
        if (src == null) {
            return null;
        }
        if (src.length == 0) {
            return "";

        }
        // The buffer starts at src.length but grows to twice that, because each byte becomes two
        // hex digits.
        StringBuffer stringBuffer = new StringBuffer(src.length);
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255 before conversion. For example,
            // byte -1 becomes 255 and then "ff", instead of the sign-extended "ffffffff".
            String hv = Integer.toHexString(src[i] & 0xFF);
            // Values under 16 give one digit and get a leading zero; for example, 10 gives "a" and
            // is emitted as "0A".
            if (hv.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hv.toUpperCase());
        }
        return stringBuffer.toString();

    }


    /**
     * 反序列化对象
     *
     * @param context
     * @param key
     * @return
     */
    public Object readObject(Context context, String key) {
        try {
            // This is an instance method, so it needs an SPUtil object, unlike the static
            // overload, which returns a caller-given default instead of null.
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            // A missing key and an empty stored string both end in null.
            if (sp.contains(key)) {
                String string = sp.getString(key, "");
                if (TextUtils.isEmpty(string)) {
                    return null;
                } else {
                    //将16进制的数据转为数组，准备反序列化
                    byte[] stringToBytes = StringToBytes(string);
                    // The hex text written by saveObject is decoded by StringToBytes and replayed
                    // through ObjectInputStream. The stored class must still be loadable, or the
                    // ClassNotFoundException handler below takes over.
                    ByteArrayInputStream bis = new ByteArrayInputStream(stringToBytes);
                    ObjectInputStream is = new ObjectInputStream(bis);
                    //返回反序列化得到的对象
                    Object readObject = is.readObject();
                    return readObject;
                }

            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
//所有异常返回null
        return null;

    }

    /**
     * 反序列化对象
     *
     * @param context    上下文
     * @param key        取值的key
     * @param defaultObj 默认值
     * @return 对象
     */
    public static Object readObject(Context context, String key, Object defaultObj) {
        try {
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            // Follows the same decoding path as the instance overload; any miss, empty value or
            // caught exception returns defaultObj.
            if (sp.contains(key)) {
                String string = sp.getString(key, "");
                if (TextUtils.isEmpty(string)) {
                    return defaultObj;
                } else {
                    //将16进制的数据转为数组，准备反序列化
                    byte[] stringToBytes = StringToBytes(string);
                    ByteArrayInputStream bis = new ByteArrayInputStream(stringToBytes);
                    ObjectInputStream is = new ObjectInputStream(bis);
                    //返回反序列化得到的对象
                    Object readObject = is.readObject();
                    // The result is untyped, so callers must cast it to the class that was saved.
                    return readObject;
                }
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
//所有异常返回默认值
        return defaultObj;

    }


    /**
     * 将16进制字符串转为字节数组，长度为奇数或含非法字符时返回null
     */
    public static byte[] StringToBytes(String mBuffer) {
        // Upper-casing first lets lowercase hex pass the 'A'..'F' checks, and trimming drops
        // surrounding whitespace before the even-length test.
        String hexString = mBuffer.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        }
        // Two characters make one byte; for example, "0AFF" yields a 2-byte array.
        byte[] baKeyword = new byte[hexString.length() / 2];
        // The loop advances i twice per round, once in the header and once at the i++ below, so
        // each round reads one character pair.
        for (int i = 0; i < hexString.length(); i++) {
            // 高4位
            int high = hexString.charAt(i);
            if (high >= '0' && high <= '9') {
                high = high - '0';
            } else if (high >= 'A' && high <= 'F') {
                high = high - 'A' + 10;
            } else {
                // Any character outside 0-9 and A-F aborts the whole decode with null.
                return null;
            }
            i++;
            // 低4位
            int low = hexString.charAt(i);
            if (low >= '0' && low <= '9') {
                low = low - '0';
            } else if (low >= 'A' && low <= 'F') {
                low = low - 'A' + 10;
            } else {
                return null;
            }
            // After the inner i++, i is odd, so i / 2 is the index of the pair; for example, i = 3
            // writes index 1. "0A" gives 0 * 16 + 10 = 10, and "FF" gives 15 * 16 + 15 = 255,
            // which the cast turns into byte -1.
            baKeyword[i / 2] = (byte) (high * 16 + low);
        }
        return baKeyword;

    }


    /**
     * 返回键盘高度
     *
     * @param context
     * @return
     */
    public static int getKeyBoardHeight(Context context) {
        // Returns 0 when no height has been saved yet.
        return (int) get(context, "KEY_KEYBOARD_HEIGHT", 0);
    }

    /**
     * 设置 键盘高度
     *
     * @param context
     */
    public static void setKeyBoardHeight(Context context, int height) {
        put(context, "KEY_KEYBOARD_HEIGHT", height, true);
    }

    /**
     * 获取登陆Token
     *
     * @return
     */
    public static String getToken() {
        // An empty string, not null, signals that no token is stored.
        return (String) get(BaseApplication.getAppContext(), "KEY_TOKEN", "");
    }

    public static void setToken(Context context, String token) {
        // Unlike most setters here, the token is written through the asynchronous apply path.
        put(context, "KEY_TOKEN", token, false);
    }

    /**
     * 获取推送Token
     *
     * @return
     */
    public static String getPushToken() {
        return (String) get(BaseApplication.getAppContext(), "KEY_PUSH_TOKEN", "");
    }

    public static void setPushToken(Context context, String pushToken) {
        put(context, "KEY_PUSH_TOKEN", pushToken, true);
    }

    public static boolean getPrintSetting(int orderId) {
        String list = (String) get(BaseApplication.getAppContext(), "KEY_PRINT_SETTING_LIST", "");
        if (StringUtils.isEmpty(list)) {
            return false;
        }
        // The first entry whose order id matches decides the result.
        List<PrintSettingResponse> res = JSON.parseArray(list, PrintSettingResponse.class);
        if (res != null && res.size() > 0) {
            for (PrintSettingResponse re : res) {
                if (orderId == re.getOrder_id()) {
                    // A positive print id counts as enabled. An entry with order id 5 and print id
                    // 3 makes getPrintSetting(5) true, while print id 0 makes it false; no match,
                    // or no stored list, also gives false.
                    if (re.getPrint_id() > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;

    }

    public static void setPrintList(Context context, List<PrintSettingResponse> printSettingList) {
        put(context, "KEY_PRINT_SETTING_LIST", JSON.toJSONString(printSettingList), true);
    }


    public static LoginResponse getLoginInfo() {
        // Parses as JSON the text that setLoginInfo stores from response.toString(); an empty
        // value yields null.
        String response = (String) get(BaseApplication.getAppContext(), "KEY_LOGIN_INFO", "");
        if (StringUtils.isEmpty(response)) {
            return null;
        }
        LoginResponse account = JSON.parseObject(response, LoginResponse.class);
        return account;
    }

    public static void setLoginInfo(Context context, LoginResponse response) {
        // When the department info carries dictionary text, it is copied under KEY_LOGIN_DICT, the
        // key getDictBean reads.
        if (StringUtils.isNotEmpty(response.getDept_info().getDeal_item())) {
            put(context, "KEY_LOGIN_DICT", response.getDept_info().getDeal_item(), true);
        }

        put(context, "KEY_LOGIN_INFO", response.toString(), true);

        // When upgrade info is present, the base URLs and the APK upgrade record are refreshed
        // from it; otherwise the stored upgrade record is blanked to an empty string.
        if (response != null && response.getWaiter_info() != null && response.getWaiter_info().getUpGradeInfo() != null) {
            saveUpgradeInfo(response.getWaiter_info().getUpGradeInfo());
        } else {
            setApkUpgradeInfo(null);
        }

    }


    /**
     * 保存当前升级信息
     *
     * @param upGradeInfo
     */
    private static void saveUpgradeInfo(UpgradeInfo upGradeInfo) {
        //保存基础及H5跳转地址
        setBaseUrl(upGradeInfo.getServerUrl());
        // Both URL setters ignore empty values, so a missing URL leaves the previous host in
        // place.
        setBaseH5Url(upGradeInfo.getApkUrl());

        // With empty content the stored upgrade record is left unchanged; only non-empty content
        // can replace or clear it.
        if (StringUtils.isNotEmpty(upGradeInfo.getContent())) {
            try {
                // The content field is itself JSON. Its WaiterHD part becomes the upgrade record,
                // and the download URL is taken from the outer info.
                UpgradeContent upgradeContent = JSON.parseObject(upGradeInfo.getContent(), UpgradeContent.class);
                if (upgradeContent != null && upgradeContent.getWaiterHD() != null) {
                    ApkUpgradeInfo apkUpgradeInfo = upgradeContent.getWaiterHD();
                    apkUpgradeInfo.setApkUrl(upGradeInfo.getApkUrl());
                    setApkUpgradeInfo(apkUpgradeInfo);
                } else {
                    setApkUpgradeInfo(null);
                }
            } catch (Exception e) {
                // Any parse error clears the record instead of keeping the previous one.
                setApkUpgradeInfo(null);
            }
        }

    }

    public static ScreenSetingResponse getScreenSetting() {
        String response = (String) get(BaseApplication.getAppContext(), "KEY_SCREEN_SETTING", "");
        if (StringUtils.isEmpty(response)) {
            return null;
        }
        ScreenSetingResponse res = JSON.parseObject(response, ScreenSetingResponse.class);
        return res;
    }

    public static void setScreenSetting(Context context, ScreenSetingResponse response) {
        // A null response is stored as an empty string, which getScreenSetting turns back into
        // null.
        put(context, "KEY_SCREEN_SETTING", response == null ? "" : response.toString(), true);
    }

    public static BussinessResponse getBussinessInfo() {
        String response = (String) get(BaseApplication.getAppContext(), "KEY_BUSSINESS_INFO", "");
        if (StringUtils.isEmpty(response)) {
            return null;
        }
        BussinessResponse account = JSON.parseObject(response, BussinessResponse.class);
        return account;
    }

    public static void setBussinessInfo(Context context, BussinessResponse response) {
        // As in setLoginInfo, non-empty dictionary text overwrites KEY_LOGIN_DICT, so whichever of
        // the two setters ran last decides what getDictBean returns.
        if (response != null && StringUtils.isNotEmpty(response.getDeal_item())) {
            put(context, "KEY_LOGIN_DICT", response.getDeal_item(), true);
        }
        put(context, "KEY_BUSSINESS_INFO", response.toString(), true);
    }

    public static boolean getPermissions(String key) {
        // Permission flags are per-key booleans under the KEY_AUTH_ prefix and default to false
        // when never set.
        return (boolean) get(BaseApplication.getAppContext(), "KEY_AUTH_" + key, false);
    }

    public static boolean getCustomKey(String key) {
        // Custom flags use their own KEY_CUSTOM_ prefix, so they cannot collide with permission
        // flags of the same name.
        return (boolean) get(BaseApplication.getAppContext(), "KEY_CUSTOM_" + key, false);
    }

    public static void setCustomKey(String key, boolean flag) {
        put(BaseApplication.getAppContext(), "KEY_CUSTOM_" + key, flag, true);
    }


    public static void setPermissions(String key, boolean flag) {
        put(BaseApplication.getAppContext(), "KEY_AUTH_" + key, flag, true);
    }

    public static int getCurentXuNiTabble() {
        return 0;
    }


    public static void saveAuth(int depId, List<AuthoritiesBean> authoritiesBeanList) {
        // The list reaches put as an object, so it is stored through put's toString fallback. The
        // key ends with the department id; for example, department 7 uses KEY_AUTH_DATA_7.
        put(BaseApplication.getAppContext(), "KEY_AUTH_DATA_" + depId, authoritiesBeanList, true);
    }

    public static List<AuthoritiesBean> getAuth(int depId) {
        // Each department keeps its own list under its own key; nothing stored yields null, not an
        // empty list.
        String list = (String) get(BaseApplication.getAppContext(), "KEY_AUTH_DATA_" + depId, "");
        if (StringUtils.isEmpty(list)) {
            return null;
        }
        List<AuthoritiesBean> account = JSON.parseArray(list, AuthoritiesBean.class);
        return account;
    }

    public static BleDevice getBlooth() {
        String bloothStr = (String) get(BaseApplication.getAppContext(), "KEY_CURENT_BLOOTH", "");
        if (StringUtils.isEmpty(bloothStr)) {
            return null;
        }
        // The device is rebuilt from the JSON text written by setBlooth.
        BleDevice bloothEntity = JSON.parseObject(bloothStr, BleDevice.class);
        return bloothEntity;
    }

    public static void setBlooth(BleDevice bloothEntity) {
        // A null device is written as an empty string rather than skipped, because put ignores
        // null values and would leave the old device in place.
        if (bloothEntity == null) {
            put(BaseApplication.getAppContext(), "KEY_CURENT_BLOOTH", "", true);
            return;
        }
        String bloothStr = JSON.toJSONString(bloothEntity);
        put(BaseApplication.getAppContext(), "KEY_CURENT_BLOOTH", bloothStr, true);
    }

    public static void setSavePass(boolean savePass) {
        put(BaseApplication.getAppContext(), "KEY_IS_SAVE_PASS", false, true);
    }

    public static boolean getSavePass() {
        return false;
    }

    /**
     * 设置保存的密码参数
     *
     * @param account
     * @param savePass
     */
    public static void setSavePassValue(String account, String savePass) {
    }

    public static String getSavePassValue(String account) {
        return "";
    }

    public static DictBean getDictBean() {
        // Reads the dictionary text copied in by setLoginInfo or setBussinessInfo; nothing stored
        // yields null.
        String dict = (String) get(BaseApplication.getAppContext(), "KEY_LOGIN_DICT", "");
        if (StringUtils.isEmpty(dict)) {
            return null;
        }
        DictBean dictBean = JSON.parseObject(dict, DictBean.class);
        return dictBean;
    }

    public static void setClearCurentTable(Context context, String isClear) {
        // The flag is stored as a String, not a boolean, so it must be read through
        // getClearCurentTable.
        put(context, "KEY_IS_CLEAR_TABLE", isClear, true);
    }

    public static boolean getClearCurentTable(Context context) {
        String isClear = (String) get(context, "KEY_IS_CLEAR_TABLE", "false");
        // Only the exact text "true" counts; any other value, including "TRUE", reads as false.
        if (isClear.equals("true")) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean getIsBloothBox(Context context) {
        // Defaults to true when never set.
        return (boolean) get(context, "KEY_IS_BLOOTH_BOX", true);

    }

    public static void setIsBloothBox(Context context, boolean isClear) {
        put(context, "KEY_IS_BLOOTH_BOX", isClear, true);
    }

    public static boolean getIsRepeteNotify(Context context) {
        // Also defaults to true when never set.
        return (boolean) get(context, "KEY_IS_REPETE_NOTIFY", true);

    }

    public static void setIsRepeteNotify(Context context, boolean isClear) {
        put(context, "KEY_IS_REPETE_NOTIFY", isClear, true);
    }

    public static ShopCartLocationBean getShopCartLocationBean(Context context) {
        String bean = (String) get(context, "KEY_SHOP_CART_LOCATION_BEAN", "");
        if (StringUtils.isEmpty(bean)) {
            // Returns a fresh bean instead of null when nothing is stored, so callers can use the
            // result directly.
            return new ShopCartLocationBean();
        }

        return JSON.parseObject(bean, ShopCartLocationBean.class);
    }

    /**
     * 购物车异动位置
     *
     * @param context
     * @param bean
     */
    public static void setShopCartLocationBean(Context context, ShopCartLocationBean bean) {
        put(context, "KEY_SHOP_CART_LOCATION_BEAN", JSON.toJSONString(bean), true);
    }


    public static Tables getCurentTabble() {
        String table = (String) get(BaseApplication.getAppContext(), "KEY_CURENT_TABLE", "");
        if (StringUtils.isEmpty(table)) {
            return null;
        }
        // Parses as JSON the text that setCurentTabble stores from bean.toString().
        Tables dicts = JSON.parseObject(table, Tables.class);
        return dicts;
    }

    public static void setCurentTabble(Context context, Tables bean) {
        if (bean == null) {
            // The dish controller is told about the table first, with -1 meaning no table, so it
            // matches the value persisted below.
            BaseApplication.getAppContext().getDishControl().setTableId(-1);
        } else {
            BaseApplication.getAppContext().getDishControl().setTableId(bean.getTable_id());
        }

        // Clearing stores an empty string, which getCurentTabble turns into null; every per-table
        // cart getter then returns 0.
        put(context, "KEY_CURENT_TABLE", bean == null ? "" : bean.toString(), true);
    }


    public static boolean getClearQueenNum(Context context) {
        // Uses the same string-flag scheme as getClearCurentTable: only "true" reads as true.
        String isClear = (String) get(context, "KEY_IS_CLEAR_QUEEN_NUM", "false");
        if (isClear.equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    public static void setClearQueenNum(Context context, String clear) {
        put(context, "KEY_IS_CLEAR_QUEEN_NUM", clear, true);
    }

    public static int getShopCartNum() {
        // Cart figures live under keys suffixed with the current table id; for example, table 12
        // uses KEY_SHOP_CART_NUM_12, so each table keeps its own count.
        Tables tab = getCurentTabble();
        if (tab == null) {
            return 0;
        }
        return (int) get(BaseApplication.getAppContext(), "KEY_SHOP_CART_NUM_" + tab.getTable_id(), 0);
    }

    public static void setShopCartNum(Context context, int num) {
        Tables tab = getCurentTabble();
        // With no current table the count is dropped rather than stored under a shared key.
        if (tab == null) {
            return;
        }
        put(context, "KEY_SHOP_CART_NUM_" + tab.getTable_id(), num, true);
    }


    /**
     * 返回等叫盘信息
     *
     * @return ：返回等叫盘信息对象
     */
    public static ReceiveTipsSettingResponse getReceiveTips() {
        String receiveTips = (String) get(BaseApplication.getAppContext(), "KEY_RECEIVE_TIPS_SETTING", "");
        if (StringUtils.isEmpty(receiveTips)) {
            return null;
        }
        ReceiveTipsSettingResponse response = JSON.parseObject(receiveTips, ReceiveTipsSettingResponse.class);
        return response;
    }

    /**
     * 设置等叫盘信息
     *
     * @param context ：上下文
     * @param bean    ：等叫盘信息对象
     */
    public static void setReceiveTips(Context context, ReceiveTipsSettingResponse bean) {
        put(context, "KEY_RECEIVE_TIPS_SETTING", JSON.toJSONString(bean), true);
    }

    public static float getShopCartPrice() {
        Tables tab = getCurentTabble();
        if (tab == null) {
            return 0;
        }
        // The default must be a float literal so that get reads through getFloat; an int 0 would
        // select getInt instead.
        return (float) get(BaseApplication.getAppContext(), "KEY_SHOP_CART_PRICE_" + tab.getTable_id(), 0.00f);
    }

    public static void setShopCartPrice(Context context, float price) {

        Tables tab = getCurentTabble();
        if (tab == null) {
            return;
        }

        // Written under the same table-suffixed key the getter builds, so the current table must
        // not change between a set and the matching get.
        put(context, "KEY_SHOP_CART_PRICE_" + tab.getTable_id(), price, true);
    }

    public static float getShopCartOriginalPrice() {
        Tables tab = getCurentTabble();
        if (tab == null) {
            return 0;
        }
        // The original price keeps its own table-suffixed key, independent of the plain price.
        return (float) get(BaseApplication.getAppContext(), "KEY_SHOP_CART_ORIGINAL_PRICE_" + tab.getTable_id(), 0.00f);
    }

    public static void setShopCartOriginalPrice(Context context, float price) {

        Tables tab = getCurentTabble();
        if (tab == null) {
            return;
        }

        put(context, "KEY_SHOP_CART_ORIGINAL_PRICE_" + tab.getTable_id(), price, true);
    }

    public static float getShopCartMemberPrice() {
        Tables tab = getCurentTabble();
        if (tab == null) {
            return 0;
        }
        // The key spells MEMBERPRICE without an underscore, unlike ORIGINAL_PRICE, so any other
        // reader must use that exact text.
        return (float) get(BaseApplication.getAppContext(), "KEY_SHOP_CART_MEMBERPRICE_" + tab.getTable_id(), 0.00f);
    }

    public static void setShopCartMemberPrice(Context context, float price) {

        Tables tab = getCurentTabble();
        if (tab == null) {
            return;
        }

        put(context, "KEY_SHOP_CART_MEMBERPRICE_" + tab.getTable_id(), price, true);
    }


    public static Locale getLocale() {
        Locale targetLocale = Locale.SIMPLIFIED_CHINESE;

        String language = getLocaleStr();
        // Only "zh" yields simplified Chinese. "en", "ms" and any other value yield Locale.US, as
        // does the default "en" used when no language is stored.
        if (language.equals("en")) {
            targetLocale = Locale.US;
        } else if (language.equals("zh")) {
            targetLocale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.equals("ms")) {
            targetLocale = Locale.US;    // 没有对应Locale
        } else {
            targetLocale = Locale.US;
        }
        return targetLocale;
    }

    public static String getLocaleStr() {
        // Defaults to "en", the same default getDictByKey and setDictByKey use when building their
        // keys.
        String language = (String) get(BaseApplication.getAppContext(), "KEY_LOCAL_LANGUAGE", "en");
        return language;
    }

    public static void setLocale(Context context, String locale) {
        put(context, "KEY_LOCAL_LANGUAGE", locale, true);
    }

    public static void setDisconnectService(Context context, boolean disconnect) {
        put(context, "KEY_DISCONNECT_BLOOTH", disconnect, true);
    }

    public static boolean getDisconnectService() {
        // Defaults to true when never set.
        boolean disconnect = (boolean) get(BaseApplication.getAppContext(), "KEY_DISCONNECT_BLOOTH", true);
        return disconnect;
    }


    public static void setChangeOut(Context context, int changeOut) {
        put(context, "KEY_CHANGE_OUT", changeOut, true);
    }

    public static int getChangeOut() {
        // Defaults to 0 when never set.
        int changeOut = (int) get(BaseApplication.getAppContext(), "KEY_CHANGE_OUT", 0);
        return changeOut;
    }

    /**
     * 私有类，用于处理sharedperf兼容性问题
     */

    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class loads; null means the lookup failed, and every call
         * then falls back to commit.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                // getMethod looks up the public no-argument apply. On failure the exception is
                // swallowed and null is returned.
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {

            }
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // A successful apply returns here, so commit runs only if the method was not
                    // found or the reflective call threw.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            } catch (IllegalAccessException e) {

                e.printStackTrace();
            } catch (InvocationTargetException e) {

                e.printStackTrace();
            }
            // The fallback is a synchronous commit, so the write still happens when apply could
            // not be used.
            editor.commit();
        }
    }


    public static List<Dict> getDictByKey(String key) {
        // The stored language is part of the key, so after a language switch lookups miss until
        // setDictByKey runs again for that language.
        String locatleStr = (String) get(BaseApplication.getAppContext(), "KEY_LOCAL_LANGUAGE", "en");
        // For example, language "zh" and key "pay" read KEY_DICT_VALUE_zh_2.1.46_106_pay. The
        // fixed middle text must match the text setDictByKey writes.
        String dict = (String) get(BaseApplication.getAppContext(), "KEY_DICT_VALUE_" + locatleStr + "_2.1.46_106_" + key, "");
        if (StringUtils.isNotEmpty(dict)) {
            List<Dict> dicts = JSON.parseArray(dict, Dict.class);
            return dicts;
        }
        return null;
    }

    public static void setDictByKey(String key, List<DictItemResponse> list) {
        List<Dict> res = new ArrayList<>();
        String locatleStr = (String) get(BaseApplication.getAppContext(), "KEY_LOCAL_LANGUAGE", "en");
        // Each item keeps its id and takes the name for the current language: the Chinese name for
        // "zh", the English name for everything else.
        for (DictItemResponse r : list) {
            if (locatleStr.equals("en")) {
                res.add(new Dict(r.getId(), r.getDicName_en()));
            } else if (locatleStr.equals("zh")) {
                res.add(new Dict(r.getId(), r.getDicName_cn()));
            } else if (locatleStr.equals("ms")) {
                res.add(new Dict(r.getId(), r.getDicName_en()));  // 暂时没有，引用英语代替
            } else {
                res.add(new Dict(r.getId(), r.getDicName_en()));
            }
        }
        // Written under the same language-qualified key that getDictByKey builds.
        put(BaseApplication.getAppContext(), "KEY_DICT_VALUE_" + locatleStr + "_2.1.46_106_" + key, JSON.toJSONString(res), true);
    }

    /**
     * 获取会员信息
     */
    public static VipInfoResponse getVipInfo() {
        String dict = (String) get(BaseApplication.getAppContext(), "KEY_VIP_INFO", "");
        if (StringUtils.isEmpty(dict)) {
            return null;
        }
        return JSON.parseObject(dict, VipInfoResponse.class);
    }

    public static void setVipInfo(VipInfoResponse response) {
        // Null clears the entry by storing an empty string, because put ignores null values.
        String vipInfo = "";
        if (response != null) {
            vipInfo = JSON.toJSONString(response);
        }
        put(BaseApplication.getAppContext(), "KEY_VIP_INFO", vipInfo, true);
    }

    public static List<TakeawayPay> getDlyPay() {
        String payList = (String) get(BaseApplication.getAppContext(), "KEY_ALL_DLY_PAY", "");
        if (StringUtils.isNotEmpty(payList)) {
            List<TakeawayPay> payTypeList = JSON.parseArray(payList, TakeawayPay.class);
            return payTypeList;
        }
        return null;
    }

    public static void setDlyPay(List<TakeawayPay> response) {
        put(BaseApplication.getAppContext(), "KEY_ALL_DLY_PAY", JSON.toJSONString(response), true);
    }


    public static List<CateTypeResponse> getDishTag() {
        // Stored under the bare key DISH_TAG, without the KEY_ prefix used elsewhere.
        String dishTag = (String) get(BaseApplication.getAppContext(), "DISH_TAG", "");
        if (StringUtils.isEmpty(dishTag)) {
            return null;
        }

        return JSON.parseArray(dishTag, CateTypeResponse.class);
    }

    public static void setDishTag(List<CateTypeResponse> list) {
        put(BaseApplication.getAppContext(), "DISH_TAG", JSON.toJSONString(list), true);
    }

    /**
     * *
     * 获取原始字典值
     *
     * @return
     */
    public static List<DictValueBean> getDictList(String key) {
        // Reads any caller-given key as a JSON array; nothing stored yields an empty list.
        String s = (String) get(BaseApplication.getAppContext(), key, "");
        if (StringUtils.isEmpty(s)) {
            return new ArrayList<>();
        }
        List<DictValueBean> bean = JSON.parseArray(s, DictValueBean.class);
        return bean;
    }


    public static List<DeptListResponse> getDeptList() {
        String dept = (String) get(BaseApplication.getAppContext(), "KEY_DEPT_LIST", "");
        if (StringUtils.isEmpty(dept)) {
            return null;
        }

        return JSON.parseArray(dept, DeptListResponse.class);
    }


    public static void setDeptList(Context context, List<DeptListResponse> list) {
        // The list goes through put's toString fallback, while getDeptList parses the stored text
        // as a JSON array.
        put(context, "KEY_DEPT_LIST", list, true);
    }


    public static List<SupportDep> getSupportDep() {
        String supdep = (String) get(BaseApplication.getAppContext(), "KEY_SUPPORT_DEP_LIST", "");
        if (StringUtils.isNotEmpty(supdep)) {
            List<SupportDep> img = JSON.parseArray(supdep, SupportDep.class);
            return img;
        }
        return new ArrayList<>();
    }

    public static void setSupportDep(List<SupportDep> response) {
        String res = "";
        // A null or empty list is stored as an empty string, which getSupportDep turns into an
        // empty list, not null.
        if (response != null && response.size() > 0) {
            res = JSON.toJSONString(response);
        }
        put(BaseApplication.getAppContext(), "KEY_SUPPORT_DEP_LIST", res, true);
    }


    public static List<MemberLevel> getMemberLevel() {
        String levels = (String) get(BaseApplication.getAppContext(), "KEY_MEMBER_LEVEL_LIST", "");
        if (StringUtils.isNotEmpty(levels)) {
            List<MemberLevel> img = JSON.parseArray(levels, MemberLevel.class);
            return img;
        }
        return new ArrayList<>();
    }

    public static void setMemberLevel(List<MemberLevel> response) {
        String res = "";
        // Handles a null or empty list the same way setSupportDep does.
        if (response != null && response.size() > 0) {
            res = JSON.toJSONString(response);
        }
        put(BaseApplication.getAppContext(), "KEY_MEMBER_LEVEL_LIST", res, true);
    }

    public static MemberItem getCurentMember() {
        String item = (String) get(BaseApplication.getAppContext(), "KEY_CURRENT_MEMBER_INFO", "");
        if (StringUtils.isNotEmpty(item)) {
            MemberItem member = JSON.parseObject(item, MemberItem.class);
            return member;
        }
        return null;
    }

    public static void setCurentMember(MemberItem response) {
        String res = "";
        // Null stores an empty string, so getCurentMember then returns null.
        if (response != null) {
            res = JSON.toJSONString(response);
        }
        put(BaseApplication.getAppContext(), "KEY_CURRENT_MEMBER_INFO", res, true);
    }

    public static WaiterInfoResponse getWaiterInfo() {
        String item = (String) get(BaseApplication.getAppContext(), "KEY_CURRENT_WAITER_INFO", "");
        if (StringUtils.isNotEmpty(item)) {
            WaiterInfoResponse waiterInfoResponse = JSON.parseObject(item, WaiterInfoResponse.class);
            return waiterInfoResponse;
        }
        return null;
    }

    public static void setWaiterInfo(WaiterInfoResponse response) {
        String res = "";
        if (response != null) {
            res = JSON.toJSONString(response);
        }
        put(BaseApplication.getAppContext(), "KEY_CURRENT_WAITER_INFO", res, true);
    }


    public static boolean getDishImageLoad(String dish_id) {
        // An empty dish id returns false without reading the file.
        if (StringUtils.isEmpty(dish_id)) {
            return false;
        }
        return (boolean) get(BaseApplication.getAppContext(), "dish_image_" + dish_id, false);
    }

    public static void setDishImageLoad(String dish_id, boolean isExiets) {
        // The flag is keyed per dish id; for example, dish 42 uses dish_image_42.
        put(BaseApplication.getAppContext(), "dish_image_" + dish_id, (isExiets), true);
    }
    public static String getBaseUrl() {
        // Returns the built-in default host when no URL has been saved.
        return (String) get(BaseApplication.getAppContext(), "KEY_BASE_URL", "http://www.waiter-server.example");
    }


    public static void setBaseUrl(String baseUrl) {
        // An empty URL is ignored, which keeps both the live host and the stored value.
        if (StringUtils.isEmpty(baseUrl)) {
            return;
        }
        // HttpHelper.clearHost runs before BaseHost receives the new URL, and both run before the
        // value is persisted.
        HttpHelper.clearHost();
        BaseHost.setBaseUrl(baseUrl);
        put(BaseApplication.getAppContext(), "KEY_BASE_URL", baseUrl, true);
    }


    public static String getBaseH5Url() {
        // Falls back to the built-in H5 default when nothing is stored.
        return (String) get(BaseApplication.getAppContext(), "KEY_BASE_H5_URL", "http://www.waiter-h5.example");
    }


    public static void setBaseH5Url(String baseH5Url) {
        if (StringUtils.isEmpty(baseH5Url)) {
            return;
        }

        // The live H5Url base is updated before the value is saved.
        H5Url.setBaseUrl(baseH5Url);
        put(BaseApplication.getAppContext(), "KEY_BASE_H5_URL", baseH5Url, true);
    }



    public static ApkUpgradeInfo getApkUpgradeInfo() {
        String info = (String) get(BaseApplication.getAppContext(), "KEY_APK_UPGRADE_INFO", "");
        if (StringUtils.isNotEmpty(info)) {
            // Parses the record written by setApkUpgradeInfo; the empty string stored on clear
            // yields null.
            return JSON.parseObject(info, ApkUpgradeInfo.class);
        }
        return null;
    }

    public static void setApkUpgradeInfo(ApkUpgradeInfo apkUpgradeInfo) {
        String res = "";
        if (apkUpgradeInfo != null) {
            res = JSON.toJSONString(apkUpgradeInfo);
        }
        put(BaseApplication.getAppContext(), "KEY_APK_UPGRADE_INFO", res, true);
    }



    public static int getStartNum() {
        // Defaults to 0 when never set.
        return (int) get(BaseApplication.getAppContext(), "KEY_START_NUM", 0);
    }

    public static void setStartNum(int startNum) {
        put(BaseApplication.getAppContext(), "KEY_START_NUM", startNum, true);
    }

    public static void setChangeLanguage(boolean isChange) {
        put(BaseApplication.getAppContext(), "KEY_IS_CHANGE_LANGUAGE", isChange, true);
    }

    public static boolean getChangeLanguage() {
        // Defaults to false when never set.
        boolean isChange = (boolean) get(BaseApplication.getAppContext(), "KEY_IS_CHANGE_LANGUAGE", false);
        return isChange;
    }

    /**
     * 获取语音播报标志位
     */
    public static boolean getVoiceBroadcast() {
        // Defaults to false when never set; clear carries this flag across a wipe.
        boolean isVoice = (boolean) get(BaseApplication.getAppContext(), "KEY_SAVE_VOICE_BROADCAST", false);
        return isVoice;
    }

    /**
     * 设置语音播报标志位
     *
     * @param isVoice
     */
    public static void setVoiceBroadcast(boolean isVoice) {
        put(BaseApplication.getAppContext(), "KEY_SAVE_VOICE_BROADCAST", isVoice, true);
    }
}
