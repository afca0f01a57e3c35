/*
 * Runs the subclass's run() on the main looper at a fixed interval, 10000 ms unless setInterval
 * changes it, driven by TICK_WHAT messages on a single TickHandler. start() posts the first tick,
 * waiting the delay from setDelay when it is positive. Each tick clears that delay, runs, and
 * reposts itself unless stop() was called. onPause removes pending ticks without setting stopped,
 * so onResume can post one again, while stop() is final because nothing here clears stopped. A new
 * interval applies to ticks posted after setInterval is called.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.obraren.game.commongamenew.StringDecoder;

public abstract class PollingController implements Pollable, Runnable {

    private final static int TICK_WHAT = 0x1;
    protected final static int DEFAULT_INTERVAL = 10000;

    private int interval = DEFAULT_INTERVAL;

    private boolean stopped;
    private long delay = 0;
    protected Handler handler;

    protected final class TickHandler extends Handler {

        private TickHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis();
            // Clearing delay here means a later start() posts its first tick at once instead of
            // waiting again.
            delay = 0;
            run();
            // The next tick is posted only after run() returns, so the period counts from the end
            // of one run to the start of the next.
            if (!stopped) this.sendEmptyMessageDelayed(TICK_WHAT, interval);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1685447175273L){System.out.println(costTime+"ms)");};
        }
    }

    {
        handler = new TickHandler(Looper.getMainLooper());
    }

    @Override
    public void stop() {long startTime = System.currentTimeMillis();
        this.stopped = true;
        this.handler.removeMessages(TICK_WHAT);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447175273L){System.out.println(costTime+"ms)");};
    }

    @Override
    public void start() {long startTime = System.currentTimeMillis();
        if (delay > 0) {
            this.handler.sendEmptyMessageDelayed(TICK_WHAT, delay);
            Tracer.trace(StringDecoder.decode(""), StringDecoder.decode("") + delay);
        } else {
            this.handler.sendEmptyMessage(TICK_WHAT);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447175273L){System.out.println(costTime+"ms)");};
    }

    protected void setInterval(int interval) {long startTime = System.currentTimeMillis();
        this.interval = interval;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447175273L){System.out.println(costTime+"ms)");};
    }

    @Override
    public void onPause() {long startTime = System.currentTimeMillis();
        this.handler.removeMessages(TICK_WHAT);
        Tracer.trace(StringDecoder.decode(""), StringDecoder.decode(""));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447175273L){System.out.println(costTime+"ms)");};
    }

    @Override
    public void onResume() {long startTime = System.currentTimeMillis();
        // The hasMessages check keeps a resume without a prior pause from queuing a second tick
        // chain, and a stopped controller stays stopped.
        if (!stopped && !this.handler.hasMessages(TICK_WHAT)) this.handler.sendEmptyMessageDelayed(TICK_WHAT, interval);
        Tracer.trace(StringDecoder.decode(""), StringDecoder.decode(""));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447175273L){System.out.println(costTime+"ms)");};
    }

    protected void setDelay(long delay) {long startTime = System.currentTimeMillis();
        this.delay = delay;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447175273L){System.out.println(costTime+"ms)");};
    }

}
