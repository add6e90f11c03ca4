/*
 * Screen where the user enters a mobile number and requests an OTP. onCreate wipes stored
 * preferences, copies the uhash, URL, mobile number and device key from the intent extras into
 * static fields, and wires the submit and back buttons. Submit shows a blocking progress dialog,
 * then sendOtp posts a form to the OTP URL through Volley with the uhash, the mobile number and a
 * freshly drawn device key. Both response handlers dismiss the dialog and turn the reply into an
 * alert. The static fields are shared by every instance and by the static helpers, which reach the
 * activity through a parameter.
 */
package in.kerala.gov.in.keralapension;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SubmitOTPActivity extends AppCompatActivity {

    /**
     * Created lazily by showProgressDialog and reused for later requests; dismissProgressDialog
     * expects it to be set already.
     */
    public ProgressDialog progressDialog;
    public EditText mobileNoField;

    /**
     * Static, so these values outlive any one instance for the life of the process; onCreate
     * refills four of them only when extras are present.
     */
    public static String savedPpoNo = "",savedUrl="",storedSessionId="",savedDeviceKey="",savedUhash="",
            deviceId="",storedToken="",alertTitle="", mobileNo="",serviceUrl="";


    @Override
    public void onBackPressed() {
        // Back goes to LoginActivity and finishes this screen instead of returning to whatever
        // screen lies below it.
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_submit_otp);

        Button btnSubmit = (Button)findViewById(R.id.btnSubmit);
        Button btnBak = (Button)findViewById(R.id.btnbak);

        // Stored preferences are wiped each time this screen is created, whether or not extras
        // arrive.
        PreferenceHelper.clear(getApplicationContext());


        Bundle bnd = getIntent().getExtras();
        // With no extras, the static fields keep whatever an earlier instance stored.
        if(bnd !=null){
            // Keys come from trimmed string resources; a missing key gives null, and casting null
            // to String does not throw.
            savedUhash = (String) bnd.get(getString(R.string.stUhash).trim());
            savedUrl   = (String) bnd.get(getString(R.string.sturl).trim());
            mobileNo   = (String) bnd.get(getString(R.string.stmbno).trim());
            savedDeviceKey  = (String) bnd.get(getString(R.string.req_devid).trim());
        }

        if(btnSubmit!=null){
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Showing the dialog first sets progressDialog, which both response handlers
                    // then dismiss.
                    showProgressDialog(SubmitOTPActivity.this);
                    sendOtp(SubmitOTPActivity.this, getString(R.string.otpurl));
                }
            });

        }
        if(btnBak!=null){
            btnBak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(SubmitOTPActivity.this,LoginActivity.class));
                    finish();
                }
            });
        }
    }

    /**
     * Static helper that takes the activity explicitly; it reads the mobile field at click time,
     * builds a POST request and queues it, returning before any reply arrives.
     */
    public static void sendOtp(final SubmitOTPActivity activity, final String otpUrl) {

        activity.mobileNoField = (EditText) activity.findViewById(R.id.editTextMobileNo);
        if(activity.mobileNoField!=null)
            mobileNo = activity.mobileNoField.getText().toString().trim();
        // otpUrl is the endpoint; mobileNo is overwritten above with the text of the mobile
        // number field.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, otpUrl.trim(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        dismissProgressDialog(activity);
                        String responseMsg="";
                        // The title defaults to Error; only the unrecognised-JSON branch switches
                        // it to Message.
                        alertTitle = "Error";

                        // Gateway and database replies carry a prefix; replace removes every
                        // occurrence, so "GW:Timeout" is shown as "Timeout".
                        if(response.startsWith("GW:")){
                            responseMsg = response.replace("GW:","");
                        }
                        else if(response.startsWith("DB:")){
                            responseMsg = response.replace("DB:","");
                        }
                        else{
                            try {
                                // The first array element is treated as a status code: ["404"]
                                // gives the check-number message, while ["200","ok"] falls to the
                                // else branch and shows the raw response.
                                JSONArray jsonArray = new JSONArray(response.trim());
                                if (jsonArray.getString(0).equals("404")){
                                    responseMsg = "Plz Check mobile no. and try again";
                                }
                                else if(jsonArray.getString(0).equals("401")){
                                    responseMsg = "Plz try after sometime";
                                }
                                else if(jsonArray.getString(0).equals("402")){
                                    responseMsg = "Mobile number is already in use.";
                                }

                                else{
                                    responseMsg = response.trim();
                                    alertTitle = "Message";
                                }

                            }
                            catch(Exception err){
                                // Non-JSON text, or an empty array whose getString(0) throws, ends
                                // up here with an empty message under this title.
                                alertTitle = "Some Thing Went Wrong";
                            }
                        }

                        // Every call in this file passes false, so OK only closes the alert and
                        // the user stays on this screen.
                        activity.showAlert(alertTitle, responseMsg, false);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                        dismissProgressDialog(activity);
                        // Network and HTTP failures land here; the VolleyError's string form is
                        // appended to the message.
                        activity.showAlert("Error", "Network unavailable, "+error, false);

                    }
                }){

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                SecureRandom r = new SecureRandom();
                // nextInt(20000) gives 0 to 19999, so the key is 10000 to 29999; for example, a
                // draw of 4321 gives "14321".
                String targetString = String.valueOf(10000 + r.nextInt(20000));


                // The static device key is replaced by the new number, so devkey and
                // savedDeviceKey carry the same value.
                savedDeviceKey = targetString.trim();
                // The value sent is the uhash extra read in onCreate; the stored preferences were
                // cleared there.
                params.put("value",savedUhash.trim());
                params.put("devkey",targetString.trim());
                // mobileNo comes from the mobile number field, or from the intent extras when the
                // field is missing; a null there makes trim throw while the body is built.
                params.put("mbno",mobileNo.trim());
                params.put("savedDeviceKey",savedDeviceKey.trim());


                return params;
            }
        };
        // The request runs off the main thread, and Volley delivers both listeners on the main
        // thread.
        App.requestQueue(activity.getApplicationContext()).add(stringRequest);



    }

    /**
     * The dialog cannot be cancelled by the user; it closes only through dismissProgressDialog.
     */
    public static void showProgressDialog(SubmitOTPActivity activity) {
        if (activity.progressDialog == null) {
            // Any exception while building or showing the dialog is swallowed, so the request is
            // still sent.
            try {
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("Please wait...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
            }
            catch(Exception err){
            }

        } else if (!activity.progressDialog.isShowing()) {
            // A dialog left from an earlier request is reused and shown again only if it is
            // hidden.
            activity.progressDialog.show();
        }
    }

    public static void dismissProgressDialog(SubmitOTPActivity activity) {
        // Relies on progressDialog being non-null, which the submit handler ensures by calling
        // showProgressDialog first.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Builds a one-button alert; with gotoHomeFlag true, OK would open HomeActivity and finish
     * this screen.
     */
    public void showAlert(String alertTitle, String alertMessage, final boolean gotoHomeFlag){
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(alertTitle);
        alertDialog.setMessage(alertMessage);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if(gotoHomeFlag){
                            startActivity(new Intent(SubmitOTPActivity.this,HomeActivity.class));
                            finish();
                        }
                    }
                });
        alertDialog.show();
    }



}
