/*
 * Posts the user hash, device id, mobile number, session key and session value, all read from
 * HomeActivity's static fields, when Volley builds the body.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import in.kerala.gov.in.keralapension.HomeActivity;

/**
 * Asks for the profile of the stored session.
 */
public class ProfileRequest extends StringRequest {

    public HomeActivity activity;

    public ProfileRequest(HomeActivity activity, int method, String url,
                          Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uhash", HomeActivity.uhash.trim());
        params.put("devid", HomeActivity.deviceId.trim());
        params.put("mbno", HomeActivity.mobileNo.trim());
        // The session pair is sent beside the identifiers, so every one of these statics must be
        // non-null before queuing, since each is trimmed.
        params.put("sessionKey", HomeActivity.sessionKey.trim());
        params.put("sessionValue", HomeActivity.sessionValue.trim());
        return params;
    }
}
