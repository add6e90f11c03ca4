/*
 * On every scroll event, stores the adapter position of the first visible card in a HomeActivity
 * static field and also writes it as text to preferences under a resource-defined key. The
 * preference keeps the value after the activity is recreated.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import in.kerala.gov.in.keralapension.HomeActivity;
import in.kerala.gov.in.keralapension.PreferenceHelper;
import in.kerala.gov.in.keralapension.R;

/**
 * Keeps the card in view as the selected record, for the detail screens to read.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public HomeActivity activity;

    public RecyclerScrollListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no card is
        // visible, and that value is stored as "-1". onScrolled also fires after layout with dx
        // and dy at zero.
        HomeActivity.scrollPosition = activity.layoutManager.findFirstVisibleItemPosition();
        PreferenceHelper.putString(activity.getApplicationContext(), activity.getString(R.string.snIdxKY).trim(),
                String.valueOf(HomeActivity.scrollPosition));
    }
}
