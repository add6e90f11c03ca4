/*
 * Posts the entered mobile number and device id along with the session id and token that
 * InitResponseListener stored from the start-up reply. All four are read from LoginActivity's
 * static fields when Volley builds the body.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import in.kerala.gov.in.keralapension.LoginActivity;

/**
 * Sends the mobile number with the device id and the start-up session.
 */
public class MobileNoRequest extends StringRequest {

    public LoginActivity activity;

    public MobileNoRequest(LoginActivity activity, int method, String url,
                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mbno", LoginActivity.mobileNo.trim());
        params.put("devid", LoginActivity.deviceId.trim());
        // These two hold values only after the start-up reply has been handled. If that reply
        // lacked the keys, they are empty strings and are sent empty.
        params.put("sessionId", LoginActivity.storedSessionId.trim());
        params.put("token", LoginActivity.storedToken.trim());
        return params;
    }
}
