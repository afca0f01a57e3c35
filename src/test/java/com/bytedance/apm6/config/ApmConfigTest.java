/*
 * Robolectric tests that call private NetBackoff and SlardarConfig methods through reflection. The
 * backoff must refuse retries after a failure until enough time has passed. The property lookup
 * must return stored values, and null for unknown keys.
 */
package com.bytedance.apm6.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicLong;

import com.bytedance.apm6.config.backoff.NetBackoff;
import com.bytedance.apm6.config.core.SlardarConfig;

@RunWith(RobolectricTestRunner.class)
public class ApmConfigTest {

    /**
     * Looks up a declared method with one String parameter per argument, so only methods that take
     * no arguments or only Strings can be reached. A null target serves static methods.
     */
    private static Object call(Object target, Class<?> type, String name, Object... args) throws Exception {
        Class<?>[] params = new Class<?>[args.length];
        java.util.Arrays.fill(params, String.class);
        Method method = type.getDeclaredMethod(name, params);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    @Test
    public void backoffHoldsRetriesUntilTheFirstStepHasPassed() throws Exception {
        NetBackoff backoff = NetBackoff.getInstance();
        assertEquals(true, call(backoff, NetBackoff.class, "canRetry"));
        call(backoff, NetBackoff.class, "onNetFailure");
        assertEquals(false, call(backoff, NetBackoff.class, "canRetry"));
        Field lastFail = NetBackoff.class.getDeclaredField("lastFailTime");
        lastFail.setAccessible(true);
        AtomicLong failTime = (AtomicLong) lastFail.get(backoff);
        // Rewriting the failure time in the private AtomicLong moves it into the past without
        // waiting. A failure four minutes ago still blocks a retry and one six minutes ago allows
        // it, so the first wait lies between the two.
        failTime.set(System.currentTimeMillis() - 4 * 60 * 1000);
        assertEquals(false, call(backoff, NetBackoff.class, "canRetry"));
        failTime.set(System.currentTimeMillis() - 6 * 60 * 1000);
        assertEquals(true, call(backoff, NetBackoff.class, "canRetry"));
    }

    @Test
    public void slardarPropertiesComeFromTheAssets() throws Exception {
        assertEquals("false", call(null, SlardarConfig.class, "getProperty", "debug"));
        assertNull(call(null, SlardarConfig.class, "getProperty", "no_such_key"));
    }
}
