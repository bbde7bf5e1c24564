package app.editor.listeners;

import java.util.ArrayList;

/**
 * Helper for filling effect lists; keeps no state of its own.
 */
public final class EffectItems {
    public static void addItem(
            int tResId,
            int iResId,
            int sidx,
            ArrayList<model.EffectItem> list) {
        model.EffectItem bgFrameItem = new model.EffectItem(
                tResId,
                iResId,
                sidx);
        // Appends to the end, so list order follows call order.
        list.add(bgFrameItem);
    }
}
