package callback;

/**
 * Takes the sticker being edited out of edit mode.
 */
public interface StickerEditListener {
    void clearSelection();
}
