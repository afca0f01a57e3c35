/*
 * Holds a pass-through message as fields and converts it to and from a four-element JSON array of
 * code, title, content and a params object. The parsing constructor and toJsonCopy use the same
 * element order, so the output of one can be read by the other. Timestamp and message id are not
 * part of the array and are set only through setters.
 */
package unnamed;

import android.text.TextUtils;

import com.vivo.push.util.a;
import com.vivo.push.util.qishiliuren;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnvarnishedMessage
{
    private static final String TAG = "UnvarnishedMessage";

    private String title;
    private String content;
    /**
     * Starts as an empty map so a parse failure or the no-argument constructor still yields a
     * non-null map, though setParams may later store null.
     */
    private Map<String, String> params = new HashMap<>();
    private long timestamp;
    private int code;
    private long messageId;

    public UnvarnishedMessage(String unvarnishedMsg)
    {
        parseFrom(unvarnishedMsg);
    }

    // Expects a JSON array: [code, title, content, params object]
    private void parseFrom(String unvarnishedMsg)
    {
        try
        {

            // Empty input leaves every field at its default: code 0, title and content null,
            // params empty.
            if (TextUtils.isEmpty(unvarnishedMsg))
            {
                a.huren(TAG, "unvarnishedMsg pack to obj is null");
                return;
            }

            JSONArray unvarnished = new JSONArray(unvarnishedMsg);
            // optInt yields 0 when index 0 is missing or not numeric, while getString throws for a
            // missing index. So "[5,\"t\"]" keeps code 5 and title "t", then fails at index 2,
            // leaving content null.
            code = unvarnished.optInt(0);
            title = unvarnished.getString(1);
            content = unvarnished.getString(2);
            String params = unvarnished.getString(3);
            this.params = qishiliuren.huren(new JSONObject(params));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            a.huojian(TAG, "unvarnishedMsg pack to obj error", e);
        }
    }

    public UnvarnishedMessage()
    {

    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public String getContent()
    {
        return content;
    }

    public int getCode()
    {
        return code;
    }

    public void setParams(Map<String, String> params)
    {
        this.params = params;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getTitle()
    {
        return title;
    }

    public Map<String, String> getParams()
    {
        return params;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public long getMessageId()
    {
        return messageId;
    }

    public void setMessageId(long messageId)
    {
        this.messageId = messageId;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String toJsonCopy()
    {
        JSONArray arrayJson = new JSONArray();

        arrayJson.put(code);
        arrayJson.put(title);
        arrayJson.put(content);
        // A null params map is written as {}, so the array keeps all four elements.
        arrayJson.put(new JSONObject(params == null ? new HashMap<String, String>() : params));

        return arrayJson.toString();
    }
}
