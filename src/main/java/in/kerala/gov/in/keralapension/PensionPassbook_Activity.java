/*
 * Lists the payment entries of one stored pension record. loadPassbook reads the JSON array and
 * index from preferences and takes the array named by the stpbokdet resource inside the selected
 * element. It turns each item's creditDate, details and amount into a passbookDetails and hands
 * the finished list to showPassbook. showPassbook puts the list in a vertical RecyclerView through
 * passbook_recyclerview_adapter.
 */
package in.kerala.gov.in.keralapension;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.PassbookBackListener;

public class PensionPassbook_Activity extends AppCompatActivity {

    public ArrayList<passbookDetails> passbookEntries;
    /**
     * Holds the last entry built by the loop.
     */
    public passbookDetails currentPassbookEntry;

    public RecyclerView passbookRecyclerView;
    public LinearLayoutManager passbookLayoutManager;
    public static String datasetJson = "";
    public static String datasetIndex;

    public void loadPassbook()
    {
        //Getting the Json object
        datasetJson = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snDSName).trim());
        datasetIndex = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snIdxKY).trim());
        if(datasetJson.trim().equals("")){
            return;
        }
        try {
            JSONArray dsJArray = new JSONArray(datasetJson.trim());
            JSONObject passbookobj = dsJArray.getJSONObject(Integer.parseInt(datasetIndex));
            JSONArray passbookArray = passbookobj.getJSONArray(getString(R.string.stpbokdet).trim());
            passbookEntries = new ArrayList<>();
            // getString throws if any item lacks one of the three fields, so one bad item aborts
            // the whole load and nothing is shown, because showPassbook runs only after the loop.
            for (int i = 0; i < passbookArray.length(); i++) {
                JSONObject jobj = passbookArray.getJSONObject(i);
                String epcreditdate = jobj.getString("creditDate");
                String epdetails = jobj.getString("details");
                String epamount = jobj.getString("amount");
                currentPassbookEntry = new passbookDetails(epcreditdate, epdetails, epamount);
                passbookEntries.add(currentPassbookEntry);
            }
            showPassbook(passbookEntries);
        } catch (Exception e) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the passbook out of screenshots and screen recordings.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pension_passbook);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(new PassbookBackListener(this));
        loadPassbook();
    }

    public void showPassbook(ArrayList<passbookDetails> passbookData)
    {
        // The view is looked up on each call, and the adapter is built from the passbookEntries
        // field.
        passbookRecyclerView = (RecyclerView)findViewById(R.id.passbookRecyclerView);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's items change.
        passbookRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        passbookLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        passbookRecyclerView.setLayoutManager(passbookLayoutManager);
        RecyclerView.Adapter<passbook_recycler_holder> myAdapter = new passbook_recyclerview_adapter(this,passbookEntries);
        passbookRecyclerView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
    }

}
