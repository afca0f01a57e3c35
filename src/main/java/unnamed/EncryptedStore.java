package unnamed;

import android.content.Context;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EncryptedStore {

    public static boolean putEncryptedValue(Context context, String prefName, String key, String value) {
        synchronized (EncryptedStore.class) {
            if (TextUtils.isEmpty(prefName) || TextUtils.isEmpty(key) || context == null)
                return false;

            try {
                String encryptedValue = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                Map<String, String> preferences = new HashMap<String, String>();
                preferences.put(key, encryptedValue);
                PrefsHelper.saveStrings(context, prefName, preferences);
                return true;
            } catch (Throwable th) {
                return false;
            }
        }
    }

    public static String getEncryptedValue(Context context, String prefName, String key) {
        synchronized (EncryptedStore.class) {
            if (context == null || TextUtils.isEmpty(prefName) || TextUtils.isEmpty(key))
                return null;

            String decryptedValue = null;
            try {
                String encryptedValue = PrefsHelper.getString(context, prefName, key, "");
                if (TextUtils.isEmpty(encryptedValue))
                    return null;

                decryptedValue = CryptoUtils.decrypt(CryptoUtils.getKey(), encryptedValue);
            } catch (Throwable th) {
            }
            return decryptedValue;
        }
    }
}
