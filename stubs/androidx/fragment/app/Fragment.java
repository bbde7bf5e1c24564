// Stand-in for AndroidX's Fragment: a piece of screen whose view the pager shows.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Activity activity;
    private View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final Activity getActivity() {
        return activity;
    }

    /** Creates the view once, for the given activity. */
    final View createView(Activity host, ViewGroup container) {
        if (view == null) {
            activity = host;
            view = onCreateView(LayoutInflater.from(host), container, null);
        }
        return view;
    }
}
