package D2;

import shape.u_2;

/** Rounded corner treatment: a quarter arc of radius size × interpolation, from 180° to 270°. */
public class g5 {
    public void a(u_2 p, float interpolation, float size) {
        float r = size * interpolation;
        p.d(r, 180f, 90f);
        p.e(0f, 0f, 2 * r, 2 * r, 180f, 90f);
    }
}
