package unnamed;

import android.text.TextUtils;

import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.encode.RSAUtils;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigDecoder {
    private static final String secretKey = StringDecoder.decode("");

    /**
     * 返回的map中，value为一个空list，或一个item长度为4的list
     */
    public static Map<String,List<String>> decryptMap(String input){
        long startTime = System.currentTimeMillis();
        Map<String,List<String>> result = new HashMap<>();
        if(TextUtils.isEmpty(input)){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1685447174904L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        try {
            JSONObject jsonObject = new JSONObject(input);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()){
                String key = keys.next();
                String value = jsonObject.optString(key);
                List<String> fields = new ArrayList<>();
                if(!TextUtils.isEmpty(value)){
                    String valueDecrypt = decryptString(value);
                    if(!TextUtils.isEmpty(valueDecrypt)){
                        fields.addAll(parseFields(valueDecrypt));
                    }
                }
                result.put(key, fields);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174904L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String decryptString(String input){
        long startTime = System.currentTimeMillis();
        String ret = RSAUtils.decryptByPrivate(input,secretKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174904L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    public static void reportConfig(String input){
        long startTime = System.currentTimeMillis();
        if(!AdCoreConfig.isLogEnabled()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1685447174904L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if(TextUtils.isEmpty(input)){
            Logger.warn(null, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1685447174904L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(input);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()){
                String key = keys.next();
                String value = jsonObject.optString(key);
                if(!TextUtils.isEmpty(value)){
                    String valueDecrypt = decryptString(value);
                    JSONObject subObject = new JSONObject(valueDecrypt);
                    jsonObject.put(key, subObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        String configText = jsonObject.toString();
        Logger.info(null, StringDecoder.decode("") + configText);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174904L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 解析配置项中的4个字段，按固定顺序放入list
     */
    private static List<String> parseFields(String input){
        long startTime = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(input);
            String firstValue = jsonObject.optString(StringDecoder.decode(""),"");
            String secondValue = jsonObject.optString(StringDecoder.decode(""),"");
            String thirdValue = jsonObject.optString(StringDecoder.decode(""),"");
            String fourthValue = jsonObject.optString(StringDecoder.decode(""),"");
            list.add(firstValue);
            list.add(secondValue);
            list.add(thirdValue);
            list.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174904L) {
            System.out.println(elapsed + "");
        }
        return list;
    }
}
