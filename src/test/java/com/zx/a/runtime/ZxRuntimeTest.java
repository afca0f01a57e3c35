/*
 * Robolectric tests of the runtime's consent handling, HTTP client, UAID request, logging,
 * process-start counting, stored values and small utilities. The HTTP cases run against a
 * MockWebServer. The UAID test points the shared HttpClientHolder.httpClient at that server
 * through serverOverride and clears it again in finally. Several cases read through the shared
 * SdkContext.Holder.INSTANCE storage, so a value written by one call is seen by the next.
 */
package com.zx.a.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.zx.sdk.api.PermissionCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import javax.crypto.SecretKey;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ZxRuntimeTest {

    /**
     * Sets the builder's method and body fields directly, attaching a text/plain body only when
     * one is given. It then runs the request synchronously on the shared client.
     */
    private static Response call(MockWebServer server, String method, String body) throws Exception {
        Request.RequestBuilder builder = new Request.RequestBuilder().url(server.url("/x").toString());
        builder.method = method;
        if (body != null) {
            builder.body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), body);
        }
        return new RealCall(HttpClientHolder.httpClient, new Request(builder)).execute();
    }

    @Test
    public void consentStoresTheStatusStartsTheSdkAndAnswersOnce() throws Exception {
        // Consent may be handled on another thread, so the test waits on a latch that the callback
        // counts down.
        CountDownLatch authorized = new CountDownLatch(1);
        List<String> answers = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            public void onAuthorized() { answers.add("yes"); authorized.countDown(); }
            public void onUnauthorized() { answers.add("no"); }
        };
        new PermissionCallbackWrapper(callback).onAuthorized();
        assertTrue(authorized.await(5, TimeUnit.SECONDS));
        // Consent is stored as "1", and AuthManager must report itself started.
        assertEquals("1", SdkContext.Holder.INSTANCE.storage.getAuthStatus());
        assertTrue(AuthManager.current().isStarted());

        new PermissionCallbackWrapper(callback).onUnauthorized();
        assertEquals(List.of("yes", "no"), answers);
        // The "0" status may be written after the callback returns, so it is polled up to 50 times
        // at 20 ms, one second in all.
        for (int i = 0; i < 50 && !"0".equals(SdkContext.Holder.INSTANCE.storage.getAuthStatus()); i++) {
            Thread.sleep(20);
        }
        assertEquals("0", SdkContext.Holder.INSTANCE.storage.getAuthStatus());
        // A wrapper without a callback must not throw, and nothing is added to answers.
        new PermissionCallbackWrapper(null).onAuthorized();
        assertEquals(2, answers.size());
    }

    @Test
    public void httpPipelineUnzipsWritesBodiesAndReadsErrors() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            Buffer zipped = new Buffer();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped.outputStream())) {
                gzip.write("plain text".getBytes());
            }
            server.enqueue(new MockResponse().setBody(zipped).addHeader("Content-Encoding", "gzip"));
            Response response = call(server, "GET", null);
            // The client decodes the gzip body and drops the Content-Encoding header, so callers
            // see plain text; it also asks for gzip on its own.
            assertEquals("plain text", response.body.string());
            assertNull(response.header("Content-Encoding"));
            assertEquals("gzip", server.takeRequest().getHeader("Accept-Encoding"));

            server.enqueue(new MockResponse().setBody("ok"));
            call(server, "POST", "the body");
            assertEquals("the body", server.takeRequest().getBody().readUtf8());

            server.enqueue(new MockResponse().setResponseCode(201).setBody("made"));
            assertEquals("made", call(server, "POST", "new").body.string());
            // Takes the recorded request so the server's queue stays in step with the calls.
            server.takeRequest();

            server.enqueue(new MockResponse().setResponseCode(404).setBody("not here"));
            Response missing = call(server, "GET", null);
            // A 404 comes back as a Response that carries its code and body, not as an exception.
            assertEquals(404, missing.code);
            assertEquals("not here", missing.body.string());
        }
    }

    @Test
    public void uaidFetcherDecryptsTheServersAnswerAndReportsItsErrors() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The secret is set to the same string that the dispatcher passes to deriveKey.
            Constants.secret = "licence";
            HttpClientHolder.httpClient.serverOverride = server.url("/").toString().replaceAll("/$", "");
            List<JSONObject> sent = new ArrayList<>();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    try {
                        // Flag 2 is Base64.NO_WRAP. The key comes from the request's Udid-Secret
                        // header and the licence string, and any exception here gives a 500.
                        SecretKey key = CryptoUtil.deriveKey(Base64.decode(request.getHeader("Udid-Secret"), 2), "licence");
                        sent.add(new JSONObject(CryptoUtil.decrypt(Base64.decode(request.getBody().readUtf8(), 2), key, "UDID_ENC_AUTHTAG")));
                        // The first request that decrypts gets an encrypted answer; every later
                        // one is refused with a 403 and the two error headers.
                        if (sent.size() > 1) {
                            return new MockResponse().setResponseCode(403).addHeader("Udid-Error-Code", "4031")
                                    .addHeader("Udid-Error-Message", "denied");
                        }
                        String data = Base64.encodeToString(CryptoUtil.encrypt("{\"uaid\":\"U-1\"}", key, "UDID_ENC_AUTHTAG"), 2);
                        return new MockResponse().setBody(new JSONObject().put("data", data).toString());
                    } catch (Exception e) {
                        return new MockResponse().setResponseCode(500);
                    }
                }
            });
            assertEquals("U-1", UaidFetcher.fetchUaid("token-2"));
            // The token passed to fetchUaid travels as getUAIDData.code inside the encrypted body.
            assertEquals("token-2", sent.get(0).getJSONObject("getUAIDData").getString("code"));
            RuntimeException error = assertThrows(RuntimeException.class, () -> UaidFetcher.fetchUaid("token-3"));
            // The error message is built from the Udid-Error-Code and Udid-Error-Message headers.
            assertEquals("response errCode: 4031, errMsg: denied", error.getMessage());
        } finally {
            HttpClientHolder.httpClient.serverOverride = null;
        }
    }

    @Test
    public void logsWriteOnlyWhenSwitchedOnAtTheAllowedLevels() throws Exception {
        List<Integer> written = new ArrayList<>();
        LogWriter writer = ZxLog.Holder.INSTANCE.logger;
        // The sink records only each message's priority; 2 and 5 are the android.util.Log VERBOSE
        // and WARN values.
        writer.setSink((priority, tag, message, throwable) -> written.add(priority));
        ZxLog.logVerbose("v");
        // At level 5, verbose output is held back while warnings still pass.
        writer.setLevel(5);
        ZxLog.logVerbose("hidden");
        ZxLog.logWarn("w");
        // Level 1 and a null sink are set before the assertion, so a failure does not leave the
        // capture in place.
        writer.setLevel(1);
        writer.setSink(null);
        assertEquals(List.of(2, 5), written);

        Application app = RuntimeEnvironment.getApplication();
        // With no properties file, logging is off.
        assertFalse(new PropertiesLogger(app, null).isLoggable(0, "t"));
        // The file is named after the package and lives in the app's files directory. With
        // sdk.debug=true, logging is on for priorities 0 and 32 but not 16.
        Files.writeString(new File(app.getFilesDir(), app.getPackageName() + ".properties").toPath(), "sdk.debug=true\n");
        PropertiesLogger logger = new PropertiesLogger(app, null);
        assertTrue(logger.isLoggable(0, "t"));
        assertTrue(logger.isLoggable(32, "t"));
        assertFalse(logger.isLoggable(16, "t"));
    }

    @Test
    public void processStorageAndPackageUtilities() {
        ProcessInfo info = new ProcessInfo();
        info.recordProcessStart();
        // Each recordProcessStart adds one to restartCount.
        int first = info.restartCount;
        info.recordProcessStart();
        assertEquals(first + 1, info.restartCount);
        // The app hands the runtime its context at start, so the count persists for the next start.
        assertEquals(String.valueOf(first + 1), RuntimeEnvironment.getApplication()
                .getSharedPreferences("zx_sdk", Context.MODE_PRIVATE).getString("24", null));
        SdkContext next = new SdkContext();
        next.init(RuntimeEnvironment.getApplication());
        // A fresh SdkContext reads the stored count back under key 24.
        assertEquals(String.valueOf(first + 1), next.storage.get(24));

        JsonStore store = new JsonStore();
        store.array = new JSONArray().put(1);
        // Running the reset task empties the array and stores an empty string under key 23.
        new JsonResetTask(store).run();
        assertEquals(0, store.array.length());
        assertEquals("", SdkContext.Holder.INSTANCE.storage.get(23));

        DbManager db = new DbManager() {
            public String getDbName() { return "zx.db"; }
            public int getVersion() { return 1; }
        };
        // Calling getDatabase before initialisation throws, and the message names the database.
        RuntimeException error = assertThrows(RuntimeException.class, db::getDatabase);
        assertEquals("db zx.db has not been initialized", error.getMessage());

        Context app = RuntimeEnvironment.getApplication();
        // An absent package gives null signatures rather than an exception.
        assertNull(PackageSignatures.getSignatures(app, "com.example.absent"));
        StringBuilder line = new StringBuilder("failed: ");
        // The exception's message is appended to the given builder.
        ErrorLogger.logError(new IllegalStateException("boom"), line);
        assertEquals("failed: boom", line.toString());
    }
}
