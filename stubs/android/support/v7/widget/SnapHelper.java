// Stand-in for android.support.v7.widget.SnapHelper: attaching hooks the helper to the stand-in
// RecyclerView, which asks it to settle the rows when a drag ends; there is no fling.
package android.support.v7.widget;

public abstract class SnapHelper {

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // A null argument throws here, while the support helper takes null to detach.
        recyclerView.snapHelper = this;
    }

    /** Scrolls the rows to where they rest after a drag. */
    abstract void settle(RecyclerView recyclerView);
}
