/*
 * Shows a list of contactDetails items in a RecyclerView, inflating contactdetails_layout rows and
 * filling each with a name and an address. The constructor makes originalList and displayedList
 * the same list. getFilter hands this adapter to a new ContactFilter, and the static accessors let
 * code outside the adapter read both lists and replace the displayed one. Binding and the item
 * count always read displayedList.
 */
package in.kerala.gov.in.keralapension;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

import unnamed.ContactFilter;

public class ContactDetails_RecyclerView_Adapter extends RecyclerView.Adapter<contactDetails_Recycler_Holder> implements Filterable {

    public ContactDetails_RecyclerView_Adapter(Context context, ArrayList<contactDetails> cDetails_Models) {
        originalList = cDetails_Models;
        displayedList = cDetails_Models;
    }
    public ArrayList<contactDetails> originalList;
    public ArrayList<contactDetails> displayedList;

    // Static access to the backing lists.
    public static ArrayList getDisplayedList(ContactDetails_RecyclerView_Adapter adapter) {
        return adapter.displayedList;
    }

    public static ArrayList getOriginalList(ContactDetails_RecyclerView_Adapter adapter) {
        return adapter.originalList;
    }

    /**
     * Replaces only displayedList, so originalList still holds the full set, and returns the list
     * passed in. The RecyclerView is not notified here.
     */
    public static ArrayList setDisplayedList(ContactDetails_RecyclerView_Adapter adapter, ArrayList list) {
        adapter.displayedList = list;
        return list;
    }

    @Override
    public Filter getFilter() {
        return new ContactFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null displayedList counts as zero rows.
        return (displayedList!=null? displayedList.size():0);
    }

    @Override
    public void onBindViewHolder(contactDetails_Recycler_Holder holder, int position){
        contactDetails cDetails_model = displayedList.get(position);

        holder.txtTrName.setText(cDetails_model.getTrName());
        holder.txtTrAddress.setText(cDetails_model.getTrAddress());
    }

    @Override
    public contactDetails_Recycler_Holder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.contactdetails_layout, parent, false);
        return new contactDetails_Recycler_Holder(v);
    }

}
