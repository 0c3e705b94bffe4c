/*
 * Stand-in for a push vendor's SDK, which the app does not name: registering gives this device a
 * push token, kept so it stays the same across restarts. No message is ever delivered.
 */
package push.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushService {

    private static final String TOKEN = "token";

    public static void register(Context context) {
        SharedPreferences preferences = preferences(context);
        if (!preferences.contains(TOKEN)) {
            preferences.edit().putString(TOKEN, UUID.randomUUID().toString()).apply();
        }
    }

    /** This device's push token, or null before register. */
    public static String getToken(Context context) {
        return preferences(context).getString(TOKEN, null);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
    }
}
