package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

/**
 * A path in local coordinates from a start to an end point, with the shadow's current and end
 * angles. Its operations are replayed into a real Path under a transform by applyToPath.
 */
public class ShapePath {
    public float startX, startY, endX, endY, currentShadowAngle, endShadowAngle;
    public final List<Op> operations = new ArrayList<>();
    public final List<Op> recordedOperations = new ArrayList<>();

    /** Restarts at (0, startY) with a shadow turning from shadowStart by shadowSweep. */
    public void reset(float startY, float shadowStart, float shadowSweep) {
        startX = 0f;
        this.startY = startY;
        endX = 0f;
        endY = startY;
        currentShadowAngle = shadowStart;
        endShadowAngle = (shadowStart + shadowSweep) % 360f;
        operations.clear();
        recordedOperations.clear();
    }

    /** Straight line to (x, y). */
    public void lineTo(float x, float y) {
        Op op = new Op(x, y);
        operations.add(op);
        recordedOperations.add(op);
        endX = x;
        endY = y;
    }

    /** Arc of the oval (l, t, r, b) from start by sweep degrees. */
    public void addArc(float l, float t, float r, float bottom, float start, float sweep) {
        Op op = new Op(new RectF(l, t, r, bottom), start, sweep);
        operations.add(op);
        recordedOperations.add(op);
        double end = Math.toRadians(start + sweep);
        endX = (l + r) / 2 + (r - l) / 2 * (float) Math.cos(end);
        endY = (t + bottom) / 2 + (bottom - t) / 2 * (float) Math.sin(end);
    }

    /** Turns the shadow to the angle the next piece starts at. */
    public void turnShadowTo(float nextShadowAngle) {
        currentShadowAngle = nextShadowAngle;
    }

    /** Draws the operations into path, each in local coordinates under transform. */
    public void applyToPath(Matrix transform, Path path) {
        for (Op op : operations) {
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
