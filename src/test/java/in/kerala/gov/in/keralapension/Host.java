package in.kerala.gov.in.keralapension;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.PensionServer;

/**
 * The host's part under Robolectric: the install-time permissions, an ANDROID_ID, the server
 * stand-in, starting the activity each started intent names, and idling the main looper.
 */
public class Host {

    public static final String SERVER = "http://127.0.0.1:18089";
    public static HttpServer server;

    public static void start() throws Exception {
        // Stops the previous test's server so port 18089 can be bound again.
        if (server != null) {
            server.stop(0);
        }
        server = PensionServer.start(18089);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Fixed ANDROID_ID so the app reads a device id that is the same in every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The app keeps its session in statics that outlive an activity; a new process starts them afresh.
        LoginActivity.serviceUrl = LoginActivity.storedSessionId = LoginActivity.storedToken = "";
        HomeActivity.userPasscode = "";
        HomeActivity.isAuthenticated = false;
        HomeActivity.loadCount = HomeActivity.scrollPosition = 0;
        // Dropped so no queue made for an earlier test's application is reused.
        App.requestQueue = null;
        // Forgets earlier alerts, so latestDialogMessage sees only this test's.
        ShadowAlertDialog.reset();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline, since the server and network threads run in real time.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // The sleep gives background threads time to deliver before the looper is idled again.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next started intent, waited for. */
    public static Intent nextIntent() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // One-element array, because the lambda cannot assign a local.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that the intent names. */
    public static Activity build(Intent intent) throws ClassNotFoundException {
        // Builds and runs the activity through setup, with the intent it was started by.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts the activity of the given class that an intent started next names. */
    public static <T extends Activity> T open(Class<T> type) throws Exception {
        Intent intent = nextIntent();
        // Intents of other classes are dropped; with none of this type, nextIntent fails after ten
        // seconds.
        while (!intent.getComponent().getClassName().equals(type.getName())) {
            intent = nextIntent();
        }
        return type.cast(build(intent));
    }

    public static Object latestDialogMessage() {
        // Null while no alert has been shown, so waitFor conditions can poll it.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Presses a button of the latest alert and lets its click arrive. */
    public static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Login with the server stand-in as the service address, then submit the number. */
    public static LoginActivity submit(String mobileNo) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Set after the activity is created, so submission goes to PensionServer's mobile path.
        LoginActivity.serviceUrl = SERVER + "/mobile";
        ((EditText) login.findViewById(R.id.editTextMobileNo)).setText(mobileNo);
        ((Button) login.findViewById(R.id.btnSubmit)).performClick();
        return login;
    }

    /** Signs in a registered number and waits for the dashboard's cards. */
    public static HomeActivity signIn(String mobileNo) throws Exception {
        submit(mobileNo);
        HomeActivity home = open(HomeActivity.class);
        // The cards come with the profile reply, after the dashboard opens.
        waitFor(() -> HomeActivity.recyclerView.getChildCount() > 0);
        assertNotNull(home);
        return home;
    }
}
