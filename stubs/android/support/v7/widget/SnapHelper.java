// Stand-in for android.support.v7.widget.SnapHelper: attaching does nothing, the stand-in
// RecyclerView does not fling.
package android.support.v7.widget;

public abstract class SnapHelper {

    public void attachToRecyclerView(RecyclerView recyclerView) {
    }
}
