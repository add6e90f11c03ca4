// Stand-in for android.support.v7.widget.LinearSnapHelper: see SnapHelper.
package android.support.v7.widget;

public class LinearSnapHelper extends SnapHelper {
}
