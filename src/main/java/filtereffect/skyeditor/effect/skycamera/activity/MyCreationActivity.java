/*
 * Shows the images saved in a folder under external storage as a one-column list, newest name
 * first, and optionally shows a banner ad. onCreate sets up the banner only when a connection
 * exists, then rebuilds the static paths list from the folder and hands that same list to
 * CreationAdapter, which reports clicks back to this activity. qureka_Ad opens a promo page in a
 * browser tab when online and only shows a toast when offline.
 */
package filtereffect.skyeditor.effect.skycamera.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.LauncherActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.editor.listeners.BackClickListener;
import app.editor.listeners.MyCreationBannerListener;

import app.ralmezo.picker.CreationAdapter;

import filtereffect.skyeditor.effect.skycamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The Type MyCreationActivity
 */
public class MyCreationActivity extends AppCompatActivity implements CreationAdapter.OnCreationClickListener {

    /**
     * Static and shared with the adapter by reference; it is cleared and refilled on every
     * onCreate.
     */
    public static ArrayList<String> paths = new ArrayList<>();
    public RecyclerView recyclerView;
    public CreationAdapter creationAdapter;
    public FrameLayout rl_ad;
    public ShimmerFrameLayout mShimmerViewContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        mShimmerViewContainer =findViewById(R.id.shimmer);
        rl_ad = findViewById(R.id.rl_ad);
        // The banner container shows only if a connection existed at creation.
        if (isNetworkConnected(MyCreationActivity.this)) {

            IronSource.init(this, LauncherActivity.adConfig.getFbBanner(), IronSource.AD_UNIT.BANNER);
            FrameLayout banner_view = (FrameLayout) findViewById(R.id.bannerContainer);
            IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
            // Inserting at index 0 places the banner first among the container's children, so it
            // is drawn beneath any later ones.
            banner_view.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            banner.setBannerListener(new MyCreationBannerListener(MyCreationActivity.this,banner_view));
            IronSource.loadBanner(banner);
            rl_ad.setVisibility(View.VISIBLE);
        } else {
            rl_ad.setVisibility(View.GONE);
        }

        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(new BackClickListener(MyCreationActivity.this));

        // A policy built from an empty builder enables no checks and replaces any earlier VM
        // policy, such as file URI exposure detection.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        paths.clear();
        String path;

        try {
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The folder is the external storage root followed by "/false/"; both branches build
            // the same path.
            path = absolutePath + "/false" + "/";
        } catch (Exception e) {
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            path = absolutePath + "/false" + "/";
        }

        File directory = new File(path);

        // listFiles returns null if the folder is missing or unreadable; the else branch covers
        // that case.
        File[] files = directory.listFiles();

        if (files != null) {
            // listFiles gives no guaranteed order, so the sort below decides the final order, not
            // this reverse walk.
            for (int i = files.length - 1; i >= 0; i--) {

                String filePath = files[i].toString();
                File file = new File(filePath);

                // Skips files of 1024 bytes or less. The extension test is a case-sensitive
                // substring match on the whole path, so "a.JPG" is left out while "a.jpg.tmp" is
                // kept.
                if (file.length() > 1024) {
                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {

                        paths.add(filePath);
                    }
                }
                System.out.println(filePath);
            }
            // Sorting and then reversing gives descending string order, e.g. ".../img_2.jpg" comes
            // before ".../img_10.jpg" because '2' is greater than '1'.
            Collections.sort(paths);
            Collections.reverse(paths);
        } else {

            System.out.println("Empty Folder");
        }

        recyclerView = findViewById(R.id.rv_mycreation);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        creationAdapter = new CreationAdapter(this, MyCreationActivity.this, paths);
        recyclerView.setAdapter(creationAdapter);
    }

    @Override
    public void onBackPressed() {

       getOnBackPressedDispatcher().onBackPressed();

    }

    public void qureka_Ad(View view) {
        if (isNetworkConnected(MyCreationActivity.this)) {

            // Open the promo page in a Chrome custom tab
            Intent intent = new Intent("android.intent.action.VIEW");
            // The alpha byte is forced to opaque, as in EditActivity's banner handler.
            Integer toolbarColor = ContextCompat.getColor(this, R.color.colorPrimary) | 0xff000000;
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle sessionExtras = new Bundle();
                sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(sessionExtras);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle colorExtras = new Bundle();
            if (toolbarColor != null) {
                colorExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            intent.putExtras(colorExtras);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            intent.setPackage("com.android.chrome");
            Uri uri = Uri.parse("https://games.example/");
            intent.setData(uri);
            ContextCompat.startActivity(this, intent, null);

        } else {
            // When offline, nothing is opened; only a short toast appears.
            Toast.makeText(MyCreationActivity.this,"Check Internet Connection....", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null.
     */
    public final Boolean isNetworkConnected(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
