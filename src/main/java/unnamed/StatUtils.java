/*
 * Static helpers for the statistics path; the class has no fields. They cover three jobs: creating
 * Handlers that each run on a newly started HandlerThread, turning JSON event lists into Stat
 * records, and packing Stat records into an upload JSON object. createStat gives each Stat a new
 * id and its cache time, and sets both upload flags to false. buildUploadPayload later reads those
 * fields back. To each entry's content it adds one upload id and time shared by the batch, plus a
 * delay measured from that entry's cache time.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.polestar.core.base.utils.IdUtils;
import com.polestar.core.base.utils.TimeUtils;
import com.polestar.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    /**
     * Each call creates and starts a separate HandlerThread named threadName. Messages posted to
     * the returned Handler run on that thread, not on the caller's thread.
     */
    public static @NonNull Handler createHandler(
            @NonNull String threadName,
            @Nullable Handler.Callback callback
    ) {
        final long startMillis = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(threadName);
        // start must come before getLooper, because getLooper returns null for a thread that is
        // not alive.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447174003L) {
            System.out.println(cost + "ms)");
        }
        return handler;
    }

    /**
     * Passes no callback, so messages are dispatched only to the Handler's own handleMessage.
     */
    public static @NonNull Handler createHandler(@NonNull String threadName) {
        final long startMillis = System.currentTimeMillis();
        final Handler handler = createHandler(threadName, null);
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447174003L) {
            System.out.println(cost + "ms)");
        }
        return handler;
    }

    // 消息不做任何输出
    public static void log(String message) {
        final long startMillis = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447174003L) {
            System.out.println(cost + "ms)");
        }
    }

    // 读取数组中每个对象的字符串字段
    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject) {
        final long startMillis = System.currentTimeMillis();
        // A null object, a missing array and an empty array all give null rather than an empty
        // list.
        if (jsonObject == null) {
            final long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1685447174003L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }
        // 获取数组
        JSONArray jsonArray = jsonObject.optJSONArray(com.obraren.game.commongamenew.StringDecoder.decode(""));
        // 数组为空则转换不进行
        if (jsonArray == null || jsonArray.length() == 0) {
            final long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1685447174003L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }

        // The list is sized to the array and keeps its order, with one string per element.
        List<String> stringList = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject itemObject = jsonArray.optJSONObject(i);
            // optString yields an empty string when the key is absent. For example, two elements
            // where only the first has the key give a two-item list whose second item is empty.
            stringList.add(itemObject.optString(com.obraren.game.commongamenew.StringDecoder.decode("")));
        }
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447174003L) {
            System.out.println(cost + "ms)");
        }
        return stringList;
    }

    // Each event of the list as a stat: its name and its properties
    @Nullable
    public static List<Stat> parseStats(JSONObject jsonObject) {
        // A null object, a missing "list" array or an empty one returns null rather than an empty
        // list.
        JSONArray list = jsonObject == null ? null : jsonObject.optJSONArray("list");
        if (list == null || list.length() == 0) {
            return null;
        }
        List<Stat> stats = new ArrayList<>(list.length());
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            // Elements that are not JSON objects are skipped, so the result can be shorter than
            // the array: [{...}, 5, {...}] gives two stats.
            if (item != null) {
                // A missing "event" becomes an empty name through optString. A missing or
                // non-object "properties" passes null, which createStat stores as empty content.
                stats.add(createStat(item.optString("event"), item.optJSONObject("properties")));
            }
        }
        return stats;
    }

    public static @NonNull Stat createStat(String eventName, JSONObject jsonObject) {
        final long startMillis = System.currentTimeMillis();
        // Every call makes a fresh id from IdUtils for sessionId and stamps the current time as
        // statCacheTime.
        Stat stat = new Stat();
        stat.sessionId = IdUtils.newId();
        stat.eventName = eventName;
        // A null properties object is stored as an empty string, which buildUploadPayload later
        // turns back into an empty JSON object.
        stat.content = jsonObject == null ? "" : jsonObject.toString();
        stat.statCacheTime = TimeUtils.currentTimeMillis();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447174003L) {
            System.out.println(cost + "ms)");
        }
        return stat;
    }

    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> list, long uploadTime) {
        final long startMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // The reference time and the upload id are taken once before the loop. Every entry in
            // one payload therefore shares the same upload id, while each entry's delay depends on
            // its own cache time.
            final long cachedTime = TimeUtils.currentTimeMillis();
            final String uploadUUID = IdUtils.newId();
            for (Stat stat : list) {
                JSONObject entry = new JSONObject();
                entry.put(com.obraren.game.commongamenew.StringDecoder.decode(""), stat.eventName);
                entry.put(com.obraren.game.commongamenew.StringDecoder.decode(""), stat.sessionId);
                JSONObject content;
                if (TextUtils.isEmpty(stat.content)) {
                    content = new JSONObject();
                } else {
                    // Stored content is parsed back into JSON. Text that is not valid JSON throws
                    // JSONException, which abandons the rest of the loop.
                    content = new JSONObject(stat.content);
                }
                content.put(com.obraren.game.commongamenew.StringDecoder.decode(""), uploadUUID);
                content.put(com.obraren.game.commongamenew.StringDecoder.decode(""), uploadTime);
                content.put(com.obraren.game.commongamenew.StringDecoder.decode(""), stat.sessionId);
                entry.put(com.obraren.game.commongamenew.StringDecoder.decode(""), content);
                // The delay is the time between caching and packing: a stat cached at 1000 and
                // packed at 4500 gets 3500.
                entry.put(com.obraren.game.commongamenew.StringDecoder.decode(""), cachedTime - stat.statCacheTime); // 延时
                jsonArray.put(entry);
            }
            // The array is attached only after every entry is built, so an exception during the
            // loop leaves it off the object.
            jsonObject.put(com.obraren.game.commongamenew.StringDecoder.decode(""), jsonArray);
        } catch (JSONException e) {
            // log prints nothing, so a JSON error shows only in what this method returns.
            log(com.obraren.game.commongamenew.StringDecoder.decode("") + e);
        }
        // The built object is returned only when has finds the checked key; otherwise the result
        // is null.
        if (jsonObject.has(com.obraren.game.commongamenew.StringDecoder.decode(""))) {
            final long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1685447174003L) {
                System.out.println(cost + "ms)");
            }
            return jsonObject;
        }
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447174003L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }
}
