/*
 * Runs the home screen after sign-in. onCreate checks for a Wi-Fi or mobile connection and loads
 * the stored session into static fields. A user with no stored uhash goes back to login, and one
 * not yet authenticated goes to a passcode screen. onCreate then wires the menu cells to their
 * click listeners and posts a profile request through the shared App queue. The static helpers
 * updateRecycler, checkVersion and dismissProgressDialog take the activity as a parameter, so code
 * outside it can refresh the cards, compare versions and close the progress dialog. The static
 * fields are shared by every instance, with clearSession and saveSession as their reset and
 * write-back paths.
 */
package in.kerala.gov.in.keralapension;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ContactCellClickListener;
import unnamed.DialogOkListener;
import unnamed.DisbursementCellClickListener;
import unnamed.DisclaimerOkListener;
import unnamed.HomeExitCancelListener;
import unnamed.HomeExitConfirmListener;
import unnamed.LogoutCancelListener;
import unnamed.LogoutCellClickListener;
import unnamed.LogoutConfirmListener;
import unnamed.LogoutErrorListener;
import unnamed.LogoutRequest;
import unnamed.LogoutResponseListener;
import unnamed.PassbookCellClickListener;
import unnamed.PensionCellClickListener;
import unnamed.ProfileCellClickListener;
import unnamed.ProfileErrorListener;
import unnamed.ProfileRequest;
import unnamed.ProfileResponseListener;
import unnamed.RecyclerScrollListener;

public class HomeActivity extends AppCompatActivity {

    /**
     * Session values shared by every instance: onCreate fills most of them from preferences,
     * clearSession empties them and saveSession writes them back.
     */
    public static String dsName = "";
    public static String mobileNo = "";
    public static String contactDetails = "";
    public static String pensionType = "";
    public static String deviceId = "";
    public static String sessionValue = "";
    public static String sessionKey = "";
    public static String profileUrl = "";
    public static String logoutUrl = "";
    public static String uhash = "";
    public static String userPasscode = "";
    /**
     * onCreate reads isAuthenticated to decide whether to start a passcode screen on top of this
     * one; it starts false.
     */
    public static Boolean isAuthenticated = false, syncPinScreen = false;
    public JSONArray jsonArray;
    public JSONObject jsonObject;
    public LinearLayoutManager layoutManager;
    public SnapHelper snapHelper;
    /**
     * Static so that the static helpers can reach it; onCreate and setupRecycler each assign it.
     */
    public static RecyclerView recyclerView;
    /**
     * The card index that displayModels scrolls back to once the first load is done.
     */
    public static Integer scrollPosition = 0;
    public ArrayList<Data_Model> models;
    public Data_Model currentModel;
    public ProgressDialog progressDialog;
    /**
     * Stays 0 until the first displayModels call sets it to 1. Because it is static, it stays 1
     * for later instances in the same process.
     */
    public static Integer loadCount = 0;

    /**
     * Static entry point for code that holds only a HomeActivity reference; it just calls
     * displayModels.
     */
    public static void updateRecycler(HomeActivity ptr, ArrayList model) {
        ptr.displayModels(model);
    }

   /**
    * Gives the card list a horizontal LinearLayoutManager and a LinearSnapHelper, so a scroll
    * settles with one card centred. setHasFixedSize tells the RecyclerView that changes to its
    * items don't change its own size.
    */
   public static void setupRecycler(HomeActivity act) {
        recyclerView = (RecyclerView) act.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        act.layoutManager = new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(act.layoutManager);
        act.snapHelper = new LinearSnapHelper();
        act.snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Only asks for confirmation. Tapping outside or pressing Back can't dismiss the dialog, and
     * LogoutConfirmListener and LogoutCancelListener act on the answer.
     */
    public void Logout() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("CONFIRM LOGOUT ?");
        builder.setMessage("\n Logout will clear your current session. You need to sign In again.\n\n " +
                "For exiting the App, Use the BackButton / Home Button. \n\n Confirm Logout ??");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",new LogoutConfirmListener(this));
        builder.setNegativeButton("No",new LogoutCancelListener(this));
        AlertDialog logoutAlert = builder.create();
        logoutAlert.show();
    }

