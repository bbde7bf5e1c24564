// Stand-in for the compat helpers: a resource's colour and starting an activity.
package z;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class a_2 {
    /** The lock the callers read before starting an activity. */
    public static final Object a = new Object();

    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static class a_3 {
        public static void b(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
