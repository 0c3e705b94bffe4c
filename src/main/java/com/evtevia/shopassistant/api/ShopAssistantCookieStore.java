/*
 * Serves as OkGo's cookie store and keeps cookies per host in a private SharedPreferences file
 * named cookies. saveCookie reads what stored() still accepts, merges the new cookies over it and
 * writes the whole set back. loadCookie returns the stored cookies that match the request url.
 * Both are synchronized, so two replies for one host can't interleave their read and write.
 */
package com.evtevia.shopassistant.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.cookie.store.CookieStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps the server's cookies per host in SharedPreferences, so a session cookie is sent back on
 * later requests, also after a restart. A cookie replaces the one of the same name, domain and
 * path; expired cookies are dropped.
 */
public class ShopAssistantCookieStore implements CookieStore {

    private final SharedPreferences preferences;

    public ShopAssistantCookieStore(Context context) {
        preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> all = stored(url);
        all.addAll(cookies);
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie cookie : all) {
            // The key leaves out the value, so a later cookie of the same name, domain and path
            // replaces the earlier one. New cookies come after the stored ones, so they win.
            // Example: stored sid=abc and new sid=def, both on path /, keep only sid=def.
            kept.put(cookie.name() + ";" + cookie.domain() + cookie.path(), cookie);
        }
        Set<String> texts = new HashSet<>();
        for (Cookie cookie : kept.values()) {
            texts.add(cookie.toString());
        }
        preferences.edit().putStringSet(url.host(), texts).apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : stored(url)) {
            if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /** The unexpired cookies kept for the url's host, whatever their path. */
    private List<Cookie> stored(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String text : preferences.getStringSet(url.host(), new HashSet<>())) {
            Cookie cookie = Cookie.parse(url, text);
            // A cookie saved without an expiry reparses with OkHttp's far-off default expiry, so a
            // session cookie survives a restart.
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
