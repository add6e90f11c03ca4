/*
 * Binds a list of Data_Model items to card rows inflated from item_row. Each row gets a background
 * chosen by its position and four text fields, and its overflow icon gets an
 * OverflowItemClickListener. showOverflowMenu shows the menu_logout popup, whose
 * OverflowMenuListener casts the adapter's context to HomeActivity to show the disclaimer or log
 * out. Those actions therefore work only when the adapter is built with a HomeActivity.
 */
package in.kerala.gov.in.keralapension;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.OverflowItemClickListener;

public class RecyclerView_Adapter extends RecyclerView.Adapter<RecyclerViewHolder>{

    public ArrayList<Data_Model> items;
    public Context context;

    public RecyclerView_Adapter(Context context, ArrayList<Data_Model> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row,parent,false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position)  {

        Data_Model currentItem = items.get(position);
        BitmapFactory.decodeResource(context.getResources(), currentItem.getImage());

        // Every branch sets a background, so a recycled row never keeps its previous one; e.g.
        // position 1 gets cardbg_orange, 4 gets cardFour, and 5 or above gets cardDefault.
        switch (position)
        {
            case 0:
                holder.itemView.setBackgroundResource(R.drawable.cardbg_blue);
                break;
            case 1:
                holder.itemView.setBackgroundResource(R.drawable.cardbg_orange);
                break;
            case 2:
                holder.itemView.setBackgroundResource(R.drawable.cardbg_green);
                break;
            case 3:
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.cardThree));
                break;
            case 4:
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.cardFour));
                break;
            default:
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.cardDefault));
                break;
        }
        holder.txtPenName.setText(currentItem.getTitle());
        holder.txtPPONO.setText(currentItem.getPPO());
        holder.txtPensionType.setText(currentItem.getPensionType());
        // Example: trcode "T1", pen type "P" and pencode "42" show as "PENCODE : T1/P/42".
        holder.txtPenCode.setText("PENCODE : " + currentItem.getTrcode() + "/" + currentItem.getPenType() + "/" + currentItem.getPencode());

        // A new listener is set on each bind, replacing the one left on a recycled row.
        holder.overflow.setOnClickListener(new OverflowItemClickListener(this, holder));

    }

    public final void showOverflowMenu(View view) {
        // The popup is anchored to the tapped view.
        final PopupMenu popup = new PopupMenu(context, view, Gravity.NO_GRAVITY);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_logout, popup.getMenu());
        popup.setOnMenuItemClickListener(new OverflowMenuListener());
        popup.show();
    }

    class OverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
        public OverflowMenuListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Handled items return true to consume the click; any other id returns false.
            switch (item.getItemId()) {
                case R.id.menuDisclaimer:
                    // A failed cast or call here is caught with no feedback, whereas the logout
                    // branch shows the exception text in a toast.
                    try {
                        ((HomeActivity) context).showDisclaimer();
                    } catch (Exception ex) {}
                    return true;
                case R.id.menuLogout:
                    try{
                        ((HomeActivity) context).Logout();
                    } catch(Exception ex) { Toast.makeText(context, ex.toString(), Toast.LENGTH_SHORT).show(); }
                    return true;
                default:
            }
            return false;
        }
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }


}
