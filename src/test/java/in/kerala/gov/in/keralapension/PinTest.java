/*
 * Tests of PIN creation, PIN login and reset, each starting from Host.signIn. The first sign-in
 * leads to passcode_create_activity. Once a PIN exists and the dashboard has been exited, the next
 * sign-in leads to pin_login. State carries through the statics HomeActivity.userPasscode and
 * isAuthenticated, which Host.start resets between tests but not within one.
 */
package in.kerala.gov.in.keralapension;

import static in.kerala.gov.in.keralapension.Host.open;
import static in.kerala.gov.in.keralapension.Host.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * PIN creation on the first sign-in, the PIN check on the next, and the reset.
 */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Four entry fields followed by four confirmation fields, in the order confirm fills them.
     */
    static final int[] PIN_FIELDS = {R.id.txtPin1, R.id.txtPin2, R.id.txtPin3, R.id.txtPin4,
            R.id.txtCPin1, R.id.txtCPin2, R.id.txtCPin3, R.id.txtCPin4};

    /**
     * Puts one character in each field. "1234123" leaves the eighth field empty, and characters
     * past the eighth are ignored.
     */
    static void confirm(passcode_create_activity screen, String pins) {
        for (int i = 0; i < PIN_FIELDS.length; i++) {
            ((EditText) screen.findViewById(PIN_FIELDS[i])).setText(i < pins.length() ? pins.substring(i, i + 1) : "");
        }
        screen.findViewById(R.id.btnConfirmPin).performClick();
    }

    /** Signs in, creates PIN 1234, then exits the dashboard. */
    static void signInCreatePinAndExit() throws Exception {
        HomeActivity home = Host.signIn("9876543210");
        confirm(open(passcode_create_activity.class), "12341234");
        // Backing out and confirming finishes the dashboard, so the next sign-in starts from a new
        // one.
        home.onBackPressed();
        press(AlertDialog.BUTTON_POSITIVE);
    }

    static void type(pin_login screen, String pin) {
        // The keypad's first child is its EditText; setting its text runs the PIN check without
        // pressing a button.
        TypeYourPinLayout keypad = (TypeYourPinLayout) screen.findViewById(R.id.type_your_pin_layout);
        ((EditText) keypad.getChildAt(0)).setText(pin);
    }

    @Test
    public void firstSignInCreatesPinThenTourReturnsToDashboard() throws Exception {
        Host.signIn("9876543210");
        passcode_create_activity create = open(passcode_create_activity.class);
        // Seven digits give the incomplete toast, a different confirmation gives the mismatch
        // toast, and a matching pair is stored.
        confirm(create, "1234123");
        assertEquals("PIN NO. IS NOT COMPLETE !!", ShadowToast.getTextOfLatestToast());
        confirm(create, "12341235");
        assertEquals("PIN NOS. DO NOT MATCH !!", ShadowToast.getTextOfLatestToast());
        confirm(create, "12341234");
        assertEquals("1234", HomeActivity.userPasscode);
        assertTrue(HomeActivity.isAuthenticated);
        assertTrue(create.isFinishing());
        // After creation the tour opens, and its Done button closes it.
        tour_guide_dashboard tour = open(tour_guide_dashboard.class);
        tour.findViewById(R.id.btnTourDone).performClick();
        assertTrue(tour.isFinishing());
    }

    @Test
    public void nextSignInChecksPin() throws Exception {
        signInCreatePinAndExit();
        Host.signIn("9876543210");
        pin_login check = open(pin_login.class);
        // A wrong PIN shows the message and reveals reset, and the screen stays open.
        type(check, "9999");
        assertEquals("Wrong Passcode !!!", ((TextView) check.findViewById(R.id.txtMsg)).getText().toString());
        assertEquals(View.VISIBLE, check.findViewById(R.id.btnReset).getVisibility());
        assertFalse(check.isFinishing());
        type(check, "1234");
        assertTrue(check.isFinishing());
        assertTrue(HomeActivity.isAuthenticated);
    }

    @Test
    public void resetClearsSessionAndPinAndOpensLogin() throws Exception {
        signInCreatePinAndExit();
        Host.signIn("9876543210");
        pin_login check = open(pin_login.class);
        type(check, "0000");
        // Reset asks first. It then passes through PassCodeResetActivity to login, clearing the
        // stored passcode and the session.
        check.findViewById(R.id.btnReset).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        open(PassCodeResetActivity.class);
        open(LoginActivity.class);
        assertEquals("", HomeActivity.userPasscode);
        assertEquals("", PreferenceHelper.getString(RuntimeEnvironment.getApplication(), "snuhash"));
    }
}
