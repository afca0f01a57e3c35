package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class PrefsHelper {

    public static void saveStrings(Context context, String prefsName, Map<String, String> values) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            Set<String> keys = values.keySet();
            for (String key:keys) {
                editor.putString(key, values.get(key));
            }
            editor.commit();
        }
    }


    public static String getString(Context context, String prefsName, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

}
