/*
 * Hosts the start screen's two buttons and the hand-off of a picked photo. Start launches the
 * system image picker. When it returns RESULT_OK with a Uri, the photo is decoded into
 * SharedData.bitmap and the Uri string goes to EditActivity as the "image" extra, so the next
 * screen finds both. My Creation opens the saved-pictures list directly.
 */
package com.example.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import data.SharedData;

import filtereffect.skyeditor.effect.skycamera.R;
import filtereffect.skyeditor.effect.skycamera.activity.EditActivity;
import filtereffect.skyeditor.effect.skycamera.activity.MyCreationActivity;

import java.io.IOException;

/**
 * The start screen: Start picks a photo for the sky editor, My Creation lists the saved pictures.
 */
public class LauncherActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by MyApplication when the app starts, so every screen can read the ad key.
     */
    public static AdConfig adConfig;

    /**
     * The request code onActivityResult matches to recognise the picker's answer.
     */
    public static final int PICK_IMAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_creation).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
            case R.id.btn_creation:
                startActivity(new Intent(this, MyCreationActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data or no Uri, is ignored and the screen stays as
        // it is.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            try {
                // The bitmap is loaded before EditActivity starts, so it is already in SharedData
                // when that screen reads it.
                SharedData.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
                // If the photo can't be read, the editor is not opened at all.
                return;
            }
            Intent intent = new Intent(this, EditActivity.class);
            intent.putExtra("image", imageUri.toString());
            startActivityForResult(intent, 2);
        }
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The ad settings; getFbBanner() is the ad SDK's app key.
     */
    public static class AdConfig {
        private final String appKey;

        public AdConfig(String appKey) {
            this.appKey = appKey;
        }

        public String getFbBanner() {
            // Returns the key exactly as passed to the constructor.
            return appKey;
        }
    }
}
