/*
 * Tracks main-thread frames by inserting a Runnable straight into the Choreographer's first
 * callback queue through reflection. On its first qualifying call, a(Activity) registers a
 * MainThreadFlagHolder with LooperMonitor. It then builds frameCallback on a background thread,
 * looks up the Choreographer's lock, callback queues, frame info and addCallbackLocked method, and
 * makes the first post. Each run of frameCallback stores frameTimeMs and sets frameCaptured;
 * MainThreadFlagHolder then re-posts it at the end of the next dispatch and notifies listeners.
 * The shared flags active, enabled, callbackPosted and frameCaptured control when posting happens.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Choreographer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MainThreadMonitor implements com.bytedance.services.apm.api.juejin {
    /**
     * Created eagerly and returned by getInstance, so every caller shares one monitor.
     */
    private static final MainThreadMonitor instance = new MainThreadMonitor();
    /**
     * initialize throws while this is still false if AppContext reports monitoring enabled.
     */
    public boolean inited;
    /**
     * Copy-on-write, so FrameNotifier can iterate on a background thread while addListener adds on
     * another; each iterator sees a snapshot.
     */
    final List<StateListener> listeners = new CopyOnWriteArrayList<StateListener>();
    /**
     * False by default; it gates setup in a(Activity), posting in initialize and re-posting in
     * MainThreadFlagHolder.dispatchEnd.
     */
    public boolean enabled = false;
    /**
     * Slots 0 and 1 hold uptime at dispatch start and end; slots 2 and 3 hold thread time at start
     * and end. MainThreadFlagHolder writes all four.
     */
    long[] timestamps = new long[4];
    String scene;
    /**
     * Set by frameCallback; read and cleared by MainThreadFlagHolder.dispatchEnd.
     */
    boolean frameCaptured = false;
    Runnable frameCallback;
    /**
     * Volatile because addListener and MainThreadFlagHolder.isActive read it outside any lock;
     * postFrameCallback does nothing while it is false.
     */
    volatile boolean active;
    long frameIntervalNanos = 16666666L;
    /**
     * True while a callback is queued, which blocks a second insertion until frameCallback runs
     * and clears it.
     */
    private boolean callbackPosted = false;
    /**
     * Stays -1 until the first frame time is recorded.
     */
    long frameTimeMs = -1L;
    private Object mDisplayEventReceiver;
    private Choreographer choreographer;
    private Object lock;
    private Object[] callbackQueues;
    private Method addCallbackMethod;
    /**
     * Read from the Choreographer's frame info object on API 23 and later; stays null on older
     * versions, which use mDisplayEventReceiver instead.
     */
    private long[] frameInfo;

    // Looks the field up through a reflective call to Class.getDeclaredField.
    private static <T> T getFieldByMethod(Object target, String name) {
        try {
            Field field = (Field) Class.class.getDeclaredMethod("getDeclaredField", String.class).invoke(target.getClass(), new Object[]{name});
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only finds fields declared on the target's runtime class itself. On any failure it prints
     * the stack trace and returns null.
     */
    private static <T> T getFieldValue(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null without logging when the method is missing, and postFrameCallback then never
     * inserts anything.
     */
    private static Method getMethodByName(Object target, String name, Class<?>... parameterTypes) {
        try {
            Method method = target.getClass().getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            return null;
        }
    }

    public static MainThreadMonitor getInstance() {
        return instance;
    }

    /**
     * Does nothing unless AppContext reports monitoring enabled; with enabled false it only sets
     * active and posts nothing.
     */
    private synchronized void initialize() {
        if (AppContext.isMonitorEnabled()) {
            if (!this.inited) {
                throw new RuntimeException("never init!");
            }
            if (!this.active) {
                this.active = true;
            }
            if (this.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.postFrameCallback(this.frameCallback);
            }
        }
    }

    /**
     * Activates the monitor on first use, then adds the listener; a listener that is already
     * present by equals is not added twice.
     */
    public final void addListener(StateListener listener) {
        if (!this.active) {
            this.initialize();
        }
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public final void a(Activity activity) {
        // choreographer is assigned just below, so only the first qualifying call runs setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && this.choreographer == null && this.enabled) {
            LooperMonitor.init();
            LooperMonitor.register(new MainThreadFlagHolder(this));
            this.choreographer = Choreographer.getInstance();
            // The reflective lookups run off the calling thread, and the first post of
            // frameCallback waits until they finish.
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        MainThreadMonitor.this.frameCallback = new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    System.nanoTime();
                                    try {
                                        // API 23 and later read the frame info array; API 22 and
                                        // earlier read mTimestampNanos from the display event
                                        // receiver.
                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                            // Falls back to the current uptime when the frame info
                                            // array could not be read.
                                            if (MainThreadMonitor.this.frameInfo == null) {
                                                MainThreadMonitor.this.frameTimeMs = SystemClock.uptimeMillis();
                                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                // Dividing by 1,000,000 turns nanoseconds into
                                                // milliseconds, e.g. 8,000,000,000 becomes 8000. API
                                                // 31 and later read slot 2, earlier versions slot 1.
                                                MainThreadMonitor.this.frameTimeMs = MainThreadMonitor.this.frameInfo[2] / 1000000L;
                                            } else {
                                                MainThreadMonitor.this.frameTimeMs = MainThreadMonitor.this.frameInfo[1] / 1000000L;
                                            }
                                        } else {
                                            MainThreadMonitor.this.frameTimeMs = (Long) getFieldValue(MainThreadMonitor.this.mDisplayEventReceiver, "mTimestampNanos");
                                            MainThreadMonitor.this.frameTimeMs /= 1000000L;
                                        }
                                        // Marked only after a time was stored, because
                                        // MainThreadFlagHolder.dispatchEnd acts on this flag.
                                        MainThreadMonitor.this.frameCaptured = true;
                                    } catch (Throwable t) {
                                        // callbackPosted is cleared on both paths so the next
                                        // postFrameCallback can insert again; the outer catch
                                        // swallows the rethrown error.
                                        MainThreadMonitor.this.callbackPosted = false;
                                        AppContext.isDebug();
                                        throw t;
                                    }
                                    MainThreadMonitor.this.callbackPosted = false;
                                    AppContext.isDebug();
                                } catch (Throwable ignored) {
                                }
                            }
                        };
                        // Each field is read by direct reflection first, and through
                        // getFieldByMethod only if that returned null.
                        MainThreadMonitor.this.lock = getFieldValue(MainThreadMonitor.this.choreographer, "mLock");
                        if (MainThreadMonitor.this.lock == null) {
                            MainThreadMonitor.this.lock = getFieldByMethod(MainThreadMonitor.this.choreographer, "mLock");
                        }
                        MainThreadMonitor.this.callbackQueues = (Object[]) getFieldValue(MainThreadMonitor.this.choreographer, "mCallbackQueues");
                        if (MainThreadMonitor.this.callbackQueues == null) {
                            MainThreadMonitor.this.callbackQueues = (Object[]) getFieldByMethod(MainThreadMonitor.this.choreographer, "mCallbackQueues");
                        }
                        // Field names differ by API level: API 28 reads mFrameInfo.mFrameInfo, API
                        // 29 and later mFrameInfo.frameInfo, and API 23 to 27 the same names as 28
                        // by direct reflection.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                            Object mFrameInfo = getFieldByMethod(MainThreadMonitor.this.choreographer, "mFrameInfo");
                            MainThreadMonitor.this.frameInfo = getFieldByMethod(mFrameInfo, "mFrameInfo");
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            Object mFrameInfo = getFieldByMethod(MainThreadMonitor.this.choreographer, "mFrameInfo");
                            MainThreadMonitor.this.frameInfo = getFieldByMethod(mFrameInfo, "frameInfo");
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            Object mFrameInfo = getFieldValue(MainThreadMonitor.this.choreographer, "mFrameInfo");
                            MainThreadMonitor.this.frameInfo = getFieldValue(mFrameInfo, "mFrameInfo");
                        } else {
                            MainThreadMonitor.this.mDisplayEventReceiver = getFieldValue(MainThreadMonitor.this.choreographer, "mDisplayEventReceiver");
                        }
                        // Missing pieces are reported but do not stop setup.
                        if (MainThreadMonitor.this.frameInfo == null && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            ApmReporter.InstanceHolder.getInstance().reportMessage("FrameInfoIsNull");
                        }
                        if (MainThreadMonitor.this.lock == null) {
                            ApmReporter.InstanceHolder.getInstance().reportMessage("CallbackQueueLockIsNull");
                        }
                        if (MainThreadMonitor.this.callbackQueues == null) {
                            ApmReporter.InstanceHolder.getInstance().reportMessage("callbackQueuesIsNull");
                        }
                        // Looked up on the class of the first queue object, with a long and two
                        // Object parameters.
                        MainThreadMonitor.this.addCallbackMethod = getMethodByName(MainThreadMonitor.this.callbackQueues[0], "addCallbackLocked", Long.TYPE, Object.class, Object.class);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            MainThreadMonitor.this.postFrameCallback(MainThreadMonitor.this.frameCallback);
                        }
                    } catch (Exception e) {
                        // A failure anywhere in setup is reported under this tag and skips the
                        // first post.
                        ApmReporter.InstanceHolder.getInstance().reportException(e, "MainThreadMonitor_fullFps");
                    }
                }
            });
        }
    }

    // Adds the callback to the Choreographer's first callback queue under its own lock.
    final synchronized void postFrameCallback(Runnable callback) {
        // Posting needs the monitor to be active and no callback already pending.
        if (this.active) {
            if (this.callbackPosted) {
                return;
            }
            try {
                // If lock is null, entering this block throws and the catch returns with
                // callbackPosted still false.
                synchronized (this.lock) {
                    if (this.addCallbackMethod != null) {
                        // Arguments are -1, the callback and null, matching the long, Object,
                        // Object signature found during setup.
                        this.addCallbackMethod.invoke(this.callbackQueues[0], -1L, callback, null);
                        this.callbackPosted = true;
                    }
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * This and the remaining interface callbacks are empty; only a(Activity) does work.
     */
    @Override
    public final void b(Activity activity) {
    }

    @Override
    public final void a(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void c(Activity activity) {
    }

    @Override
    public final void d(Activity activity) {
    }
}
