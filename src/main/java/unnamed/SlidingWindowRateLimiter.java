/*
 * Limits ad loads to fewer than maxCount within a sliding window of windowSeconds. Both confirmed
 * loads (elapsedRealtime timestamps, oldest first) and loads still awaiting a result (pendingKeys)
 * count toward the limit. acquire prunes expired timestamps and returns 6 when the combined count
 * has reached maxCount. markPending registers a load before it starts, and confirmPending turns it
 * into a timestamp when the result arrives. Until configure is called with positive values, every
 * method does nothing, and acquire returns 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 滑动窗口限流器
 * 
 * 规则：
 *   - 窗口期内的加载次数（含待确认的加载）达到上限时，阻止新的加载请求
 *   - 超出窗口期的旧加载记录会"滑出"窗口，计数自然会减少
 *   - 待确认的加载在回调确认后转为时间戳记录
 */
public class SlidingWindowRateLimiter implements AdLoadLimiter {

    /**
     * Zero values here keep enabled false until configure sets both to positive numbers.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    private boolean enabled = false;

    // 存储过去窗口期内的所有加载时间戳（仅记入总加载次数）
    private LinkedList<Long> timestamps = new LinkedList<>(); // List<elapsedRealtime>

    // 待确认的加载（key 为 slotId 与 sceneSpace 拼接）
    private Set<String> pendingKeys = new HashSet<>();

    /**
     * 清理超出窗口期的旧时间戳
     */
    private void prune() {
        long startTime = System.currentTimeMillis();
        try {
        Long oldest = timestamps.peekFirst();
        // Example: with a 60 s window and an oldest entry 60000 ms old, 60000 >= 60000 so the
        // entry is dropped; an entry exactly at the boundary already counts as outside. Pruning
        // stops at the first fresh entry because entries are appended in time order.
        while (oldest != null && SystemClock.elapsedRealtime() - oldest >= windowSeconds * 1000) {
            timestamps.poll();
            oldest = timestamps.peekFirst();
        }
        } finally {
            if(System.currentTimeMillis() - startTime > 1685447174906L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    @Override
    public int acquire(String slotId, String sceneSpace, String ruleGroupId, boolean commercial, boolean reject) {
        long startTime = System.currentTimeMillis();
        try {
        // Returns 0 (allowed) when the limiter is disabled, when sceneSpace differs from the
        // StringDecoder string, or for commercial loads. ruleGroupId and reject are never
        // consulted.
        if (!enabled) return 0;
        if (!com.obraren.game.commongamenew.StringDecoder.decode("").equals(sceneSpace)) return 0;
        if (commercial)
            return 0;

        // Pruning first keeps expired loads out of the count below.
        prune();

        // 检查总加载次数
        int totalCount = timestamps.size() + pendingKeys.size();
        StringBuffer logBuffer = new StringBuffer(com.obraren.game.commongamenew.StringDecoder.decode(""));
logBuffer.append(slotId);
logBuffer.append(com.obraren.game.commongamenew.StringDecoder.decode(""));
        logBuffer.append(timestamps.size()).append(com.obraren.game.commongamenew.StringDecoder.decode("")).append(com.obraren.game.commongamenew.StringDecoder.decode(""));
        logBuffer.append(pendingKeys.size()).append(com.obraren.game.commongamenew.StringDecoder.decode(""));
        // Example: with maxCount 5, 3 timestamps plus 2 pending give 5 >= 5, so the call returns
        // 6; a total of 4 returns 0. acquire records nothing itself, so a load counts only after
        // markPending is called.
        if (totalCount >= maxCount) {
            logBuffer.append(com.obraren.game.commongamenew.StringDecoder.decode(""));
            LimitLogger.getInstance().log(com.obraren.game.commongamenew.StringDecoder.decode(""), logBuffer.toString());
            // 达到上限，限流
            return 6;
        }

        LimitLogger.getInstance().log(com.obraren.game.commongamenew.StringDecoder.decode(""), logBuffer.toString());
        return 0;
        } finally {
            if(System.currentTimeMillis() - startTime > 1685447174906L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * The same slot and scene always give the same key, so the set holds one pending entry per
     * pair no matter how many loads overlap.
     */
    private String buildKey(String slotId, String sceneSpace) {
        long startTime = System.currentTimeMillis();
        try {
        return slotId + com.obraren.game.commongamenew.StringDecoder.decode("") + sceneSpace;
        } finally {
            if(System.currentTimeMillis() - startTime > 1685447174906L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    @Override
    public void markPending(String slotId, String sceneSpace, String ruleGroupId) {
        long startTime = System.currentTimeMillis();
        try {
        if (!enabled) return;
        if (!com.obraren.game.commongamenew.StringDecoder.decode("").equals(ruleGroupId)) return;
        pendingKeys.add(buildKey(slotId, sceneSpace));
        } finally {
            if(System.currentTimeMillis() - startTime > 1685447174906L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    @Override
    public void confirmPending(String slotId, String sceneSpace, String ruleGroupId,
                               int resultType, String errorMessage) {
        long startTime = System.currentTimeMillis();
        try {
        if (!enabled) return;
        if (!com.obraren.game.commongamenew.StringDecoder.decode("").equals(ruleGroupId)) return;

        // remove returns false for an unknown or already-confirmed key, so a duplicate or
        // unmatched confirmation adds no timestamp. resultType and errorMessage do not affect the
        // outcome.
        String key = buildKey(slotId, sceneSpace);

        // 无论成功/失败：都将待确认记录转为时间戳
        if (pendingKeys.remove(key)) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        } finally {
            if(System.currentTimeMillis() - startTime > 1685447174906L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * A non-positive value for either argument disables the limiter. Existing timestamps and
     * pending keys are kept, not cleared, when the limiter is reconfigured.
     */
    public void configure(int windowSeconds, int maxCount) {
        long startTime = System.currentTimeMillis();
        try {
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        this.enabled = windowSeconds > 0 && maxCount > 0;
        LimitLogger.getInstance().log(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + windowSeconds + com.obraren.game.commongamenew.StringDecoder.decode("") + maxCount + com.obraren.game.commongamenew.StringDecoder.decode("") + com.obraren.game.commongamenew.StringDecoder.decode(enabled ? "" : "") + com.obraren.game.commongamenew.StringDecoder.decode(""));
        } finally {
            if(System.currentTimeMillis() - startTime > 1685447174906L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }
}
