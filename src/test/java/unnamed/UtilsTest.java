/*
 * Robolectric unit tests for the plain helpers: log routing, JSON binding, the cipher and the
 * encrypted preference store, date and ID-card checks, config defaults and request builders, keyed
 * registries, the main-looper dispatcher and the binder proxy. Several of the classes under test
 * hold static state, such as the Logger sink and the entry dispatcher, so tests put back what they
 * change. The binder test builds a reflection proxy around a plain Binder and checks that service
 * calls reach a registered callback.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Public fields with no accessors give the JSON binder and FieldMapper a plain bean to fill
     * and read back.
     */
    public static class Player {
        public String name;
        public int level;
        public List<Integer> scores;
    }

    /** An AIDL-like interface whose Stub turns a binder into the service. */
    public interface Greeter extends IInterface {
        String greet(String name);

        /**
         * asInterface wraps the binder so asBinder returns it and greet answers "hello " plus the
         * name.
         */
        class Stub {
            public static Greeter asInterface(IBinder binder) {
                return new Greeter() {
                    public String greet(String name) { return "hello " + name; }
                    public IBinder asBinder() { return binder; }
                };
            }
        }
    }

    /**
     * Records the last state and whether recycle ran so the registry test can inspect them;
     * visibility and position calls are ignored.
     */
    static class Item implements KeyedItem {
        final int key;
        int state;
        boolean recycled;

        Item(int key) {
            this.key = key;
        }

        public int getKey() { return key; }
        public void recycle() { recycled = true; }
        public void setState(int state) { this.state = state; }
        public void setVisible(boolean visible) { }
        public void setPosition(int total, int offset) { }
    }

    @Test
    public void loggerPassesEachLevelToItsSinkUntilSwitchedOff() {
        List<String> lines = new ArrayList<>();
        // The sink drops tags and keeps a level letter plus the message, so the expected list
        // shows both routing and order.
        Logger.setSink(new LogSink() {
            public void debug(String tag, String msg) { lines.add("d " + msg); }
            public void info(String tag, String msg) { lines.add("i " + msg); }
            public void warn(String tag, String msg, Throwable t) { lines.add("w " + msg); }
            public void warn(String tag, String msg) { lines.add("w " + msg); }
            public void error(String tag, String msg, Throwable t) { lines.add("e " + msg); }
            public void error(String tag, String msg) { lines.add("e " + msg); }
        });
        Logger.debug("t", "1");
        Logger.info("t", "2");
        Logger.warn("t", "3");
        Logger.error("t", "4", new Exception());
        // With the sink set to null, the later error "5" must not reach the list.
        Logger.setSink(null);
        Logger.error("t", "5");
        // The sink is static, so the Android sink is put back before asserting to keep this list
        // from collecting output from later tests.
        Logger.setSink(new Logger.AndroidLogSink());
        assertEquals(List.of("d 1", "i 2", "w 3", "e 4"), lines);
    }

    @Test
    public void jsonBindsListsNumbersArraysAndBeans() throws Exception {
        assertEquals(Integer.valueOf(5), JsonConverters.convertValue("5", Integer.class));
        // A primitive boolean target still comes back boxed as Boolean.TRUE.
        assertEquals(Boolean.TRUE, JsonConverters.convertValue("true", boolean.class));
        assertArrayEquals(new int[]{1, 2}, (int[]) JsonConverters.parseJson("[1,2]", int[].class));
        // A primitive int array becomes a List of boxed Integers.
        assertEquals(List.of(1, 2), ValueConverter.toJsonValue(new int[]{1, 2}));

        Player player = (Player) JsonConverters.parseJson("{\"name\":\"Ann\",\"level\":3,\"scores\":[7,8]}", Player.class);
        assertEquals("Ann", player.name);
        assertEquals(3, player.level);
        assertEquals(List.of(7, 8), player.scores);

        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) new FieldMapper().convert(player);
        assertEquals("Ann", map.get("name"));
        assertEquals(List.of(7, 8), map.get("scores"));

        assertEquals(1, new Letter("e", "{\"a\":1}").parseBody().getInt("a"));
        // A body that is not JSON yields null instead of throwing.
        assertNull(new Letter("e", "not json").parseBody());
    }

    @Test
    public void desCipherRoundTripsAndRefusesAWrongKey() {
        String key = "0123456789abcdef01234567";
        String secret = DesCipher.encryptToString(key, "pay 10", "0102030405060708");
        assertNotEquals("pay 10", secret);
        assertEquals("pay 10", DesCipher.decryptToString(key, secret, "0102030405060708"));
        // A 5-character key with a 2-character third argument yields null rather than an
        // exception.
        assertNull(DesCipher.encrypt("short", "pay 10".getBytes(), "01"));
    }

    @Test
    public void encryptedStoreKeepsValuesEncrypted() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(EncryptedStore.putEncryptedValue(app, "secure", "token", "abc"));
        assertEquals("abc", EncryptedStore.getEncryptedValue(app, "secure", "token"));
        // A null value is refused with false.
        assertFalse(EncryptedStore.putEncryptedValue(app, "secure", "token", null));
        // Reads the raw preference to show that the stored text differs from the plaintext.
        String raw = app.getSharedPreferences("secure", Context.MODE_PRIVATE).getString("token", null);
        assertNotEquals("abc", raw);
        EncryptedStore.putEncryptedValue(app, "secure", "", "x");
        // An empty preference-file name reads back as null.
        assertNull(EncryptedStore.getEncryptedValue(app, "", "token"));
        assertNull(EncryptedStore.getEncryptedValue(app, "secure", "missing"));
    }

    @Test
    public void datesIdCardsAndMonthDays() throws Exception {
        // Only the first ten characters are compared.
        assertEquals("1970-01-01", DateFormatUtil.formatDate(new Date(0), "yyyy-MM-dd").substring(0, 10));
        assertFalse(DateFormatUtil.isBeforeTime(System.currentTimeMillis()));
        // 40 days after the epoch is 10 February 1970, giving English and French month names from
        // one date.
        Date february = new Date(40L * 24 * 3600_000);
        assertEquals("February", DateFormatUtil.format(february, "MMMM", Locale.US));
        assertEquals("février", DateFormatUtil.format(february, "MMMM", Locale.FRANCE));
        assertEquals("12", TimeFormatUtils.pad(12));
        // A three-digit string fails on length and returns the shared lengthError value.
        assertEquals(IdCardValidator.lengthError, IdCardValidator.validate("123"));

        // With days 1, 15 and 32 listed, 31 January and 29 February of a leap year pass although
        // they are not listed, while 30 January and 28 February of a leap year fail.
        MonthDayChecker days = new MonthDayChecker(List.of(1, 15, 32));
        assertTrue(days.isValid(15, 1, false));
        assertTrue(days.isValid(31, 1, false));
        assertFalse(days.isValid(30, 1, false));
        assertTrue(days.isValid(29, 2, true));
        assertFalse(days.isValid(28, 2, true));
    }

    @Test
    public void configAndCashierRequests() throws Exception {
        assertEquals(10_000, ConfigFacade.getBatchDurationMillis());
        assertEquals(30_000L, ConfigFacade.getTimeoutDurationMillis());
        assertTrue(ConfigFacade.isEnabled());

        JSONObject request = new CashierRequest().buildRequest();
        assertEquals("5.0.0", request.getString("version"));
        assertEquals("cashier", request.getJSONObject("params").getString("type"));
        assertEquals("gentid", request.getJSONObject("params").getString("method"));
        assertEquals("main", new CashierConfig().buildRequest().getJSONObject("params").getString("method"));
        assertEquals("main", new CashierRequestParams().buildRequest().getJSONObject("params").getString("method"));
    }

    @Test
    public void registriesDispatchersAndTokens() {
        ItemRegistry<Item> registry = new ItemRegistry<>();
        Item item = new Item(7);
        registry.put(item);
        registry.update(7, 2);
        assertEquals(2, item.state);
        registry.recycleAt(7);
        assertTrue(item.recycled);
        assertFalse(registry.hasItem(7));

        // The dispatcher keeps entries statically by id; the asserted expiry 789 matches the
        // digits that end this id.
        EntryDispatcher.createEntry("Vh9c789");
        EntryDispatcher.startEntry("Vh9c789");
        assertEquals(789, EntryDispatcher.getEntry("Vh9c789").getExpiry());
        assertEquals("started", EntryDispatcher.getEntry("Vh9c789").getState());

        ExpiringToken token = new ExpiringToken("t");
        // An expiry one minute ahead is valid; one millisecond in the past is not.
        token.setExpiryMillis(System.currentTimeMillis() + 60_000);
        assertTrue(token.isValid());
        token.setExpiryMillis(System.currentTimeMillis() - 1);
        assertFalse(token.isValid());

        List<String> handled = new ArrayList<>();
        // dispatch posts the callback to the main looper, so nothing runs until the looper is
        // idled.
        new MessageDispatcher("target", (target, code, first, second, label) -> handled.add(target + " " + code + " " + label))
                .dispatch(3, List.of(), List.of(), "x");
        assertTrue(handled.isEmpty());
        // Robolectric's paused main looper runs the posted task only when idled here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("target 3 x"), handled);

        // Two lookups return the same provider instance.
        assertSame(ServiceLocator.getProvider(), ServiceLocator.getProvider());
    }

    @Test
    public void binderProxyHooksTheServiceCalls() {
        List<String> calls = new ArrayList<>();
        CallbackRegistry registry = new CallbackRegistry();
        registry.register("greeter", new InvocationCallback() {
            // The callback's key is the Greeter interface name, the service the proxied binder
            // hands out.
            public String getKey() { return Greeter.class.getName(); }
            public void onInvocation(Method method, Object[] args) { calls.add(method.getName() + " " + args[0]); }
        });
        BinderProxyHandler handler = new BinderProxyHandler(new Binder(), registry.callbacks.get("greeter"));
        // A JDK dynamic proxy lets the handler see every IBinder method call made on the hooked
        // binder.
        IBinder hooked = (IBinder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IBinder.class}, handler);
        Greeter greeter = (Greeter) hooked.queryLocalInterface("any");
        assertEquals("hello Bo", greeter.greet("Bo"));
        // The callback sees the call once, with the method name and first argument, while the
        // service result comes back unchanged.
        assertEquals(List.of("greet Bo"), calls);
    }
}
