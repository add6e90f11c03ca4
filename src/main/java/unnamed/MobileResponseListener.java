/*
 * Routes the reply to the mobile-number request. Text prefixed "GW:" or "DB:" is shown as an
 * error. Otherwise the JSON decides: a sessionKey means an existing session, so seven values go to
 * preferences and the dashboard opens. A url sends the user hash and URL, with the device id and
 * number, to SubmitOTPActivity. Anything else, including non-JSON text, is shown as a message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import in.kerala.gov.in.keralapension.HomeActivity;
import in.kerala.gov.in.keralapension.LoginActivity;
import in.kerala.gov.in.keralapension.PreferenceHelper;
import in.kerala.gov.in.keralapension.R;
import in.kerala.gov.in.keralapension.SubmitOTPActivity;

/**
 * Mobile number reply: a session opens the dashboard, a registration reply opens the OTP screen,
 * and anything else is shown.
 */
public class MobileResponseListener implements Response.Listener<String> {

    public LoginActivity activity;

    public MobileResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before any branch, so the progress dialog never stays behind an alert or a new
        // screen.
        activity.dismissProgressDialog();
        if (response.startsWith("GW:") || response.startsWith("DB:")) {
            // substring(3) drops exactly the three prefix characters, so "DB:No record" is shown
            // as "No record".
            activity.showAlert("Error", response.substring(3), false);
            return;
        }
        try {
            JSONObject reply = new JSONObject(response.trim());
            // sessionKey is tested before url, so a reply holding both opens the dashboard.
            if (reply.has("sessionKey")) {
                Context context = activity.getApplicationContext();
                // Keys come from trimmed string resources. getString throws JSONException when
                // uhash, sessionKey, sessionValue, profileUrl or logoutUrl is missing; values
                // written before that point stay in preferences, and the catch shows the raw
                // reply.
                PreferenceHelper.putString(context, activity.getString(R.string.snDvid).trim(), LoginActivity.deviceId);
                PreferenceHelper.putString(context, activity.getString(R.string.snMbno).trim(), LoginActivity.mobileNo);
                PreferenceHelper.putString(context, activity.getString(R.string.snuhash).trim(), reply.getString("uhash"));
                PreferenceHelper.putString(context, activity.getString(R.string.snSessky).trim(), reply.getString("sessionKey"));
                PreferenceHelper.putString(context, activity.getString(R.string.snSessiv).trim(), reply.getString("sessionValue"));
                PreferenceHelper.putString(context, activity.getString(R.string.snProfurl).trim(), reply.getString("profileUrl"));
                PreferenceHelper.putString(context, activity.getString(R.string.snLoguturl).trim(), reply.getString("logoutUrl"));
                // Finishing login after starting the dashboard removes it from the back stack, so
                // Back from the dashboard does not return to it.
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
            } else if (reply.has("url")) {
                Intent otpIntent = new Intent(activity, SubmitOTPActivity.class);
                otpIntent.putExtra(activity.getString(R.string.stUhash).trim(), reply.getString("uhash"));
                otpIntent.putExtra(activity.getString(R.string.sturl).trim(), reply.getString("url"));
                otpIntent.putExtra(activity.getString(R.string.req_devid).trim(), LoginActivity.deviceId);
                otpIntent.putExtra(activity.getString(R.string.stmbno).trim(), LoginActivity.mobileNo);
                activity.startActivity(otpIntent);
                activity.finish();
            } else {
                activity.showAlert("Message", response, false);
            }
        } catch (JSONException e) {
            activity.showAlert("Message", response, false);
        }
    }
}
