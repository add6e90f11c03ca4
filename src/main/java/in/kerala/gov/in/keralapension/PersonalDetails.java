/*
 * Shows the personal section of a stored pension record. It picks the element at the stored index
 * in the preference JSON array and walks its object named by the udet resource. The "Pensioner
 * Name" field goes to the header TextView, and every other field becomes a KeyValueData row in the
 * list.
 */
package in.kerala.gov.in.keralapension;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.PersonalDetailsBackListener;

public class PersonalDetails extends AppCompatActivity {

    public TextView nameView;
    public static CustomAdapter detailsAdapter;
    public ArrayList<KeyValueData> detailItems;
    public ListView detailsListView;
    public static String datasetJson = "";
    public static String datasetIndex;
    /**
     * Stays empty when the record has no "Pensioner Name" field, so the header then shows nothing.
     */
    public String pensionerName = "";

    public void loadDetails()
    {
        //Getting the Json object
        datasetJson = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snDSName).trim());
        datasetIndex = PreferenceHelper.getString(getApplicationContext(), getString(R.string.snIdxKY).trim());
        // This early return also skips setting the header name.
        if(datasetJson.trim().equals("")){
            return;
        }
        try {
            JSONArray dsJArray = new JSONArray(datasetJson.trim());
            detailItems = new ArrayList<>();
            JSONObject usrdetails = dsJArray.getJSONObject(Integer.parseInt(datasetIndex)).getJSONObject(getString(R.string.udet).trim());
            Iterator<String> iter = usrdetails.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = usrdetails.getString(key);
                // Exact, case-sensitive match; this value is not trimmed, unlike the list rows.
                if(key.equals("Pensioner Name"))
                    pensionerName = value;
                else
                    detailItems.add(new KeyValueData(key.trim(), value.trim()));
            }
            detailsAdapter = new CustomAdapter(detailItems, getApplicationContext());
            detailsListView.setAdapter(detailsAdapter);
        } catch (Exception e) {}
        // Runs even after a failure in the try, showing whatever name was found before it, or an
        // empty string.
        if(nameView != null)
            nameView.setText(pensionerName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_personal_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // nameView and detailsListView are found before loadDetails, which writes to both.
        nameView = (TextView) findViewById(R.id.txtPenName);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(new PersonalDetailsBackListener(this));

        detailsListView = (ListView)findViewById(R.id.simpleListView);
        loadDetails();
    }
}
