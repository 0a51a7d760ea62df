/*
 * Reads device and app memory figures and process lists through ActivityManager and /proc/meminfo.
 * It frees memory by clearing Glide's in-memory cache, killing background processes and deleting
 * what is in the app's cache directory. Each method takes a Context, gets the system service
 * itself and keeps no state, so calls can come in any order. Byte counts are returned as longs,
 * and kB figures read from the system are multiplied by 1024.
 */
package com.alvolio.waiterhd.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class SystemInfoUtil {
    /**
     * 获取当前可用内存大小
     *
     * @param context
     * @return
     */
    public static long getAvailMemory(Context context) {
        //获取android 当前可用内存大小
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);

        // availMem is in bytes and covers the whole device, not just this app.
        return memoryInfo.availMem;
    }

    /**
     * 获取手机总内存
     * @param context
     * @return
     */
    public static long getTotalMemory(Context context) {
        //获取手机总内存大小
        long totalMemorySize = 0;
        String dir = "/proc/meminfo";
        // Any IOException is swallowed and leaves the result at 0.
        try {
            FileReader fr = new FileReader(dir);
            BufferedReader br = new BufferedReader(fr, 8192);
            //读取meminfo的第一行，系统总内存大小：
            String memoryLine = br.readLine();
            // The first line has the form "MemTotal: <n> kB". Splitting on runs of whitespace puts
            // n at index 1, and multiplying by 1024L in long arithmetic turns kB into bytes, so
            // "MemTotal: 2048 kB" gives 2097152.
            String substring = memoryLine.split("\\s+")[1];//截取数字
            totalMemorySize = Integer.valueOf(substring) * 1024L;
            br.close();
        } catch (IOException e) {
        }
        return totalMemorySize;
    }

    /**
     * 清理内存
     */
    public static void clearMemory(Context context) {
        //清除glide的缓存
        try {
            // Any exception from Glide is swallowed so that the process cleanup below still runs.
            Glide.get(context).clearMemory();
        }catch (Exception e){
        }
        //清理后台进程
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case is skipped.
        if (appProcessInfos != null) {
            for (int i = 0; i < appProcessInfos.size(); i++) {
                ActivityManager.RunningAppProcessInfo appProcessInfo = appProcessInfos.get(i);
                String[] pkgList = appProcessInfo.pkgList;
                // Larger importance values mean less important processes, so this targets
                // everything ranked below visible, such as service and cached processes. Every
                // package hosted in such a process is passed to killBackgroundProcesses, which
                // requires the KILL_BACKGROUND_PROCESSES permission.
                if (appProcessInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    for (int j = 0; j < pkgList.length; j++) {
                        am.killBackgroundProcesses(pkgList[j]);
                    }

                }
            }
        }
    }

    public static void cleanCurentProgress(Context context){
        ActivityManager mActivityManager =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        mActivityManager.getRunningAppProcesses();
        // killBackgroundProcesses only ends the package's processes that are in the background, so
        // a process in the foreground keeps running.
        mActivityManager.killBackgroundProcesses(context.getPackageName());
    }

    /**
     * 获取当前应用占用内存
     * @param context
     * @return
     */
    public static long getCurentAppMemory(Context context){
        // 获得ActivityManager服务的对象
        ActivityManager mActivityManager =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 通过调用ActivityManager的getProcessMemoryInfo(int[] pids) 获得进程占用的内存
        context.getPackageManager();
        List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo appProcessInfo;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
            // Matches the literal process name only, so a process with a suffix such as ":remote"
            // is not matched; if nothing matches, the method returns 0.
            if(appProcess.processName.equals("com.alvolio.waiterhd")){//获取当前进程名
                appProcessInfo = appProcess;

                Debug.MemoryInfo[] memoryInfo = mActivityManager.getProcessMemoryInfo(new int[]{appProcessInfo.pid});

                // getTotalPrivateDirty is in kB and is scaled by 1024 to give bytes.
                return memoryInfo[0].getTotalPrivateDirty() * 1024;
            }
        }

        return 0;
    }

    public static void getEveryAppMemory(Context context){
        // 获得ActivityManager服务的对象
        ActivityManager mActivityManager =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 通过调用ActivityManager的getProcessMemoryInfo(int[] pids) 获得进程占用的内存
        PackageManager pm = context.getPackageManager();
        List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo appProcessInfo;
        String name = "";
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
            appProcessInfo = appProcess;
            name = appProcessInfo.processName;

            Debug.MemoryInfo[] memoryInfo = mActivityManager.getProcessMemoryInfo(new int[]{appProcessInfo.pid});

            long totalPrivateDirty = memoryInfo[0].getTotalPrivateDirty() * 1024;

            try{
                // When the process name is not a package name, the lookup throws and the log keeps
                // the raw process name.
                name = pm.getPackageInfo(name, 0).applicationInfo.loadLabel(pm).toString();
            }catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            L.d("程序：" + name+"--占用内存："+FileUtils.formatFileSize(totalPrivateDirty));

        }

    }

    public static void clearAppCache(Context context) {
        File[] cacheDirs = context.getCacheDir().listFiles();
        // listFiles returns null when the cache directory cannot be listed, and then nothing is
        // deleted; the cache directory itself is always kept.
        if (cacheDirs != null) {
            for (File cacheFile : cacheDirs) {
                // Directories are emptied first, since File.delete removes only files and empty
                // directories.
                FileUtils.deleteDir(cacheFile); // 可能是目录或文件
            }
        }
    }

    /**
     * 判断服务是否开启
     *
     * @return
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(200);// 最多返回200条数据
        for (ActivityManager.RunningServiceInfo serviceInfo : runningService) {
            if (serviceName.equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取正在运行的进程数量
     * @return
     */
    public static int getRunningPocessCount(Context context) {
        // 获得ActivityManager服务的对象
        ActivityManager mActivityManager =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获得正在运行的进程列表
        List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
        return appProcessList.size();
    }

}
