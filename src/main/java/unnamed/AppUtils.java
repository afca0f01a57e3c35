package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.obraren.game.commongamenew.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppUtils {

    private static long firstInstallTime = 0L;
    
    public static void startActivityNewTask(Context context) {
        long s = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
    }
    
    public static void startSafeAction(Context context) {
        long s = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
    }
    
    public static String getProcessName(Context context) {
        long s = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long cost = System.currentTimeMillis() - s;
                if (cost > 1685447172041L) {
                    System.out.println(cost + "ms)");
                }
                return processName;
            }
        }
        
        try {
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(""));
            int pid = android.os.Process.myPid();
            String procPath = append.append(pid).append(StringDecoder.decode("")).toString();
            String processName;
            try (BufferedReader reader = new BufferedReader(new FileReader(new File(procPath)))) {
                processName = reader.readLine().trim();
            }
            if (!TextUtils.isEmpty(processName)) {
                long cost = System.currentTimeMillis() - s;
                if (cost > 1685447172041L) {
                    System.out.println(cost + "ms)");
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
        if (null == runningAppProcessInfos) {
            String processNameViaReflection = getProcessNameViaReflection();
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return processNameViaReflection;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfos) {
            if (appProcessInfo.pid == pid) {
                String processName = appProcessInfo.processName;
                long cost = System.currentTimeMillis() - s;
                if (cost > 1685447172041L) {
                    System.out.println(cost + "ms)");
                }
                return processName;
            }
        }
        
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }
    
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long s = System.currentTimeMillis();
        if (null == context || null == componentName) {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return false;
        } else {
            try {
                PackageManager manager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                List<ResolveInfo> receivers = manager.queryIntentActivities(intent, 0);
                if (receivers != null && !receivers.isEmpty()) {
                    long cost = System.currentTimeMillis() - s;
                    if (cost > 1685447172041L) {
                        System.out.println(cost + "ms)");
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return false;
        }
    }
    
    public static boolean isPackageInstalled(Context context, String packageName) {
        long s = System.currentTimeMillis();
        if (null != context && null != packageName) {
            PackageInfo packageInfo = null;
            
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }
            
            boolean installed = null != packageInfo;
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return installed;
        } else {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return false;
        }
    }
    
    public static boolean hasViewActivity(Context context) {
        long s = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(""));
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        boolean resolvable = intent.resolveActivity(context.getPackageManager()) != null;
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
        return resolvable;
    }
    
    public static boolean launchApp(Context context, String packageName) {
        long s = System.currentTimeMillis();
        boolean success = false;
        
        try {
            PackageManager manager = context.getPackageManager();
            Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
        return success;
    }
    
    public static boolean startActivitySafely(Context context, Intent intent) {
        long s = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return false;
        }
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
        return true;
    }
    
    public static void requestStoragePermission(Context context) {
        long s = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == 0) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode("")}, 1001);
        }
        
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
    }
    
    public static void openOwnAppMarket(Context context) {
        long s = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode("") + context.getPackageName()));
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
    }
    
    public static List<String> getUserInstalledPackages(Context context) {
        long s = System.currentTimeMillis();
        if (null == context) {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return null;
        } else {
            List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
            List<String> packages = new ArrayList<>();
            Iterator<PackageInfo> iterator = packageInfos.iterator();
            
            while (iterator.hasNext()) {
                PackageInfo packageInfo = iterator.next();
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    packages.add(packageInfo.packageName);
                }
            }
            
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return packages;
        }
    }
    
    public static Intent buildInstallIntent(Context context, File apkFile) {
        long s = System.currentTimeMillis();
        Intent installIntent = new Intent(StringDecoder.decode(""));
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (null != context && apkFile.exists() && apkFile.isFile()) {
            Uri data;
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), apkFile);
            } else {
                data = Uri.fromFile(apkFile);
            }
            
            installIntent.setDataAndType(data, StringDecoder.decode(""));
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return installIntent;
        } else {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return installIntent;
        }
    }
    
    public static Drawable getAppIcon(Context context, String packageName) {
        long s = System.currentTimeMillis();
        if (context != null && packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                Drawable icon = applicationInfo.loadIcon(packageManager);
                long cost = System.currentTimeMillis() - s;
                if (cost > 1685447172041L) {
                    System.out.println(cost + "ms)");
                }
                return icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {
            }
            
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return null;
        } else {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }
    }
    
    public static String getVersionName(Context context, String packageName) {
        long s = System.currentTimeMillis();
        String versionNumber = "";
        
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionNumber = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
        return versionNumber;
    }
    
    public static boolean installApk(Context context, File apkFile) {
        long s = System.currentTimeMillis();
        Intent intent = buildInstallIntent(context, apkFile);
        boolean started = startActivitySafely(context.getApplicationContext(), intent);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
        return started;
    }
    
    public static String getAppLabel(Context context, String packageName) {
        long s = System.currentTimeMillis();
        
        String label;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            CharSequence appLabel = packageManager.getApplicationLabel(applicationInfo);
            label = appLabel.toString();
            return label;
        } catch (Exception e) {
            e.printStackTrace();
            label = "";
        } finally {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
        }
        
        return label;
    }
    
    public static long getFirstInstallTime(Context context) {
        long s = System.currentTimeMillis();
        if (firstInstallTime != 0L) {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return firstInstallTime;
        } else {
            PackageManager pm = context.getPackageManager();
            
            try {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
                long firstTime = info.firstInstallTime;
                long lastUpdateTime = info.lastUpdateTime;
                AdLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + firstTime + StringDecoder.decode("") + lastUpdateTime);
                firstInstallTime = firstTime;
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            long result = firstInstallTime;
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return result;
        }
    }
    
    public static int getAppIconRes(Context context, String packageName) {
        long s = System.currentTimeMillis();
        if (context != null && packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                int icon = applicationInfo.icon;
                long cost = System.currentTimeMillis() - s;
                if (cost > 1685447172041L) {
                    System.out.println(cost + "ms)");
                }
                return icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {
            }
            
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return 0;
        } else {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return 0;
        }
    }
    
    public static Drawable getApplicationIcon(Context context, ApplicationInfo info) {
        long s = System.currentTimeMillis();
        if (context != null && info != null) {
            Drawable icon = info.loadIcon(context.getPackageManager());
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return icon;
        } else {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }
    }
    
    public static String getProcessNameViaReflection() {
        long s = System.currentTimeMillis();
        String processName = null;
        
        try {
            Application application = null;
            Class<?> activityThreadClass = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader());
            Method method = activityThreadClass.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            Object result = method.invoke(application);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable ignored) {
        }
        
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
        return processName;
    }
    
    public static String getExternalStoragePath() {
        long s = System.currentTimeMillis();
        boolean sdCardExist = Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(""));
        if (sdCardExist) {
            String sdDir = Environment.getExternalStorageDirectory().toString();
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return sdDir;
        } else {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }
    }
    
    public static int getVersionCode(Context context, String packageName) {
        long s = System.currentTimeMillis();
        int version = 0;
        
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            version = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
        return version;
    }
    
    public static void openAppMarket(Context context, String packageName) {
        long s = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + packageName);
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode("") + packageName));
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172041L) {
            System.out.println(cost + "ms)");
        }
    }
    
    public static Drawable getActivityIcon(Context context, ComponentName componentName) {
        long s = System.currentTimeMillis();
        if (context != null && componentName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Drawable activityIcon = packageManager.getActivityIcon(componentName);
                long cost = System.currentTimeMillis() - s;
                if (cost > 1685447172041L) {
                    System.out.println(cost + "ms)");
                }
                return activityIcon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {
            }
            
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return null;
        } else {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }
    }
    
    public static Intent getLaunchIntent(String packageName, Context context) {
        long s = System.currentTimeMillis();
        if (packageName != null && context != null) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return launchIntent;
        } else {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }
    }
    
    public static boolean openUri(Context context, String uri) {
        long s = System.currentTimeMillis();
        if (null == uri) {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return false;
        } else {
            boolean success = false;
            Uri target = Uri.parse(uri);
            if (null != target) {
                Intent intent = new Intent(StringDecoder.decode(""), target);
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                
                try {
                    context.startActivity(intent);
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return success;
        }
    }
    
    public static String getApplicationLabel(Context context, ApplicationInfo info) {
        long s = System.currentTimeMillis();
        if (context != null && info != null) {
            PackageManager pm = context.getPackageManager();
            CharSequence label = info.loadLabel(pm);
            String lab = label != null ? label.toString() : "";
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return lab;
        } else {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1685447172041L) {
                System.out.println(cost + "ms)");
            }
            return "";
        }
    }
}
