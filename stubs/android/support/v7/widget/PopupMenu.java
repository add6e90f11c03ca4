// Stand-in for android.support.v7.widget.PopupMenu: the framework PopupMenu under the support
// name; OnMenuItemClickListener is the inherited framework interface.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {

    public PopupMenu(Context context, View anchor, int gravity) {
        super(context, anchor, gravity);
    }
}
