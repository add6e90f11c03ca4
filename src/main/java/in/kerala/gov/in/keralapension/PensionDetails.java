/*
 * Shows one section of a stored pension record as a key/value list. loadDetails reads a JSON array
 * and an index from preferences under keys named by the snDSName and snIdxKY resources. It takes
 * the element at that index and the nested object named by the pdet resource, and turns each field
 * into a KeyValueData row for a CustomAdapter on the list view. Any parse or lookup failure leaves
 * the list without an adapter.
 */
package in.kerala.gov.in.keralapension;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.PensionDetailsBackListener;

public class PensionDetails extends AppCompatActivity {

    /**
     * Static, so these are shared by every instance and replaced by each new load.
     */
    public static CustomAdapter detailsAdapter;
    public ArrayList<KeyValueData> detailItems;
    public ListView detailsListView;
    public static String datasetJson = "";
    public static String datasetIndex;

    public void loadDetails()
    {
        //Getting the Json object
        datasetJson = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snDSName).trim());
        datasetIndex = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snIdxKY).trim());
        // An empty dataset, as left after PreferenceHelper.clear, returns before the list gets an
        // adapter.
        if(datasetJson.trim().equals("")){
            return;
        }
        try {
            JSONArray dsJArray = new JSONArray(datasetJson.trim());
            detailItems = new ArrayList<>();
            // Integer.parseInt throws on an empty or non-numeric index, ending the load in the
            // catch; "1" selects the second element.
            JSONObject peneventdetails = dsJArray.getJSONObject(Integer.parseInt(datasetIndex)).getJSONObject(getString(R.string.pdet).trim());
            Iterator<String> iter = peneventdetails.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = peneventdetails.getString(key);
                detailItems.add(new KeyValueData(key.trim(), value.trim()));
            }
            detailsAdapter = new CustomAdapter(detailItems, getApplicationContext());
            detailsListView.setAdapter(detailsAdapter);
        } catch (Exception e) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pension_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(new PensionDetailsBackListener(this));

        detailsListView = (ListView)findViewById(R.id.simpleListView);
        // detailsListView is assigned just above because loadDetails sets its adapter.
        loadDetails();

    }
}
