package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Hands messages for a target to its handler later, on the main thread.
 */
public class MessageDispatcher {

    /** Takes a message: its code, two lists and a label. */
    public interface MessageHandler {
        void handle(Object target, int code, List first, List second, String label);
    }

    final Object target;
    final MessageHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MessageDispatcher(Object target, MessageHandler handler) {
        this.target = target;
        this.handler = handler;
    }

    public void dispatch(int code, List first, List second, String label) {
        mainHandler.post(new DispatchTask(this, code, first, second, label));
    }
}
