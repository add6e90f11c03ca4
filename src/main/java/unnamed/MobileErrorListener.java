/*
 * Hides the login screen's progress dialog and shows the Volley error text. The false flag leaves
 * the app open, unlike the start-up failure.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.kerala.gov.in.keralapension.LoginActivity;

/**
 * Mobile number request failed: shows the network error.
 */
public class MobileErrorListener implements Response.ErrorListener {

    public LoginActivity activity;

    public MobileErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgressDialog();
        activity.showAlert("Error", "Network unavailable, " + error, false);
    }
}
