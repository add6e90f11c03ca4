/*
 * Ties one card's holder to the adapter, so a click shows the menu anchored at that holder's
 * overflow view. holder.overflow is read at click time, not at construction.
 */
package unnamed;

import android.view.View;

import in.kerala.gov.in.keralapension.RecyclerViewHolder;
import in.kerala.gov.in.keralapension.RecyclerView_Adapter;

/**
 * Overflow icon of a card: opens its menu.
 */
public class OverflowItemClickListener implements View.OnClickListener {

    public RecyclerView_Adapter adapter;
    public RecyclerViewHolder holder;

    public OverflowItemClickListener(RecyclerView_Adapter adapter, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.showOverflowMenu(holder.overflow);
    }
}
