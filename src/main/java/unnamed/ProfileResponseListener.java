/*
 * Turns the profile reply into dashboard cards. A bare "invalidate" body goes to
 * PreferenceHelper.appInvalidate and closes the dashboard. Otherwise the reply is parsed onto the
 * activity and version-checked. Its "dataset" string is then parsed again as a JSON array, each
 * record becomes a Data_Model, and setupRecycler and updateRecycler show the list.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import in.kerala.gov.in.keralapension.Data_Model;
import in.kerala.gov.in.keralapension.HomeActivity;
import in.kerala.gov.in.keralapension.PreferenceHelper;

/**
 * Profile reply: checks the version, keeps the dataset and contacts, saves the session and shows
 * one card per record. "invalidate" sends the user back to login.
 */
public class ProfileResponseListener implements Response.Listener<String> {

    public HomeActivity activity;

    public ProfileResponseListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Compared after trimming, so "invalidate" followed by a newline still matches.
        if (response.trim().equals("invalidate")) {
            HomeActivity.dismissProgressDialog(activity);
            PreferenceHelper.appInvalidate(activity, response.trim());
            activity.finish();
            return;
        }
        try {
            activity.jsonObject = new JSONObject(response.trim());
            // A failed check returns before the final dismiss, so the progress dialog is not
            // hidden here.
            if (!HomeActivity.checkVersion(activity, activity.jsonObject)) {
                return;
            }
            // dataset holds JSON text rather than an array, hence the second parse below.
            // getString throws if either key is missing.
            HomeActivity.dsName = activity.jsonObject.getString("dataset");
            HomeActivity.contactDetails = activity.jsonObject.getString("contactDetails");
            activity.saveSession();
            activity.jsonArray = new JSONArray(HomeActivity.dsName);
            activity.models = new ArrayList<>();
            for (int i = 0; i < activity.jsonArray.length(); i++) {
                JSONObject record = activity.jsonArray.getJSONObject(i);
                // The loop index becomes the model id, so the first record gets 0 and the third
                // gets 2. Each of the six fields must be present, or parsing stops.
                activity.currentModel = new Data_Model(i, record.getString("trCode"), record.getString("penType"),
                        record.getString("pensionType"), record.getString("penCode"), record.getString("name"),
                        record.getString("ppoNo"));
                activity.models.add(activity.currentModel);
            }
            HomeActivity.setupRecycler(activity);
            HomeActivity.updateRecycler(activity, activity.models);
        } catch (JSONException e) {
            // An error partway through leaves the fields already assigned in place and shows the
            // whole reply.
            activity.showAlertDialog(activity, "Error", response, false);
        }
        // Reached after success and after a JSON error, but not after the version-check return.
        HomeActivity.dismissProgressDialog(activity);
    }
}
