/*
 * Looks up a passbook row's date, details and amount text views once, when the holder is built, so
 * an adapter can fill them on each bind without searching the view again.
 */
package in.kerala.gov.in.keralapension;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the views of one passbook entry in passbook_row_layout.
 */
public class passbook_recycler_holder extends RecyclerView.ViewHolder {
    public TextView txtDate, txtDetails, txtAmount;

    public passbook_recycler_holder(View itemView) {
        super(itemView);
        txtDate = (TextView) itemView.findViewById(R.id.txtDate);
        txtDetails = (TextView) itemView.findViewById(R.id.txtDetails);
        txtAmount = (TextView) itemView.findViewById(R.id.txtAmount);
    }
}
