/*
 * Picks and runs the anti-addiction polling task. applyPolicy reads the AntiAddictionAPI switches,
 * stops any running Pollable, then starts one of AntiAddictionTask, AntiAddictionCheckTask or
 * NoopImplementation. The lazily created singleton keeps that Pollable and the last
 * AddictionPolicy. resumeMode and pauseMode forward lifecycle callbacks to whichever Pollable is
 * current. isBlocked combines the same restriction test with the current hour through
 * AntiAddictionTask.isAllowedHour. Call applyPolicy first, because until then the lifecycle
 * methods have no task to reach.
 */
package unnamed;

import com.polestar.core.support.api.AntiAddictionAPI;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.Calendar;

/**
 * 防沉迷状态管理：根据防沉迷开关与模式选择对应的任务，并转发生命周期回调。
 */
public class AddictionGuard {
    private static AddictionGuard instance;
    /**
     * Current task: null until the first applyPolicy, then replaced on each later call.
     */
    private Pollable pollable;
    private AddictionPolicy policy;

    private AddictionGuard() {}

    /**
     * Creates the single instance on the first call and hands back the same one afterwards.
     */
    public static AddictionGuard getInstance() {
        long time = System.currentTimeMillis();
        if(instance == null) {
            instance = new AddictionGuard();
        }
        AddictionGuard addictionGuard = instance;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1685447175272L) {
            System.out.println(elapsed + "ms)");
        }
        return addictionGuard;
    }

    /**
     * Logs the raw SessionStore flag, then returns its negation, so a set flag switches
     * restriction off.
     */
    private boolean checkNotFlagged() {
        long time = System.currentTimeMillis();
        boolean isFlagSet = SessionStore.getInstance().isFlagSet();
        Tracer.log(StringDecoder.decode(""), StringDecoder.decode("") + isFlagSet);
        boolean result = !isFlagSet;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1685447175272L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * True only when lanwang() is true, menglong() returns 2 and the session flag is clear; for
     * example, menglong() returning 1 gives false whatever the other two say.
     */
    private boolean isRestrictionActive() {
        long time = System.currentTimeMillis();
        boolean result = false;
        if(AntiAddictionAPI.a().lanwang() && AntiAddictionAPI.a().menglong() == 2 && checkNotFlagged()) {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1685447175272L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static void setEnabled(boolean enabled) {
        long time = System.currentTimeMillis();
        AddictionGuard.enabled = enabled;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1685447175272L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns the policy last passed to applyPolicy, or null before the first call.
     */
    AddictionPolicy getPolicy() {
        long time = System.currentTimeMillis();
        AddictionPolicy currentPolicy = this.policy;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1685447175272L) {
            System.out.println(elapsed + "ms)");
        }
        return currentPolicy;
    }

    /**
     * Blocks only while restriction is active and the current hour (0 to 23 from
     * Calendar.HOUR_OF_DAY) is not one that AntiAddictionTask.isAllowedHour accepts; outside
     * restriction mode the result is false.
     */
    public boolean isBlocked() {
        long time = System.currentTimeMillis();
        boolean result = false;
        if(isRestrictionActive() && !AntiAddictionTask.isAllowedHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))) {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1685447175272L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Stores the new policy and replaces the running task; the old Pollable is stopped before a
     * new one is chosen and started, so the previous task is halted before its successor begins.
     */
    public void applyPolicy(AddictionPolicy policy) {
        long time = System.currentTimeMillis();
        this.policy = policy;
        Pollable pollable = this.pollable;
        if(pollable != null) {
            pollable.stop();
        }
        Tracer.log(StringDecoder.decode(""), StringDecoder.decode("") + AntiAddictionAPI.a().lanwang());
        Tracer.log(StringDecoder.decode(""), StringDecoder.decode("") + AntiAddictionAPI.a().qishiliuren());
        int mode = AntiAddictionAPI.a().menglong();
        // Restriction mode takes priority over check mode, and check mode needs qishiliuren() true
        // with menglong() equal to 1; every other combination falls to the no-op task, so pollable
        // is non-null once this method returns.
        if(isRestrictionActive()) {
            this.pollable = new AntiAddictionTask();
            Tracer.log(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if(AntiAddictionAPI.a().qishiliuren() && mode == 1) {
            this.pollable = new AntiAddictionCheckTask();
            Tracer.log(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            this.pollable = new NoopImplementation();
            Tracer.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        this.pollable.start();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1685447175272L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Forwards to the current task; before any applyPolicy there is none and the call does
     * nothing, and pauseMode below behaves the same way.
     */
    public void resumeMode() {
        long time = System.currentTimeMillis();
        Pollable pollable = this.pollable;
        if(pollable != null) {
            pollable.onResume();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1685447175272L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void pauseMode() {
        long time = System.currentTimeMillis();
        Pollable pollable = this.pollable;
        if(pollable != null) {
            pollable.onPause();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1685447175272L) {
            System.out.println(elapsed + "ms)");
        }
    }

    static boolean enabled = false;
}
