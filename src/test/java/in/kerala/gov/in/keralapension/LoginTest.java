/*
 * Tests of the splash, login start-up, mobile-number sign-in and the registration screen, run
 * under Robolectric with Host's local server. Login's start-up request and the number submission
 * are answered asynchronously. Tests therefore poll with waitFor for a dialog message, or with
 * open for the next started intent. LoginActivity.serviceUrl is a static that Host.start blanks
 * and Host.submit points at the server's /mobile path.
 */
package in.kerala.gov.in.keralapension;

import static in.kerala.gov.in.keralapension.Host.latestDialogMessage;
import static in.kerala.gov.in.keralapension.Host.open;
import static in.kerala.gov.in.keralapension.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.InitResponseListener;

/**
 * Launch, login start-up, mobile-number sign-in and the registration screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void launchReachesLoginAndClosesSplash() throws Exception {
        // The splash waits about two seconds on its own thread before starting login; open polls
        // for up to ten seconds.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(open(LoginActivity.class) != null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noNetworkShowsAlertWhoseOkClosesSplash() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash shows the no-connection alert instead of moving on,
        // and OK closes it.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("No Internet connection !!!", latestDialogMessage());
        Host.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginWithoutNetworkLeavesNoDialogUp() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without a network, login either never creates its progress dialog or has already hidden
        // it.
        assertTrue(login.progressDialog == null || !login.progressDialog.isShowing());
    }

    @Test
    public void startUpErrorShowsAlertWhoseOkClosesApp() throws Exception {
        // Setup sends the start-up request, which fails here with an alert beginning "Network
        // unavailable"; the progress dialog is hidden first.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> latestDialogMessage() != null);
        assertTrue(latestDialogMessage().toString().startsWith("Network unavailable"));
        assertFalse(login.progressDialog.isShowing());
        Host.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(login.isFinishing());
    }

    @Test
    public void startUpReplyKeepsServiceOrForcesUpdate() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The reply is handed straight to the listener. versionNo "1" keeps login running and
        // stores the serviceUrl it carries.
        new InitResponseListener(login).onResponse("{\"versionNo\":\"1\",\"serviceUrl\":\"" + Host.SERVER
                + "/mobile\",\"sessionId\":\"\",\"token\":\"T1\",\"title\":\"refused\",\"message\":\"Service closed today\"}");
        assertEquals(Host.SERVER + "/mobile", LoginActivity.serviceUrl);
        // A refusal (empty session id with a token) shows its saved alert instead of sending.
        ((Button) login.findViewById(R.id.btnSubmit)).performClick();
        assertEquals("Service closed today", latestDialogMessage());

        // versionNo "2" forces the update screen; "elsewhere" is not stored, so serviceUrl keeps
        // its earlier value.
        new InitResponseListener(login).onResponse("{\"versionNo\":\"2\",\"serviceUrl\":\"elsewhere\"}");
        assertEquals(Host.SERVER + "/mobile", LoginActivity.serviceUrl);
        assertTrue(open(updateActivity.class) != null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registeredNumberOpensDashboardWithSessionStored() throws Exception {
        Host.submit("9876543210");
        open(HomeActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        // A successful sign-in stores the number, the profile address and the session hash, which
        // HomeActivity reads next.
        assertEquals("9876543210", PreferenceHelper.getString(app, "snMbno"));
        assertEquals(Host.SERVER + "/profile", PreferenceHelper.getString(app, "snProfurl"));
        assertFalse(PreferenceHelper.getString(app, "snuhash").isEmpty());
    }

    @Test
    public void numberOfNineDigitsIsRefused() throws Exception {
        // Nine digits are refused locally with an alert, so no wait for the server is needed.
        Host.submit("987654321");
        assertEquals("Enter 10 Digit Mobile No", latestDialogMessage());
    }

    @Test
    public void unknownNumberShowsServerReason() throws Exception {
        // The server's refusal text is shown as an alert; waitFor is needed because the reply
        // arrives asynchronously.
        Host.submit("9000000000");
        waitFor(() -> "Mobile number not found".equals(latestDialogMessage()));
    }

    @Test
    public void serverOutOfReachShowsNetworkError() throws Exception {
        // With the server stopped, Volley fails with NoConnectionError, and the alert prefixes its
        // text with "Network unavailable, ".
        Host.server.stop(0);
        Host.submit("9876543210");
        waitFor(() -> String.valueOf(latestDialogMessage()).startsWith("Network unavailable, com.android.volley.NoConnectionError"));
    }

    @Test
    public void unregisteredNumberRegistersThenSignsIn() throws Exception {
        // An unregistered number opens SubmitOTPActivity, and the number is kept in its static
        // mobileNo.
        Host.submit("9123456780");
        SubmitOTPActivity otp = open(SubmitOTPActivity.class);
        assertEquals("9123456780", SubmitOTPActivity.mobileNo);
        // The typed number is the one sent, with the uhash of the login's reply.
        ((EditText) otp.findViewById(R.id.editTextMobileNo)).setText("9000000000");
        ((Button) otp.findViewById(R.id.btnSubmit)).performClick();
        // A typed number that differs from the one login sent is refused by the server.
        waitFor(() -> "Plz Check mobile no. and try again".equals(latestDialogMessage()));
        ((EditText) otp.findViewById(R.id.editTextMobileNo)).setText("9123456780");
        ((Button) otp.findViewById(R.id.btnSubmit)).performClick();
        waitFor(() -> String.valueOf(latestDialogMessage()).contains("9123456780 registered"));

        ((Button) otp.findViewById(R.id.btnbak)).performClick();
        // Back returns to login, and the number, now registered, reaches the dashboard.
        open(LoginActivity.class);
        Host.submit("9123456780");
        open(HomeActivity.class);
    }
}
