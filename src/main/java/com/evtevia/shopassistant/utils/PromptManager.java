/*
 * Builds and shows an AlertDialog on the given activity, then records in SpManager that it was
 * shown.
 */
package com.evtevia.shopassistant.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.evtevia.shopassistant.R;

/**
 * Dialogs the app shows of its own accord.
 */
public class PromptManager {

    /**
     * Tells of a new version; its button opens fileUrl. A forced update can't be cancelled and
     * has no "later" button. Showing it sets update_hint, so it shows once per run.
     */
    public static void showUpdateDialog(Activity activity, String fileUrl, boolean force) {
        // The now button starts an ACTION_VIEW intent on fileUrl, so whatever app handles that
        // link opens it; Uri.parse does not check the text.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setCancelable(!force)
                .setPositiveButton(R.string.update_now, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl))));
        if (!force) {
            builder.setNegativeButton(R.string.update_later, null);
        }
        builder.show();
        // Set on show, not on a tap, so a dismissed dialog counts too; InitAppTest expects
        // start-up to clear it.
        SpManager.putBoolean("update_hint", true);
    }
}
