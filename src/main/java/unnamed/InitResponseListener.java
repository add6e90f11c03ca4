/*
 * Parses the start-up reply as JSON and, only when LoginActivity.checkAppVersion accepts it,
 * copies five strings into LoginActivity's static fields. MobileNoRequest later reads the session
 * id and token from there. Because optString returns "" for a missing key, absent fields leave
 * empty values instead of failing.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import in.kerala.gov.in.keralapension.LoginActivity;

/**
 * Start-up reply: after the version check, keeps the service address, session id, token and the
 * alert a refusal carries.
 */
public class InitResponseListener implements Response.Listener<String> {

    public LoginActivity activity;

    public InitResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reply = new JSONObject(response.trim());
            // When the check returns false, nothing further runs here, not even dismissing the
            // progress dialog.
            if (LoginActivity.checkAppVersion(activity, reply)) {
                LoginActivity.serviceUrl = reply.optString("serviceUrl");
                LoginActivity.storedSessionId = reply.optString("sessionId");
                LoginActivity.storedToken = reply.optString("token");
                LoginActivity.alertTitle = reply.optString("title");
                LoginActivity.alertMessage = reply.optString("message");
                activity.dismissProgressDialog();
            }
        } catch (JSONException e) {
            activity.dismissProgressDialog();
            activity.showAlert("Error", response, true);
        }
    }
}
