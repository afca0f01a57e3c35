package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EncryptedStore {

    public static void putEncryptedValue(Context context, String prefName, String key, String value) {
        synchronized (EncryptedStore.class) {
            if (StringUtils.isEmpty(prefName) || StringUtils.isEmpty(key) || context == null)
                return;

            try {
                String encryptedValue = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                Map<String, String> preferences = new HashMap<String, String>();
                preferences.put(key, encryptedValue);
                PrefsHelper.saveStrings(context, prefName, preferences);
            } catch (Throwable th) {
            }
        }
    }

    public static String getEncryptedValue(Context context, String prefName, String key) {
        synchronized (EncryptedStore.class) {
            if (context == null || StringUtils.isEmpty(prefName) || StringUtils.isEmpty(key))
                return null;

            String decryptedValue = null;
            try {
                String encryptedValue = PrefsHelper.getString(context, prefName, key, "");
                if (StringUtils.isEmpty(encryptedValue))
                    return null;

                decryptedValue = CryptoUtils.decrypt(CryptoUtils.getKey(), encryptedValue);
            } catch (Throwable th) {
            }
            return decryptedValue;
        }
    }
}
