/*
 * Collects device and app attributes into a lazily created singleton and turns them into two maps:
 * a small header map (buildHeaders) and a larger request parameter map (buildRequestParams).
 * setContext and setAppId must be called first, because both builders throw IllegalAccessException
 * while the app id or context is unset. The hashed Android id and the install id are computed on
 * first use and cached in fields. The install id is read from the current preferences, else moved
 * from a legacy preferences file, else generated, and then saved. Every key and constant comes
 * from decodeString, which slices a shared character table, and most methods update the static
 * opCounter and opState fields.
 */
package com.lanmelix;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.security.SecureUtility;
import com.lanmelix.core.storage.ISharedPreferences;
import com.lanmelix.core.storage.SecuredPreferences;
import com.lanmelix.core.util.IContext;
import com.lanmelix.core.util.NetworkOperatorUtil;
import com.lanmelix.core.util.Utility;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class DeviceInfo {

    // Rolling state for the branch checks scattered through this class.
    private static int opCounter;
    private static int opState;

    // Encoded character table and key used by decodeString.
    private static char[] stringTable;
    private static long stringKey;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DeviceInfo instance = null;

    /**
     * Stays null until setContext runs, and both map builders refuse to run while it is null.
     */
    private IContext coreContext;
    /**
     * Replaced on each setContext call; buildRequestParams reads its enabled flag and tag list
     * from it.
     */
    private JobTagStore deviceHelper;
    private String appId;
    private String pushToken;
    /**
     * Caches the result of getAndroidId, including the fallback value, so a failed lookup is not
     * retried later.
     */
    private String androidIdHash = null;
    /**
     * Caches the result of getInstallId after the first lookup, migration or generation.
     */
    private String installId = null;
    private String storagePath;

    static {
        opState = 1;
        // The table must be filled before any decodeString call, because every key and constant in
        // this class is sliced from it.
        initStringTable();
        new Logger();
        int step = opCounter + 29;
        opState = step % 128;
        if (step % 2 == 0) {
            int trap = 67 / 0;
        }
    }

    private DeviceInfo() {}

    /**
     * Returns Build.MODEL unchanged, the same value both map builders send.
     */
    protected static String getModel() {
        int step = opCounter + 103;
        opState = step % 128;
        String model = Build.MODEL;
        int nextStep = opState + 109;
        opCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 13 / 0;
        }
        return model;
    }

    /**
     * The decoded slice depends on the parity of opCounter + 29; when that sum is odd it reads the
     * slice at offset 261, length 3, which buildRequestParams also sends as a parameter.
     */
    protected static String getProtocolVersion() {
        int opCounter1 = opCounter + 29;
        opState = opCounter1 % 128;
        return decodeString('\0', ((opCounter1 % 2) != 0 ? 261 : 3661), ((opCounter1 % 2) != 0 ? 3 : 5)).intern();
    }

    // Reads a value left in the old preferences file (plain or encrypted) and removes it there.
    private static String migrateLegacyValue(Context context, String str) {
        decodeString('\u7ecb', 499, 15).intern();
        // Opens the legacy file by its decoded name in mode 0, which is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString('\u7ecb', 499, 15).intern(), 0);
        String string;
        // The plain copy is checked first, and the encrypted view is consulted only when the key
        // is absent in plain form.
        if (sharedPreferences.contains(str)) {
            opState = (opCounter + 91) % 128;
            string = sharedPreferences.getString(str, null);
            if (string != null) {
                decodeString('\ueb8c', 514, 68).intern();
                // Removing the key with commit writes synchronously, so a second migration finds
                // nothing and later reads fall through to the current store.
                sharedPreferences.edit().remove(str).commit();
            }
            return string;
        }
        decodeString('\u5d41', 582, 11).intern();
        // Wraps the same legacy preferences in SecuredPreferences, using a SecureUtility built
        // from a decoded string, so values stored through the encrypted wrapper can be read back.
        SecuredPreferences securedPreferences = new SecuredPreferences(sharedPreferences, new SecureUtility(decodeString('\u5d41', 582, 11).intern()), true);
        string = securedPreferences.getString(str, null);
        if (string != null) {
            opState = (opCounter + 39) % 128;
            decodeString('\0', 593, 64).intern();
            securedPreferences.removeValue(str);
        }
        // Null when neither the plain nor the encrypted copy held the key.
        return string;
    }

    /**
     * The method is synchronized, so concurrent first calls still produce a single instance.
     */
    static synchronized DeviceInfo getInstance() {
        int counter = opCounter;
        int step = counter + 91;
        opState = step % 128;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        if (instance == null) {
            return instance = new DeviceInfo();
        }
        DeviceInfo deviceInfo = instance;
        counter += 57;
        opState = counter % 128;
        if (counter % 2 == 0) {
            int trap = 21 / 0;
        }
        return deviceInfo;
    }

    // Decodes a slice of the string table with the given key.
    private static String decodeString(char key, int offset, int length) {
        int step = opState + 1;
        int counter = opCounter = step % 128;
        char[] cArr = new char[length];
        opState = (counter + 45) % 128;
        // Each output char is the table char XOR (index * stringKey) XOR key, and the char cast
        // keeps the low 16 bits. For index 0 the product is 0, so with key '\0' the first output
        // char equals stringTable[offset]. offset + length must not exceed the 662-char table.
        for (int index = 0; index < length; index++) {
            cArr[index] = (char) (stringTable[offset + index] ^ index * stringKey ^ key);
        }
        return new String(cArr);
    }

    /**
     * Fills the 662-char table by viewing ISO-8859-1 bytes as a big-endian char buffer, two bytes
     * per char, so 1324 source bytes are read.
     */
    static void initStringTable() {
        try {
            stringKey = 8854847005251072353L;
            char[] cArr = new char[662];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 662);
            stringTable = cArr;
        } catch (Throwable th) {
            // Any failure is rethrown unchecked, which makes class initialization fail.
            throw sneakyThrow(th);
        }
    }

    /**
     * Requires both appId and coreContext. It returns seven entries: package name, OS release,
     * model, a decoded constant, install id, app id and the SDK level.
     */
    final Map<String, String> buildHeaders() throws IllegalAccessException {
        if (appId != null) {
            int step = opState + 33;
            opCounter = step % 128;
            IContext context = coreContext;
            if (step % 2 != 0) {
                int trap = 5 / 0;
            }
            if (context != null) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(decodeString('\u3942', 51, 10).intern(), getAppPackageName());
                hashMap.put(decodeString('\u3411', 61, 10).intern(), Build.VERSION.RELEASE);
                hashMap.put(decodeString('\ubc05', 71, 12).intern(), Build.MODEL);
                hashMap.put(decodeString('\0', 83, 9).intern(), decodeString('\0', 264, 7).intern());
                // On the first call this may generate and persist an install id.
                hashMap.put(decodeString('\0', 92, 9).intern(), getInstallId());
                hashMap.put(decodeString('\u8dbe', 101, 13).intern(), appId);
                // The SDK level is sent as a string here, while buildRequestParams sends it as an
                // Integer.
                hashMap.put(decodeString('\u61ec', 114, 10).intern(), "" + Build.VERSION.SDK_INT);
                int nextStep = opCounter + 31;
                opState = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int trap = ((Object[]) null).length;
                }
                return hashMap;
            }
        }
        // The same decoded message is used when buildRequestParams is called without app id or
        // context.
        throw new IllegalAccessException(decodeString('\0', 8, 43).intern());
    }

    protected final String getAppId() {
        int step = opCounter + 97;
        int state = opState = step % 128;
        String str = appId;
        opCounter = (state + 111) % 128;
        return str;
    }

    /**
     * Null until setPushToken has been called with a value.
     */
    final String getPushToken() {
        int counter = opCounter;
        int step = counter + 125;
        opState = step % 128;
        String str = pushToken;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        counter += 47;
        opState = counter % 128;
        return str;
    }

    /**
     * Looks up a class and a no-argument method by their decoded names and invokes the method on
     * the application context. A NullPointerException is thrown if setContext has not run.
     */
    protected final String getAppPackageName() {
        try {
            int step = opCounter + 13;
            opState = step % 128;
            Context applicationContext = coreContext.getContext().getApplicationContext();
            if (step % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
            int nextStep = opCounter + 41;
            opState = nextStep % 128;
            try {
                if (nextStep % 2 != 0) {
                    return (String) Class.forName(decodeString('\0', 224, 23).intern())
                            .getMethod(decodeString('\0', 247, 14).intern(), null).invoke(applicationContext, null);
                }
                return (String) Class.forName(decodeString('\0', 27629, 7).intern())
                        .getMethod(decodeString('\0', 20230, 103).intern(), null).invoke(applicationContext, null);
            } catch (Throwable th) {
                // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                // gives callers the original exception.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            // sneakyThrow lets checked exceptions leave a method that declares none.
            throw sneakyThrow(th);
        }
    }

    protected final String getAndroidId() {
        String current = androidIdHash;
        if (current != null) {
            int step = opState + 85;
            opCounter = step % 128;
            if (step % 2 != 0) {
                ((DeviceInfo) null).superHashCode();
            }
            return current;
        }
        try {
            Context applicationContext = coreContext.getContext().getApplicationContext();
            int step = opCounter + 93;
            opState = step % 128;
            ContentResolver contentResolver;
            try {
                // Uses the same decoded class name as getAppPackageName but a different method,
                // whose result is cast to ContentResolver.
                contentResolver = (ContentResolver) Class.forName(decodeString('\0', 224, 23).intern()).getMethod(decodeString('\u10da', 351, 18).intern(), null).invoke(applicationContext, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            androidIdHash = Settings.Secure.getString(contentResolver, decodeString('\0', 369, 10).intern());
            // Null or empty ids become a fixed decoded constant. Otherwise the cached value is md5
            // of that same constant followed by the raw id, so the raw Settings.Secure value is
            // never kept in the field.
            if (TextUtils.isEmpty(androidIdHash)) {
                androidIdHash = decodeString('\u752c', 134, 3).intern();
            } else {
                androidIdHash = SecureUtility.md5(decodeString('\u752c', 134, 3).intern() + androidIdHash);
            }
            decodeString('\0', 379, 4).intern();
        } catch (Throwable e) {
            // Any failure is reported under the DC section, and the constant fallback is then
            // cached like a real value.
            ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
            androidIdHash = decodeString('\u752c', 134, 3).intern();
        }
        String result = androidIdHash;
        int step = opCounter + 103;
        opState = step % 128;
        if (step % 2 == 0) {
            int trap = 61 / 0;
        }
        return result;
    }

    // Returns the stored install id, migrating or generating one when none is stored yet.
    protected final String getInstallId() {
        // The cache is read and written without locking, so two threads that both start unset may
        // each run the lookup.
        String current = installId;
        if (current != null) {
            return current;
        }
        ISharedPreferences preferences = AppIdentity.getPreferences(coreContext.getContext());
        // Reads the current store under the key slice at offset 271, length 14.
        installId = preferences.getString(decodeString('\0', 271, 14).intern(), null);
        if (installId == null) {
            opState = (opCounter + 105) % 128;
            // Falls back to the legacy file, which also deletes the old copy.
            installId = migrateLegacyValue(coreContext.getContext(), decodeString('\0', 271, 14).intern());
            if (installId == null) {
                opCounter = (opState + 59) % 128;
                // A random UUID in its 36-character string form is used only when neither store
                // had a value.
                installId = UUID.randomUUID().toString();
                decodeString('\0', 285, 38).intern();
                opState = (opCounter + 65) % 128;
            }
            // Saved whether it was migrated or generated, so the next process start finds it in
            // the current store.
            preferences.commitString(decodeString('\0', 271, 14).intern(), installId);
            opState = (opCounter + 87) % 128;
        }
        decodeString('\0', 323, 28).intern();
        return installId;
    }

    /**
     * A null argument is rejected with a NullPointerException before appId changes.
     */
    final void setAppId(String str) {
        int counter = opCounter;
        opState = (counter + 125) % 128;
        if (str == null) {
            throw null;
        }
        appId = str;
        counter += 87;
        opState = counter % 128;
    }

    /**
     * Null is accepted, and buildRequestParams then omits the token entry.
     */
    final void setPushToken(String str) {
        int step = opCounter + 99;
        opState = step % 128;
        pushToken = str;
        if (step % 2 == 0) {
            ((DeviceInfo) null).superHashCode();
        }
        opState = (opCounter + 115) % 128;
    }

    final void setContext(IContext iContext) {
        int step = opState + 115;
        opCounter = step % 128;
        if (step % 2 != 0) {
            ((DeviceInfo) null).superHashCode();
        }
        // A null context is rejected before any field changes.
        if (iContext == null) {
            throw null;
        }
        coreContext = iContext;
        deviceHelper = new JobTagStore(iContext);
        // Uses the second dot-separated segment of this class's package name, so "com.lanmelix"
        // yields "lanmelix"; with no dot, a decoded default is kept.
        String[] strArr = Utility.fastSplit(DeviceInfo.class.getPackage().getName(), '.');
        String str = decodeString('\0', 0, 7).intern();
        if (strArr.length > 1) {
            opCounter = (opState + 7) % 128;
            str = strArr[1];
        }
        // Built as the app's files directory, then a one-char decoded separator, then that
        // segment.
        this.storagePath = iContext.getContext().getFilesDir().getAbsolutePath() + decodeString('\ua9ee', 7, 1).intern() + str;
    }

    /**
     * Has the same app id and context requirements as buildHeaders. Each call re-reads live values
     * such as the clock, the root check, the operator details and preferences.
     */
    final Map<String, Object> buildRequestParams() throws IllegalAccessException {
        int counter = opCounter;
        int step = counter + 33;
        opState = step % 128;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        if (this.appId != null) {
            counter += 41;
            opState = counter % 128;
            if (coreContext != null) {
                Map<String, Object> hashMap = new HashMap<>();
                String enabledKey = decodeString('\u8310', 124, 3).intern();
                int enabled;
                // The flag is sent as the integer 1 or 0, not as a boolean.
                if (deviceHelper.isEnabledFlag()) {
                    opCounter = (opState + 63) % 128;
                    enabled = 1;
                } else {
                    enabled = 0;
                }
                hashMap.put(enabledKey, enabled);
                hashMap.put(decodeString('\u12df', 127, 7).intern(), getAppPackageName());
                hashMap.put(decodeString('\u752c', 134, 3).intern(), getAndroidId());
                String localTimeKey = decodeString('\0', 137, 6).intern();
                Calendar instance2 = Calendar.getInstance();
                // Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET. With a one-hour zone
                // offset and one hour of daylight saving, this sends epoch millis minus 7,200,000.
                hashMap.put(localTimeKey, Long.valueOf((instance2.getTimeInMillis() - ((long) instance2.get(15))) - ((long) instance2.get(16))));
                hashMap.put(decodeString('\u792f', 143, 2).intern(), Long.valueOf(System.currentTimeMillis()));
                hashMap.put(decodeString('\u4db6', 145, 3).intern(), Build.VERSION.RELEASE);
                hashMap.put(decodeString('\0', 148, 3).intern(), getInstallId());
                hashMap.put(decodeString('\0', 151, 1).intern(), appId);
                // Runs the filesystem probe on every call; nothing is cached.
                hashMap.put(decodeString('\0', 152, 1).intern(), Boolean.valueOf(isDeviceRooted()));
                hashMap.put(decodeString('\0', 153, 1).intern(), decodeString('\0', 261, 3).intern());
                hashMap.put(decodeString('\u6844', 154, 5).intern(), Build.MODEL);
                hashMap.put(decodeString('\0', 159, 2).intern(), decodeString('\u1030', 161, 7).intern());
                hashMap.put(decodeString('\0', 168, 2).intern(), decodeString('\0', 264, 7).intern());
                hashMap.put(decodeString('\uc437', 170, 2).intern(), deviceHelper.computeTags(coreContext.getContext()));
                String sdkKey = decodeString('\u1aa3', 172, 2).intern();
                int sdkInt = Build.VERSION.SDK_INT;
                hashMap.put(sdkKey, Integer.valueOf(sdkInt));
                String intern = decodeString('\u8691', 174, 3).intern();
                boolean backgroundRestricted;
                // ActivityManager.isBackgroundRestricted exists only from API 28, so older devices
                // always report false.
                if (sdkInt >= 28) {
                    backgroundRestricted = coreContext.getActivityManager().isBackgroundRestricted();
                } else {
                    backgroundRestricted = false;
                }
                hashMap.put(intern, Boolean.valueOf(backgroundRestricted));
                String storedKey = decodeString('\0', 177, 3).intern();
                // Reads the preference whose key is the same decoded string as the map key, and
                // defaults to a one-char decoded constant when it is missing.
                hashMap.put(storedKey, AppIdentity.getPreferences(coreContext.getContext()).getString(decodeString('\0', 177, 3).intern(), decodeString('\ub23f', 498, 1).intern()));
                if (pushToken != null) {
                    hashMap.put(decodeString('\u92c9', 657, 5).intern(), pushToken);
                }
                NetworkOperatorUtil.NetworkOperatorDetails phoneOperatorDetails = NetworkOperatorUtil.getPhoneOperatorDetails(coreContext);
                // Details can be absent. Each operator string is added only when it is non-null
                // and non-empty, while the roaming value is added whenever details exist.
                if (phoneOperatorDetails != null) {
                    String str = phoneOperatorDetails.phoneOperatorDetails;
                    if (str != null) {
                        int operatorStep = opState + 5;
                        opCounter = operatorStep % 128;
                        if (operatorStep % 2 != 0) {
                            int trap = ((Object[]) null).length;
                        }
                        if (!str.isEmpty()) {
                            hashMap.put(decodeString('\u4755', 214, 3).intern(), phoneOperatorDetails.phoneOperatorDetails);
                        }
                    }
                    String str2 = phoneOperatorDetails.simOperatorDetails;
                    if (str2 != null) {
                        opState = (opCounter + 105) % 128;
                        if (!str2.isEmpty()) {
                            int simStep = opState + 99;
                            opCounter = simStep % 128;
                            hashMap.put((simStep % 2 != 0 ? decodeString('\ue0bc', 30743, 4) : decodeString('\ue0bc', 217, 3)).intern(), phoneOperatorDetails.simOperatorDetails);
                        }
                    }
                    hashMap.put(decodeString('\uc588', 220, 4).intern(), phoneOperatorDetails.isRoaming);
                }
                ISharedPreferences preferences = AppIdentity.getPreferences(coreContext.getContext());
                // Copied only when the key exists and holds a non-null string.
                if (preferences.containsKey(decodeString('\0', 180, 4).intern())) {
                    String string = preferences.getString(decodeString('\0', 180, 4).intern(), null);
                    if (string != null) {
                        hashMap.put(decodeString('\0', 180, 4).intern(), string);
                    }
                }
                // Adds the value JobScheduler.loadLevel returns for the application context.
                hashMap.put(decodeString('\u88e5', 184, 30).intern(), JobScheduler.loadLevel(coreContext.getContext()));
                opCounter = (opState + 23) % 128;
                return hashMap;
            }
        }
        throw new IllegalAccessException(decodeString('\0', 8, 43).intern());
    }

    // Checks a fixed list of directories for the presence of a su binary.
    private static boolean isDeviceRooted() {
        // Eight candidate directories, each checked with the same decoded two-char suffix
        // appended.
        String[] strArr = new String[8];
        strArr[0] = decodeString('\u0517', 383, 6).intern();
        strArr[1] = decodeString('\ue118', 389, 12).intern();
        strArr[2] = decodeString('\0', 401, 13).intern();
        strArr[3] = decodeString('\0', 414, 17).intern();
        strArr[4] = decodeString('\0', 431, 16).intern();
        strArr[5] = decodeString('\0', 447, 16).intern();
        strArr[6] = decodeString('\0', 463, 21).intern();
        strArr[7] = decodeString('\u41ed', 484, 12).intern();
        int step = opState + 37;
        opCounter = step % 128;
        boolean found = false;
        // Stops at the first existing path; false means none of the eight exists.
        for (String path : strArr) {
            if (new File(path + decodeString('\0', 496, 2).intern()).exists()) {
                found = true;
                break;
            }
        }
        int nextStep = opState + 69;
        opCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return found;
    }

    /**
     * At call sites T is inferred as RuntimeException, so a checked Throwable is rethrown without
     * being declared. The return type only allows writing "throw sneakyThrow(th)", and the method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object.hashCode directly, giving the identity-based hash.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
