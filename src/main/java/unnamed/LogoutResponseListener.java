/*
 * Runs on any successful reply, whatever its body. It hides the progress dialog, clears the stored
 * session, resets the authenticated flag, then opens login and finishes the dashboard.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.Response;

import in.kerala.gov.in.keralapension.HomeActivity;
import in.kerala.gov.in.keralapension.LoginActivity;

/**
 * Logout reply: clears the session and returns to login.
 */
public class LogoutResponseListener implements Response.Listener<String> {

    public HomeActivity activity;

    public LogoutResponseListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        HomeActivity.dismissProgressDialog(activity);
        activity.clearSession();
        // Reset before leaving, so the flag no longer marks the user as signed in once the
        // dashboard closes.
        HomeActivity.isAuthenticated = false;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
