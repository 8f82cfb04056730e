package D2;

import shape.ShapePath;

/** Rounded corner treatment: a quarter arc of radius size × interpolation, from 180° to 270°. */
public class RoundedCornerTreatment {
    public void getCornerPath(ShapePath path, float interpolation, float size) {
        float r = size * interpolation;
        path.reset(r, 180f, 90f);
        path.addArc(0f, 0f, 2 * r, 2 * r, 180f, 90f);
    }
}
