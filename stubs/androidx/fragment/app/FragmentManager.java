// Stand-in for AndroidX's FragmentManager: the activity that hosts the fragments' views.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    private final Activity host;

    public FragmentManager(Activity host) {
        this.host = host;
    }

    public View viewOf(Fragment fragment, ViewGroup container) {
        return fragment.createView(host, container);
    }
}
