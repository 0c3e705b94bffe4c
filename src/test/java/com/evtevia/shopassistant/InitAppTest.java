/*
 * Checks what InitApp does on its own: the client and push set-up and filter reset at start, the
 * update dialog after a return from the background, the delayed binding of the push token, cookies
 * kept across a restart, and failures shown as toasts. Each test drives the real app against
 * ShopServerTest's MockWebServer and reads the preferences file that SpManager uses. Replies are
 * queued before the call that consumes them, because the server answers in order.
 */
package com.evtevia.shopassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;

import com.evtevia.shopassistant.api.AccountServiceApi;
import com.evtevia.shopassistant.api.SimpleNetObserver;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import push.service.PushService;

public class InitAppTest extends ShopServerTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences stored = app.getSharedPreferences("shop_assistant", Context.MODE_PRIVATE);

    @Test
    public void startSetsUpClientPushAndEmptiesFilters() throws Exception {
        // Written before the restart, so the assertions show onCreate clearing them, not just
        // leaving them unset.
        stored.edit().putString("goodsKey", "shoes").putBoolean("update_hint", true).apply();
        restart();

        assertTrue(app instanceof InitApp);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        assertTrue(client.cookieJar() instanceof CookieJarImpl);
        // redirect appends its interceptor, so index 0 is still the one InitApp added.
        assertTrue(client.interceptors().get(0) instanceof HttpLoggingInterceptor);
        assertEquals(15000, client.connectTimeoutMillis());
        assertEquals(60000, client.readTimeoutMillis());
        assertEquals(60000, client.writeTimeoutMillis());
        assertTrue(PushService.getToken(app) != null);
        // Filters come back as empty strings, while update_hint goes back to false.
        assertEquals("", stored.getString("goodsKey", null));
        assertEquals("", stored.getString("goods_cate_ids", null));
        assertFalse(stored.getBoolean("update_hint", true));
    }

    @Test
    public void newerVersionShowsUpdateDialogOncePerRun() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"error\":0,\"version\":3,\"file\":\"https://www.shop.example/app.apk\"}"));
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Pausing and resuming the activity is what sends the update check.
        returnFromBackground(activity);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        // The check is a GET with no parameters.
        assertEquals("GET /shop/apps/manageapp/manage/update/check", describe(server.takeRequest()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.update_message), shadowOf(dialog).getMessage().toString());
        // Tapping the now button starts a view intent carrying the file url from the reply.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.shop.example/app.apk",
                shadowOf(activity.get()).getNextStartedActivity().getDataString());

        // A second return in the same run sends no second check: the server still counts one
        // request.
        returnFromBackground(activity);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void versionTwoShowsNoDialog() throws Exception {
        // With version 2 in the reply no dialog appears, so 2 does not count as newer.
        server.enqueue(new MockResponse().setBody("{\"error\":0,\"version\":2,\"file\":\"app.apk\"}"));
        returnFromBackground(Robolectric.buildActivity(Activity.class).setup());
        idleUntil(() -> server.getRequestCount() == 1);
        // No dialog is awaited here, so the sleep gives the reply time to come back before the
        // last idle.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pushTokenIsBoundThirtySecondsAfterStart() throws Exception {
        stored.edit().putString("user_id", "12").apply();
        server.enqueue(new MockResponse().setBody(REPLY));
        restart();

        // idleFor moves the clock of the paused main looper: after 29 seconds nothing has been
        // sent, and at 30 the POST goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(0, server.getRequestCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // describe sorts the form pairs, so app_device comes before app_token whatever order they
        // were sent in.
        assertEquals("POST /shop/apps/manageapp/manage/token/set app_device=" + Build.BRAND
                + "&app_token=" + PushService.getToken(app), describe(server.takeRequest()));
    }

    @Test
    public void sessionCookieIsSentBackAfterRestart() throws Exception {
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "sid=abc; path=/").setBody(REPLY));
        server.enqueue(new MockResponse().setBody(REPLY));
        await(AccountServiceApi.getSessionId());
        // restart builds a new client, so the cookie can only come back through the stored
        // preferences.
        restart();
        await(AccountServiceApi.getLoginInit());

        // The first request went out before any cookie existed.
        assertNull(server.takeRequest().getHeader("Cookie"));
        assertEquals("sid=abc", server.takeRequest().getHeader("Cookie"));
    }

    @Test
    public void failuresReachOnErrorAsToast() {
        // First a refused reply, then an HTTP failure; neither is retried, so each subscription
        // uses one reply.
        server.enqueue(new MockResponse().setBody("{\"error\":1,\"message\":\"Please log in\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        for (String shown : new String[] {"Please log in", "HTTP 500 Server Error"}) {
            AccountServiceApi.getAccountInfo().subscribe(new SimpleNetObserver<Object>() {
                @Override
                public void onSuccess(Object data) {
                    throw new AssertionError("reached onSuccess");
                }
            });
            // The toast is posted to the main looper, so it is awaited before comparing.
            idleUntil(() -> shown.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(shown, ShadowToast.getTextOfLatestToast());
        }
    }
}
