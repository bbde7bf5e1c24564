/*
 * Builds a sticker picker: every subfolder of a hidden folder on external storage that holds at
 * least one file becomes a group of file paths, and then loadStickers appends the built-in groups
 * named in SharedData.stickerCategories, each with a hard-coded list of drawable ids. All groups
 * go into the shared stickerGroups list, and StickerPagerAdapter shows one StickerPageFragment per
 * entry, with the TabLayout mirroring the pager. Because the storage groups come first,
 * firstBuiltIn records where the built-in groups start, and the four tab buttons and the tab icons
 * add to it. An IronSource banner is loaded only when the device is online.
 */
package filtereffect.skyeditor.effect.skycamera.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.activity.LauncherActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import filtereffect.skyeditor.effect.skycamera.R;

import model.StickerGroup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.editor.listeners.NewStickerBannerListener;
import app.ralmezo.picker.StickerPageFragment;

import data.SharedData;

public class NewStickerActivity extends AppCompatActivity {

    public ImageView backButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout tabButton0, tabButton1, tabButton2, tabButton3;
    /**
     * Static, so it can be read without an instance; it starts true, and onBackPressed sets it to
     * false before the activity finishes.
     */
    public static boolean isRunning = true;

    /**
     * Pager order: storage folder groups first, in the order listFiles returned them, then one
     * built-in group per category. The adapter reads this list directly, so it must be complete
     * before setAdapter runs.
     */
    public ArrayList<StickerGroup> stickerGroups = new ArrayList<>();
    /**
     * Indexed by built-in group 0 to 3, while onCreate uses only entries 0 to 2.
     */
    public int[] tabIcons = {
            R.drawable.love_1,
            R.drawable.d_1,
            R.drawable.moji_1,
            R.drawable.txt_1
    };
    public String[] tabTitles = {"Love", "Snap", "Emoji", "Text"};

