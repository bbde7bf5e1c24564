package model;

/**
 * One entry of a thumbnail list: the thumbnail, and the gradient and sky it applies.
 */
public class EffectItem {
    public int resourceId;
    public int gradientRes;
    public int skyRes;

    public EffectItem(int resourceId, int gradientRes, int skyRes) {
        this.resourceId = resourceId;
        this.gradientRes = gradientRes;
        this.skyRes = skyRes;
    }
}
