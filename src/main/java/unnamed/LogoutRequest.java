/*
 * Sends the user hash, device id and mobile number, read from HomeActivity's static fields, as
 * form parameters. Volley calls getParams while building the request body.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import in.kerala.gov.in.keralapension.HomeActivity;

/**
 * Ends the stored session on the server.
 */
public class LogoutRequest extends StringRequest {

    public HomeActivity activity;

    public LogoutRequest(HomeActivity activity, int method, String url,
                         Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Each value is trimmed, so all three statics must be set before the request is queued, or
        // getParams throws a NullPointerException.
        params.put("uhash", HomeActivity.uhash.trim());
        params.put("devid", HomeActivity.deviceId.trim());
        params.put("mbno", HomeActivity.mobileNo.trim());
        return params;
    }
}
