/*
 * A demonstration run rather than a check: it prints the application class, the request the server
 * got, and the dialog's title, message and buttons. Beyond waiting for the dialog, it asserts
 * nothing.
 */
package com.evtevia.shopassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would, on Robolectric with MockWebServer as the shop server, brings
 * its screen to the background and back so that the update check runs against a reply with
 * version 3, and prints what happened. Run by the README's start command.
 */
public class StartApp extends ShopServerTest {

    @Test
    public void start() throws Exception {
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName());
        // Version 3 counts as newer, as in InitAppTest, so the dialog appears.
        server.enqueue(new MockResponse().setBody("{\"error\":0,\"version\":3,\"file\":\"https://www.shop.example/app.apk\"}"));
        returnFromBackground(Robolectric.buildActivity(Activity.class).setup());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        System.out.println("Shop server got: " + describe(server.takeRequest()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A non-forced dialog has the later button, so both labels print.
        System.out.println("Update dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage()
                + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                + "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
    }
}
