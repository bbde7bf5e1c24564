package model;

import java.util.ArrayList;

/**
 * One page of the sticker picker: a folder of sticker files, or a built-in set of drawables.
 */
public class StickerGroup {
    public String name;
    /** The folder the files came from, or "0" for a built-in set. */
    public String folderPath;
    public ArrayList<String> filePaths = new ArrayList<>();
    public ArrayList<Integer> drawableIds = new ArrayList<>();
}
