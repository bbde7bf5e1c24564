// Stand-in for the custom-tab intent: wraps the VIEW intent and opens a URI with it.
package l;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class d_2 {
    public Intent a;
    private final Bundle options;

    public d_2(Intent intent, Bundle options) {
        this.a = intent;
        this.options = options;
    }

    public void a(Context context, Uri uri) {
        a.setData(uri);
        context.startActivity(a, options);
    }
}
