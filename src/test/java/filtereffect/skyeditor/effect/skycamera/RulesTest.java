/*
 * Checks the editor screens' rules one at a time. Each test starts from a fresh 120 by 80 green
 * SharedData.bitmap set in photo(). The offline tests call TestSupport.offline, and those screens
 * must then work without an ad. The ad-failure test instead calls the ad listeners' load-failed
 * callbacks by hand. The remaining tests press the text dialog, frame, effect and brightness
 * controls and read the resulting views.
 */
package filtereffect.skyeditor.effect.skycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.editor.listeners.InterstitialToEditListener;
import app.editor.listeners.SaveAdListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import data.SharedData;
import filtereffect.skyeditor.effect.skycamera.activity.EditActivity;
import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;
import filtereffect.skyeditor.effect.skycamera.activity.SaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rules the jobs rest on: ad paths offline, trimming on save, the text check, the tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

    @Before
    public void photo() {
        // The fill gives the capture visible pixels; a fully transparent picture is the case used
        // to make saving fail.
        SharedData.bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        new Canvas(SharedData.bitmap).drawColor(Color.GREEN);
    }

    private static ImageEditActivity editor() {
        // Idling after setup runs posted work such as layout, so view sizes are known before a
        // test reads them.
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    @Test
    public void offlineSkyEditorOpensThePhotoEditorWithoutAnAd() throws Exception {
        TestSupport.offline();
        Intent intent = new Intent().putExtra("image", TestSupport.photo().toString());
        EditActivity sky = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Offline, the banner area is hidden.
        assertEquals(View.GONE, sky.ll_banner.getVisibility());
        sky.findViewById(R.id.iv_done).performClick();
        // Offline, no progress dialog is ever created, so the field stays null and the photo
        // editor starts at once.
        assertNull(sky.progressDialog);
        ShadowActivity.IntentForResult next = shadowOf(sky).getNextStartedActivityForResult();
        assertEquals(ImageEditActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(11, next.requestCode);
    }

    @Test
    public void offlineSaveTrimsTransparentEdgesAndOpensTheSaveScreen() throws Exception {
        TestSupport.offline();
        ImageEditActivity editor = editor();
        // The frame is taller than the image view, so trimming shows: the saved bitmap must match
        // the image view's size, not the frame's.
        assertTrue(editor.mainFrame.getHeight() > editor.imageView.getHeight());
        editor.findViewById(R.id.iv_save).performClick();
        TestSupport.await(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SaveActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(112, next.requestCode);
        assertNull(editor.progressDialog);
        assertEquals(editor.imageView.getWidth(), ImageEditActivity.savedBitmap.getWidth());
        assertEquals(editor.imageView.getHeight(), ImageEditActivity.savedBitmap.getHeight());
        // One file in the creations folder shows that the save reached storage.
        assertEquals(1, TestSupport.creations().listFiles().length);
    }

    @Test
    public void transparentCaptureIsNotReportedAsSaved() throws Exception {
        TestSupport.offline();
        // A newly created ARGB_8888 bitmap has all pixels transparent, so the capture has nothing
        // visible and saving must be refused.
        SharedData.bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        ImageEditActivity editor = editor();
        editor.findViewById(R.id.iv_save).performClick();
        // Waits for either outcome, so a wrong result fails the asserts below instead of timing
        // out.
        TestSupport.await(() -> ShadowToast.getLatestToast() != null || shadowOf(editor).peekNextStartedActivityForResult() != null);
        assertNull(shadowOf(editor).peekNextStartedActivityForResult());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adThatFailsToLoadStillOpensTheNextScreen() throws Exception {
        // The ad SDK error object passed to both load-failed callbacks below.
        IronSourceError noFill = new IronSourceError(509, "No ads to show");
        Intent intent = new Intent().putExtra("image", TestSupport.photo().toString());
        EditActivity sky = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        sky.findViewById(R.id.iv_done).performClick();
        // The callback is invoked directly with a load failure; it must hide the dialog and still
        // start the photo editor.
        new InterstitialToEditListener(sky).onInterstitialAdLoadFailed(noFill);
        assertFalse(sky.progressDialog.isShowing());
        assertEquals(11, shadowOf(sky).getNextStartedActivityForResult().requestCode);

        ImageEditActivity editor = editor();
        editor.findViewById(R.id.iv_save).performClick();
        // One task at a time, not TestSupport.await, so the stand-in's queued ad stays unrun.
        for (int i = 0; i < 1000 && editor.progressDialog == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(10);
        }
        // The same load failure on the save path must hide the dialog and still open the save
        // screen.
        new SaveAdListener(editor).onInterstitialAdLoadFailed(noFill);
        assertFalse(editor.progressDialog.isShowing());
        assertEquals(112, shadowOf(editor).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void emptyTextAddsNoStickerButClosesTheDialog() {
        ImageEditActivity editor = editor();
        editor.findViewById(R.id.iv_text).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(editor.textDialog.isShowing());
        // Done is pressed with the text field left empty.
        editor.textDialog.findViewById(R.id.done).performClick();
        assertEquals(0, editor.stickerContainer.getChildCount());
        assertFalse(editor.textDialog.isShowing());
    }

    @Test
    public void textDialogAppliesColourFontAlignmentAndShadow() {
        ImageEditActivity editor = editor();
        editor.findViewById(R.id.iv_text).performClick();
        ShadowLooper.idleMainLooper();
        editor.changeColorButton.performClick();
        ViewGroup colours = TestSupport.items(editor.textRecyclerView);
        colours.getChildAt(2).performClick();
        // The third swatch's colour, parsed from the editor's own hex list, must become the
        // preview's text colour.
        assertEquals(Color.parseColor(editor.colorHexes[2]), editor.textPreview.getCurrentTextColor());
        editor.changeFontButton.performClick();
        ViewGroup fonts = TestSupport.items(editor.textRecyclerView);
        android.graphics.Typeface before = editor.textPreview.getTypeface();
        fonts.getChildAt(0).performClick();
        // A reference comparison, so any new Typeface object counts as a change.
        assertTrue(before != editor.textPreview.getTypeface());
        editor.alignButton.performClick();
        // The mask keeps only the horizontal part of the gravity, so vertical flags can't affect
        // the check.
        assertEquals(android.view.Gravity.LEFT, editor.textPreview.getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
        editor.circleButton.performClick();
        // A positive shadow radius shows that the shadow was switched on.
        assertTrue(editor.textPreview.getShadowRadius() > 0);
    }

    @Test
    public void photoEditorToolsChangeThePicture() {
        ImageEditActivity editor = editor();
        editor.findViewById(R.id.iv_frame).performClick();
        assertEquals(View.VISIBLE, editor.frameLayout.getVisibility());
        // Picking the fifth frame must put a drawable into frameImage.
        editor.frameList.performItemClick(editor.frameList.getChildAt(4), 4, 4);
        assertNotNull(editor.frameImage.getDrawable());

        editor.findViewById(R.id.iv_effect).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup effects = TestSupport.items(editor.effectRecyclerView);
        effects.getChildAt(1).performClick();
        // The second effect cell must set selectedEffect to the base name of its file and show the
        // GPU image view.
        assertEquals("thumb_effect_00002", editor.selectedEffect);
        assertEquals(View.VISIBLE, editor.gpuImageView.getVisibility());

        editor.findViewById(R.id.iv_brightness).performClick();
        SeekBar brightness = editor.brightnessSeekBar;
        // A progress of 200 must put a colour filter on the image; closing the panel removes the
        // filter and hides the panel.
        brightness.setProgress(200);
        assertNotNull(editor.imageView.getColorFilter());
        editor.findViewById(R.id.close_bright).performClick();
        assertNull(editor.imageView.getColorFilter());
        assertEquals(View.GONE, editor.brightnessLayout.getVisibility());
    }
}
