/*
 * Shows the edited image held in ImageEditActivity.savedBitmap and offers buttons that share it
 * through ACTION_SEND, either to one named app package or through a chooser. The first share
 * inserts the bitmap into the media store and keeps the returned Uri in sharedImage, and later
 * shares reuse it. A promotional banner and gameZop open a fixed web page in a custom-tab styled
 * browser view, and they depend on isNetworkAvailable.
 */
package filtereffect.skyeditor.effect.skycamera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import filtereffect.skyeditor.effect.skycamera.R;

import java.io.ByteArrayOutputStream;

/**
 * The activity is the click listener for the home and share buttons, and onClick tells them apart
 * by view id.
 */
public class SaveActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout adBanner;
    public TextView adText;
    /**
     * Null until the first share; after that it holds the media store Uri that every later share
     * sends.
     */
    public Uri sharedImage;

    /**
     * Same intent building as the button handler set in onCreate: an opaque toolbar color, an
     * empty session key and the browser package, or a toast when offline.
     */
    public void gameZop(View view) {

        if (isNetworkAvailable(SaveActivity.this)) {

            // Builds a custom tab intent for Chrome with the app's toolbar color
            Intent intent = new Intent("android.intent.action.VIEW");
            Integer toolbarColor = ContextCompat.getColor(SaveActivity.this, R.color.colorPrimary) | 0xFF000000;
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

            intent.setPackage("com.android.chrome");
            intent.setData(Uri.parse("https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID"));

            ContextCompat.startActivity(SaveActivity.this, intent, null);

        } else {
            Toast.makeText(SaveActivity.this, "Check Internet Connection....", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_save);

        adBanner = findViewById(R.id.gBanner1);
        adText = findViewById(R.id.txt_Ad1);


        // Connectivity is checked once at creation time; the banner and its label stay in that
        // state until the activity is recreated.
        if (isNetworkAvailable(SaveActivity.this)) {
            adBanner.setVisibility(View.VISIBLE);
            adText.setVisibility(View.VISIBLE);
        } else {
            adBanner.setVisibility(View.GONE);
            adText.setVisibility(View.GONE);
        }
        // A view that is GONE receives no clicks, so in practice this handler runs only when the
        // network was available in onCreate. That is why it has no connectivity check of its own.
        adBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent("android.intent.action.VIEW");
                // The alpha byte is forced to 0xFF so the toolbar color is always opaque.
                Integer toolbarColor = ContextCompat.getColor(SaveActivity.this, R.color.colorPrimary) | 0xFF000000;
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

                intent.setPackage("com.android.chrome");

                intent.setData(Uri.parse("https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID"));
                ContextCompat.startActivity(SaveActivity.this, intent, null);
            }
        });


        ((ImageView) findViewById(R.id.ivsharephoto)).setImageBitmap(ImageEditActivity.savedBitmap);
        ((ImageView) findViewById(R.id.ivHome)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.ivshare1)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.ivshare2)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.ivshare3)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.ivsharemore)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.ivsharetwitter)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One SEND intent is built for every button; the switch below decides whether it goes to
        // the chooser, to one package, or is dropped for the home button.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        // The text extra is the app name followed by a store link built from this app's own
        // package name, so it stays correct if the package id changes.
        intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        // The bitmap comes from a static field on ImageEditActivity, so this screen depends on
        // that activity having set it before opening this one.
        Bitmap bitmap = ImageEditActivity.savedBitmap;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // The bitmap goes into the gallery once, on the first share, and later shares reuse it.
        if (view.getId() != R.id.ivHome && sharedImage == null) {
            sharedImage = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null));
        }
        // For the home button sharedImage may still be null here, but that intent is never sent
        // because the home case returns first.
        intent.putExtra("android.intent.extra.STREAM", sharedImage);
        switch (view.getId()) {
            // Home does not share; it returns through onBackPressed with RESULT_OK.
            case R.id.ivHome:
                onBackPressed();
                return;
            case R.id.ivsharemore:
                // No package is set here, so the system chooser lists every app that accepts an
                // image send.
                startActivity(Intent.createChooser(intent, "Share Image using"));
                return;
            case R.id.ivshare3:
                // setPackage narrows the send to one app. startActivity throws
                // ActivityNotFoundException when that app is not installed, and the catch turns
                // this into a toast.
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivsharetwitter:
                try {
                    // Same package-narrowing pattern as the case above, with its own toast when
                    // the package is missing.
                    intent.setPackage("com.twitter.android");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivshare2:
                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivshare1:
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                // Any other view id registered with this listener does nothing.
                return;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up arrow arrives as android.R.id.home and is treated like the back
        // button; super still runs afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Returns true only when an active network exists and is connected. The result is boxed, and callers unbox it in
     * their if tests.
     */
    public final Boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that case into false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
