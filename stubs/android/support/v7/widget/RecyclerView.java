// Stand-in for android.support.v7.widget.RecyclerView: a LinearLayout that inflates and binds
// one row per adapter item, with no recycling. Each row is measured against the whole view, and
// the rows scroll along the layout manager's orientation by a drag, scrollBy, scrollTo and
// scrollToPosition, within the rows' extent; every scroll reaches the OnScrollListeners. When a
// drag ends, an attached SnapHelper settles the rows.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private Adapter<?> adapter;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private int pendingPosition = -1;
    private float touchAt;
    private boolean dragging;
    SnapHelper snapHelper;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        // A null layout manager fails here, while the support class accepts null.
        layout.attach(this);
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null && adapter.recyclerView == this) {
            adapter.recyclerView = null;
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View row = getChildAt(pendingPosition);
        if (row != null) {
            MarginLayoutParams params = (MarginLayoutParams) row.getLayoutParams();
            scrollTo(row.getLeft() - params.leftMargin, row.getTop() - params.topMargin);
        } else {
            // When the scroll does not change, no onScrolled call follows; the support class calls
            // onScrolled(0, 0) when a layout changes the visible rows.
            scrollTo(getScrollX(), getScrollY());
        }
        pendingPosition = -1;
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        super.measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
    }

    /** Scrolls along the orientation only, from the first row's start to the last row's end. */
    @Override
    public void scrollTo(int x, int y) {
        // The support RecyclerView ignores scrollTo and only logs a warning; this stub moves and
        // clamps the rows.
        boolean horizontal = getOrientation() == HORIZONTAL;
        View last = getChildAt(getChildCount() - 1);
        int end = 0;
        if (last != null) {
            MarginLayoutParams params = (MarginLayoutParams) last.getLayoutParams();
            end = horizontal ? last.getRight() + params.rightMargin + getPaddingRight() - getWidth()
                    : last.getBottom() + params.bottomMargin + getPaddingBottom() - getHeight();
        }
        int offset = Math.max(0, Math.min(horizontal ? x : y, end));
        super.scrollTo(horizontal ? offset : 0, horizontal ? 0 : offset);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    /** Takes a move past the touch slop from the rows, so that a drag scrolls wherever it starts. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float at = getOrientation() == HORIZONTAL ? event.getX() : event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchAt = at;
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(at - touchAt) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float at = horizontal ? event.getX() : event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            int delta = Math.round(touchAt - at);
            scrollBy(horizontal ? delta : 0, horizontal ? 0 : delta);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && snapHelper != null) {
            snapHelper.settle(this);
        }
        touchAt = at;
        return true;
    }

    private void rebuild() {
        removeAllViews();
        if (adapter != null) {
            adapter.addRows(this);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Rebuilds only the last RecyclerView given this adapter, whereas a support adapter
         * notifies every view it is attached to.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }

        void addRows(RecyclerView parent) {
            for (int i = 0; i < getItemCount(); i++) {
                VH holder = onCreateViewHolder(parent, 0);
                onBindViewHolder(holder, i);
                parent.addView(holder.itemView);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        /**
         * No null check here, unlike the support ViewHolder, which throws IllegalArgumentException
         * for a null itemView.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {

        void attach(RecyclerView recyclerView) {
        }
    }

    public abstract static class OnScrollListener {

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
