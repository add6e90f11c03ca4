/*
 * Passes the method, URL and both callbacks unchanged to StringRequest and keeps a login activity
 * reference that nothing in the class reads. The caller picks GET or POST.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import in.kerala.gov.in.keralapension.LoginActivity;

/**
 * Start-up request of the login screen; it posts no parameters.
 */
public class InitRequest extends StringRequest {

    public LoginActivity activity;

    public InitRequest(LoginActivity activity, int method, String url,
                       Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
