/*
 * Hides the login screen's progress dialog, then shows an alert whose text appends the Volley
 * error's string form. The dialog is hidden first so it does not stay above the alert.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.kerala.gov.in.keralapension.LoginActivity;

/**
 * Start-up failed: shows the network error; its OK closes the app.
 */
public class InitErrorListener implements Response.ErrorListener {

    public LoginActivity activity;

    public InitErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgressDialog();
        activity.showAlert("Error", "Network unavailable, " + error, true);
    }
}
