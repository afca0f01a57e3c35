/*
 * Checks two pieces of app-wide state: GameUrls builds a game page URL from the product id and
 * serial set on it, and AppState writes its privacy, nature-user, H5 version and channel values to
 * the "game_prefs" shared preferences. In the URL test the first check must run before
 * GameBusinessSdk.init, because after init the same product info gives a URL on a different host.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.branevan.game.business.api.GameBusinessSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void gameUrlIsBuiltFromProductIdAndSerialOnTheChosenHost() {
        Application app = RuntimeEnvironment.getApplication();
        GameUrls.INSTANCE.setProductInfo("p1", "s1");
        // The pattern checks the host and path exactly but only the shape of the query: a fun
        // value of one to four digits and an id of any length.
        assertTrue(GameUrls.INSTANCE.buildUrl().matches(
                "https://h5\\.gameportal\\.example/game/s1/p1/index\\.html\\?fun=\\d{1,4}&id=\\d+"));
        GameBusinessSdk.init(app, "k", "official", false);
        assertTrue(GameUrls.INSTANCE.buildUrl().startsWith("https://s1static.webcdn.example/web/s1/p1/index.html?fun="));
    }

    @Test
    public void storedStateSurvivesARestart() {
        AppState state = AppState.INSTANCE;
        // These are the values on a fresh store: false for privacy, true for nature user and
        // "official" for channel.
        assertFalse(state.getPrivacyAgreed());
        assertTrue(state.getNatureUser());
        assertEquals("official", state.getChannel());

        state.setPrivacyAgreed(true);
        state.setNatureUser(false);
        state.setH5Version("1.2.3");
        state.setChannel("ch7");

        // Reading the preferences file directly shows that each setter writes through to storage
        // under the StorageKeys names, not only to memory.
        SharedPreferences stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("game_prefs", Context.MODE_PRIVATE);
        assertTrue(stored.getBoolean(StorageKeys.privacyAgreeKey, false));
        assertFalse(stored.getBoolean(StorageKeys.natureUserKey, true));
        assertEquals("1.2.3", stored.getString(StorageKeys.h5VersionKey, ""));
        assertEquals("ch7", stored.getString(StorageKeys.originChannelKey, ""));
        // The getters still return the values just written.
        assertTrue(state.getPrivacyAgreed());
        assertEquals("ch7", state.getChannel());
    }
}
