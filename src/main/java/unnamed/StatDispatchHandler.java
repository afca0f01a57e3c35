/*
 * Queues statistics work onto one handler and runs dispatch's database steps on that handler's
 * thread. enqueueJson and enqueueStat store parsed or built Stat rows, sendInit resets statuses
 * and purges, and sendCheckCount asks whether at least min rows are stored. If so, and the ad
 * service does not disable Android id, takeStats runs inside a Room transaction through call() and
 * the rows go to StatBuffer. A locked database re-sends the message after 3 s, then after 5 s,
 * before the exception propagates, while full and disk I/O errors are printed and dropped. Each
 * message first makes sure the invalidation tracker's runnable is wrapped.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.polestar.core.base.net.NetRequestHelper;
import com.polestar.core.base.services.IModuleSceneAdService;
import com.polestar.core.base.services.ServiceManager;
import com.polestar.core.statistics.cache.repository.Stat;
import com.polestar.core.statistics.cache.repository.StatRepository;
import com.obraren.game.commongamenew.StringDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatDispatchHandler implements Handler.Callback, Callable {

    /**
     * The four codes select the dispatch branch: MSG_CHECK_COUNT carries an Integer minimum, the
     * enqueue codes carry a JSONObject or a Stat, and MSG_INIT carries nothing.
     */
    private final static int MSG_INIT = 0x65;
    private final static int MSG_ENQUEUE_JSON = 0x66;
    private final static int MSG_CHECK_COUNT = 0x67;
    private final static int MSG_ENQUEUE_STAT = 0x68;

    private final Handler handler;
    private final StatBuffer cache;
    private final StatCallback listener;
    private volatile boolean hooked = false;


    StatDispatchHandler(StatContext stat, StatCallback listener) {
        this.cache = new StatBuffer(stat);
        this.listener = listener;
        this.handler = StatUtils.createHandler(StringDecoder.decode(""), this);
    }

    // Wraps the invalidation tracker's runnable so that its exceptions are logged instead of thrown.
    private void wrapStopRunnable() {
        long startTime = System.currentTimeMillis();
        // hooked is set only after a successful swap, so when the field holds null or reflection
        // fails, every later message tries again.
        if (this.hooked) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
            return;
        }
        try {
            InvalidationTracker tracker = StatRepository.getDatabase().getInvalidationTracker();
            Field stopRunnable = tracker.getClass().getDeclaredField(StringDecoder.decode(""));
            stopRunnable.setAccessible(true);
            Runnable runnable = (Runnable) stopRunnable.get(tracker);
            if (runnable == null) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
                return;
            }
            // The replacement closes over the original runnable, so the tracker still does the
            // same work, only with its exceptions caught.
            stopRunnable.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        runnable.run();
                    } catch (Exception ex) {
                        AdLogger2.error(StringDecoder.decode(""), ex);
                    }
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1685447174003L){System.out.println(costTime+"ms)");};
                }
            });
            hooked = true;
        } catch (Exception ex) {
            AdLogger2.error(StringDecoder.decode(""), ex);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
    }

    // Payload of a message that is sent again after the database was locked.
    private static class RetryMessage {
        /**
         * attempts is 1 after the first locked failure and 2 after the second, and payload keeps
         * the original obj so dispatch can unwrap it.
         */
        int attempts;
        Object payload;
    }

    private void handleLocked(Message msg, SQLiteDatabaseLockedException ex) {
        long startTime = System.currentTimeMillis();
        Object payload = msg.obj;
        // Trace: the first failure wraps obj and retries in 3 s, the second (attempts 1) bumps it
        // to 2, ends the transaction and retries in 5 s, and the third rethrows out of
        // handleMessage.
        if (payload instanceof RetryMessage) {
            RetryMessage retry = (RetryMessage) payload;
            if (retry.attempts == 1) {
                retry.attempts++;
                StatRepository.getDatabase().endTransaction();
                AdLogger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
                this.handler.sendMessageDelayed(msg, 5000L);
            } else {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
                throw ex;
            }
        } else {
            RetryMessage retry = new RetryMessage();
            retry.attempts = 1;
            retry.payload = payload;
            // obj is changed on the copy made in handleMessage, not on the message the looper is
            // delivering.
            msg.obj = retry;
            AdLogger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            this.handler.sendMessageDelayed(msg, 3000L);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
    }

    private void dispatch(Message msg) {
        long startTime = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_ENQUEUE_JSON: {
                // Each branch unwraps RetryMessage first, because a retried message carries its
                // original payload inside one.
                if (payload instanceof RetryMessage) {
                    RetryMessage retry = (RetryMessage) payload;
                    payload = retry.payload;
                }
                JSONObject json = (JSONObject) payload;
                List<Stat> stats = StatUtils.parseStats(json);
                // Nothing is written when parsing yields null or no rows.
                if (stats == null || stats.isEmpty()) {
                    break;
                } else {
                    StatRepository.getStatDao().insertAll(stats);
                    StatUtils.log(StringDecoder.decode("") + stats);
                }
                break;
            }


            case MSG_CHECK_COUNT: {
                StatUtils.log(StringDecoder.decode(""));
                int min;
                if (payload instanceof RetryMessage) {
                    RetryMessage retry = (RetryMessage) payload;
                    min = (int) retry.payload;
                } else {
                    min = (int) payload;
                }
                int count = 0;
                // A failed count is treated as zero, so the branch quits without notifying the
                // listener.
                try {
                    count = StatRepository.getStatDao().count();
                } catch (Exception ex) {
                    AdLogger2.error(StringDecoder.decode(""), ex);
                }
                // The listener hears STATE_TWO whenever any rows exist, even below min: with min
                // 5, a count of 3 notifies and then stops, while a count of 7 goes on to fetch.
                if (this.listener != null && count != 0) this.listener.onStateChanged(StatCallback.STATE_TWO);
                if (count == 0 || count < min) break;
                IModuleSceneAdService adService = ServiceManager.getService(IModuleSceneAdService.class);
                // When the ad service reports Android id disabled, rows stay stored and nothing is
                // fetched.
                if (adService.isDisableAndroidId()) {
                    StatUtils.log(StringDecoder.decode(""));
                    break;
                }
                try {
                    // runInTransaction calls call() on this object, so takeStats's purge, query
                    // and markTaken run as one transaction.
                    List<Stat> stats = (List<Stat>) StatRepository.getDatabase().runInTransaction(this);
                    this.cache.addAll(stats);
                    StatUtils.log(StringDecoder.decode("") + stats);
                } catch (SQLiteFullException ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case MSG_ENQUEUE_STAT: {
                Stat stat;
                if (payload instanceof RetryMessage) {
                    RetryMessage retry = (RetryMessage) payload;
                    stat = (Stat) retry.payload;
                } else {
                    stat = (Stat) payload;
                }
                try {
                    StatRepository.getStatDao().insert(stat);
                } catch (SQLiteFullException ex) {
                    ex.printStackTrace();
                }
                StatUtils.log(StringDecoder.decode("") + stat);
                break;
            }
            case MSG_INIT: {
                StatRepository.getStatDao().resetStatus();
                StatRepository.getStatDao().purge();
                StatUtils.log(StringDecoder.decode(""));
                break;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
    }

    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        List<Stat> stats = takeStats();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
        return stats;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        if (msg == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
            return false;
        }
        // The hook attempt runs before each message, so the database work below already has the
        // wrapped runnable in place.
        wrapStopRunnable();
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException ex) {
            // The looper recycles the delivered message after this returns, and a message still in
            // use cannot be sent again, so a copy is re-sent instead.
            Message m = Message.obtain(msg);
            handleLocked(m, ex);
        } catch (SQLiteFullException ex) {
            ex.printStackTrace();
        } catch (SQLiteDiskIOException ex) {
            ex.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
        // Returning false lets the Handler's own handleMessage run too, as Handler.Callback
        // defines.
        return false;
    }

    /**
     * Purges first, then fetches one batch; a failed query becomes an empty list, which returns
     * early without calling markTaken.
     */
    public List<Stat> takeStats() throws Exception {
        long startTime = System.currentTimeMillis();
        StatRepository.getStatDao().purge();
        List<Stat> stats = null;
        try {
            stats = StatRepository.getStatDao().queryBatch();
        } catch (Exception ex) {
            stats = new ArrayList<>();
            AdLogger2.error(StringDecoder.decode(""), ex);
        }
        List<String> ids = new ArrayList<>();
        if (stats.isEmpty()) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
            return stats;
        }
        // ids collects the sessionId of each fetched row, duplicates included, for markTaken.
        for (Stat stat : stats) ids.add(stat.sessionId);

        StatRepository.getStatDao().markTaken(ids);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
        return stats;
    }

    void requestCheck() {long startTime = System.currentTimeMillis();
        // A minimum of 0 means any nonzero count goes on to fetch.
        sendCheckCount(0);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
    }

    void enqueueJson(JSONObject json) {long startTime = System.currentTimeMillis();
        // Parameters are processed on the caller's thread, and only the insert waits for the
        // handler thread.
        json = NetRequestHelper.processParams(json);
        Message m = this.handler.obtainMessage(MSG_ENQUEUE_JSON, json);
        this.handler.sendMessage(m);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
    }

    void enqueueStat(String eventId, JSONObject ext) {long startTime = System.currentTimeMillis();
        // The Stat is built on the caller's thread, so eventId and ext are read before queuing.
        Stat stat = StatUtils.createStat(eventId, ext);
        Message m = this.handler.obtainMessage(MSG_ENQUEUE_STAT, stat);
        this.handler.sendMessage(m);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
    }

    void sendCheckCount(int min) {long startTime = System.currentTimeMillis();
        // Boxed as an Integer so dispatch can unbox it from obj.
        Message m = this.handler.obtainMessage(MSG_CHECK_COUNT, Integer.valueOf(min));
        this.handler.sendMessage(m);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
    }

    void sendInit() {long startTime = System.currentTimeMillis();
        Message m = this.handler.obtainMessage(MSG_INIT);
        this.handler.sendMessage(m);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1685447174004L){System.out.println(costTime+"ms)");};
    }

}
