/*
 * Drives the first screen. On creation it secures the window, records the device's ANDROID_ID and
 * wipes stored preferences. When a network is present, it also posts an InitRequest whose URL
 * comes from three string resources, and InitResponseListener and InitErrorListener handle the
 * reply. submitMobileNumber checks the typed number and posts a MobileNoRequest to serviceUrl.
 * State passes between this activity and those listeners through public static strings, and one
 * lazily created progressDialog is reused by every show and dismiss. checkAppVersion compares a
 * server version with the installed one and moves to updateActivity when they differ.
 */
package in.kerala.gov.in.keralapension;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

import unnamed.AlertDismissListener;
import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;
import unnamed.InitErrorListener;
import unnamed.InitRequest;
import unnamed.InitResponseListener;
import unnamed.MobileErrorListener;
import unnamed.MobileNoRequest;
import unnamed.MobileResponseListener;
import unnamed.SubmitClickListener;

public class LoginActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * submitMobileNumber reads storedSessionId, storedToken, alertTitle, alertMessage and
     * serviceUrl; of all these statics, only deviceId and mobileNo are written in this class.
     */
    public static String savedPensionNo = "", savedPpoNo = "", savedDob = "", storedSessionId = "", savedDeviceKey = "";
    public static String savedCaptcha="", deviceId = "11", storedToken = "", alertTitle = "", alertMessage = "", mobileNo =  "";
    public static String serviceUrl = "";

    public EditText mobileNoField;
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // The dialog is not cancelable, so the user leaves it only through Yes
        // (ExitConfirmListener) or No (ExitCancelListener).
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setTitle("Exit Application ");
        builder.setMessage("Are you sure want to exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new ExitConfirmListener(this));
        builder.setNegativeButton("No", new ExitCancelListener(this));
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_login);

        Button btnSubmit = (Button)findViewById(R.id.btnSubmit);
        mobileNoField = (EditText)findViewById(R.id.editTextMobileNo);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Get the device Id
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Wiping preferences on every creation removes any dataset and index kept from an earlier
        // session before the init call runs.
        PreferenceHelper.clear(getApplicationContext());
        TextView lblMobileNo = (TextView) findViewById(R.id.lblMobileNo);
        // Without a network no request is sent and no progress dialog appears, but the submit
        // listener below is still attached.
        if(isNetworkAvailable()){
            showProgressDialog();
            String strekey = getString(R.string.stkey).trim();
            String streviv = getString(R.string.stsiv).trim();
            String strurl = getString(R.string.strInterOperables).trim();
            String strurlt="";
            try {
                // If this call throws, strurlt stays the empty string and the request is still
                // queued with it.
                strurlt = AESEnDecryption.decryptStrAndFromBase64(streviv, strekey, strurl);
            } catch (Exception e) { }
            strurlt = strurlt.trim();
            RequestQueue queue = App.requestQueue(getApplicationContext());
            queue.getCache().clear();
            InitRequest initRequest = new InitRequest(this, Request.Method.POST, strurlt,
                    new InitResponseListener(this), new InitErrorListener(this));
            queue.add(initRequest);
        }

        if(btnSubmit != null) {
            btnSubmit.setOnClickListener(new SubmitClickListener(this));
        }
    }

    /**
     * Creates the dialog once and reuses it; later calls only re-show it if it is hidden. An
     * exception while creating or showing is swallowed, so the dialog may not be on screen
     * afterwards.
     */
    public final void showProgressDialog(){
        if(progressDialog == null){
            try {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }catch(Exception ex){}
        }else if(!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    /**
     * Precondition: showProgressDialog has run at least once, since progressDialog is used here
     * without a null check.
     */
    public final void dismissProgressDialog(){
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void showAlert(String strTitle, String strMessage, boolean boolCloseApp){

        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMessage);
        // boolCloseApp and this activity are handed to AlertDismissListener, which handles the OK
        // click.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new AlertDismissListener(this, boolCloseApp));
        alertDialog.show();
    }

    public void submitMobileNumber() {
        // Example: storedSessionId "" with storedToken "x" shows alertTitle (upper-cased) and
        // alertMessage and sends nothing; any other combination, including both blank, goes on to
        // the length check.
        if(storedSessionId.trim().equals("") && !storedToken.trim().equals("")){
            showAlert(alertTitle.toUpperCase(), alertMessage, false);
            dismissProgressDialog();
        }else{
            // Showing the dialog first ensures progressDialog exists for the dismiss in the
            // invalid-length path.
            showProgressDialog();
            mobileNo =  mobileNoField.getText().toString().trim();
            // Only the trimmed length is checked: " 9876543210 " passes, "98765 43210" (11 chars)
            // fails, and ten letters would also pass.
            if (mobileNo.length() != 10) {
                showAlert("Enter Mobile No", "Enter 10 Digit Mobile No", false);
                dismissProgressDialog();
            } else {
                //Create Mobile Request
                String strUrl = serviceUrl.trim();
                RequestQueue queue = App.requestQueue(getApplicationContext());
                MobileNoRequest mobileRequest = new MobileNoRequest(this, Request.Method.POST, strUrl,
                        new MobileResponseListener(this), new MobileErrorListener(this));
                queue.add(mobileRequest);
            }
        }
    }

    //Checks Internet Connection Availability
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns false only after starting updateActivity, when the server's versionNo differs from
     * the installed versionCode in either direction, e.g. "12" against 11. A missing or
     * non-numeric versionNo, or any other exception, falls through to true, and the progress
     * dialog shown here then stays up.
     */
    public static boolean checkAppVersion(LoginActivity context, JSONObject jObject) {
        context.showProgressDialog();
        try {
            int currentVersion = Integer.parseInt(jObject.getString("versionNo"));
            PackageManager manager = context.getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if(info.versionCode != currentVersion){
                context.dismissProgressDialog();
                //call the force update intent
                PreferenceHelper.clear(context);
                PreferenceHelper.putString(context, "snDataset", "");
                Intent updateIntent = new Intent(context, updateActivity.class);
                Bundle forceupdate = new Bundle();
                forceupdate.putBoolean("FORCEUPDATE", true);
                updateIntent.putExtras(forceupdate);
                // The update screen gets FORCEUPDATE true in its extras and this activity
                // finishes, so back does not return here.
                updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(updateIntent);
                context.finish();
                return false;
            }

        } catch (Exception e) {
        }

        return true;
    }

}
