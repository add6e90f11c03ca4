/*
 * A single Robolectric test that runs the app from its launcher intent with the local server up.
 * It builds each activity the previous one starts and stops when no new start arrives within four
 * seconds. It then prints the text of the screen reached and every alert dialog still showing.
 */
package in.kerala.gov.in.keralapension;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the server stand-in, then the manifest's launcher activity under Robolectric with the
 * host's part done, each started activity built in turn; prints the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Builds the launcher activity named by the manifest's launch intent.
        Activity screen = Host.build(launch);
        while (true) {
            Intent next = null;
            // Polls every 50 ms for up to four seconds, which covers the splash's two-second
            // delay.
            for (long end = System.currentTimeMillis() + 4000; next == null && System.currentTimeMillis() < end; ) {
                Host.waitFor(() -> true);
                Thread.sleep(50);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                // No new intent in time means the current screen is the last one reached.
                break;
            }
            screen = Host.build(next);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only alert dialogs that are still showing are printed, with their title and message.
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage());
            }
        }
    }

    /**
     * Depth-first, in child order. A shown TextView prints its text, or its hint in brackets when
     * the text is empty.
     */
    static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
