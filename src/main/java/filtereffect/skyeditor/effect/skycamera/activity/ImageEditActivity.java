/*
 * Lets the user edit the bitmap read from SharedData.bitmap: pick a frame, adjust brightness and
 * contrast, browse effect thumbnails, and add text and image stickers before saving. onCreate
 * wires the views, fills the frame strip, lists effect thumbnails from assets, and builds one
 * reusable text dialog whose preview is turned into a sticker. onClick switches the bottom tabs by
 * highlighting one tab and opening its panel through showBottomMenu. Saving runs SaveImageTask,
 * which captures mainFrame, trims it, writes a JPEG and stores the trimmed capture in the static
 * savedBitmap. It then shows an interstitial when online or opens SaveActivity directly. Stickers
 * go into stickerContainer and stickerViews, and activeSticker tracks the single one in edit mode.
 */
package filtereffect.skyeditor.effect.skycamera.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.LauncherActivity;
import com.ironsource.mediationsdk.IronSource;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import me.grantland.widget.AutofitTextView;

import app.editor.listeners.ColorFilterHelper;
import app.editor.listeners.TextColorHelper;
import app.editor.listeners.ImageStickerActionListener;
import app.editor.listeners.StickerAddClickListener;
import app.editor.listeners.LayoutReadyListener;
import app.editor.listeners.ContrastSeekListener;
import app.editor.listeners.BrightnessSeekListener;
import app.editor.listeners.TextStickerActionListener;
import app.editor.listeners.ToolAdapterListener;
import app.editor.listeners.SaveAdListener;
import app.editor.listeners.EditBackClickListener;
import app.editor.listeners.FilterThumbClickListener;
import app.editor.listeners.EffectItems;
import app.ralmezo.picker.ColorAdapter;
import app.ralmezo.picker.FontAdapter;
import app.ralmezo.picker.ImageFilterAdapter;
import app.ralmezo.picker.StickerAdapter;
import app.ralmezo.picker.ThemeAdapter;
import callback.StickerEditListener;
import data.SharedData;
import filtereffect.skyeditor.effect.skycamera.R;
import model.EffectItem;
import sticker.StickerView;
import util.FileNameUtil;

import view.HorizontalListView;

/**
 * The activity is its own click handler for every button registered with setOnClickListener(this),
 * and the view id picks the branch in onClick.
 */
