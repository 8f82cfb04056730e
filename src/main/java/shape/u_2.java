package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

/**
 * A path in local coordinates: start (a, b), end (c, d), shadow angles e (current) and f (end).
 * Its operations are replayed into a real Path under a transform by b(Matrix, Path).
 */
public class u_2 {
    public float a, b, c, d, e, f;
    public final List<Op> g = new ArrayList<>();
    public final List<Op> h = new ArrayList<>();

    /** Restarts at (0, startY) with a shadow turning from shadowStart by shadowSweep. */
    public void d(float startY, float shadowStart, float shadowSweep) {
        a = 0f;
        b = startY;
        c = 0f;
        d = startY;
        e = shadowStart;
        f = (shadowStart + shadowSweep) % 360f;
        g.clear();
        h.clear();
    }

    /** Straight line to (x, y). */
    public void c(float x, float y) {
        Op op = new Op(x, y);
        g.add(op);
        h.add(op);
        c = x;
        d = y;
    }

    /** Arc of the oval (l, t, r, b) from start by sweep degrees. */
    public void e(float l, float t, float r, float bottom, float start, float sweep) {
        Op op = new Op(new RectF(l, t, r, bottom), start, sweep);
        g.add(op);
        h.add(op);
        double end = Math.toRadians(start + sweep);
        c = (l + r) / 2 + (r - l) / 2 * (float) Math.cos(end);
        d = (t + bottom) / 2 + (bottom - t) / 2 * (float) Math.sin(end);
    }

    /** Turns the shadow to the angle the next piece starts at. */
    public void a(float nextShadowAngle) {
        e = nextShadowAngle;
    }

    /** Draws the operations into path, each in local coordinates under transform. */
    public void b(Matrix transform, Path path) {
        for (Op op : g) {
            op.apply(transform, path);
        }
    }

    /** One line (oval null) or arc. */
    public static final class Op {
        final float x, y, start, sweep;
        final RectF oval;

        Op(float x, float y) {
            this.x = x;
            this.y = y;
            this.oval = null;
            this.start = 0f;
            this.sweep = 0f;
        }

        Op(RectF oval, float start, float sweep) {
            this.x = 0f;
            this.y = 0f;
            this.oval = oval;
            this.start = start;
            this.sweep = sweep;
        }

        void apply(Matrix transform, Path path) {
            Matrix inverse = new Matrix();
            transform.invert(inverse);
            path.transform(inverse);
            if (oval == null) {
                path.lineTo(x, y);
            } else {
                path.arcTo(oval, start, sweep, false);
            }
            path.transform(transform);
        }
    }
}
