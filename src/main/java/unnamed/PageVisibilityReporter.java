/*
 * Posts an asynchronous page_show or page_hide event, but only while
 * InstructOperationSwitch.sUiSwitch is on. The page is named by a String argument or else by the
 * argument's class name, and a KeyProvider argument also adds its key as "label".
 */
package unnamed;

import com.bytedance.apm.agent.v2.InstructOperationSwitch;

import org.json.JSONObject;

public final class PageVisibilityReporter {

    public static void report(Object context, boolean isShow) {
        if (!InstructOperationSwitch.sUiSwitch) {
            return;
        }
        String name;
        if (context instanceof String) {
            name = (String) context;
        } else {
            // A null context reaches getClass() here and throws NullPointerException.
            name = context.getClass().getName();
        }

        JSONObject extendData = new JSONObject();
        // Failures in getKey or put are swallowed, so the event is still posted, with an empty
        // extendData.
        try {
            if (context instanceof KeyProvider) {
                extendData.put("label", ((KeyProvider) context).getKey());
            }
        } catch (Exception e) {
        }

        String eventName = isShow ? "page_show" : "page_hide";

        if (isShow && com.bytedance.apm.internal.a.PageTracker.getInstance().getTopPage().activityClassName != null) {
            com.bytedance.apm.internal.a.PageTracker.getInstance().getTopPage();
        }

        EventUtils.postAsyncEvent(eventName, name, extendData);
    }

}
