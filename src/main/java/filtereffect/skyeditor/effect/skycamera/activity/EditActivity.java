/*
 * Lets the user lay sky effects over an image passed in as the "image" URI extra, then hands the
 * composed result on. onCreate shows that image, fills a horizontal strip with effect entries
 * (thumbnail, gradient and sky drawable ids) and shows the first entry's gradient and sky as the
 * two back layers. Strip clicks and both seek bars go to listener classes that receive this
 * activity and can reach its public views. The done button draws the whole frame into
 * SharedData.bitmap. When online it then shows a progress dialog and loads an interstitial; when
 * offline it opens ImageEditActivity directly, and onActivityResult dispatches on request codes
 * 11, 111, 12 and 1111.
 */
package filtereffect.skyeditor.effect.skycamera.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.activity.LauncherActivity;
import com.ironsource.mediationsdk.IronSource;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.editor.listeners.BlendSeekListener;
import app.editor.listeners.EffectItemClickListener;
import app.editor.listeners.EffectItems;
import app.editor.listeners.InterstitialToEditListener;
import app.editor.listeners.LightnessSeekListener;

import app.ralmezo.picker.FrameAdapter;

import filtereffect.skyeditor.effect.skycamera.R;

import java.io.IOException;
import java.util.ArrayList;

import touch.ImageTouchListener;

import model.EffectItem;

import data.SharedData;

import view.HorizontalListView;

