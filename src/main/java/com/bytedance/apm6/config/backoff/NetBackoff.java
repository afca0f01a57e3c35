/*
 * Decides whether a network request may be retried after failures, through one process-wide
 * instance. onNetFailure raises the failure level and its interval, then markFailure stamps the
 * failure time and clears noFailure; canRetry compares the time elapsed since that stamp with
 * computeBackoff.
 */
package com.bytedance.apm6.config.backoff;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import com.bytedance.apm6.config.core.ConfigConstants;

import unnamed.AppContext;
import unnamed.BackoffListener;
import unnamed.Logger;

public final class NetBackoff {

    // 2分钟，5分钟，10分钟，30分钟，60分钟，后续 60
    private static final long[] BACKOFF_STEPS = new long[]{2 * 60 * 1000, 5 * 60 * 1000,
            10 * 60 * 1000, 30 * 60 * 1000, 60 * 60 * 1000};

    volatile int pendingCount = 0;
    // 最小的重试间隔
    volatile int minBackoff;
    // 失败退避的间隔
    volatile int backoffMillis;
    volatile boolean enabled;
    volatile int netFailCount;
    volatile int maxBackoff;
    volatile boolean noFailure = true;
    public List<String> domains = new ArrayList<>();
    public List<String> extraDomains = new ArrayList<>();
    public List<String> blockedDomains = new ArrayList<>();

    AtomicLong lastFailTime = new AtomicLong(0);
    AtomicLong mark = new AtomicLong();

    public BackoffListener listener;

    public static NetBackoff getInstance() {
        // The nested Holder class is initialised on the first call here, so the JVM builds the
        // instance lazily and only once.
        return NetBackoff.Holder.INSTANCE;
    }

    /**
     * Maps a 1-based count to a step: 1 gives 2 minutes, 5 gives 60 minutes, 9 stays at 60
     * minutes, and 0 or less gives 0.
     */
    static long backoffForCount(int count) {
        count -= 1;
        if (count < 0) {
            return 0;
        }
        if (count >= BACKOFF_STEPS.length) {
            return BACKOFF_STEPS[BACKOFF_STEPS.length - 1];
        }
        return BACKOFF_STEPS[count];
    }


    /**
     * 未失败过，或距上次失败已超过退避间隔时，允许重试
     */
    final boolean canRetry() {
        if (noFailure) {
            return true;
        } else {
            // The comparison is strictly greater, so a retry at exactly the end of the interval is
            // still refused.
            return System.currentTimeMillis() - lastFailTime.get() > computeBackoff();
        }
    }

    final void markFailure() {
        noFailure = false;
        lastFailTime.set(System.currentTimeMillis());
    }

    /**
     * 网络请求失败，逐级增大退避间隔并记录失败时间
     */
    final void onNetFailure() {
        // Each call moves up one level, capped at 4, so the intervals go 5, 15 and 30 minutes,
        // then stay at 30 minutes.
        if (netFailCount == 0) {
            netFailCount = 1;
            backoffMillis = 5 * 60 * 1000;
        } else if (netFailCount == 1) {
            netFailCount = 2;
            backoffMillis = 15 * 60 * 1000;
        } else if (netFailCount == 2) {
            netFailCount = 3;
            backoffMillis = 30 * 60 * 1000;
        } else {
            netFailCount = 4;
            backoffMillis = 30 * 60 * 1000;
        }
        if (AppContext.isDebug()) {
            Logger.debug(ConfigConstants.TAG, "longBackOff:" + backoffMillis + " netFailCount:" + netFailCount);
        }
        markFailure();
    }

    // 取三个间隔中的最大值
    final long computeBackoff() {
        // The result is the largest of backoffMillis, minBackoff and maxBackoff; for example, 5, 2
        // and 0 minutes give 5 minutes.
        long backOff = (backoffMillis > minBackoff ? backoffMillis : minBackoff);
        if (backOff > maxBackoff) {
            return backOff;
        }
        return maxBackoff;
    }

    static final class Holder {
        static NetBackoff INSTANCE = new NetBackoff();
    }

    private NetBackoff() {

    }

}
