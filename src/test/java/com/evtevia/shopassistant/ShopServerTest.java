/*
 * Base for the Robolectric tests. Each test starts a fresh MockWebServer and swaps OkGo's client
 * for a copy that rewrites every url to it, keeping path and query. send, await and describe turn
 * a call into what the server saw. idleUntil drives the main looper, where RxUtils posts replies,
 * while the io thread works. restart reruns InitApp.onCreate, which builds a new client, so
 * redirect must follow it.
 */
package com.evtevia.shopassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.easy.module.net.BaseResponse;
import com.evtevia.shopassistant.api.SimpleNetObserver;
import com.lzy.okgo.OkGo;

import io.reactivex.Observable;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs InitApp, as Robolectric creates it from the manifest, against MockWebServer standing in
 * for the shop server: the client InitApp built sends every request there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopServerTest {

    /**
     * An error 0 envelope with a small data object; send expects getJson to return exactly this
     * text.
     */
    protected static final String REPLY = "{\"error\":0,\"message\":\"\",\"data\":{\"id\":7}}";

    protected final MockWebServer server = new MockWebServer();

    @Before
    public void serve() throws Exception {
        server.start();
        // The server must be started first, because redirect reads its host and port.
        redirect();
    }

    private void redirect() {
        // Copies InitApp's client, so its cookie jar, logging and timeouts stay, and appends the
        // rewrite as the last application interceptor.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme("http").host(server.getHostName()).port(server.getPort()).build())
                        .build()))
                .build());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Starts the app's process again: InitApp.onCreate runs anew on the same stored data. */
    protected void restart() throws Exception {
        // Glide's tag id must be clear before onCreate sets it again.
        GlideTagReset.reset();
        RuntimeEnvironment.getApplication().onCreate();
        redirect();
    }

    protected static void returnFromBackground(ActivityController<Activity> activity) {
        // Takes the activity to the background and back through each lifecycle step.
        activity.pause().stop().start().resume();
    }

    /**
     * Sends the call to the server, which replies with error 0, checks that the parsed reply reached
     * the subscriber, and gives the request as "METHOD path" and its parameters, sorted.
     */
    protected String send(Observable<?> call) throws Exception {
        server.enqueue(new MockResponse().setBody(REPLY));
        Object reply = await(call);
        // A BaseResponse is compared through its kept JSON, a String reply as it is.
        assertEquals(REPLY, reply instanceof BaseResponse ? ((BaseResponse) reply).getJson() : reply);
        return describe(server.takeRequest());
    }

    protected static String describe(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        // readUtf8 drains the recorded body, so each request can be described only once.
        String params = request.getMethod().equals("POST") ? request.getBody().readUtf8() : url.encodedQuery();
        String line = request.getMethod() + " " + url.encodedPath();
        if (params == null || params.isEmpty()) {
            return line;
        }
        // Example: a body app_token=t&app_device=d gives "POST path app_device=d&app_token=t";
        // each pair is URL-decoded, then sorted.
        return line + " " + Arrays.stream(params.split("&"))
                .map(pair -> URLDecoder.decode(pair, StandardCharsets.UTF_8))
                .sorted()
                .collect(Collectors.joining("&"));
    }

    /** Subscribes as the app's screens do and gives what reached onSuccess. */
    protected static <T> T await(Observable<T> call) {
        List<T> replies = new ArrayList<>();
        call.subscribe(new SimpleNetObserver<T>() {
            @Override
            public void onSuccess(T data) {
                replies.add(data);
            }
        });
        // A failure shows a toast instead, so the list stays empty and the assertion names the
        // cause.
        idleUntil(() -> !replies.isEmpty());
        assertFalse("no reply reached onSuccess", replies.isEmpty());
        return replies.get(0);
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    protected static void idleUntil(BooleanSupplier done) {
        // Up to 500 rounds of 10 ms. It returns at once if done already holds and never throws on
        // timeout, so callers assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
