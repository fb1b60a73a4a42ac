/*
 * Queries the Android package manager for one package and turns its PackageInfo into a
 * ModuleDescriptor, and also answers whether a package is installed and whether it has a launch
 * intent. getAppData goes through resolveAppData, which fetches the PackageInfo with a reflective
 * (String, int) call and hands it to buildAppData. buildAppData reads fields of the PackageInfo
 * and its application info reflectively and uses getAppLabel for the title. Class, method and
 * field names come from decodeString, which relies on the table and key set by initKeys in the
 * static initializer. Most methods step two shared counters, which stay in 0..127.
 */
package com.lanmelix;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.IContext;

import java.util.Set;

/**
 * 应用信息加载工具类
 *
 * <p>从系统包管理器收集应用信息，构建 {@link ModuleDescriptor}。</p>
 */
final class AppInfoLoader {

    /**
     * Source characters for decodeString; each decoded string is a slice starting at an offset, so
     * every offset plus length used by callers must stay within this array.
     */
    private static char[] decodeTable;
    /**
     * Multiplied by the character index in decodeString; the product is a long, and wrap-around on
     * overflow does not matter because only the low 16 bits survive the char cast.
     */
    private static long decodeKey;

    // 控制流计数器，各方法按固定步长更新
    private static int secondaryCounter;
    /**
     * Each update adds a constant and takes % 128; both counters start non-negative, so they stay
     * in 0..127.
     */
    private static int primaryCounter;

    static {
        primaryCounter = 1;
        // Must run before anything calls decodeString, since the table and key are unset until
        // here.
        initKeys();
        new Logger();
        // secondaryCounter is still 0 at this point, so step is 125 and primaryCounter ends as
        // 125, replacing the 1 set above.
        int step = secondaryCounter + 125;
        primaryCounter = step % 128;
    }

