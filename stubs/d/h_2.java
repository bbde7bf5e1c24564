// Stand-in for the app-compat activity base that the activities extend: an Activity whose
// field q does the default back action and whose o() hands out the FragmentManager.
package d;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class h_2 extends Activity {

    /** The back dispatcher; b() runs the default back action. */
    public final BackDispatcher q = new BackDispatcher();

    private FragmentManager fragmentManager;

    public FragmentManager o() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    public class BackDispatcher {
        public void b() {
            finish();
        }
    }
}
