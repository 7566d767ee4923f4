/*
 * Tests the HealthApi client and start-up telemetry against the shared server object from AppTest.
 * It covers the config fetch, signing with the app id and key, AES decryption of replies, which
 * replies count as success, and the events the splash sends. Every request goes through call,
 * which hands a Result callback to the API and polls with waitFor until onSuccess or onError sets
 * done. System properties steer the client's app id, key and base URL, and callWith changes one of
 * them for a single request. Telemetry checks read server.events through events, which holds the
 * server's lock.
 */
package com.galnelor.numerical;

import com.galnelor.numerical.activities.SelectLanguageActivity;
import com.galnelor.numerical.activities.SplashActivity;
import com.galnelor.numerical.base.okhttps.HealthApi;
import com.galnelor.numerical.bean.AppConfig;
import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.HealthUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import server.HealthServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HealthApi against the stand-in server (signing, decryption, the success rule) and telemetry. */
public class ServerApiTest extends AppTest {

    /**
     * Holds the outcome of one asynchronous call. done is set on both paths so waitFor can stop
     * polling, and failed tells onError apart from onSuccess.
     */
    private static class Result<T> implements HealthApi.ResultCallback<T> {
        T value;
        boolean done;
        boolean failed;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError() {
            failed = true;
            done = true;
        }
    }

    /**
     * Returns only after one of the callbacks has run, so the asserts that follow always see a
     * settled Result.
     */
    private static <T> Result<T> call(Consumer<Result<T>> request) {
        Result<T> result = new Result<>();
        request.accept(result);
        waitFor(() -> result.done);
        return result;
    }

    /** Runs the request with a setting changed, then puts the setting back. */
    private static <T> Result<T> callWith(String setting, String value, Consumer<Result<T>> request) {
        // The value read here is the one the finally block writes back. Later tests therefore see
        // the configured app id, key or URL again, even when the call throws.
        String saved = System.getProperty(setting);
        System.setProperty(setting, value);
        try {
            return call(request);
        } finally {
            System.setProperty(setting, saved);
        }
    }

