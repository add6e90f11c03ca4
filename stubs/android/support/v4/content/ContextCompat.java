// Stand-in for android.support.v4.content.ContextCompat: hands each call to the framework Context.
package android.support.v4.content;

import android.content.Context;

/**
 * Both calls need API 23 here, unlike the support class, which also works below it.
 */
public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
