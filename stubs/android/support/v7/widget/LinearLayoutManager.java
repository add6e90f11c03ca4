// Stand-in for android.support.v7.widget.LinearLayoutManager: gives the stand-in RecyclerView
// its orientation and finds the first row in view from its scroll offset.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final int orientation;
    private RecyclerView recyclerView;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here, while the support class would lay rows out from the end.
        this.orientation = orientation;
    }

    /** The first row whose far edge lies past the scroll offset, or -1 when none does. */
    public int findFirstVisibleItemPosition() {
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            if (orientation == HORIZONTAL ? row.getRight() > recyclerView.getScrollX() : row.getBottom() > recyclerView.getScrollY()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOrientation(orientation);
    }
}
