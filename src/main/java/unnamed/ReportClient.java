/*
 * Sends POST requests through the request builders of the jueshi base class, one method per report
 * kind. Each posting method resolves a path with buxingzhe, fills a JSONObject and hands it over
 * with the caller's Volley listeners. The revenue methods first build an inner source object,
 * stamp it with nextId(), AES-encrypt its text and send only the ciphertext. Two builder routes
 * are used: huixiong.jueshi(b_3) ending in qishi().huojian(), and menglong() ending in
 * qishiliuren().yongshi(). Exceptions from building a request are printed, not thrown.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.polestar.core.base.net.huixiong;
import com.polestar.core.base.net.jueshi;
import com.polestar.core.encode.AESUtils;
import com.obraren.game.commongamenew.StringDecoder;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class ReportClient extends jueshi {
     /**
      * Starts at the current time plus a random UUID's hash, so instances begin from different
      * values; nextId changes it on every call, making it state shared by all reports of this
      * instance.
      */
     private long seed = System.currentTimeMillis() + UUID.randomUUID().hashCode(); // 用UUID hashcode获取随机数

    /**
     * 获取递增数字
     */
    private long nextId() {
        long start = System.currentTimeMillis();
        // Adds the current nanoTime to the seed and returns the new sum, e.g. seed 1000 and
        // nanoTime 50 give id 1050, and the next call starts from 1050.
        long id =  seed += System.nanoTime();
        long duration = System.currentTimeMillis() - start;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold; the same
        // check closes most methods below and never alters their results.
        if (duration > 1685447168410L) {
            System.out.println((duration) + "");
        }
        return id;
    }


    /**
     * Protected, so instances come from this package or a subclass; the context is passed straight
     * to jueshi.
     */
    protected ReportClient(Context context) {
        super(context);
    }

    /**
     * Sends url as the only field of an unencrypted JSON body through the huixiong route; if
     * building the request throws, this method calls neither listener.
     */
    public void postJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // buxingzhe runs before the try, so an exception from it or from decoding reaches the
        // caller instead of being printed.
        String urlPath = buxingzhe(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), url);
            huixiong.jueshi(b_3)
                    .kaituozhe(urlPath)
                    .huojian(params)
                    .laoying(listener)
                    .huren(errorListener)
                    .juejin(Request.Method.POST)
                    .qishi()
                    .huojian();
        } catch (Exception e) {
            // The method then returns normally, so a caller cannot tell from the return that
            // nothing was sent.
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447168410L) {
            System.out.println((duration) + "");
        }
    }

    /**
     * Rounds half up to three places via BigDecimal.valueOf, which starts from the double's
     * shortest decimal string, so 2.0005 becomes 2.001 and 2.0004 becomes 2.000; NaN or infinity
     * throws NumberFormatException, which callers catch inside their try.
     */
    public  BigDecimal roundToThreeDecimals(double num) {
        long start = System.currentTimeMillis();
        BigDecimal bigDecimal = BigDecimal.valueOf(num);
        bigDecimal = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447168410L) {
            System.out.println((duration) + "");
        }
        return bigDecimal;
    }
    /**
     * 加密上报数据
     */
    public void postEncrypted(String event, int revenueType, Double revenue,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Builds the report in source, encrypts its string form with AESUtils.encrypt and sends
        // only the ciphertext, under a single key of params, through the huixiong route.
        long start = System.currentTimeMillis();
        String urlPath = buxingzhe(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            JSONObject source = new JSONObject();
            source.put(StringDecoder.decode(""), revenueType);
            // A null revenue omits the field instead of sending null; otherwise the rounded value
            // is sent as a string, e.g. 0.12345 as "0.123".
            if (revenue != null) {
                source.put(StringDecoder.decode(""), roundToThreeDecimals(revenue).toString());
            }
            source.put(StringDecoder.decode(""), event);
            // A fresh nextId value per report makes two otherwise identical reports produce
            // different plaintexts and so different ciphertexts.
            source.put(StringDecoder.decode(""), nextId());
            // Encryption sits inside the try, so a failure here is printed and no request is
            // built.
            String encryptStr = AESUtils.encrypt(source.toString());
            params.put(StringDecoder.decode(""), encryptStr);
            huixiong.jueshi(b_3)
                    .kaituozhe(urlPath)
                    .huojian(params)
                    .laoying(listener)
                    .huren(errorListener)
                    .juejin(Request.Method.POST)
                    .qishi()
                    .huojian();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447168410L) {
            System.out.println((duration) + "");
        }
    }

    /**
     * Sends revenueType and reason unencrypted through the menglong route, which ends in
     * qishiliuren().yongshi() instead of qishi().huojian().
     */
    public void postStatus(String reason, int revenueType,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String urlPath = buxingzhe(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), revenueType);
            params.put(StringDecoder.decode(""), reason);
            menglong().kaituozhe(urlPath)
                    .huojian(params)
                    .laoying(listener)
                    .huren(errorListener)
                    .juejin(Request.Method.POST)
                    .qishiliuren()
                    .yongshi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447168410L) {
            System.out.println((duration) + "");
        }
    }


    /**
     * Same menglong route as postStatus, with message as the only field.
     */
    public void postMessage(String message,
                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String urlPath = buxingzhe(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), message);
            menglong().kaituozhe(urlPath)
                    .huojian(params)
                    .laoying(listener)
                    .huren(errorListener)
                    .juejin(Request.Method.POST)
                    .qishiliuren()
                    .yongshi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447168410L) {
            System.out.println((duration) + "");
        }
    }


    /**
     * Sends an empty JSON object; the request still carries the resolved path and both listeners.
     */
    public void postEmpty(
                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String urlPath = buxingzhe(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            menglong().kaituozhe(urlPath)
                    .huojian(params)
                    .laoying(listener)
                    .huren(errorListener)
                    .juejin(Request.Method.POST)
                    .qishiliuren()
                    .yongshi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447168410L) {
            System.out.println((duration) + "");
        }
    }


    /**
     * 记录log并加密上报数据
     */
    public void postLogged(String event, int revenueType, Double revenue,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same payload and route as postEncrypted, but first writes the plaintext source through
        // AdLogger2.debug, so the unencrypted fields reach the debug log.
        long start = System.currentTimeMillis();
        String urlPath = buxingzhe(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            JSONObject source = new JSONObject();
            source.put(StringDecoder.decode(""), revenueType);
            if (revenue != null) {
                source.put(StringDecoder.decode(""), roundToThreeDecimals(revenue).toString());
            }
            source.put(StringDecoder.decode(""), event);
            source.put(StringDecoder.decode(""), nextId());
            AdLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("")+source.toString());
            String encryptStr = AESUtils.encrypt(source.toString());
            params.put(StringDecoder.decode(""), encryptStr);
            huixiong.jueshi(b_3)
                    .kaituozhe(urlPath)
                    .huojian(params)
                    .laoying(listener)
                    .huren(errorListener)
                    .juejin(Request.Method.POST)
                    .qishi()
                    .huojian();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447168410L) {
            System.out.println((duration) + "");
        }
    }

    /**
     * Overrides the base class hook with a string from StringDecoder.decode; the timing around it
     * does not change the returned value.
     */
    @Override
    protected String laoying() {
        long start = System.currentTimeMillis();
        String serviceName = StringDecoder.decode("");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447168410L) {
            System.out.println((duration) + "");
        }
        return serviceName;
    }

    /**
     * Same shape as postMessage, with text as the only field.
     */
    public void postText(String text,
                            Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String urlPath = buxingzhe(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), text);
            menglong().kaituozhe(urlPath)
                    .huojian(params)
                    .laoying(listener)
                    .huren(errorListener)
                    .juejin(Request.Method.POST)
                    .qishiliuren()
                    .yongshi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447168410L) {
            System.out.println((duration) + "");
        }
    }


    /**
     * 完整加密上报数据
     */
    public void postFullReport(String evnetName, int revenueType, Double revenue, String areaCode,
                               Double value, String eVCode, String eTCode, String productCode, String channelCode,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Extends postLogged's payload with an area code, a value and several code strings, logs
        // the plaintext, encrypts it and sends the ciphertext through the huixiong route.
        long start = System.currentTimeMillis();
        String urlPath = buxingzhe(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            JSONObject source = new JSONObject();
            source.put(StringDecoder.decode(""), revenueType);
            if (revenue != null) {
                source.put(StringDecoder.decode(""), roundToThreeDecimals(revenue).toString());
            }
            // String fields are put even when null; JSONObject.put with a null value removes the
            // key instead of storing null, so absent codes simply do not appear.
            source.put(StringDecoder.decode(""), areaCode);

            // Like revenue, a null value is left out; unlike revenue it is sent as a raw double,
            // neither rounded nor turned into a string.
            if (value != null) {
                source.put(StringDecoder.decode(""), value.doubleValue());
            }

            source.put(StringDecoder.decode(""), productCode);
            source.put(StringDecoder.decode(""), eVCode);
            source.put(StringDecoder.decode(""), channelCode);

            source.put(StringDecoder.decode(""), eTCode);

            source.put(StringDecoder.decode(""), evnetName);
            source.put(StringDecoder.decode(""), nextId());
            // Logs the full plaintext, including area and code fields, before it is encrypted.
            AdLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("")+source.toString());
            String encryptStr = AESUtils.encrypt(source.toString());
            params.put(StringDecoder.decode(""), encryptStr);
            huixiong.jueshi(b_3)
                    .kaituozhe(urlPath)
                    .huojian(params)
                    .laoying(listener)
                    .huren(errorListener)
                    .juejin(Request.Method.POST)
                    .qishi()
                    .huojian();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447168410L) {
            System.out.println((duration) + "");
        }
    }


}
