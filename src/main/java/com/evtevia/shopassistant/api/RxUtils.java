/*
 * Turns an HTTP call into an Observable. requestWithParams wraps execute in fromCallable, so
 * nothing is sent until someone subscribes, and each subscription sends its own request. execute
 * runs on an io thread: it builds the GET query or POST form, sends it through OkGo's shared
 * client and parses the reply with one Gson instance. Any exception it throws becomes onError.
 * Results and errors are then posted to the main looper, where screens may touch views.
 */
package com.evtevia.shopassistant.api;

import android.os.Handler;
import android.os.Looper;

import com.easy.module.net.BaseResponse;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the api/ requests through OkGo's OkHttpClient off the main thread and delivers the parsed
 * reply on the main thread. A reply whose error is not 0, or an HTTP or network failure, goes to
 * onError.
 */
public class RxUtils {

    /**
     * One Gson serves every call; Gson instances are thread-safe, so io threads can share it.
     */
    private static final Gson GSON = new Gson();

    public static <T> Observable<T> request(HttpMethod method, String url, Class<T> clazz) {
        // An empty map adds no query to a GET and sends an empty form body with a POST.
        return requestWithParams(method, url, clazz, new HashMap<>());
    }

    /**
     * GET sends params in the query, POST as a form body. String.class gets the reply text as it is.
     */
    public static <T> Observable<T> requestWithParams(HttpMethod method, String url, Class<T> clazz,
                                                      Map<String, String> params) {
        return Observable.fromCallable(() -> execute(method, url, clazz, params))
                // Only network failures are sent again, not replies the server refused.
                .retry(OkGo.getInstance().getRetryCount(), e -> e instanceof IOException)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command)));
    }

    /**
     * Throws for an HTTP status outside 200 to 299 and for a reply whose error is not 0, each with
     * a message meant for the toast, such as "HTTP 500 Server Error".
     */
    private static <T> T execute(HttpMethod method, String url, Class<T> clazz, Map<String, String> params)
            throws Exception {
        Request.Builder request = new Request.Builder();
        if (method == HttpMethod.GET) {
            // HttpUrl.get throws IllegalArgumentException for a malformed url; that reaches
            // onError and is not retried.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            params.forEach(query::addQueryParameter);
            request.url(query.build());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            // A null value is sent as an empty field.
            params.forEach((key, value) -> form.add(key, value == null ? "" : value));
            request.url(url).post(form.build());
        }
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request.build()).execute()) {
            // The body is read before the status check, and the try closes the response either
            // way.
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new Exception("HTTP " + response.code() + " " + response.message());
            }
            // Every reply class extends BaseResponse, so one parse gives both the envelope and the data.
            BaseResponse reply = (BaseResponse) GSON.fromJson(body, clazz == String.class ? BaseResponse.class : clazz);
            if (reply.getError() != 0) {
                throw new Exception(reply.getMessage());
            }
            if (clazz == String.class) {
                return clazz.cast(body);
            }
            reply.setJson(body);
            return clazz.cast(reply);
        }
    }
}
