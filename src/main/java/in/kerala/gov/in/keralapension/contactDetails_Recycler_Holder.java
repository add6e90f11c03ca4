/*
 * Holds the name and address text views, looked up once from an inflated contact row, so that
 * binding a recycled row skips the lookups.
 */
package in.kerala.gov.in.keralapension;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class contactDetails_Recycler_Holder extends RecyclerView.ViewHolder {
    public View myView;
    public TextView txtTrName ,txtTrAddress ;

    public contactDetails_Recycler_Holder(View itemView) {
        super(itemView);

        txtTrName = (TextView) itemView.findViewById(R.id.txtTrName);
        txtTrAddress = (TextView) itemView.findViewById(R.id.txtTrAddress);



    }
}