    /**
     * Shown only when the device is online at creation time, and gone otherwise, so the ad area
     * takes no space offline.
     */
    public FrameLayout adContainer;
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Opens a fixed web page in a custom-tab styled browser view, or shows a toast when offline.
     * The single View parameter is the signature Android requires for a handler named in a
     * layout's onClick attribute.
     */
    public void gameZop(View view) {

        if (LauncherActivity.isOnline(NewStickerActivity.this)) {

            // Builds a custom tab intent for Chrome with the app's toolbar color
            Intent intent = new Intent("android.intent.action.VIEW");
            // OR-ing with 0xFF000000 forces the alpha byte to fully opaque, so a resource color of
            // 0x00336699 becomes 0xFF336699 and the toolbar cannot come out transparent.
            Integer toolbarColor = ContextCompat.getColor(NewStickerActivity.this, R.color.colorPrimary) | 0xFF000000;
            // The custom-tabs protocol checks whether this key is present, so a null binder still
            // marks the intent as a custom tab even though there is no session.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle sessionBundle = new Bundle();
                sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(sessionBundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle colorBundle = new Bundle();
            if (toolbarColor != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            intent.putExtras(colorBundle);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

            // Restricting the intent to one package skips the app chooser and sends the intent
            // straight to that browser.
            intent.setPackage("com.android.chrome");
            intent.setData(Uri.parse("https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID"));

            ContextCompat.startActivity(NewStickerActivity.this, intent, null);

        } else {
            Toast.makeText(NewStickerActivity.this, "Check Internet Connection....", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        isRunning = false;
        // The result is set before finish so the calling activity receives RESULT_OK in its result
        // callback.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        shimmerLayout = findViewById(R.id.shimmer);

        adContainer = findViewById(R.id.rl_ad);

        // Connectivity is checked once here, so a connection gained later does not load a banner
        // until the activity is created again.
        if (LauncherActivity.isOnline(NewStickerActivity.this)) {

            // The SDK is initialised with the key from the shared ad config before the banner is
            // created and loaded; the calls below depend on that order.
            IronSource.init(this, LauncherActivity.adConfig.getFbBanner(),
                    IronSource.AD_UNIT.BANNER);
            FrameLayout bannerContainer = findViewById(R.id.bannerContainer);

            final IronSourceBannerLayout bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);

            // Index 0 puts the banner beneath any other children of the container, with full width
            // and its own height.
            bannerContainer.addView(bannerLayout, 0,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // The listener is attached before loadBanner so it receives the load result; it also
            // gets the container so it can act on it.
            bannerLayout.setBannerListener(new NewStickerBannerListener(this, bannerContainer));

            // Only this branch makes adContainer visible.
            IronSource.loadBanner(bannerLayout);
            adContainer.setVisibility(View.VISIBLE);

        } else {
            adContainer.setVisibility(View.GONE);
        }

        backButton = findViewById(R.id.nav_btn_back);

        // Each tab button jumps to its built-in group, which comes after any folder groups found
        // on storage.
        tabButton0 = findViewById(R.id.pos0);
        tabButton1 = findViewById(R.id.pos1);
        tabButton2 = findViewById(R.id.pos2);
        tabButton3 = findViewById(R.id.pos3);
        tabButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(firstBuiltIn + 0);
            }
        });
        tabButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(firstBuiltIn + 1);
            }
        });
        tabButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(firstBuiltIn + 2);
            }
        });
        tabButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(firstBuiltIn + 3);
            }
        });

        // The leading dot makes the folder hidden by convention; each direct subfolder of it is a
        // candidate group.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/.STICKER/PIPSTICKER/");

        if (mediaStorageDir.exists()) {
            // listFiles returns null when the path cannot be read as a directory, and the null
            // check sends that case to loadStickers as well.
            File[] files = mediaStorageDir.listFiles();
            if (files != null && files.length > 0) {
                for (File folder : files) {
                    // Plain files directly inside the folder are ignored; only subfolders become
                    // groups.
                    if (folder.isDirectory()) {
                        ArrayList<String> filePaths = new ArrayList<>();
                        StickerGroup stickerGroup = new StickerGroup();
                        List<File> filesFromFolder = listFilesRecursive(new File(folder.getPath() + "/"));
                        // A subfolder whose tree has no files adds no group, so every storage
                        // group has at least one path.
                        if (filesFromFolder.size() > 0) {
                            // The loop counter is the shared index field, not a local.
                            for (index = 0; index < filesFromFolder.size(); index++) {
                                filePaths.add(filesFromFolder.get(index).getPath());
                            }
                            stickerGroup.name = folder.getName();
                            stickerGroup.folderPath = folder.getPath();
                            stickerGroup.filePaths = filePaths;
                            stickerGroups.add(stickerGroup);
                        }
                    }
                }
                // loadStickers runs on every path through these branches, so the built-in groups
                // are always appended after whatever storage groups were found.
                loadStickers();
            } else {
                loadStickers();
            }
        } else {
            loadStickers();
        }

        RelativeLayout toolbar = findViewById(R.id.toolbar);


        viewPager = findViewById(R.id.viewpager);
        // With the limit equal to the group count, pages stay alive once created instead of being
        // destroyed when the user swipes away.
        viewPager.setOffscreenPageLimit(stickerGroups.size());
        StickerPagerAdapter pagerAdapter = new StickerPagerAdapter(getSupportFragmentManager());
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }
        tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page, so the getTabAt calls below must
        // come after it, or they would return null.
        tabLayout.setupWithViewPager(viewPager);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Only the built-in tabs receive icons, offset past the storage tabs. With three storage
        // groups, icons go on tabs 3, 4 and 5.
        tabLayout.getTabAt(firstBuiltIn + 0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(firstBuiltIn + 1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(firstBuiltIn + 2).setIcon(tabIcons[2]);
    }

    /**
     * Walks the tree depth first and returns every non-directory entry, flattening nested
     * subfolders into one list in listFiles order at each level.
     */
    public final List<File> listFilesRecursive(File file) {
        ArrayList<File> files = new ArrayList<>();
        File[] children = file.listFiles();
        // A null listing, for an unreadable path or a non-directory, gives an empty list rather
        // than an exception, and the caller then skips the folder.
        if (children == null) {
            return files;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Recursion has no depth limit and follows each subdirectory completely before
                // moving on to the next sibling.
                files.addAll(listFilesRecursive(child));
            } else {
                files.add(child);
            }
        }
        return files;
    }

    public int index;
    /** The pager position of the first built-in group, after the folder groups. */
    public int firstBuiltIn;

    public void loadStickers() {
        // Taken before any built-in group is added, so it equals the number of storage groups and
        // is the pager position of the first built-in group.
        firstBuiltIn = stickerGroups.size();
        // One group is appended per category name, in array order; the category's position k alone
        // decides which drawables it receives.
        for (int k = 0; k < SharedData.stickerCategories.length; k++) {
            String category = SharedData.stickerCategories[k];

            int number_of_images = 0;
            try {
                // getAssets().list returns the names under that asset path; an IOException leaves
                // the count at zero and the group is still built.
                number_of_images = getAssets().list(category).length;
            } catch (IOException e) {
                // the asset folder is optional
            }
            ArrayList<Integer> arrayList = new ArrayList<>();
            StickerGroup stickerGroup = new StickerGroup();
            stickerGroup.name = SharedData.stickerCategories[k];
            // Built-in groups carry "0" as folderPath and fill drawableIds, while storage groups
            // carry their real path and fill filePaths.
            stickerGroup.folderPath = "0";
            // k 0 gets the r_ drawables, 1 the d_ ones, 2 the moji_ ones and 3 the txt_ ones. Any
            // category at position 4 or later gets an empty list but is still added as a page.
            if (k != 0) {
                if (k != 1) {

                    if (k != 2) {
                        if (k == 3) {
                            arrayList.add(Integer.valueOf(R.drawable.txt_1));
                            arrayList.add(Integer.valueOf(R.drawable.txt_2));
                            arrayList.add(Integer.valueOf(R.drawable.txt_3));
                            arrayList.add(Integer.valueOf(R.drawable.txt_4));
                            arrayList.add(Integer.valueOf(R.drawable.txt_5));
                            arrayList.add(Integer.valueOf(R.drawable.txt_6));
                            arrayList.add(Integer.valueOf(R.drawable.txt_7));
                            arrayList.add(Integer.valueOf(R.drawable.txt_8));
                            arrayList.add(Integer.valueOf(R.drawable.txt_9));
                            arrayList.add(Integer.valueOf(R.drawable.txt_10));
                            arrayList.add(Integer.valueOf(R.drawable.txt_11));
                            arrayList.add(Integer.valueOf(R.drawable.txt_12));
                            arrayList.add(Integer.valueOf(R.drawable.txt_13));
                            arrayList.add(Integer.valueOf(R.drawable.txt_14));
                            arrayList.add(Integer.valueOf(R.drawable.txt_15));
                            arrayList.add(Integer.valueOf(R.drawable.txt_16));
                            arrayList.add(Integer.valueOf(R.drawable.txt_17));
                            arrayList.add(Integer.valueOf(R.drawable.txt_18));
                            arrayList.add(Integer.valueOf(R.drawable.txt_19));
                            arrayList.add(Integer.valueOf(R.drawable.txt_20));
                            arrayList.add(Integer.valueOf(R.drawable.txt_21));
                            arrayList.add(Integer.valueOf(R.drawable.txt_22));
                            arrayList.add(Integer.valueOf(R.drawable.txt_23));
                            arrayList.add(Integer.valueOf(R.drawable.txt_24));
                            arrayList.add(Integer.valueOf(R.drawable.txt_25));
                            arrayList.add(Integer.valueOf(R.drawable.txt_26));
                            arrayList.add(Integer.valueOf(R.drawable.txt_27));
                            arrayList.add(Integer.valueOf(R.drawable.txt_28));
                            arrayList.add(Integer.valueOf(R.drawable.txt_29));
                            arrayList.add(Integer.valueOf(R.drawable.txt_30));
                            arrayList.add(Integer.valueOf(R.drawable.txt_31));
                            arrayList.add(Integer.valueOf(R.drawable.txt_32));
                            arrayList.add(Integer.valueOf(R.drawable.txt_33));
                            arrayList.add(Integer.valueOf(R.drawable.txt_34));
                            arrayList.add(Integer.valueOf(R.drawable.txt_35));
                            arrayList.add(Integer.valueOf(R.drawable.txt_36));
                        }
                    } else {
                        arrayList.add(Integer.valueOf(R.drawable.moji_1));
                        arrayList.add(Integer.valueOf(R.drawable.moji_2));
                        arrayList.add(Integer.valueOf(R.drawable.moji_3));
                        arrayList.add(Integer.valueOf(R.drawable.moji_4));
                        arrayList.add(Integer.valueOf(R.drawable.moji_5));
                        arrayList.add(Integer.valueOf(R.drawable.moji_6));
                        arrayList.add(Integer.valueOf(R.drawable.moji_7));
                        arrayList.add(Integer.valueOf(R.drawable.moji_8));
                        arrayList.add(Integer.valueOf(R.drawable.moji_9));
                        arrayList.add(Integer.valueOf(R.drawable.moji_10));
                        arrayList.add(Integer.valueOf(R.drawable.moji_11));
                        arrayList.add(Integer.valueOf(R.drawable.moji_12));
                        arrayList.add(Integer.valueOf(R.drawable.moji_13));
                        arrayList.add(Integer.valueOf(R.drawable.moji_14));
                        arrayList.add(Integer.valueOf(R.drawable.moji_15));
                        arrayList.add(Integer.valueOf(R.drawable.moji_16));
                        arrayList.add(Integer.valueOf(R.drawable.moji_17));
                        arrayList.add(Integer.valueOf(R.drawable.moji_18));
                        arrayList.add(Integer.valueOf(R.drawable.moji_19));
                        arrayList.add(Integer.valueOf(R.drawable.moji_20));
                        arrayList.add(Integer.valueOf(R.drawable.moji_21));
                        arrayList.add(Integer.valueOf(R.drawable.moji_22));
                        arrayList.add(Integer.valueOf(R.drawable.moji_23));
                        arrayList.add(Integer.valueOf(R.drawable.moji_24));
                        arrayList.add(Integer.valueOf(R.drawable.moji_25));
                        arrayList.add(Integer.valueOf(R.drawable.moji_27));
                        arrayList.add(Integer.valueOf(R.drawable.moji_28));
                        arrayList.add(Integer.valueOf(R.drawable.moji_29));
                        arrayList.add(Integer.valueOf(R.drawable.moji_30));
                        arrayList.add(Integer.valueOf(R.drawable.moji_31));
                        arrayList.add(Integer.valueOf(R.drawable.moji_32));
                        arrayList.add(Integer.valueOf(R.drawable.moji_33));
                        arrayList.add(Integer.valueOf(R.drawable.moji_34));
                        arrayList.add(Integer.valueOf(R.drawable.moji_35));
                        arrayList.add(Integer.valueOf(R.drawable.moji_36));
                        arrayList.add(Integer.valueOf(R.drawable.moji_37));
                        arrayList.add(Integer.valueOf(R.drawable.moji_38));

                    }
                } else {
                    arrayList.add(Integer.valueOf(R.drawable.d_1));
                    arrayList.add(Integer.valueOf(R.drawable.d_2));
                    arrayList.add(Integer.valueOf(R.drawable.d_3));
                    arrayList.add(Integer.valueOf(R.drawable.d_4));
                    arrayList.add(Integer.valueOf(R.drawable.d_5));
                    arrayList.add(Integer.valueOf(R.drawable.d_6));
                    arrayList.add(Integer.valueOf(R.drawable.d_7));
                    arrayList.add(Integer.valueOf(R.drawable.d_8));
                    arrayList.add(Integer.valueOf(R.drawable.d_9));
                    arrayList.add(Integer.valueOf(R.drawable.d_10));
                    arrayList.add(Integer.valueOf(R.drawable.d_11));
                    arrayList.add(Integer.valueOf(R.drawable.d_12));
                    arrayList.add(Integer.valueOf(R.drawable.d_13));
                    arrayList.add(Integer.valueOf(R.drawable.d_14));
                    arrayList.add(Integer.valueOf(R.drawable.d_15));
                    arrayList.add(Integer.valueOf(R.drawable.d_16));
                    arrayList.add(Integer.valueOf(R.drawable.d_17));
                    arrayList.add(Integer.valueOf(R.drawable.d_18));
                    arrayList.add(Integer.valueOf(R.drawable.d_19));
                    arrayList.add(Integer.valueOf(R.drawable.d_20));
                    arrayList.add(Integer.valueOf(R.drawable.d_21));
                    arrayList.add(Integer.valueOf(R.drawable.d_22));
                    arrayList.add(Integer.valueOf(R.drawable.d_23));
                    arrayList.add(Integer.valueOf(R.drawable.d_24));
                    arrayList.add(Integer.valueOf(R.drawable.d_25));
                    arrayList.add(Integer.valueOf(R.drawable.d_26));
                    arrayList.add(Integer.valueOf(R.drawable.d_27));
                    arrayList.add(Integer.valueOf(R.drawable.d_28));
                    arrayList.add(Integer.valueOf(R.drawable.d_29));
                    arrayList.add(Integer.valueOf(R.drawable.d_30));
                    arrayList.add(Integer.valueOf(R.drawable.d_31));
                    arrayList.add(Integer.valueOf(R.drawable.d_32));
                    arrayList.add(Integer.valueOf(R.drawable.d_33));
                    arrayList.add(Integer.valueOf(R.drawable.d_34));
                    arrayList.add(Integer.valueOf(R.drawable.d_35));
                    arrayList.add(Integer.valueOf(R.drawable.d_36));


                }
            } else {
                arrayList.add(Integer.valueOf(R.drawable.r_1));
                arrayList.add(Integer.valueOf(R.drawable.r_2));
                arrayList.add(Integer.valueOf(R.drawable.r_3));
                arrayList.add(Integer.valueOf(R.drawable.r_4));
                arrayList.add(Integer.valueOf(R.drawable.r_5));
                arrayList.add(Integer.valueOf(R.drawable.r_6));
                arrayList.add(Integer.valueOf(R.drawable.r_7));
                arrayList.add(Integer.valueOf(R.drawable.r_8));
                arrayList.add(Integer.valueOf(R.drawable.r_9));
                arrayList.add(Integer.valueOf(R.drawable.r_10));
                arrayList.add(Integer.valueOf(R.drawable.r_11));
                arrayList.add(Integer.valueOf(R.drawable.r_12));
                arrayList.add(Integer.valueOf(R.drawable.r_13));
                arrayList.add(Integer.valueOf(R.drawable.r_14));
                arrayList.add(Integer.valueOf(R.drawable.r_15));
                arrayList.add(Integer.valueOf(R.drawable.r_26));
                arrayList.add(Integer.valueOf(R.drawable.r_27));
                arrayList.add(Integer.valueOf(R.drawable.r_28));
                arrayList.add(Integer.valueOf(R.drawable.r_16));
                arrayList.add(Integer.valueOf(R.drawable.r_17));
                arrayList.add(Integer.valueOf(R.drawable.r_19));
                arrayList.add(Integer.valueOf(R.drawable.r_20));
                arrayList.add(Integer.valueOf(R.drawable.r_21));
                arrayList.add(Integer.valueOf(R.drawable.r_22));
                arrayList.add(Integer.valueOf(R.drawable.r_23));
                arrayList.add(Integer.valueOf(R.drawable.r_24));
            }
            // The list is attached even when empty, so drawableIds is never null for a built-in
            // group.
            stickerGroup.drawableIds = arrayList;
            stickerGroups.add(stickerGroup);
        }
    }


    /**
     * Non-static inner class, so it reads the activity's stickerGroups live each time the pager
     * asks for a count or a page.
     */
    public class StickerPagerAdapter extends FragmentPagerAdapter {
        public StickerPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The pager's page count is the number of groups, storage and built-in together.
            return stickerGroups.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment stored for the
            // position, so each group's fragment is normally built once and then reused.
            return new StickerPageFragment(stickerGroups.get(position));
        }
    }

}
