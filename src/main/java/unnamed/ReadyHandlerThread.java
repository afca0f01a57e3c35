/*
 * HandlerThread that calls readyListener on its own thread once its looper is prepared; the
 * listener must be set before start, or the callback is skipped.
 */
package unnamed;

import android.os.HandlerThread;

public class ReadyHandlerThread extends HandlerThread {

    public ReadyHandlerThread(String name) {
        super(name);
    }

    public interface ReadyListener {

        void onReady();

    }

    public ReadyListener readyListener;

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        synchronized (ReadyHandlerThread.class) {
            if (readyListener != null) {
                readyListener.onReady();
            }
        }
    }

}
