/*
 * Drives the sticker picker, My Creations and the save screen under Robolectric with native
 * graphics, checking what each screen hands back, starts or changes on disk. Files are written
 * under the emulated external storage before the activity under test is built, because the screens
 * read those folders during setup. The tests set or read the app's static state directly:
 * SharedData.stickerId, NewStickerActivity.isRunning, MyCreationActivity.paths and
 * ImageEditActivity.savedBitmap. Where the screen's work is posted to the main looper,
 * ShadowLooper.idleMainLooper runs it before the asserts.
 */
package filtereffect.skyeditor.effect.skycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.example.activity.LauncherActivity;

import data.SharedData;
import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;
import filtereffect.skyeditor.effect.skycamera.activity.MyCreationActivity;
import filtereffect.skyeditor.effect.skycamera.activity.NewStickerActivity;
import filtereffect.skyeditor.effect.skycamera.activity.SaveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The sticker picker, My Creations and the save screen's shares. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * Creates any missing parent folders, then writes the given number of zero bytes, so a test
     * sets only a file's name and size.
     */
    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void stickerPickerHandsBackTheTappedBuiltInSticker() {
        NewStickerActivity picker = Robolectric.buildActivity(NewStickerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.pos2).performClick();
        // With no sticker folders on disk, the pos2 button maps straight to pager index 2.
        assertEquals(2, picker.viewPager.getCurrentItem());
        // Takes the third fragment's root view as the page's grid and expects one cell per
        // drawable of group 2.
        GridView grid = (GridView) picker.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals(picker.stickerGroups.get(2).drawableIds.size(), grid.getAdapter().getCount());
        // Cleared first so the next assert proves the item click sets the flag, not a value left
        // over from setup.
        NewStickerActivity.isRunning = false;
        // Position 3 is the fourth sticker, expected to be moji_4; the picker stores its id in
        // SharedData, returns RESULT_OK and finishes.
        grid.performItemClick(null, 3, 3);
        assertEquals(R.drawable.moji_4, SharedData.stickerId);
        assertTrue(NewStickerActivity.isRunning);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void stickerFoldersBecomeGroupsBeforeTheBuiltInOnes() throws Exception {
        // One file sits directly in the folder and one in a subfolder, and a second folder is left
        // empty; the asserts expect files at both depths to count and the empty folder to give no
        // group.
        File folder = new File(Environment.getExternalStorageDirectory(), ".STICKER/PIPSTICKER/mine");
        write(new File(folder, "a.png"), 10);
        write(new File(folder, "more/b.png"), 10);
        new File(Environment.getExternalStorageDirectory(), ".STICKER/PIPSTICKER/empty").mkdirs();
        NewStickerActivity picker = Robolectric.buildActivity(NewStickerActivity.class).setup().get();
        // Five groups: the one non-empty folder first, then the built-in ones, of which Love comes
        // first.
        assertEquals(5, picker.stickerGroups.size());
        assertEquals("mine", picker.stickerGroups.get(0).name);
        assertEquals(2, picker.stickerGroups.get(0).filePaths.size());
        assertEquals("Love", picker.stickerGroups.get(1).name);
        // With one folder group ahead, pos0 lands on page 1, not 0, so the fixed buttons are
        // shifted by the number of folder groups.
        picker.findViewById(R.id.pos0).performClick();
        assertEquals(1, picker.viewPager.getCurrentItem());
        // One tab per group; tapping the fifth tab turns the pager to index 4.
        assertEquals(5, picker.tabLayout.getChildCount());
        picker.tabLayout.getChildAt(4).performClick();
        assertEquals(4, picker.viewPager.getCurrentItem());
    }

    @Test
    public void myCreationsListsPicturesOver1KbNewestFirstAndSharesAndDeletes() throws Exception {
        File dir = TestSupport.creations();
        // Two 2000-byte JPEGs pass; the 500-byte one falls under the 1 KB floor and notes.txt is
        // not a picture, so two paths are expected.
        write(new File(dir, "20240101_100000.jpeg"), 2000);
        write(new File(dir, "20250101_100000.jpeg"), 2000);
        write(new File(dir, "20260101_100000.jpeg"), 500);
        write(new File(dir, "notes.txt"), 2000);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.findViewById(R.id.btn_creation).performClick();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        // Built with the exact intent the launcher's button started, so the launch path is tested
        // too.
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, MyCreationActivity.paths.size());
        // Newest first: of the two listed files, the 2025 one comes ahead of the 2024 one.
        assertTrue(MyCreationActivity.paths.get(0).endsWith("20250101_100000.jpeg"));
        // The ad stand-in has no fill, so the banner's shimmer goes away.
        assertEquals(View.GONE, creations.mShimmerViewContainer.getVisibility());

        // The first child of the item container is itself a group, as with the grid manager's
        // rows, and its first child is the first item view.
        View first = ((ViewGroup) TestSupport.items(creations.recyclerView).getChildAt(0)).getChildAt(0);
        first.findViewById(R.id.imgShare).performClick();
        // Sharing goes through a chooser that wraps an ACTION_SEND whose stream ends with the
        // first listed file's name.
        Intent chooser = shadowOf(creations).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("20250101_100000.jpeg"));

        // Delete asks for confirmation; after OK the file must be gone from disk, from the static
        // list and from the rebuilt item views.
        first.findViewById(R.id.imgDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_ok).performClick();
        assertFalse(new File(dir, "20250101_100000.jpeg").exists());
        assertEquals(1, MyCreationActivity.paths.size());
        assertEquals(1, TestSupport.items(creations.recyclerView).getChildCount());
    }

    @Test
    public void saveScreenSharesThroughChooserAndSaysWhenAnAppIsMissing() {
        Bitmap saved = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        new Canvas(saved).drawColor(Color.BLUE);
        // The save screen reads its picture from this static field, so it must be set before the
        // activity is built.
        ImageEditActivity.savedBitmap = saved;
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        save.findViewById(R.id.ivsharemore).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
        // A second share tap is made, and the test expects just one insert into the content
        // resolver over both taps.
        save.findViewById(R.id.ivsharemore).performClick();
        assertEquals(1, shadowOf(save.getContentResolver()).getInsertStatements().size());

        // Makes started intents fail when no installed activity resolves them, so the WhatsApp
        // share hits its missing-app toast.
        shadowOf(save.getApplication()).checkActivities(true);
        save.findViewById(R.id.ivshare2).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }
}