    /**
     * Keeps the events whose "uznxmdpha" entry equals code. The list is copied while holding the
     * lock on server, so it is never read while it is being added to.
     */
    private static List<Map<String, Object>> events(String code) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (server) {
            for (Map<String, Object> event : server.events) {
                if (code.equals(event.get("uznxmdpha"))) found.add(event);
            }
        }
        return found;
    }

    @Test
    public void signedRequestGetsTheDecryptedConfig() {
        // These values must come back inside the decrypted config. loadingTimeout surfaces as
        // getXsmlppy, so reading 8 instead of the 15 restored below proves the value came from the
        // server.
        server.config.put("native_txt", "Sponsored");
        server.loadingTimeout = 8;
        try {
            Result<AppConfig> result = call(HealthApi.getInstance()::fetchAppConfig);
            assertFalse(result.failed);
            assertEquals(8, result.value.getXsmlppy());
            assertEquals("Sponsored", result.value.getValueByKey("native_txt", "?"));
            assertEquals("0", result.value.getValueByKey("backBGpush", "?"));
            // The default passed here is also the expected value, so the check holds whether the
            // key is absent or set to "none".
            assertEquals("none", result.value.getValueByKey("gg_inter_request", "none"));
        } finally {
            server.loadingTimeout = 15;
        }
    }

    @Test
    public void wrongAppIdOrKeyTakesTheErrorPath() {
        // Only one credential differs in each call, and each call must end in onError. The
        // replacement key is 16 characters long, like a valid AES-128 key.
        Result<AppConfig> wrongId = callWith("numerical.appId", "another-app", HealthApi.getInstance()::fetchAppConfig);
        assertTrue(wrongId.failed);
        Result<AppConfig> wrongKey = callWith("numerical.appKey", "another-key-16by", HealthApi.getInstance()::fetchAppConfig);
        assertTrue(wrongKey.failed);
    }

    @Test
    public void onlyHttp200WithBodyCode200Succeeds() {
        Result<String> sent = call(r -> HealthApi.getInstance().sendFeedback("Works well", r));
        assertFalse(sent.failed);
        // The text is read from the last entry the server stored, so this confirms the success
        // callback matches a real delivery.
        assertEquals("Works well", server.feedback.get(server.feedback.size() - 1).get("text"));

        // An empty text goes through the same call but must land in onError.
        Result<String> refused = call(r -> HealthApi.getInstance().sendFeedback("", r));
        assertTrue(refused.failed);

        String url = System.getProperty("numerical.baseUrl");
        // Appending a path the server does not serve must also end in onError. callWith puts the
        // base URL back afterwards.
        Result<String> missing = callWith("numerical.baseUrl", url + "/gone", r -> HealthApi.getInstance().sendFeedback("Lost", r));
        assertTrue(missing.failed);
    }

    @Test
    public void responsesDecryptOnlyWithTheAppKey() {
        String json = "{\"mirlbefgfcu\":{}}";
        String sealed = server.encrypt(json);
        // A reply sealed by the server decrypts to the same JSON with the app key. With another
        // key, decryptAes returns an empty string instead of throwing.
        assertEquals(json, HealthUtils.decryptAes(HealthServer.TEST_APP_KEY, sealed));
        assertEquals("", HealthUtils.decryptAes("another-key-16by", sealed));
    }

    @Test
    public void firstRunSplashReportsScreenSessionInstallAndStartupEvents() {
        // First run with no saved user: the splash must hand over to the language choice. The wait
        // also covers the "10007" event and the spSaveUser flag, which cannot be assumed to be in
        // place when that screen starts.
        SplashActivity splash = launch(SplashActivity.class).get();
        waitForStarted(SelectLanguageActivity.class);
        waitFor(() -> !events("10007").isEmpty() && AppPreferences.getInstance().getBoolean("spSaveUser"));

        Map<String, Object> screen = events("w0e42i").get(0);
        assertEquals("SplashActivity", screen.get("qbpqzeru"));
        assertEquals(HealthServer.TEST_APP_ID, screen.get("alktabjehkbnt"));
        // With no stored referrer, this field carries the app id followed by "_organic".
        assertEquals(HealthServer.TEST_APP_ID + "_organic", screen.get("cssaaiuoda"));
        Map<?, ?> device = (Map<?, ?>) screen.get("qovbxa");
        assertEquals("test-ad-id", device.get("bsmlngefw"));
        assertEquals("Cold", device.get("zfypfdnzd"));
        // Exactly one "10003" and one "10005" event are expected. The stored-user test below
        // expects no "10003" at all.
        assertEquals(1, events("10003").size());
        assertEquals(1, events("10005").size());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eventsAreSentWithAnEmptyAdIdWithoutThePlayStore() {
        // Removing the store package from the shadow package manager leaves no ad id. Events must
        // still be sent, with bsmlngefw set to the empty string.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.android.vending");
        launch(SplashActivity.class);
        waitForStarted(SelectLanguageActivity.class);
        waitFor(() -> !events("w0e42i").isEmpty());
        assertEquals("", ((Map<?, ?>) events("w0e42i").get(0).get("qovbxa")).get("bsmlngefw"));
    }

    @Test
    public void installEventIsSentOnceAndAStoredReferrerIsReported() {
        // A saved user, a stored referrer and a config already in AppState make this a repeat
        // start. The session event must carry the stored referrer and report Warm, and no "10003"
        // event is sent.
        AppPreferences.getInstance().saveBoolean("spSaveUser", true);
        AppPreferences.getInstance().saveReferrer("utm_source=google-play&utm_medium=organic");
        AppState.getInstance().appConfig = new AppConfig();

        SplashActivity splash = launch(SplashActivity.class).get();
        waitForStarted(SelectLanguageActivity.class);
        waitFor(() -> !events("10007").isEmpty());

        Map<String, Object> session = events("10005").get(0);
        assertEquals("utm_source=google-play&utm_medium=organic", session.get("cssaaiuoda"));
        assertEquals("Warm", ((Map<?, ?>) session.get("qovbxa")).get("zfypfdnzd"));
        assertTrue(events("10003").isEmpty());
        assertTrue(splash.isFinishing());
    }
}
