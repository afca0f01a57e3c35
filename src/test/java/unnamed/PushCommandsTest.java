/*
 * Tests the push command layer. It checks which task the factory makes for each command, and that
 * commands read back what they packed into a kaituozhe carrier. It also checks that tasks deliver
 * messages, aliases and results to the app callback. That callback is static on PushClientHelper,
 * so each test sets a recording Heard and clears it with null afterwards. Client sends report
 * through the main looper, which is idled before results are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.vivo.push.kaituozhe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushCommandsTest {

    /** Records what the app hears from push. */
    static class Heard implements PushMessageCallback {
        /**
         * Entries appear in the order the callbacks arrived.
         */
        final List<String> seen = new ArrayList<>();

        public void onMessage(Context context, long messageId, String content) { seen.add("message:" + messageId + ":" + content); }
        public void onAlias(Context context, String alias) { seen.add("alias:" + alias); }
        public void onResult(Context context, int status, String data) { seen.add("result:" + status + ":" + data); }
    }

    /**
     * Packing into a fresh carrier and unpacking into a separate instance means a passing check
     * shows the field survived both directions.
     */
    private static <T extends com.vivo.push.a> T roundTrip(com.vivo.push.a command, T into) {
        kaituozhe carrier = new kaituozhe();
        command.packTo(carrier);
        into.unpackFrom(carrier);
        return into;
    }

    @Test
    public void factoryMakesTheTaskOfEachKnownCommand() {
        // createCommand(ResultCommand(10)) yields a PushSession, while
        // createResponse(ResultCommand(0)) yields only the generic task.
        assertEquals(Command3Task.class, CommandFactory.createCommand(new OnMessageCommand()).getClass());
        assertEquals(PushSession.class, CommandFactory.createCommand(new ResultCommand(10)).getClass());
        // MsgArriveCommand has no command task but does get a generic response task.
        // DispatchConfigMessage gets no response task.
        assertNull(CommandFactory.createCommand(new MsgArriveCommand()));
        assertEquals(GenericCommandTask.class, CommandFactory.createResponse(new MsgArriveCommand()).getClass());
        assertEquals(Command6Task.class, CommandFactory.createResponse(new PublishCommand()).getClass());
        assertEquals(GenericCommandTask.class, CommandFactory.createResponse(new ResultCommand(0)).getClass());
        assertNull(CommandFactory.createResponse(new DispatchConfigMessage()));
    }

    @Test
    public void messageCommandsReadBackWhatTheyWrote() {
        OnMessageCommand sent = new OnMessageCommand();
        sent.setMessageId(42);
        // The message text is a JSON array of code, title, content and a params object.
        sent.messageData = new UnvarnishedMessage("[7,\"t\",\"c\",{\"k\":\"v\"}]");
        UnvarnishedMessage message = roundTrip(sent, new OnMessageCommand()).getMessage();
        assertEquals(7, message.getCode());
        assertEquals("t", message.getTitle());
        assertEquals("c", message.getContent());
        assertEquals(Map.of("k", "v"), message.getParams());
        // The id set on the command also ends up on the unpacked message.
        assertEquals(42, message.getMessageId());

        kaituozhe carrier = new kaituozhe();
        new MsgArriveCommand("x").packTo(carrier);
        // The tag is stored in the carrier under the key "MsgArriveCommand.MSG_TAG".
        assertEquals("x", carrier.leiting("MsgArriveCommand.MSG_TAG"));
        assertEquals(0, roundTrip(new PushModeCommand(), new PushModeCommand()).getMode());
        assertTrue(new PushModeCommand().jueshi());

        DispatchConfigMessage fromEmpty = new DispatchConfigMessage();
        fromEmpty.unpackFrom(new kaituozhe());
        // Unpacking an empty carrier falls back to 1 for environment and area. A fresh instance
        // round-tripped gives -1, so the value it packs is read back instead of that fallback.
        assertEquals(1, fromEmpty.getDispatchEnvironment());
        assertEquals(1, fromEmpty.getDispatchArea());
        DispatchConfigMessage unset = roundTrip(new DispatchConfigMessage(), new DispatchConfigMessage());
        assertEquals(-1, unset.getDispatchEnvironment());
    }

    @Test
    public void commandsRunTheirTaskThroughTheClientAndReportTheState() {
        Context app = RuntimeEnvironment.getApplication();
        Heard heard = new Heard();
        PushClientHelper.setCallback(heard);
        List<Integer> states = new ArrayList<>();
        List<String> regIds = new ArrayList<>();
        PushClientHelper client = new PushClientHelper(app);
        OnMessageCommand message = new OnMessageCommand();
        message.setMessageId(42);
        message.messageData = new UnvarnishedMessage("[1,\"t\",\"c\",{\"k\":\"v\"}]");
        for (com.vivo.push.a command : new com.vivo.push.a[]{new MsgArriveCommand("x"), message,
                new PublishCommand(), new PushModeCommand(), new DispatchConfigMessage()}) {
            // Each send reports a result with a code and a value, appended here in send order once
            // the looper runs.
            client.send(command, result -> {
                states.add(result.code);
                regIds.add(result.value());
            });
        }
        shadowOf(Looper.getMainLooper()).idle();
        PushClientHelper.setCallback(null);
        // Four commands report state 0 and DispatchConfigMessage reports 101.
        assertEquals(List.of(0, 0, 0, 0, 101), states);
        // The first result carries the value returned by
        // com.vivo.push.juejin.yongshi(app).kaituozhe().
        assertEquals(com.vivo.push.juejin.yongshi(app).kaituozhe(), regIds.get(0));
        // The OnMessage reaches the app with its id and content; the Publish hands it no message.
        assertEquals(List.of("message:42:[1,\"t\",\"c\",{\"k\":\"v\"}]"), heard.seen);
    }

    @Test
    public void tasksHandMessagesAndResultsToTheAppAndTheCacheIsCleared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Heard heard = new Heard();
        PushClientHelper.setCallback(heard);
        OnMessageCommand message = new OnMessageCommand();
        message.setMessageId(9);
        message.messageData = new UnvarnishedMessage("[1,\"t\",\"hello\",{}]");
        // Each task hands its command's data to the callback: id and content for the message,
        // status and data for the two results.
        new Command3Task(message).run();
        new PushSession(new ResultCommand(10, 3, "bound")).run();
        new CommandResultTask(new ResultCommand(12, 5, "done")).run();
        shadowOf(Looper.getMainLooper()).idle();
        PushClientHelper.setCallback(null);
        assertEquals(List.of("message:9:[1,\"t\",\"hello\",{}]", "result:3:bound", "result:5:done"), heard.seen);
        heard.seen.clear();
        PushClientHelper.setCallback(heard);
        // The dispatch task delivers the alias first. It then reports the payload's third value,
        // 0, and its text "ok" as a result.
        new MessageDispatchTask(new PushSession(new ResultCommand(10)), "alias-1", new PushPayload(1, null, 0, "ok")).run();
        PushClientHelper.setCallback(null);
        assertEquals(List.of("alias:alias-1", "result:0:ok"), heard.seen);
        // SubscribeAppInfo equality ignores the third value but not the second.
        assertEquals(new SubscribeAppInfo("p", 1, 2), new SubscribeAppInfo("p", 1, 0));
        assertTrue(!new SubscribeAppInfo("p", 1, 2).equals(new SubscribeAppInfo("p", 2, 2)));
        assertEquals("{\"version\":\"5.0.0\",\"params\":{\"type\":\"sdkConfig\",\"method\":\"obtain\"}}",
                new SdkConfigTask().buildRequest().toString());

        SharedPreferences cache = app.getSharedPreferences("vivo_push_cache", Context.MODE_PRIVATE);
        cache.edit().putString("server", "s1").commit();
        // The reset task leaves vivo_push_cache empty, including the "server" entry written just
        // before.
        new PushCacheResetTask(new PushModeCommand()).run();
        assertTrue(cache.getAll().isEmpty());
    }
}
