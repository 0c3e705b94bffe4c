/*
 * Static access to the shop_assistant preferences file, opened lazily through sp() the first time
 * any getter or setter needs it. Getters fall back to false or the empty string for keys never
 * written, so a missing login value reads as empty, never null.
 */
package com.evtevia.shopassistant.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtevia.shopassistant.InitApp;

/**
 * The app's stored settings and login data, in one SharedPreferences file.
 */
public class SpManager {

    /**
     * The keys are private; writers pass the same literal text to putString, as the tests do with
     * user_id.
     */
    private static final String TOKEN = "token";
    private static final String SESSION_ID = "session_id";
    private static final String USER_ID = "user_id";
    private static final String STORE_ACCOUNT = "is_store_account";
    private static final String MERCHANT_ACCOUNT = "is_merchant_account";

    private static SharedPreferences sp;

    /**
     * Binds to the app's file; a call made before it binds on first use.
     */
    public static void init() {
        // InitApp.appContext must already be set.
        sp = InitApp.appContext.getSharedPreferences("shop_assistant", Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sp == null) {
            init();
        }
        return sp;
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background.
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getToken() {
        return sp().getString(TOKEN, "");
    }

    public static String getSessionId() {
        return sp().getString(SESSION_ID, "");
    }

    public static String getUserId() {
        return sp().getString(USER_ID, "");
    }

    /** Whether the logged-in account is a store's, whose goods list is the store's own. */
    public static boolean isStoreAccount() {
        return getBoolean(STORE_ACCOUNT);
    }

    /** Whether the logged-in account is a merchant's, who sees its own goods under audit. */
    public static boolean isMerchantAccount() {
        return getBoolean(MERCHANT_ACCOUNT);
    }

    /**
     * Removes only the token; the session id and user data stay.
     */
    public static void clearLoginInfo() {
        sp().edit().remove(TOKEN).apply();
    }

    /**
     * Leaves the token and session id in place; clearLoginInfo removes the token.
     */
    public static void clearUserInfo() {
        sp().edit().remove(USER_ID).remove(STORE_ACCOUNT).remove(MERCHANT_ACCOUNT).apply();
    }
}
