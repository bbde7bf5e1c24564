/*
 * Walks the whole editing path in one test, handing each screen's started intent to the next
 * screen built with Robolectric and checking shared state in between. It picks a photo at the
 * start screen, chooses a sky and goes through the ad step, adds a text sticker and a picked
 * sticker, and saves. It then feeds RESULT_OK back through each screen so each one finishes.
 * TestSupport supplies the photo Uri and the creations folder, and waits for later work.
 */
package filtereffect.skyeditor.effect.skycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.example.activity.LauncherActivity;

import data.SharedData;
import filtereffect.skyeditor.effect.skycamera.activity.EditActivity;
import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;
import filtereffect.skyeditor.effect.skycamera.activity.NewStickerActivity;
import filtereffect.skyeditor.effect.skycamera.activity.SaveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The main job: start screen → sky editor → photo editor → save → save screen → home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppFlowTest {

    @Test
    public void photoTravelsFromStartToSaveScreenAndHome() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.findViewById(R.id.btn_start).performClick();
        ShadowActivity launcherShadow = shadowOf(launcher);
        // The picker intent is taken here both to check its action and to hand it back in
        // receiveResult.
        Intent pick = launcherShadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = TestSupport.photo();
        // Delivered as the picker's answer, this runs LauncherActivity.onActivityResult, which
        // decodes the photo and starts the sky editor.
        launcherShadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent toSky = launcherShadow.getNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), toSky.getComponent().getClassName());
        assertEquals(photo.toString(), toSky.getStringExtra("image"));
        assertNotNull(SharedData.bitmap);

        // Sky editor: choose the third sky, then Done goes through the ad to the photo editor.
        EditActivity sky = Robolectric.buildActivity(EditActivity.class, toSky).setup().get();
        ShadowLooper.idleMainLooper();
        // Clicks the third child directly; the adapter's selected index and the visible window
        // layout show that the choice took effect.
        sky.frameListView.performItemClick(sky.frameListView.getChildAt(2), 2, 2);
        assertEquals(2, sky.frameAdapter.selected);
        assertEquals(View.VISIBLE, sky.windowLayout.getVisibility());
        sky.findViewById(R.id.iv_done).performClick();
        // Done shows the progress dialog first; idling the looper runs the queued ad step, after
        // which the dialog is gone and the photo editor has been started.
        assertTrue(sky.progressDialog.isShowing());
        ShadowLooper.idleMainLooper();
        assertTrue(!sky.progressDialog.isShowing());
        ShadowActivity.IntentForResult toEditor = shadowOf(sky).getNextStartedActivityForResult();
        assertEquals(11, toEditor.requestCode);
        // After Done, SharedData.bitmap must be as wide as frmLayout.
        assertEquals(sky.frmLayout.getWidth(), SharedData.bitmap.getWidth());

        // Photo editor: a text sticker and a picked sticker, then save.
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, toEditor.intent).setup().get();
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.iv_text).performClick();
        ShadowLooper.idleMainLooper();
        editor.textInput.setText("Hello");
        editor.textDialog.findViewById(R.id.done).performClick();
        assertEquals(1, editor.stickerContainer.getChildCount());

        editor.findViewById(R.id.iv_sticker).performClick();
        ShadowActivity.IntentForResult toStickers = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(NewStickerActivity.class.getName(), toStickers.intent.getComponent().getClassName());
        // The sticker picker itself is not run. The test sets the same values a tap in
        // StickerPageFragment sets and then returns RESULT_OK itself.
        SharedData.stickerId = R.drawable.love_1;
        NewStickerActivity.isRunning = true;
        shadowOf(editor).receiveResult(toStickers.intent, Activity.RESULT_OK, null);
        assertEquals(2, editor.stickerContainer.getChildCount());
        ShadowLooper.idleMainLooper();

        editor.findViewById(R.id.iv_save).performClick();
        // Saving completes later, so the test polls until the save screen's intent appears.
        TestSupport.await(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toSave = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(112, toSave.requestCode);
        File[] saved = TestSupport.creations().listFiles();
        assertEquals(1, saved.length);
        // Exactly one file is expected, a JPEG larger than 1 KB, so an empty or truncated write
        // fails the test.
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        assertTrue(saved[0].length() > 1024);

        // Save screen shows the picture; Home returns through the results to the start screen.
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, toSave.intent).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((android.widget.ImageView) save.findViewById(R.id.ivsharephoto)).getDrawable();
        assertNotNull(shown.getBitmap());
        save.findViewById(R.id.ivHome).performClick();
        // Home must not insert anything through the content resolver.
        assertEquals(0, shadowOf(save.getContentResolver()).getInsertStatements().size());
        assertTrue(save.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        // Each parent receives its child's RESULT_OK in turn and must finish too, which leads back
        // to the start screen.
        shadowOf(editor).receiveResult(toSave.intent, Activity.RESULT_OK, null);
        assertTrue(editor.isFinishing());
        shadowOf(sky).receiveResult(toEditor.intent, Activity.RESULT_OK, null);
        assertTrue(sky.isFinishing());
    }
}
