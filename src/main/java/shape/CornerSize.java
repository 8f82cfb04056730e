package shape;

import android.graphics.RectF;

/** Corner size: an absolute size, whatever the bounds. */
public class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    public float getSize(RectF bounds) {
        return size;
    }
}
