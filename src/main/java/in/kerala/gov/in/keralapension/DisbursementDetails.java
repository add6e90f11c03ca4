/*
 * Shows the disbursement details of one selected record as key/value rows. onCreate secures the
 * window, sets up the toolbar and finds the ListView. populateList then reads the stored dataset
 * and index from preferences, picks that element of the JSON array, and turns every entry of its
 * disbDetails object into a trimmed KeyValueData row for a CustomAdapter.
 */
package in.kerala.gov.in.keralapension;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.NavigationClickListener;

public class DisbursementDetails extends AppCompatActivity {

    public static String dataset = "";
    public static String indexKey = "0";
    public static CustomAdapter adapter;

    public ListView listView;
    public ArrayList<KeyValueData> items;

    public void populateList() {

        dataset= PreferenceHelper.getString(getApplicationContext(), "snDataset");
        indexKey = PreferenceHelper.getString(getApplicationContext(), "snIndexKey");

        // An empty dataset leaves the list without an adapter; HomeActivity.checkVersion stores it
        // empty before forcing an update.
        if( ! dataset.trim().equals(""))
        {
            try {

                JSONArray jSonArray = new JSONArray(dataset.trim());

                items= new ArrayList<KeyValueData>();

                // indexKey selects the record, so "1" picks the second array element. A
                // non-number, an out-of-range index or a missing disbDetails lands in the empty
                // catch, and no adapter is set.
                JSONObject jObject = jSonArray.getJSONObject(Integer.parseInt(indexKey)).getJSONObject("disbDetails");

                for(Iterator<String> iter = jObject.keys(); iter.hasNext();) {
                    String key = iter.next();
                    String value = jObject.getString(key);
                    items.add(new KeyValueData(key.trim(), value.trim()));
                }

                adapter = new CustomAdapter(items,getApplicationContext());
                listView.setAdapter(adapter);

            }
            catch(Exception e){

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_disbursement_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        // listView must be assigned before populateList, which calls setAdapter on it.
        listView = (ListView)findViewById(R.id.dataListView);

        populateList();

    }



}