    /**
     * Creates the dialog once and reuses it afterwards, showing it again only when it is hidden.
     * If construction throws, the exception is dropped and progressDialog may stay null.
     */
    public final void showProgress() {
        if (progressDialog == null) {
            try {
                progressDialog = new ProgressDialog(HomeActivity.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            } catch (Exception e) {
            }
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Needs showProgress to have created the dialog first, since progressDialog is used without a
     * null check.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Same test as ApplicationUtility.checkConnection: true only for an active Wi-Fi or mobile
     * network. With no active network, getActiveNetworkInfo returns null, getType throws inside
     * the try, and the result stays false.
     */
    public boolean isWorkingInternetPresent() {

        boolean result = false;

        try {
            ConnectivityManager connectivityManager;
            NetworkInfo networkInfo;

            connectivityManager = (ConnectivityManager) this.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

            networkInfo = connectivityManager.getActiveNetworkInfo();

            // Checking for WIFI connection.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                String name = networkInfo.getTypeName();
                System.out.println(name);
                result = true;
            }

            // Checking for Mobile Data connection.
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String name = networkInfo.getTypeName();
                System.out.println(name);
                result = true;
            }

        } catch (Exception e) {
            System.out.println("Exception at network connection....." + e);
        }

        return result;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the screen out of screenshots and recent-apps previews.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_home);

        // Without a connection nothing else runs: the dialog is shown, the activity finishes, and
        // onCreate returns before reading the session.
        if (!isWorkingInternetPresent()) {
            showAlertDialog(this, "Internet Connection", "No Internet connection !!!", false);
            finish();
            return;
        }

        // The keys are trimmed string resources. saveSession writes the same keys, except the
        // profile and logout URLs.
        deviceId = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snDvid).trim());
        mobileNo = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snMbno).trim());
        sessionValue = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snSessiv).trim());
        sessionKey = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snSessky).trim());
        uhash = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snuhash).trim());
        dsName = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snDSName).trim());
        contactDetails = PreferenceHelper.getString(getApplicationContext(), getString(R.string.sncontdet).trim());
        profileUrl = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snProfurl).trim());
        logoutUrl = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snLoguturl).trim());


        // An empty uhash means there is no stored session. After a short toast, LoginActivity is
        // started with CLEAR_TOP and SINGLE_TOP, so an existing login screen in the task is
        // brought forward instead of stacked.
        if (uhash.trim().equals("")) {
            Toast.makeText(getApplicationContext(), getString(R.string.strSnxprd).trim(), Toast.LENGTH_SHORT).show();
            finish();
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(loginIntent);
            return;
        } else if (!isAuthenticated) {
            // A signed-in but unauthenticated user gets passcode_create_activity when userPasscode
            // is empty and pin_login otherwise. The setup below still runs underneath.
            startActivity(new Intent(this, userPasscode.isEmpty() ? passcode_create_activity.class : pin_login.class));
        }

        LinearLayout profileCell = (LinearLayout) findViewById(R.id.ProfileCell);
        LinearLayout logoutCell = (LinearLayout) findViewById(R.id.cell_logout);
        LinearLayout passbookCell = (LinearLayout) findViewById(R.id.cell_passbook);
        LinearLayout pensionCell = (LinearLayout) findViewById(R.id.cell_pension);
        LinearLayout disbursementCell = (LinearLayout) findViewById(R.id.cell_disbursement);
        LinearLayout contactCell = (LinearLayout) findViewById(R.id.cell_contact);

        profileCell.setOnClickListener(new ProfileCellClickListener(this));
        logoutCell.setOnClickListener(new LogoutCellClickListener(this));
        passbookCell.setOnClickListener(new PassbookCellClickListener(this));
        pensionCell.setOnClickListener(new PensionCellClickListener(this));
        disbursementCell.setOnClickListener(new DisbursementCellClickListener(this));
        contactCell.setOnClickListener(new ContactCellClickListener(this));
        // The dialog stays up after onCreate, since nothing later in this method hides it.
        showProgress();
        try {
            String postUrl = profileUrl.trim();
            // Uses the single App queue rather than a new queue per request.
            RequestQueue reqQueue = App.requestQueue(getApplicationContext());
            ProfileRequest contpostReq = new ProfileRequest(this, Request.Method.POST, postUrl,
                    new ProfileResponseListener(this), new ProfileErrorListener(this));
            reqQueue.add(contpostReq);
        }
        catch (Exception ex){
            // If building or queueing the request throws, the activity is finished and the logout
            // confirmation is shown.
            finish();
            Logout();
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The scroll listener keeps scrollPosition and the stored index on the card in view.
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar Up button closes the screen. With no break the switch simply ends, and
            // the superclass still handles the item.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empties the static session fields and every stored preference; logoutUrl, userPasscode and
     * isAuthenticated keep their values.
     */
    public void clearSession() {
        sessionKey = "";
        sessionValue = "";
        deviceId = "";
        pensionType = "";
        uhash = "";
        profileUrl = "";
        mobileNo = "";
        dsName = "";
        contactDetails = "";
        PreferenceHelper.clear(getApplicationContext());

    }

    /**
     * Builds a framework AlertDialog whose OK button is handled by DialogOkListener.
     */
    public void showAlertDialog(final Context context, final String title, String message,
                                final Boolean status) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting OK Button
        alertDialog.setButton("OK",new DialogOkListener(this));

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Unlike the logout and exit dialogs, this one is cancelable, so Back also closes it.
     */
    public void showDisclaimer(){
        android.support.v7.app.AlertDialog.Builder builder    = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("DISCLAIMER ");
        builder.setMessage(getString(R.string.disclaimerText).trim());
        builder.setPositiveButton("OK", new DisclaimerOkListener(this));
        builder.setIcon(R.drawable.gokemblem);
        builder.setCancelable(true);
        builder.create().show();

    }

    /**
     * Reached from the Back button; HomeExitConfirmListener and HomeExitCancelListener act on the
     * answer.
     */
    public void confirmExit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Application ");
        builder.setMessage("Are you sure want to exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new HomeExitConfirmListener(this));
        builder.setNegativeButton("No", new HomeExitCancelListener(this));
        AlertDialog exitAlert = builder.create();
        exitAlert.show();

    }

    /**
     * Writes the static session fields back to preferences and resets the stored index key to "0".
     * profileUrl and logoutUrl are not written.
     */
    public void saveSession(){
        PreferenceHelper.putString(getApplicationContext(), getString(R.string.snDvid).trim(), deviceId);
        PreferenceHelper.putString(getApplicationContext(), getString(R.string.snMbno).trim(), mobileNo);
        PreferenceHelper.putString(getApplicationContext(), getString(R.string.snSessiv).trim(), sessionValue);
        PreferenceHelper.putString(getApplicationContext(), getString(R.string.snSessky).trim(), sessionKey);
        PreferenceHelper.putString(getApplicationContext(), getString(R.string.snIdxKY).trim(), "0");
        PreferenceHelper.putString(getApplicationContext(), getString(R.string.snuhash).trim(), uhash);
        PreferenceHelper.putString(getApplicationContext(), getString(R.string.snDSName).trim(), dsName);
        PreferenceHelper.putString(getApplicationContext(), getString(R.string.sncontdet).trim(), contactDetails);
    }
    /**
     * Builds a new RecyclerView_Adapter on each call. The first call after the process starts only
     * sets the adapter. Later calls also scroll to scrollPosition, so a scrollPosition of 2 shows
     * the third card again after a reload.
     */
    public final void displayModels(ArrayList<Data_Model> model) {
        // specify an adapter
        RecyclerView.Adapter<RecyclerViewHolder> mAdapter = new RecyclerView_Adapter(this, model);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        if (loadCount > 0) {
            recyclerView.scrollToPosition(scrollPosition);
        }
        loadCount = 1;
    }
    public void requestLogout()
    {
        String postUrl = logoutUrl.trim();
        RequestQueue reqQueue = App.requestQueue(getApplicationContext());
        LogoutRequest logoutReq = new LogoutRequest(this, Request.Method.POST, postUrl,
                new LogoutResponseListener(this), new LogoutErrorListener(this));
        reqQueue.add(logoutReq);
    }

    /**
     * Shows the progress dialog, then compares the server's versionNo with the installed
     * versionCode. Any difference, higher or lower, clears stored preferences, opens
     * updateActivity in a new task with FORCEUPDATE set to true, finishes this activity and
     * returns false: server "12" against installed 11 returns false. A missing or non-numeric
     * versionNo, or a missing package, ends in the empty catch and returns true, and a true result
     * leaves the dialog showing.
     */
    public static boolean checkVersion(HomeActivity ptr, JSONObject serverVersion)
    {
        ptr.showProgress();
        boolean status = true;
        try {
            int appVersion = Integer.parseInt(serverVersion.getString("versionNo"));
            PackageManager packageManager = ptr.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(ptr.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo.versionCode != appVersion) {
                ptr.hideProgress();
                PreferenceHelper.clear(ptr);
                // snDataset is stored empty right after the clear, and DisbursementDetails treats
                // an empty dataset as no data.
                PreferenceHelper.putString(ptr, "snDataset", "");
                Intent updateIntent = new Intent(ptr, updateActivity.class);
                Bundle b = new Bundle();
                b.putBoolean("FORCEUPDATE", true);
                updateIntent.putExtras(b);
                updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ptr.startActivity(updateIntent);
                ptr.finish();
                status = false;
            }
        } catch (Exception e) {
        }
        return status;
    }

    /**
     * Static twin of hideProgress, with the same requirement that the dialog already exists.
     */
    public static void dismissProgressDialog(HomeActivity ptr){
        if (ptr.progressDialog.isShowing()) {
            ptr.progressDialog.dismiss();
        }
    };

}
