/*
 * Caches the four TextViews and the overflow ImageView of one inflated row, so
 * RecyclerView_Adapter can fill and wire them without repeated findViewById calls; an id missing
 * from the row layout leaves that field null.
 */
package in.kerala.gov.in.keralapension;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder{

    public TextView txtPenName, txtPensionType, txtPPONO, txtPenCode;
    public ImageView overflow;
    public View myView;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        txtPenName = (TextView) itemView.findViewById(R.id.txtPenName);
        txtPensionType = (TextView) itemView.findViewById(R.id.txtPensionType);
        txtPPONO = (TextView) itemView.findViewById(R.id.txtPPONO);
        txtPenCode = (TextView) itemView.findViewById(R.id.txtPencode);

        overflow = (ImageView) itemView.findViewById(R.id.overflow);

    }

}
