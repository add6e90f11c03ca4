// Stand-in for android.support.v7.widget.LinearSnapHelper: when a drag ends, centres the row
// whose centre lies nearest the view's centre, with no animation.
package android.support.v7.widget;

import android.view.View;
import android.widget.LinearLayout;

public class LinearSnapHelper extends SnapHelper {

    /**
     * Ignores release velocity, so a fling that the support helper would carry further stops here
     * at the row nearest the centre.
     */
    @Override
    void settle(RecyclerView recyclerView) {
        boolean horizontal = recyclerView.getOrientation() == LinearLayout.HORIZONTAL;
        int centre = horizontal
                ? recyclerView.getScrollX() + (recyclerView.getPaddingLeft() + recyclerView.getWidth() - recyclerView.getPaddingRight()) / 2
                : recyclerView.getScrollY() + (recyclerView.getPaddingTop() + recyclerView.getHeight() - recyclerView.getPaddingBottom()) / 2;
        int shift = 0;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            int rowShift = (horizontal ? row.getLeft() + row.getRight() : row.getTop() + row.getBottom()) / 2 - centre;
            if (i == 0 || Math.abs(rowShift) < Math.abs(shift)) {
                shift = rowShift;
            }
        }
        recyclerView.scrollBy(horizontal ? shift : 0, horizontal ? 0 : shift);
    }
}