/**
 * The type EditActivity activity
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created only on the online done path, so this stays null until done has been tapped with a
     * connection.
     */
    public ProgressDialog progressDialog;
    public LinearLayout windowLayout;
    /**
     * Static, so every instance in the process shares it and it survives recreation of the
     * activity; it starts at 0 and becomes each overlay's view id.
     */
    public static int counter;
    public Bitmap photoBitmap;
    public Uri imageUri;
    public SeekBar opacitySeek, blendSeek;
    public FrameLayout frmLayout;
    public ImageView background_Image, midImage, overlayImage;
    /**
     * This list and sourceBitmap grow together: each overlay creation adds its id here and its
     * bitmap there, so index i of one matches index i of the other.
     */
    public ArrayList<Integer> idArrayList = new ArrayList<>();
    public ArrayList<Bitmap> sourceBitmap = new ArrayList<>();
    public FrameAdapter frameAdapter;
    public HorizontalListView frameListView;
    /**
     * Order of entries is the order in the strip; index 0 is also the effect shown on first
     * display.
     */
    public ArrayList<EffectItem> effectItems;
    public LinearLayout ll_banner;
    public TextView txtOfAd;

    /**
     * On created method
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // Registers the interstitial unit that onClick later loads; LauncherActivity.adConfig
        // must already be set when this activity starts.
        IronSource.init(this, LauncherActivity.adConfig.getFbBanner(), IronSource.AD_UNIT.INTERSTITIAL);

        ll_banner = findViewById(R.id.gBanner);
        txtOfAd = findViewById(R.id.txt_Ad);

        // Connectivity is checked once at creation, so the banner does not appear or disappear if
        // the network changes later.
        if (isNetworkConnected(EditActivity.this)) {
            ll_banner.setVisibility(View.VISIBLE);
            txtOfAd.setVisibility(View.VISIBLE);
        } else {
            ll_banner.setVisibility(View.GONE);
            txtOfAd.setVisibility(View.GONE);
        }

        ll_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the promo page in a Chrome custom tab
                Intent intent = new Intent("android.intent.action.VIEW");
                // OR-ing with 0xff000000 forces the alpha byte to opaque, e.g. 0x003F51B5 becomes
                // 0xFF3F51B5.
                Integer toolbarColor = ContextCompat.getColor(EditActivity.this, R.color.colorPrimary) | 0xff000000;
                // Under the custom tabs protocol, the session extra, even with a null binder,
                // marks the intent as a custom tab request for browsers that support one.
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
                // 0 is the default share state for custom tabs.
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                // Restricting the intent to one package means startActivity throws
                // ActivityNotFoundException if that browser is not installed.
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse("https://games.example/"));
                ContextCompat.startActivity(EditActivity.this, intent, null);
            }
        });

        // Precondition: the launching intent must carry the "image" extra as a URI string; if it
        // is missing, getStringExtra returns null and Uri.parse throws.
        imageUri = Uri.parse(getIntent().getStringExtra("image"));
        ImageView imageView = findViewById(R.id.iv_back);
        imageView.setOnClickListener(this);

        ImageView done = findViewById(R.id.iv_done);
        done.setOnClickListener(this);
        frmLayout = findViewById(R.id.frm_main);
        frmLayout.setOnClickListener(this);
        background_Image = findViewById(R.id.iv_backgroundimg);
        midImage = findViewById(R.id.iv_sky);

        frameListView = findViewById(R.id.hlv_frame);
        effectItems = new ArrayList<>();
        // The order of these calls sets the order of the strip; the last entry below is appended
        // directly with the same three ids.
        EffectItems.addItem(R.drawable.thumb18,R.drawable.gredient_18, R.drawable.sky18,effectItems);
        EffectItems.addItem(R.drawable.thumb5,R.drawable.gredient_5, R.drawable.sky5,effectItems);
        EffectItems.addItem(R.drawable.thumb2,R.drawable.gredient_2, R.drawable.sky2,effectItems);
        EffectItems.addItem(R.drawable.thumb17,R.drawable.gredient_17, R.drawable.sky17,effectItems);
        EffectItems.addItem(R.drawable.thumb3,R.drawable.gredient_3, R.drawable.sky3,effectItems);
        EffectItems.addItem(R.drawable.thumb4,R.drawable.gredient_4, R.drawable.sky4,effectItems);
        EffectItems.addItem(R.drawable.thumb20,R.drawable.gredient_20, R.drawable.sky20,effectItems);
        EffectItems.addItem(R.drawable.thumb6,R.drawable.gredient_6, R.drawable.sky6,effectItems);
        EffectItems.addItem(R.drawable.thumb7,R.drawable.gredient_7, R.drawable.sky7,effectItems);
        EffectItems.addItem(R.drawable.thumb8,R.drawable.gredient_8, R.drawable.sky8,effectItems);
        EffectItems.addItem(R.drawable.thumb9,R.drawable.gredient_9, R.drawable.sky9,effectItems);
        EffectItems.addItem(R.drawable.thumb19,R.drawable.gredient_19, R.drawable.sky19,effectItems);
        EffectItems.addItem(R.drawable.thumb10,R.drawable.gredient_10, R.drawable.sky10,effectItems);
        EffectItems.addItem(R.drawable.thumb11,R.drawable.gredient_11, R.drawable.sky11,effectItems);
        EffectItems.addItem(R.drawable.thumb12,R.drawable.gredient_12, R.drawable.sky12,effectItems);
        EffectItems.addItem(R.drawable.thumb13,R.drawable.gredient_13, R.drawable.sky13,effectItems);
        EffectItems.addItem(R.drawable.thumb23,R.drawable.gredient_23, R.drawable.sky23,effectItems);
        EffectItems.addItem(R.drawable.thumb14,R.drawable.gredient_14, R.drawable.sky14,effectItems);
        EffectItems.addItem(R.drawable.thumb27,R.drawable.gredient_27, R.drawable.sky27,effectItems);
        EffectItems.addItem(R.drawable.thumb15,R.drawable.gredient_15, R.drawable.sky15,effectItems);
        EffectItems.addItem(R.drawable.thumb16,R.drawable.gredient_16, R.drawable.sky16,effectItems);
        EffectItems.addItem(R.drawable.thumb21,R.drawable.gredient_21, R.drawable.sky21,effectItems);
        EffectItems.addItem(R.drawable.thumb22,R.drawable.gredient_22, R.drawable.sky22,effectItems);
        EffectItems.addItem(R.drawable.thumb24,R.drawable.gredient_24, R.drawable.sky24,effectItems);
        EffectItems.addItem(R.drawable.thumb25,R.drawable.gredient_25, R.drawable.sky25,effectItems);
        effectItems.add(new EffectItem(R.drawable.thumb26,R.drawable.gredient_26,R.drawable.sky26));

        frameAdapter = new FrameAdapter(EditActivity.this, effectItems);
        frameListView.setAdapter(frameAdapter);
        // The click listener gets this activity, so it can change background_Image and midImage
        // when an entry is picked.
        frameListView.setOnItemClickListener(new EffectItemClickListener(this));

        ImageView rel_Image = findViewById(R.id.rel_img);
        rel_Image.setImageURI(imageUri);
        overlayImage = new ImageView(EditActivity.this);
        // The first overlay takes the current counter as its id, which is 0 on the first launch in
        // a process.
        overlayImage.setId(counter);

        idArrayList.add(counter);

        // SharedData.bitmap must already hold a bitmap when this activity starts; the same
        // reference goes into the list and the overlay.
        sourceBitmap.add(SharedData.bitmap);
        overlayImage.setImageBitmap(SharedData.bitmap);

        overlayImage.setOnTouchListener(new ImageTouchListener());

        windowLayout = findViewById(R.id.ll_seekbar);
        opacitySeek = findViewById(R.id.seek_opacity);
        opacitySeek.setOnSeekBarChangeListener(new LightnessSeekListener(this));
        blendSeek = findViewById(R.id.seek_sideblur);
        blendSeek.setOnSeekBarChangeListener(new BlendSeekListener(this));


        // The starting layers come from entry 0, so the picture on screen matches the first item
        // in the strip before any click.
        background_Image.setImageDrawable(getResources().getDrawable(effectItems.get(0).gradientRes));
        midImage.setImageDrawable(getResources().getDrawable(effectItems.get(0).skyRes));

    }


    /**
     * On click method
     *
     * @param v the view
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.frm_main:
                // Tapping the frame hides the seek bar panel.
                windowLayout.setVisibility(View.GONE);
                break;

            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_done:

                // Snapshots everything the frame currently draws, all layers included, at its
                // on-screen size; the frame must already be laid out, because a zero width or
                // height makes createBitmap throw.
                Bitmap frameBitmap = Bitmap.createBitmap(frmLayout.getWidth(), frmLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frameBitmap);
                frmLayout.draw(canvas);

                // The composite replaces the bitmap this activity was started with and is passed
                // to the next screen through SharedData.
                SharedData.bitmap = frameBitmap;
                if (isNetworkConnected(EditActivity.this)) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Loading Ads");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    // What happens once the ad loads or fails is left to
                    // InterstitialToEditListener, which receives this activity.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new InterstitialToEditListener(EditActivity.this));
                } else {
                    Intent newIntent = new Intent(EditActivity.this, ImageEditActivity.class);
                    // Offline path: ImageEditActivity's result returns here under request code 11.
                    startActivityForResult(newIntent, 11);
                }
                break;
            default:
                break;
        }

    }

    /**
     * on activity result
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked image under code 11 replaces both back layers with the same decoded bitmap.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            Uri photoUri = data.getData();

            try {
                // Decodes the full image; on IOException the trace is printed and the layers keep
                // their previous content.
                photoBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                        photoUri);
                background_Image.setImageDrawable(null);
                background_Image.setImageBitmap(photoBitmap);
                midImage.setImageDrawable(null);
                midImage.setImageBitmap(photoBitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }


        } else if (requestCode == 111 && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            Uri photoUri = data.getData();

            try {
                SharedData.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == 12) {
            // Code 12 is handled whatever the result code, adding a new overlay from
            // SharedData.bitmap.
            overlayImage = new ImageView(EditActivity.this);
            // Gives the new overlay a fresh id.
            counter++;
            overlayImage.setId(counter);
            idArrayList.add(counter);
            overlayImage.setOnTouchListener(new ImageTouchListener());
            overlayImage.setImageBitmap(SharedData.bitmap);

            sourceBitmap.add(SharedData.bitmap);

        } else if(requestCode==1111){


            // Passes success up to whoever started this activity and closes it.
            setResult(RESULT_OK);
            finish();

        }else if (requestCode == 11) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * on back pressed method
     */
    @Override
    public void onBackPressed() {

        // The dispatcher runs any registered back callbacks and otherwise falls back to the
        // default back action.
        getOnBackPressedDispatcher().onBackPressed();

    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwards lifecycle changes to the ad SDK, paired with onResume below.
        IronSource.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which yields false here.
     */
    public final Boolean isNetworkConnected(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
