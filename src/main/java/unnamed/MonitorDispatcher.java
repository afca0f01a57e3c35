/*
 * Hands monitorables from any thread to a single background consumer thread, which passes each one
 * to every registered handler in turn. enqueue puts the item on a shared static queue and starts
 * the consumer on first use. addHandler registers handlers at any time. Items taken while no
 * handler is registered are dropped.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.LinkedTransferQueue;

public final class MonitorDispatcher {

    /**
     * Copy-on-write list, so the consumer loop walks a snapshot while addHandler adds concurrently
     * without a ConcurrentModificationException.
     */
    private static List<MonitorableHandler> handlers = new CopyOnWriteArrayList<MonitorableHandler>();

    private static BlockingQueue<Monitorable> queue;
    static {
        // Uses the transfer queue on Lollipop and later, otherwise a linked blocking queue built
        // with no capacity limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            queue = new LinkedTransferQueue<Monitorable>();
        } else {
            queue = new LinkedBlockingQueue<Monitorable>();
        }
    }

    private static volatile boolean started = false;

    public static void enqueue(final Monitorable monitorable) {
        if (monitorable == null) {
            return;
        }

        queue.offer(monitorable);

        // Unlocked check of the volatile flag; start rechecks it under the class lock, so racing
        // callers create only one consumer thread.
        if (!started) {
            start();
        }
    }

    private synchronized static void start() {

        if (started) {
            return;
        }

        started = true;

        /**
         *
         * 消费者线程：1条
         *
         */
        new Thread(new Runnable() {
            @Override
            public final void run() {

                // Loops forever, and a Throwable from take or the handler loop is logged before
                // the next item is awaited.
                while (true) {
                    Trace.beginSection("APM-Consumers");

                    try {

                        // 消费到 queue 任务
                        final Monitorable monitorable = queue.take();

                        for (final MonitorableHandler handler : handlers) {

                            Trace.beginSection("APM-Handler");

                            try {
                                // Validity is checked again for each handler; an invalid item is
                                // only logged, and only when logging is on.
                                if (monitorable.isValid()) {
                                    handler.handle(monitorable);
                                } else {
                                    if (LogSwitch.isEnabled()) {
                                        Logger.debug(
                                                "APM-Monitor",
                                                "monitorable invalid. ignored. " + monitorable
                                        );
                                    }
                                }
                            } catch (Throwable e) {
                                // Catching per handler lets one failing handler not stop the
                                // others from seeing the item, and keeps the endSection below
                                // paired with its beginSection.
                                Logger.error(
                                        "APM-Monitor",
                                        "monitorableHandler "
                                                + handler
                                                + " handle monitorable "
                                                + monitorable
                                                + "failed.",
                                        e
                                );
                            }

                            Trace.endSection();
                        }
                    } catch (Throwable t) {
                        Logger.error("APM", "Oh, Damn it!!!", t);
                    }

                    Trace.endSection();
                }
            }
        }, "APM-Monitor").start();
    }

    public static void addHandler(MonitorableHandler handler) {
        // Skips a handler already present as judged by equals.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }
}