public class ImageEditActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView imageView, frameImage, effectIcon, brightnessIcon, frameIcon, textIcon, stickerIcon, changeFontButton, changeTextButton, changeColorButton, alignButton, circleButton;
    public SeekBar brightnessSeekBar, contrastSeekBar;
    public LinearLayout bottomLayout, brightnessLayout, frameLayout, stickerLayout, effectLayout, contrastLayout,
            frameTab, effectTab, textTab, stickerTab, brightnessTab;
    public HorizontalListView frameList, stickerList;
    public RelativeLayout mainFrame, textPanel;
    public ArrayList<EffectItem> frameItems;
    public FrameLayout stickerContainer;
    public RecyclerView textRecyclerView;
    public RecyclerView effectRecyclerView;
    public GPUImageView gpuImageView;
    public TextView frameLabel, brightnessLabel, effectLabel, textLabel, stickerLabel;
    /**
     * Set by SaveImageTask to the trimmed capture of mainFrame, or to null when the capture has no
     * visible pixel. Because it is static, the value outlives this activity instance.
     */
    public static Bitmap savedBitmap;
    /**
     * Entries are #RRGGBB or #AARRGGBB. ColorAdapter reports the chosen entry itself.
     */
    public String[] colorHexes = {
            "#ffffff",
            "#ffff8a80",
            "#ffff5252",
            "#ffff1744",
            "#ffd50000",
            "#ffb388ff",
            "#ff7c4dff",
            "#ff651fff",
            "#ff6200ea",
            "#ff84ffff",
            "#ff18ffff",
            "#ff00e5ff",
            "#ff00b8d4",
            "#ffb9f6ca",
            "#ff69f0ae",
            "#ff00e676",
            "#ff00c853",
            "#ffffff8d",
            "#ffffff00",
            "#ffffea00",
            "#ffffd600",
            "#ffff9e80",
            "#ffff6e40",
            "#ffff3d00",
            "#ffdd2c00",
            "#ffff80ab",
            "#ffff4081",
            "#fff50057",
            "#ffc51162",
            "#ff84ffff",
            "#ff18ffff",
            "#ff00e5ff",
            "#ff00b8d4",
            "#fff4ff81",
            "#ffeeff41",
            "#ffc6ff00",
            "#ffaeea00",
            "#ffa7ffeb",
            "#ff64ffda",
            "#ff1de9b6",
            "#ff00bfa5",
            "#ff757575",
            "#ff616161",
            "#ff424242",
            "#ff212121"};
    public float[] colorMatrix = {
            1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    /**
     * onCreate first fills this with raw entry names under assets/effects. It then replaces it
     * with only the thumbnail entries, each prefixed with "effects/". It stays null if the asset
     * listing throws.
     */
    public String[] effectPaths;
    public String selectedEffect = "thumb_effect_00001";
    public ImageFilterAdapter effectAdapter;
    /**
     * Starts empty and is handed, as the same list object, to the StickerAdapter behind the
     * sticker strip.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<>();
    /**
     * Holds every sticker added to stickerContainer, text or image, in the order it was added.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * Created in onPostExecute only when a network is connected, and shown, non-cancelable, while
     * the interstitial loads. SaveAdListener receives this activity and can reach it there.
     */
    public ProgressDialog progressDialog;
    /**
     * The image being edited. It starts as SharedData.bitmap and is replaced by a result for
     * request code 2. The close buttons restore it, and its width sizes stickerContainer whenever
     * a sticker is added.
     */
    public Bitmap currentBitmap;
    /**
     * The sticker currently in edit mode. It is null until the first sticker is added and then
     * always points at the most recently added one.
     */
    public StickerView activeSticker;
    /**
     * The text last confirmed with the dialog's done button, or last passed to setTextStyle with a
     * non-empty text.
     */
    public String currentText;
    /**
     * Built once in onCreate and reused. Each opening through the iv_text branch resets its text,
     * alignment, shadow and style.
     */
    public Dialog textDialog;
    public ArrayList<View> viewHistory = new ArrayList<>();
    public ArrayList<Object> objectHistory = new ArrayList<>();
    /**
     * Listed again from assets/fonts on every press of the font button, then rewritten in place so
     * each entry carries the "fonts/" prefix.
     */
    public String[] fontNames;

    /**
     * Takes the window token from the focused view, so the call does nothing when no view in the
     * activity has focus.
     */
    public static void hideKeyboard(ImageEditActivity editActivity) {
        View view = editActivity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) editActivity.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * clearSelection takes the active sticker out of edit mode but keeps the reference. It runs
     * before each tab switch, before each new sticker and before saving, so the save capture is
     * drawn with no sticker in edit mode.
     */
    public StickerEditListener stickerEditListener = new StickerEditListener() {
        public void clearSelection() {
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
        }
    };

    /**
     * Order matters: views are looked up before listeners and adapters are attached, and
     * currentBitmap is read from SharedData.bitmap before imageView and gpuImageView receive it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_edit);
        // Only the interstitial unit is initialised, with the value from
        // LauncherActivity.adConfig.getFbBanner(). SaveImageTask later loads an interstitial and
        // relies on this init.
        IronSource.init(this, LauncherActivity.adConfig.getFbBanner(), new IronSource.AD_UNIT[]{IronSource.AD_UNIT.INTERSTITIAL});

        currentBitmap = SharedData.bitmap;

        mainFrame = findViewById(R.id.main_frm);
        // Taps on the frame background go to EditBackClickListener, which receives this activity.
        mainFrame.setOnClickListener(new EditBackClickListener(this));

        imageView = findViewById(R.id.iv_img);
        stickerContainer = findViewById(R.id.fl_sticker);
        imageView.setImageBitmap(currentBitmap);

        brightnessSeekBar = findViewById(R.id.seek_bright);
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

        bottomLayout = findViewById(R.id.ll_bottom);
        brightnessLayout = findViewById(R.id.ll_brightness);

        frameImage = findViewById(R.id.iv_frm);
        frameLayout = findViewById(R.id.ll_frame);

        // Filled with twenty entries, frame1 to frame20. Each passes the same drawable id three
        // times, and list order is the order shown in the frame strip.
        frameItems = new ArrayList<>();

        EffectItems.addItem(R.drawable.frame1, R.drawable.frame1, R.drawable.frame1, frameItems);
        EffectItems.addItem(R.drawable.frame2, R.drawable.frame2, R.drawable.frame2, frameItems);
        EffectItems.addItem(R.drawable.frame3, R.drawable.frame3, R.drawable.frame3, frameItems);
        EffectItems.addItem(R.drawable.frame4, R.drawable.frame4, R.drawable.frame4, frameItems);
        EffectItems.addItem(R.drawable.frame5, R.drawable.frame5, R.drawable.frame5, frameItems);
        EffectItems.addItem(R.drawable.frame6, R.drawable.frame6, R.drawable.frame6, frameItems);
        EffectItems.addItem(R.drawable.frame7, R.drawable.frame7, R.drawable.frame7, frameItems);
        EffectItems.addItem(R.drawable.frame8, R.drawable.frame8, R.drawable.frame8, frameItems);
        EffectItems.addItem(R.drawable.frame9, R.drawable.frame9, R.drawable.frame9, frameItems);
        EffectItems.addItem(R.drawable.frame10, R.drawable.frame10, R.drawable.frame10, frameItems);
        EffectItems.addItem(R.drawable.frame11, R.drawable.frame11, R.drawable.frame11, frameItems);
        EffectItems.addItem(R.drawable.frame12, R.drawable.frame12, R.drawable.frame12, frameItems);
        EffectItems.addItem(R.drawable.frame13, R.drawable.frame13, R.drawable.frame13, frameItems);
        EffectItems.addItem(R.drawable.frame14, R.drawable.frame14, R.drawable.frame14, frameItems);
        EffectItems.addItem(R.drawable.frame15, R.drawable.frame15, R.drawable.frame15, frameItems);
        EffectItems.addItem(R.drawable.frame16, R.drawable.frame16, R.drawable.frame16, frameItems);
        EffectItems.addItem(R.drawable.frame17, R.drawable.frame17, R.drawable.frame17, frameItems);
        EffectItems.addItem(R.drawable.frame18, R.drawable.frame18, R.drawable.frame18, frameItems);
        EffectItems.addItem(R.drawable.frame19, R.drawable.frame19, R.drawable.frame19, frameItems);
        EffectItems.addItem(R.drawable.frame20, R.drawable.frame20, R.drawable.frame20, frameItems);

        frameList = findViewById(R.id.hlv_frame);
        ThemeAdapter themeAdapter = new ThemeAdapter(this, frameItems);
        frameList.setAdapter(themeAdapter);
        // FilterThumbClickListener gets this activity and handles taps on a frame thumbnail.
        frameList.setOnItemClickListener(new FilterThumbClickListener(this));

        stickerLayout = findViewById(R.id.ll_sticker);
        stickerList = findViewById(R.id.hlv_sticker);
        // The adapter receives stickerIds itself, so the strip shows whatever that list holds.
        StickerAdapter stickerAdapter = new StickerAdapter(this, stickerIds);
        stickerList.setAdapter(stickerAdapter);
        stickerList.setOnItemClickListener(new StickerAddClickListener(this));

        effectLayout = findViewById(R.id.ll_effect);
        effectRecyclerView = findViewById(R.id.hlv_effect);
        effectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // When the listing throws, effectPaths stays null and the block below is skipped, so the
        // effect strip never gets its layout listener.
        try {
            this.effectPaths = getAssets().list("effects");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (this.effectPaths != null) {
            // Keeps only names containing "thumb_" and prefixes the folder. For example, entries
            // "x.jpg" and "thumb_x.jpg" leave just "effects/thumb_x.jpg".
            ArrayList<String> thumbPaths = new ArrayList<>();
            for (String name : this.effectPaths) {
                if (name.contains("thumb_")) {
                    thumbPaths.add("effects/" + name);
                }
            }
            this.effectPaths = thumbPaths.toArray(new String[0]);
            // Registered only after the filtered array is stored, so LayoutReadyListener sees
            // prefixed thumbnail paths. A global layout listener runs once the RecyclerView has
            // been laid out.
            effectRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
        }

        contrastLayout = findViewById(R.id.ll_cont);
        contrastSeekBar = findViewById(R.id.seek_cont);
        // ContrastSeekListener gets this activity and reacts to moves of the contrast bar.
        contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener(this));

        frameIcon = findViewById(R.id.iv_1);
        brightnessIcon = findViewById(R.id.iv_2);
        effectIcon = findViewById(R.id.iv_3);
        textIcon = findViewById(R.id.iv_4);
        stickerIcon = findViewById(R.id.iv_5);

        frameLabel = findViewById(R.id.txt_1);
        brightnessLabel = findViewById(R.id.txt_2);
        effectLabel = findViewById(R.id.txt_3);
        textLabel = findViewById(R.id.txt_4);
        stickerLabel = findViewById(R.id.txt_5);

        // The tab containers are what get clicked. The icons and labels beside them are only
        // recoloured by onClick.
        frameTab = findViewById(R.id.iv_frame);
        frameTab.setOnClickListener(this);
        brightnessTab = findViewById(R.id.iv_brightness);
        effectTab = findViewById(R.id.iv_effect);
        effectTab.setOnClickListener(this);
        textTab = findViewById(R.id.iv_text);
        stickerTab = findViewById(R.id.iv_sticker);

        // The close and done buttons of the brightness and contrast panels are handled by the
        // first four branches of onClick.
        findViewById(R.id.close_cont).setOnClickListener(this);
        findViewById(R.id.done_cont).setOnClickListener(this);
        findViewById(R.id.close_bright).setOnClickListener(this);
        findViewById(R.id.done_bright).setOnClickListener(this);

        gpuImageView = findViewById(R.id.gpuview);
        // The GPU view receives the same bitmap object as imageView.
        gpuImageView.setImage(this.currentBitmap);

        // The dialog starts full screen in both directions. The iv_text branch later resets its
        // window to full width and wrap-content height each time it opens.
        this.textDialog = new Dialog(this, R.style.customDialog);
        this.textDialog.setContentView(R.layout.activity_text);
        this.textDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.textDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textDialog.dismiss();
            }
        });
        // An empty text adds nothing, but the dialog is still dismissed. Otherwise the preview's
        // drawing cache is turned into the sticker's bitmap, so the sticker keeps the font,
        // colour, alignment and shadow the preview showed at that moment.
        this.textDialog.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageEditActivity.this.currentText = ImageEditActivity.this.textPreview.getText().toString();
                if (!ImageEditActivity.this.currentText.equals("")) {
                    ImageEditActivity.this.textPreview.setDrawingCacheEnabled(true);
                    ImageEditActivity.this.textPreview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    Bitmap copy = Bitmap.createBitmap(ImageEditActivity.this.textPreview.getDrawingCache());
                    // Takes the previous sticker out of edit mode before the new one is created.
                    stickerEditListener.clearSelection();
                    StickerView imageText = new StickerView(ImageEditActivity.this);
                    imageText.setBitmap(copy);
                    // Text stickers are given ImageStickerActionListener, while stickers from
                    // request 101 get TextStickerActionListener. Both receive this activity and
                    // the sticker.
                    imageText.setOperationListener(new ImageStickerActionListener(ImageEditActivity.this, imageText));
                    // The sticker container is resized to the bitmap's width and the image view's
                    // height each time a sticker is added. currentBitmap must be non-null here.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(currentBitmap.getWidth(), imageView.getHeight());
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    stickerContainer.setLayoutParams(params);
                    stickerContainer.addView(imageText);
                    // Recording the sticker and making it active puts it in edit mode, and the
                    // earlier active sticker leaves edit mode.
                    stickerViews.add(imageText);
                    setActiveSticker(imageText);
                }
                textDialog.dismiss();
            }
        });
        // These views live in the dialog's layout, not the activity's, so they are looked up
        // through textDialog.
        this.textPanel = this.textDialog.findViewById(R.id.rltext);
        this.textRecyclerView = this.textDialog.findViewById(R.id.rvtext);
        this.textPreview = this.textDialog.findViewById(R.id.afltext);
        this.textInput = this.textDialog.findViewById(R.id.edtext);
        this.changeFontButton = this.textDialog.findViewById(R.id.ivchangefont);
        this.changeTextButton = this.textDialog.findViewById(R.id.ivchangetext);
        this.changeColorButton = this.textDialog.findViewById(R.id.ivchangecolor);
        this.changeTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The font and color lists share this RecyclerView with the input field, so only one
                // of them is shown at a time.
                ImageEditActivity.this.textRecyclerView.setVisibility(View.GONE);
                ImageEditActivity.this.textInput.setVisibility(View.VISIBLE);
                ImageEditActivity.this.textInput.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(ImageEditActivity.this.textInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // The input field keeps this fixed asset font. Only the preview's font changes through
        // setTextStyle.
        this.textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf"));
        // Mirrors every edit into the preview, so the preview always shows the input's text. The
        // setText("") calls in the iv_text branch also clear the preview through this path.
        this.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Runs on every character change, and also when setTextStyle sets the input text.
                ImageEditActivity.this.textPreview.setText(text.toString());
            }
        });
        // Swaps the input for the font list and hides the keyboard. A new FontAdapter is built on
        // each press, and the choice is reported to a ToolAdapterListener that receives this
        // activity.
        this.changeFontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageEditActivity.this.textRecyclerView.setVisibility(View.VISIBLE);
                ImageEditActivity.this.textInput.setVisibility(View.GONE);
                ImageEditActivity.hideKeyboard(ImageEditActivity.this);
                ImageEditActivity.this.textRecyclerView.setLayoutManager(new LinearLayoutManager(ImageEditActivity.this, LinearLayoutManager.HORIZONTAL, false));
                try {
                    // Listing again on each press means the "fonts/" prefix below is added to
                    // freshly listed names.
                    fontNames = getAssets().list("fonts");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (fontNames != null) {
                    // For example, "Roboto-Light.ttf" becomes "fonts/Roboto-Light.ttf", the asset
                    // path form that setTextStyle passes to Typeface.createFromAsset.
                    for (int i = 0; i < fontNames.length; i++) {
                        fontNames[i] = "fonts/" + fontNames[i];
                    }
                    FontAdapter fontAdapter = new FontAdapter(fontNames, ImageEditActivity.this);
                    ImageEditActivity.this.textRecyclerView.setAdapter(fontAdapter);
                    fontAdapter.fontListener = new ToolAdapterListener(ImageEditActivity.this);
                }
            }
        });
        // Same swap as the font button, but fills the list with colorHexes.
        this.changeColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageEditActivity.this.textRecyclerView.setVisibility(View.VISIBLE);
                ImageEditActivity.this.textInput.setVisibility(View.GONE);
                ImageEditActivity.hideKeyboard(ImageEditActivity.this);
                ImageEditActivity.this.textRecyclerView.setLayoutManager(new LinearLayoutManager(ImageEditActivity.this, LinearLayoutManager.HORIZONTAL, false));
                ColorAdapter colorAdapter = new ColorAdapter(colorHexes, ImageEditActivity.this);
                ImageEditActivity.this.textRecyclerView.setAdapter(colorAdapter);
                colorAdapter.colorListener = new ColorAdapter.OnColorSelectListener() {
                    public void onColorSelected(String colorCode) {
                        // Only the colour argument is set, so the empty font and text arguments
                        // leave the preview's font and text unchanged.
                        setTextStyle(colorCode, "", "");
                    }
                };
            }
        });
        this.alignButton = this.textDialog.findViewById(R.id.ivalign);
        this.alignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag cycles 1 → 2 → 3 → 1, which is centre → left → right → centre. The
                // iv_text branch sets the tag back to 1 each time the dialog opens.
                if (ImageEditActivity.this.alignButton.getTag().equals(Integer.valueOf(1))) {
                    ImageEditActivity.this.textPreview.setGravity(Gravity.LEFT);
                    ImageEditActivity.this.alignButton.setImageResource(R.drawable.icalignleft);
                    ImageEditActivity.this.alignButton.setTag(Integer.valueOf(2));
                } else if (ImageEditActivity.this.alignButton.getTag().equals(Integer.valueOf(2))) {
                    ImageEditActivity.this.textPreview.setGravity(Gravity.RIGHT);
                    ImageEditActivity.this.alignButton.setImageResource(R.drawable.icalignright);
                    ImageEditActivity.this.alignButton.setTag(Integer.valueOf(3));
                } else if (ImageEditActivity.this.alignButton.getTag().equals(Integer.valueOf(3))) {
                    ImageEditActivity.this.textPreview.setGravity(Gravity.CENTER);
                    ImageEditActivity.this.alignButton.setImageResource(R.drawable.iccentertextalignment);
                    ImageEditActivity.this.alignButton.setTag(Integer.valueOf(1));
                }
            }
        });
        this.circleButton = this.textDialog.findViewById(R.id.ivcircle);
        this.circleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag toggles 0 ↔ 1. Radius 0 removes the shadow.
                if (ImageEditActivity.this.circleButton.getTag().equals(Integer.valueOf(0))) {
                    ImageEditActivity.this.circleButton.setImageResource(R.drawable.iccirclepressed);
                    ImageEditActivity.this.circleButton.setTag(Integer.valueOf(1));
                    // Turning the shadow on draws it in black with radius 1.6 and an offset of 4
                    // pixels right and down.
                    ImageEditActivity.this.textPreview.setShadowLayer(1.6f, 4.0f, 4.0f, Color.BLACK);
                } else if (ImageEditActivity.this.circleButton.getTag().equals(Integer.valueOf(1))) {
                    ImageEditActivity.this.circleButton.setTag(Integer.valueOf(0));
                    ImageEditActivity.this.circleButton.setImageResource(R.drawable.iccircle);
                    ImageEditActivity.this.textPreview.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                }
            }
        });
    }

    /**
     * Assigned in onCreate from the dialog's layout. textPreview is the view whose rendering
     * becomes a text sticker.
     */
    public EditText textInput;
    public AutofitTextView textPreview;


    /**
     * Each tab branch highlights its own tab with the btn_new background and white icon and label.
     * It resets the other four tabs to no background with orange icon and label, clears the
     * sticker selection, and opens its panel.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_bright:
                // Clears any colour filter on imageView and restores currentBitmap, dropping
                // whatever the panel showed.
                imageView.setColorFilter(null);
                brightnessLayout.setVisibility(View.GONE);
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.close_cont:
                imageView.setColorFilter(null);
                contrastLayout.setVisibility(View.GONE);
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.done_bright:
                // Replaces the shown image with a snapshot of all of mainFrame, including frame
                // and stickers, while currentBitmap stays unchanged. A later close therefore
                // returns to the unadjusted bitmap.
                imageView.setImageBitmap(viewToBitmap(mainFrame));
                brightnessLayout.setVisibility(View.GONE);
                break;

            case R.id.done_cont:
                imageView.setImageBitmap(viewToBitmap(mainFrame));
                contrastLayout.setVisibility(View.GONE);
                break;

            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_save:
                // Hides the bottom bar and the panels before the background task captures
                // mainFrame, so the capture shows no edit handles.
                stickerEditListener.clearSelection();
                bottomLayout.clearAnimation();
                bottomLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                // doInBackground ignores its arguments, so an empty array is passed.
                new SaveImageTask().execute(new String[0]);
                return;
            case R.id.iv_frame:
                frameTab.setBackgroundResource(R.drawable.btn_new);
                ColorFilterHelper.applyColorFilter(this, R.color.white, frameIcon);
                TextColorHelper.applyTextColor(this, R.color.white, frameLabel);
                brightnessTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, brightnessIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, brightnessLabel);
                effectTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, effectIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, effectLabel);
                textTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, textIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, textLabel);
                stickerTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, stickerIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, stickerLabel);
                stickerEditListener.clearSelection();
                // showBottomMenu hides the other panels first, so only the frame panel is visible
                // after the next line.
                showBottomMenu();
                frameLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.iv_brightness:
                frameTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, frameIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, frameLabel);
                brightnessTab.setBackgroundResource(R.drawable.btn_new);
                ColorFilterHelper.applyColorFilter(this, R.color.white, brightnessIcon);
                TextColorHelper.applyTextColor(this, R.color.white, brightnessLabel);
                effectTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, effectIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, effectLabel);
                textTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, textIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, textLabel);
                stickerTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, stickerIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, stickerLabel);
                stickerEditListener.clearSelection();
                showBottomMenu();
                brightnessLayout.setVisibility(View.VISIBLE);
                return;
            // Unlike the five tabs, this branch does not change any tab highlight. It opens the
            // contrast panel, which showBottomMenu leaves alone, and hides the frame panel.
            case R.id.iv_contarst:
                stickerEditListener.clearSelection();
                showBottomMenu();
                contrastLayout.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                return;
            case R.id.iv_effect:
                frameTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, frameIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, frameLabel);
                brightnessTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, brightnessIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, brightnessLabel);
                effectTab.setBackgroundResource(R.drawable.btn_new);
                ColorFilterHelper.applyColorFilter(this, R.color.white, effectIcon);
                TextColorHelper.applyTextColor(this, R.color.white, effectLabel);
                textTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, textIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, textLabel);
                stickerTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, stickerIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, stickerLabel);
                stickerEditListener.clearSelection();
                showBottomMenu();
                effectLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.iv_sticker:
                frameTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, frameIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, frameLabel);
                brightnessTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, brightnessIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, brightnessLabel);
                effectTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, effectIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, effectLabel);
                textTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, textIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, textLabel);
                stickerTab.setBackgroundResource(R.drawable.btn_new);
                ColorFilterHelper.applyColorFilter(this, R.color.white, stickerIcon);
                TextColorHelper.applyTextColor(this, R.color.white, stickerLabel);
                stickerEditListener.clearSelection();
                showBottomMenu();
                // showBottomMenu does not touch contrastLayout, so this branch hides it
                // explicitly.
                contrastLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                // The sticker is not added here. onActivityResult adds it when request 101 returns
                // RESULT_OK.
                startActivityForResult(new Intent(this, NewStickerActivity.class), 101);
                return;
            case R.id.iv_text:
                stickerEditListener.clearSelection();
                // The bottom bar is hidden rather than shown, because text editing happens in the
                // dialog.
                bottomLayout.setVisibility(View.GONE);
                frameTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, frameIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, frameLabel);
                brightnessTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, brightnessIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, brightnessLabel);
                effectTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, effectIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, effectLabel);
                textTab.setBackgroundResource(R.drawable.btn_new);
                ColorFilterHelper.applyColorFilter(this, R.color.white, textIcon);
                TextColorHelper.applyTextColor(this, R.color.white, textLabel);
                stickerTab.setBackgroundResource(0);
                ColorFilterHelper.applyColorFilter(this, R.color.orange, stickerIcon);
                TextColorHelper.applyTextColor(this, R.color.orange, stickerLabel);
                textDialog.show();
                // This replaces the full-screen size set at creation: full width, height that
                // wraps the content.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                Window window = this.textDialog.getWindow();
                params.copyFrom(window.getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                // Starts in typing mode with the list hidden and the input visible and focused.
                textPanel.setVisibility(View.VISIBLE);
                textRecyclerView.setVisibility(View.GONE);
                textInput.setVisibility(View.VISIBLE);
                textInput.requestFocus();
                // Clearing both fields empties the text, and the TextWatcher mirrors the input
                // into the preview.
                textPreview.setText("");
                textInput.setText("");
                // Resets the alignment tag to 1 and the shadow tag to 0 so the two toggles start
                // their cycles from centre with no shadow. The shadow layer is cleared to match.
                alignButton.setTag(Integer.valueOf(1));
                alignButton.setImageResource(R.drawable.iccentertextalignment);
                circleButton.setTag(Integer.valueOf(0));
                circleButton.setImageResource(R.drawable.iccircle);
                textPreview.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                // Applies the default colour and font and leaves the text empty. The font string
                // is passed to createFromAsset exactly as given.
                setTextStyle("#ff00c853", "Comfortaa-Bold.ttf", "");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
                return;
            default:
                return;
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap sized to the view's current width and height, with the view
     * drawn into it. The view must be laid out, because Bitmap.createBitmap throws for a zero
     * width or height. Areas the view leaves undrawn keep alpha 0, and the trim in SaveImageTask
     * relies on that.
     */
    public final Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Runs in order: show the dialog, capture and trim mainFrame, write the JPEG, then pick the ad
     * path or the direct path. When the JPEG is not written, it says so and stays on this screen.
     */
    public class SaveImageTask extends AsyncTask<String, String, String> {
        /**
         * The progress dialog shown while the task runs and dismissed first thing in
         * onPostExecute.
         */
        public ProgressDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.dialog = new ProgressDialog(ImageEditActivity.this);
            this.dialog.setMessage("Please Wait...");
            this.dialog.show();
        }

        @Override
        public String doInBackground(String... strings) {
            publishProgress("Sleeping...");
            savedBitmap = viewToBitmap(mainFrame);
            // Crop the capture to the bounding box of its non-transparent pixels
            Bitmap trimmedBitmap = savedBitmap;
            // minX and minY start past the last index and maxX and maxY start at -1, so the first
            // visible pixel sets all four bounds.
            int minX = trimmedBitmap.getWidth();
            int minY = savedBitmap.getHeight();
            int maxX = -1;
            int maxY = -1;
            for (int i = 0; i < savedBitmap.getHeight(); i++) {
                for (int j = 0; j < savedBitmap.getWidth(); j++) {
                    // The alpha channel is bits 24 to 31 of the ARGB int, and any alpha above 0
                    // counts as content. For example, in a 100x80 capture with visible pixels only
                    // in columns 10 to 89 and rows 5 to 74, the crop starts at (10, 5) and is 80
                    // by 70.
                    if (((savedBitmap.getPixel(j, i) >> 24) & 255) > 0) {
                        if (j < minX) {
                            minX = j;
                        }
                        if (j > maxX) {
                            maxX = j;
                        }
                        if (i < minY) {
                            minY = i;
                        }
                        if (i > maxY) {
                            maxY = i;
                        }
                    }
                }
            }
            // When no pixel has alpha above 0, maxX stays -1 and is below minX. The result is
            // null, compress below then throws, and the catch turns that into a null result.
            if (maxX < minX || maxY < minY) {
                trimmedBitmap = null;
            } else {
                // The +1 makes the bounds inclusive, so a single visible pixel gives a 1 by 1
                // bitmap.
                trimmedBitmap = Bitmap.createBitmap(savedBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
            }
            savedBitmap = trimmedBitmap;
            // The timestamp has one-second resolution and is passed to FileNameUtil.withSuffix
            // with the ".jpeg" suffix to name the file.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File(sdCard.getAbsolutePath() + "/false");
            // The return value is ignored. It is false both when the folder already exists and
            // when it cannot be created, and in the second case opening the stream fails below.
            dir.mkdirs();
            File file = new File(dir, FileNameUtil.withSuffix(timeStamp, ".jpeg"));
            try {
                OutputStream out = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting, and any alpha is dropped because JPEG
                // has no alpha channel.
                savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // The media scanner broadcast asks the system to index the new file so gallery
                // apps list it.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
                // A non-null path is what tells onPostExecute the save succeeded. Only the path's
                // presence is checked.
                return file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // null tells onPostExecute that nothing was saved.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            this.dialog.dismiss();
            if (result == null) {
                Toast.makeText(ImageEditActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            ConnectivityManager cm = (ConnectivityManager) ImageEditActivity.this.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Counts as online only when an active network exists and reports itself connected.
            // Anything else goes straight to SaveActivity.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                progressDialog = new ProgressDialog(ImageEditActivity.this);
                progressDialog.setMessage("Loading Ads");
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The interstitial load starts first, then SaveAdListener, which receives this
                // activity, is set as the interstitial listener.
                IronSource.loadInterstitial();
                IronSource.setInterstitialListener(new SaveAdListener(ImageEditActivity.this));
                return;
            }
            // Request code 112 returning RESULT_OK makes onActivityResult finish this activity
            // with RESULT_OK.
            startActivityForResult(new Intent(ImageEditActivity.this, SaveActivity.class), 112);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    /**
     * Each argument is applied only when it is not the empty string, so "" means leave unchanged.
     * For example, setTextStyle("#ff00c853", "", "") changes only the preview colour.
     * Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for other
     * forms, and fontPath is an asset path.
     */
    public final void setTextStyle(String colorCode, String fontPath, String text) {
        if (!text.equals("")) {
            this.textPreview.setText(text);
            // Setting the input also fires the TextWatcher, which writes the same text to the
            // preview again.
            this.textInput.setText(text);
            this.currentText = text;
        }
        if (!colorCode.equals("")) {
            this.textPreview.setTextColor(Color.parseColor(colorCode));
        }
        if (!fontPath.equals("")) {
            this.textPreview.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result but RESULT_OK is ignored for every request code.
        if (resultCode == RESULT_OK) {
            Uri selectedImage;
            switch (requestCode) {
                // Request codes 1 and 112 pass RESULT_OK up to the caller and close this screen.
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 2:
                    // Cleared first so that a failed decode leaves currentBitmap null, and
                    // imageView is then shown with no image.
                    this.currentBitmap = null;
                    selectedImage = data.getData();
                    try {
                        this.currentBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.imageView.setImageBitmap(this.currentBitmap);
                    break;
                case 101:
                    // The sticker is added only while NewStickerActivity.isRunning is true. Its
                    // image is the drawable id in SharedData.stickerId.
                    if (NewStickerActivity.isRunning) {
                        this.stickerEditListener.clearSelection();
                        StickerView sticker = new StickerView(this);
                        sticker.setImageResource(SharedData.stickerId);
                        sticker.setOperationListener(new TextStickerActionListener(this, sticker));
                        // Same sizing as for text stickers: bitmap width, image view height,
                        // centred. currentBitmap must be non-null here.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.currentBitmap.getWidth(), this.imageView.getHeight());
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        this.stickerContainer.setLayoutParams(layoutParams);
                        this.stickerContainer.addView(sticker);
                        this.stickerViews.add(sticker);
                        setActiveSticker(sticker);
                    }
                    break;
                case 112:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Shows and animates the bottom bar and hides four panels, but leaves the contrast panel as it
     * is. Callers make their own panel visible after this returns.
     */
    public final void showBottomMenu() {
        this.bottomLayout.setVisibility(View.VISIBLE);
        this.brightnessLayout.setVisibility(View.GONE);
        this.frameLayout.setVisibility(View.GONE);
        this.stickerLayout.setVisibility(View.GONE);
        this.effectLayout.setVisibility(View.GONE);
        this.bottomLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top));
    }

    /**
     * stickerView must be non-null. The previous sticker leaves edit mode before the new one
     * enters it, so at most one sticker is in edit mode after the call.
     */
    public final void setActiveSticker(StickerView stickerView) {
        if (this.activeSticker != null) {
            this.activeSticker.setInEdit(false);
        }
        this.activeSticker = stickerView;
        this.activeSticker.setInEdit(true);
    }

    @Override
    public void onBackPressed() {
        // A back press with any of the five panels open closes them all and resets every tab to
        // the unselected look, and the bottom bar stays as it is. Only a back press with no panel
        // open leaves the activity.
        if (frameLayout.getVisibility() == View.VISIBLE
                || brightnessLayout.getVisibility() == View.VISIBLE
                || contrastLayout.getVisibility() == View.VISIBLE
                || stickerLayout.getVisibility() == View.VISIBLE
                || effectLayout.getVisibility() == View.VISIBLE
        ) {
            this.brightnessLayout.setVisibility(View.GONE);
            this.contrastLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.frameLayout.setVisibility(View.GONE);
            this.effectLayout.setVisibility(View.GONE);
            frameTab.setBackgroundResource(0);
            ColorFilterHelper.applyColorFilter(this, R.color.orange, frameIcon);
            TextColorHelper.applyTextColor(this, R.color.orange, frameLabel);
            brightnessTab.setBackgroundResource(0);
            ColorFilterHelper.applyColorFilter(this, R.color.orange, brightnessIcon);
            TextColorHelper.applyTextColor(this, R.color.orange, brightnessLabel);
            effectTab.setBackgroundResource(0);
            ColorFilterHelper.applyColorFilter(this, R.color.orange, effectIcon);
            TextColorHelper.applyTextColor(this, R.color.orange, effectLabel);
            textTab.setBackgroundResource(0);
            ColorFilterHelper.applyColorFilter(this, R.color.orange, textIcon);
            TextColorHelper.applyTextColor(this, R.color.orange, textLabel);
            stickerTab.setBackgroundResource(0);
            ColorFilterHelper.applyColorFilter(this, R.color.orange, stickerIcon);
            TextColorHelper.applyTextColor(this, R.color.orange, stickerLabel);
        } else {
            super.onBackPressed();
        }
    }

}
