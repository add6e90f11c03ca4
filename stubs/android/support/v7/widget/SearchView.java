// Stand-in for android.support.v7.widget.SearchView: the framework SearchView under the support
// name; OnQueryTextListener is the inherited framework interface.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
