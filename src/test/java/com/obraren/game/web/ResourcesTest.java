package com.obraren.game.web;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void readsTheAppsResourcesThroughR() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.obraren.game.web", context.getPackageName());
        assertEquals("Game", context.getString(R.string.app_name));
    }
}
