/*
 * Lists treasury contacts parsed from JSON stored in preferences, and filters them by name from a
 * search box in the action bar. onCreate parses the stored string into contactDetails entries and
 * hands them to populateRecyclerView, which builds a new vertical layout manager and adapter on
 * each call. The string is kept in the static contactDetailsJson, and the search listener
 * re-parses it on every query change or submit. Filtering therefore starts from the full set each
 * time rather than from the list currently shown, so deleting characters widens the results again.
 */
package in.kerala.gov.in.keralapension;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

public class TreasuryContactDetails extends AppCompatActivity {

    public LinearLayoutManager layoutManager;
    /**
     * The list is replaced rather than edited each time it is parsed; populateRecyclerView reads
     * this field.
     */
    public ArrayList<contactDetails> contactList = new ArrayList<>();
    public contactDetails contact;
    public RecyclerView recyclerView;
    public ContactDetails_RecyclerView_Adapter adapter;
    /**
     * Static, so the search listener reads the same string that onCreate loaded.
     */
    public static String contactDetailsJson="";

    /**
     * The adapter is built from the field contactList, not from the parameter; every caller here
     * passes that same field, so both refer to the same list.
     */
    public void populateRecyclerView(ArrayList<contactDetails> contactList) {

        recyclerView = (RecyclerView) findViewById(R.id.contactRecyclerView);
        // Declares that content changes do not alter the RecyclerView's own size, which spares it
        // a relayout.
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(TreasuryContactDetails.this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // A fresh adapter is attached on each call, so the old adapter and its list are dropped.
        adapter = new ContactDetails_RecyclerView_Adapter(this,this.contactList);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_treasury_contact_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The arrow only finishes the screen, returning to the screen below it.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                finish();
            }
        });


        // The key is a trimmed string resource, and the value is expected to be a JSON array of
        // [name, address] pairs.
        contactDetailsJson = PreferenceHelper.getString(getApplicationContext(),getString(R.string.sncontdet).trim());
        // With no stored contact JSON the screen stays empty and contactList stays empty.
        if(contactDetailsJson.trim().equals(""))
            return;

        try {
            // For example, [["Sub Treasury A","Main Road"]] yields one entry, with name "Sub
            // Treasury A" and address "Main Road".
            JSONArray jsonArray = new JSONArray(contactDetailsJson.trim());
            contactList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                // Index 0 is the name and index 1 the address; a malformed entry throws and stops
                // the loop, keeping the entries added before it.
                contact = new contactDetails(jsonArray.getJSONArray(i).getString(0),jsonArray.getJSONArray(i).getString(1));
                contactList.add(contact);
            }
        }
        catch(Exception ex){

        }

        try{
            // Any failure while setting up the list shows a toast instead of crashing the screen.
            populateRecyclerView(contactList);
        }
        catch(Exception ex){
            Toast.makeText(getApplicationContext(),"Service UnAvailable, Retry After Sometime !!!",Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_contact_search, menu);
        // The search widget is the action view of the search item in the inflated menu.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {


                    @Override
                    public boolean onQueryTextSubmit(String query) {

                        // Both sides are upper-cased with the default locale, so matching ignores
                        // case.
                        String searchText = query.trim().toUpperCase(Locale.getDefault());
                        String originalText="";
                        if (searchText.trim().length() > 0) {
                            // A non-blank query empties the list the current adapter holds before
                            // the rebuild.
                            contactList.clear();
                        }
                        try {
                            // If the stored JSON is empty or cannot be parsed, this throws before
                            // contactList is replaced, so the old list is shown, emptied first
                            // when the query is not blank.
                            JSONArray jsonArray = new JSONArray(contactDetailsJson.trim());

                            contactList = new ArrayList<>();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                originalText = jsonArray.getJSONArray(i).getString(0).trim();

                                // This is a substring match on the name only; "tvm" matches
                                // "District Treasury TVM", and a blank query matches every entry.
                                if (originalText.toUpperCase(Locale.getDefault())
                                        .contains(searchText)) {
                                    contact = new contactDetails(jsonArray.getJSONArray(i).getString(0),jsonArray.getJSONArray(i).getString(1));
                                    contactList.add(contact);
                                }
                            }
                        }
                        catch(Exception ex){

                        }

                        // The list is redrawn with a new adapter on every submit.
                        populateRecyclerView(contactList);
                        // Returning false leaves the SearchView's default handling in place.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Same filtering as onQueryTextSubmit, run on every keystroke so the list
                        // narrows as the user types.
                        String searchText = newText.trim().toUpperCase(Locale.getDefault());
                        String originalText="";
                        if (searchText.trim().length() > 0) {
                            contactList.clear();
                        }
                        try {
                            JSONArray jsonArray = new JSONArray(contactDetailsJson.trim());

                            contactList = new ArrayList<>();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                originalText = jsonArray.getJSONArray(i).getString(0).trim();

                                if (originalText.toUpperCase(Locale.getDefault())
                                        .contains(searchText)) {
                                    contact = new contactDetails(jsonArray.getJSONArray(i).getString(0),jsonArray.getJSONArray(i).getString(1));
                                    contactList.add(contact);
                                }
                            }
                        }
                        catch(Exception ex){

                        }

                        populateRecyclerView(contactList);
                        return false;
                    }
                });
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
