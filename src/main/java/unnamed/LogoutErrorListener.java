/*
 * Hides the dashboard's progress dialog through the static helper, then shows the Volley error
 * text. It passes false to showAlertDialog, whereas the start-up failure passes true.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.kerala.gov.in.keralapension.HomeActivity;

/**
 * Logout request failed: shows the network error.
 */
public class LogoutErrorListener implements Response.ErrorListener {

    public HomeActivity activity;

    public LogoutErrorListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        HomeActivity.dismissProgressDialog(activity);
        activity.showAlertDialog(activity, "Error", "Network unavailable, " + error, false);
    }
}
