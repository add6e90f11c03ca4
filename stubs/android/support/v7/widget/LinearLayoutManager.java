// Stand-in for android.support.v7.widget.LinearLayoutManager: gives the stand-in RecyclerView
// its orientation and remembers the last position scrolled to.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final int orientation;
    private int firstVisiblePosition;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public int findFirstVisibleItemPosition() {
        return firstVisiblePosition;
    }

    @Override
    void attach(RecyclerView recyclerView) {
        recyclerView.setOrientation(orientation);
    }

    @Override
    void scrollTo(int position) {
        firstVisiblePosition = position;
    }
}