    /**
     * 获取应用数据
     */
    static ModuleDescriptor getAppData(IContext context, String packageName) {
        // Starting from the initial value 125, step is 188 and secondaryCounter becomes 60.
        int step = primaryCounter + 63;
        secondaryCounter = step % 128;
        // Null when the package is unknown or when resolving or building fails, so callers must
        // check the result.
        ModuleDescriptor data = resolveAppData(context, packageName);
        step = secondaryCounter + 35;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            // 对空数组取长度，必然抛出 NullPointerException
            int length = ((Object[]) null).length;
        }
        return data;
    }

    /**
     * 检查应用是否已安装
     */
    static boolean isInstalled(IContext context, String packageName) {
        // The package manager is the receiver of the reflective call below, with the package name
        // and GET_META_DATA as its (String, int) arguments.
        PackageManager pm = context.getPackageManager();
        int step = primaryCounter + 99;
        secondaryCounter = step % 128;
        Object result;
        try {
            result = Class.forName(decodeString('\0', 0, 33).intern())
                    .getMethod(decodeString('\u4edd', 33, 14).intern(), String.class, int.class)
                    .invoke(pm, packageName, PackageManager.GET_META_DATA);
        } catch (Throwable e) {
            // 反射调用的异常以其 cause 为准
            Throwable cause = e.getCause();
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // its cause is examined; lookup failures such as a missing class or method have no
            // cause and are examined as they are.
            if (cause == null) {
                cause = e;
            }
            // An unknown package is the only failure that means not installed; any other throwable
            // propagates to the caller unchecked.
            if (cause instanceof PackageManager.NameNotFoundException) {
                decodeString('\0', 47, 57).intern();
                return false;
            }
            throw sneakyThrow(cause);
        }
        int previous = primaryCounter;
        step = previous + 31;
        secondaryCounter = step % 128;
        // A null return also counts as not installed; the counter takes a different step on this
        // path.
        if (result == null) {
            secondaryCounter = (previous + 57) % 128;
            return false;
        }
        primaryCounter = (secondaryCounter + 47) % 128;
        return true;
    }

    /**
     * 检查应用是否有启动器意图
     */
    static boolean hasLaunchIntent(IContext context, String packageName) {
        int step = primaryCounter + 105;
        secondaryCounter = step % 128;
        Intent intent;
        try {
            // Any throwable here, not only a missing package, makes the method report false.
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        } catch (Throwable e) {
            decodeString('\u353c', 248, 65).intern();
            return false;
        }
        step = secondaryCounter + 35;
        primaryCounter = step % 128;
        // True only when the package manager returned an intent.
        return intent != null;
    }

    /**
     * 解析应用数据（核心逻辑）
     */
    private static ModuleDescriptor resolveAppData(IContext context, String packageName) {
        int step = primaryCounter + 39;
        secondaryCounter = step % 128;
        PackageManager pm;
        try {
            pm = context.getPackageManager();
        } catch (Throwable e) {
            // Failures in this method are turned into null, so callers see no exceptions; all of
            // them except an unknown package are also reported through CaughtExceptionManager.
            CaughtExceptionManager.handleException(e);
            return null;
        }
        step = secondaryCounter + 7;
        primaryCounter = step % 128;

        PackageInfo info;
        try {
            info = (PackageInfo) Class.forName(decodeString('\0', 0, 33).intern())
                    .getMethod(decodeString('\u4edd', 33, 14).intern(), String.class, int.class)
                    .invoke(pm, packageName, PackageManager.GET_META_DATA);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause == null) {
                cause = e;
            }
            // An unknown package returns null without being reported; the handler runs only if the
            // decode call itself throws.
            if (cause instanceof PackageManager.NameNotFoundException) {
                try {
                    decodeString('\0', 47, 57).intern();
                } catch (Throwable e2) {
                    CaughtExceptionManager.handleException(e2);
                }
                return null;
            }
            CaughtExceptionManager.handleException(cause);
            return null;
        }

        try {
            // No preview flag and no tag set are passed, so descriptors built on this path are
            // never tagged.
            return buildAppData(context, info, false, null);
        } catch (Throwable e) {
            CaughtExceptionManager.handleException(e);
        }
        return null;
    }

    /**
     * 构建 ModuleDescriptor 实体对象
     *
     * @param context        上下文
     * @param info           包信息
     * @param usePreview     传入实体的标记
     * @param prefEnabledSet 用于判断是否标记的包名集合，可为 null
     * @return ModuleDescriptor 实体，失败时为 null
     */
    static ModuleDescriptor buildAppData(IContext context, PackageInfo info,
                                boolean usePreview, Set<String> prefEnabledSet) {
        // Stays empty if the label, system-flag or version lookup throws.
        String version = "";
        String packageInfoClass = decodeString('\0', 104, 30).intern();
        try {
            // 获取图标资源 ID
            int iconRes = ((ApplicationInfo) Class.forName(packageInfoClass)
                    .getField(decodeString('\0', 134, 15).intern())
                    .get(info)).icon;

            // 获取应用名称，并判断是否为系统应用
            String title = "";
            boolean isSystemApp = false;
            Exception failure = null;
            try {
                title = getAppLabel(context, info);
                Object applicationInfo = Class.forName(decodeString('\0', 104, 30).intern())
                        .getField(decodeString('\0', 134, 15).intern())
                        .get(info);
                // Only the lowest bit of the int field is tested, so any odd value marks a system
                // app.
                isSystemApp = (Class.forName(decodeString('\ue4f7', 313, 34).intern())
                        .getField(decodeString('\0', 347, 5).intern())
                        .getInt(applicationInfo) & 1) != 0;
            } catch (Exception e) {
                failure = e;
            }

            // 获取版本名称
            if (failure == null) {
                // Only a counter step; this branch does not change the descriptor.
                if (isSystemApp) {
                    secondaryCounter = (primaryCounter + 51) % 128;
                }
                try {
                    boolean isEmpty = TextUtils.isEmpty((CharSequence) Class.forName(decodeString('\0', 104, 30).intern())
                            .getField(decodeString('\0', 352, 11).intern())
                            .get(info));

                    // When the string field is null or empty, the version falls back to the
                    // decimal text of an int field, e.g. 42 becomes "42".
                    if (isEmpty) {
                        version = String.valueOf(Class.forName(decodeString('\0', 104, 30).intern())
                                .getField(decodeString('\0', 363, 11).intern())
                                .getInt(info));
                    } else {
                        int step = primaryCounter + 99;
                        secondaryCounter = step % 128;
                        // Which lookup supplies the version depends on the parity of step; with
                        // primaryCounter at 125, step is 224, which is even, so the second lookup
                        // is used.
                        version = (String) (step % 2 != 0
                                ? Class.forName(decodeString('\0', 99, 17).intern())
                                        .getField(decodeString('\0', 10455, 66).intern())
                                        .get(info)
                                : Class.forName(decodeString('\0', 104, 30).intern())
                                        .getField(decodeString('\0', 352, 11).intern())
                                        .get(info));
                    }
                } catch (Exception e) {
                    failure = e;
                }
            }

            // 失败时的日志语句，消息内容已被移除
            if (failure != null) {
                // These calls compute values and discard them; a failure caught above therefore
                // leaves the version empty, and the descriptor is still built with whatever title
                // and flag were already set.
                decodeString('\0', 149, 58).intern();
                Class.forName(packageInfoClass).getField(decodeString('\u09d8', 207, 11).intern()).get(info);
                failure.getMessage();
            }

            // 获取时间戳
            long apkSize = Class.forName(packageInfoClass)
                    .getField(decodeString('\u4ea3', 218, 16).intern())
                    .getLong(info);
            // The constructor receives lastModify before apkSize, the reverse of the order in
            // which they are read.
            long lastModify = Class.forName(packageInfoClass)
                    .getField(decodeString('\0', 234, 14).intern())
                    .getLong(info);

            boolean isTagged = false;
            // Tagging requires a non-null set that contains the same field value that is later
            // passed as the descriptor's first argument.
            if (prefEnabledSet != null
                    && prefEnabledSet.contains(Class.forName(packageInfoClass)
                            .getField(decodeString('\u09d8', 207, 11).intern())
                            .get(info))) {
                int step = secondaryCounter + 5;
                primaryCounter = step % 128;
                isTagged = true;
            }

            ModuleDescriptor item = new ModuleDescriptor(
                    (String) Class.forName(packageInfoClass)
                            .getField(decodeString('\u09d8', 207, 11).intern())
                            .get(info),
                    version,
                    title,
                    lastModify,
                    apkSize,
                    isSystemApp,
                    usePreview,
                    isTagged);
            // An icon resource id of 0 marks the descriptor disabled, and any non-zero id enables
            // it.
            item.setEnabled(iconRes != 0);
            int step = secondaryCounter + 63;
            primaryCounter = step % 128;
            return item;

        } catch (Throwable e) {
            // Any throwable, including reflective lookup errors, is reported and yields null.
            CaughtExceptionManager.handleException(e);
        }
        return null;
    }

    /**
     * 获取应用显示名称，失败时退回到 ApplicationInfo 的字段值
     */
    private static String getAppLabel(IContext context, PackageInfo info) {
        try {
            int step = primaryCounter + 111;
            secondaryCounter = step % 128;
            String title;
            try {
                // If fetching the label throws an Exception, a string field of the application
                // info is returned instead, which skips the counter update below.
                title = context.getPackageManager()
                        .getApplicationLabel((ApplicationInfo) Class.forName(decodeString('\0', 104, 30).intern())
                                .getField(decodeString('\0', 134, 15).intern())
                                .get(info))
                        .toString();
            } catch (Exception e1) {
                // 降级方案
                Object applicationInfoObj = Class.forName(decodeString('\0', 104, 30).intern())
                        .getField(decodeString('\0', 134, 15).intern())
                        .get(info);
                return (String) Class.forName(decodeString('\ue4f7', 313, 34).intern())
                        .getField(decodeString('\u09d8', 207, 11).intern())
                        .get(applicationInfoObj);
            }
            step = secondaryCounter + 121;
            primaryCounter = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return title;
        } catch (Throwable e) {
            // Exceptions thrown by the fallback lookup, and any Error, are rethrown unchanged
            // without declaring them.
            throw sneakyThrow(e);
        }
    }

    /**
     * 静态密钥初始化/重置
     */
    static void initKeys() {
        // Assigns the static key and table; calling this again resets them to the same values.
        decodeKey = -2199080368265162459L;
        decodeTable = new char[]{};
    }

    /**
     * 字符串解密方法
     */
    private static String decodeString(char key, int offset, int length) {
        int step = primaryCounter + 57;
        secondaryCounter = step % 128;
        // A length of 0 yields an empty string without reading the table.
        char[] r = new char[length];
        for (int i = 0; i < length; i++) {
            step = secondaryCounter + 21;
            primaryCounter = step % 128;
            // Each output char is table[offset + i] XOR (i * decodeKey) XOR key, cut to 16 bits;
            // at i = 0 the product is 0, so the first char is just table[offset] XOR key.
            r[i] = (char) (int) (decodeTable[offset + i] ^ i * decodeKey ^ key);
        }
        String decoded = new String(r);
        step = secondaryCounter + 23;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            int nullLength = ((Object[]) null).length;
        }
        return decoded;
    }

    /**
     * 不声明受检异常地重新抛出任意 Throwable
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is;
        // callers write "throw sneakyThrow(x)" so the compiler treats the call site as the end of
        // that path.
        throw (T) thrown;
    }
}
