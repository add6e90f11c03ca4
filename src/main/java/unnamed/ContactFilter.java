/*
 * Narrows the adapter's original contact list to the entries whose name contains the query, then
 * hands the matches back as the displayed list and redraws. Each call starts again from the
 * original list, so both narrowing and widening a query work.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import in.kerala.gov.in.keralapension.ContactDetails_RecyclerView_Adapter;
import in.kerala.gov.in.keralapension.contactDetails;

/**
 * Keeps the contacts whose name holds the query, in any case.
 */
public class ContactFilter extends Filter {

    public ContactDetails_RecyclerView_Adapter adapter;

    public ContactFilter(ContactDetails_RecyclerView_Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Both sides are upper-cased with the default locale. A blank query trims to "", which
        // every name contains, so it brings back the full list.
        String query = constraint.toString().trim().toUpperCase(Locale.getDefault());
        ArrayList<contactDetails> filtered = new ArrayList<>();
        for (Object item : ContactDetails_RecyclerView_Adapter.getOriginalList(adapter)) {
            contactDetails contact = (contactDetails) item;
            if (contact.getTrName().toUpperCase(Locale.getDefault()).contains(query)) {
                filtered.add(contact);
            }
        }
        FilterResults results = new FilterResults();
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Filter runs performFiltering off the UI thread and this method on it, so the list swap
        // and notifyDataSetChanged happen where views may be touched.
        ContactDetails_RecyclerView_Adapter.setDisplayedList(adapter, (ArrayList) results.values);
        adapter.notifyDataSetChanged();
    }
}
