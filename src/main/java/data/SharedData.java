package data;

import android.graphics.Bitmap;

/**
 * Values handed from one screen to the next.
 */
public class SharedData {
    /** The picture being edited. */
    public static Bitmap bitmap;
    /** The drawable of the sticker chosen in the sticker picker. */
    public static int stickerId;
    /** The built-in sticker categories, in tab order. */
    public static String[] stickerCategories = {"Love", "Snap", "Emoji", "Text"};
}
