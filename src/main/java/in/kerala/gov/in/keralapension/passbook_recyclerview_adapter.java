/*
 * Binds a list of passbookDetails to rows inflated from passbook_row_layout, writing the date,
 * details and amount into the holder's three text views. The context argument is not kept, and the
 * list is held by reference, so changes made to it show after a notifyDataSetChanged.
 */
package in.kerala.gov.in.keralapension;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class passbook_recyclerview_adapter extends RecyclerView.Adapter<passbook_recycler_holder> {
    public ArrayList<passbookDetails> passbookList;

    public passbook_recyclerview_adapter(Context context,ArrayList<passbookDetails> passbookList) {
        this.passbookList = passbookList;

    }

    @Override
    public passbook_recycler_holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.passbook_row_layout, parent, false);
        return new passbook_recycler_holder(layout);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called for it.
        return (null != passbookList ? passbookList.size() : 0);
    }

    @Override
    public void onBindViewHolder(final passbook_recycler_holder viewHolder, int position) {
        // position is within 0 to getItemCount()-1, so get does not go out of range while the list
        // is unchanged.
        passbookDetails entry =  passbookList.get(position);

        viewHolder.txtDate.setText(entry.getCreditDate());
        viewHolder.txtDetails.setText(entry.getDetails());
        viewHolder.txtAmount.setText(entry.getAmount());



    }


}
