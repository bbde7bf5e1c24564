/*
 * Builds a model.EffectItem from a thumbnail, a gradient and a sky resource and appends it, so the
 * order of insertion sets each item's position.
 */
package app.editor.listeners;

import java.util.ArrayList;

public final class EffectItems {
    public static void addItem(
            int resourceId,
            int gradientRes,
            int skyRes,
            ArrayList<model.EffectItem> list) {
        model.EffectItem item = new model.EffectItem(
                resourceId,
                gradientRes,
                skyRes);
        list.add(item);
    }
}
