/*
 * Builds one closed outline around a rectangle by placing four corner paths at its corners and
 * joining them with four edge paths. The first loop fills each corner from the shape model. It
 * also computes a corner transform anchored at a rectangle corner and an edge transform anchored
 * where that corner ends. The second loop walks the indices in order, appending each corner and
 * then the edge towards the next one, and can record copies in a collector. All scratch objects
 * are instance fields, so one builder must not run two builds at once.
 */
package shape;

import A.q_2;

import D2.g5;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import shape.c_2;
import shape.g_2;
import shape.k_2;
import shape.n_2;
import shape.u_2;

import java.util.ArrayList;
import java.util.BitSet;

public final class CornerPathBuilder {
    /**
     * Indexed 0 to 3 as top-right, bottom-right, bottom-left and top-left; both transform arrays
     * use the same index.
     */
    public final u_2[] cornerPaths =
            new u_2[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path rectPath = new Path();
    public final u_2 edgeShape =
            new u_2();
    /**
     * Scratch buffers overwritten by every mapPoints call, so they only hold a useful point
     * directly after the call that filled them.
     */
    public final float[] tempPoints = new float[2];
    public final float[] tempNextPoints = new float[2];
    /**
     * Constant true, so the clip branch in buildPath depends only on hasVisibleIntersection.
     */
    public final boolean clipEnabled = true;
    public final Path cornerClipPath = new Path();
    public final Path boundsPath = new Path();

    /**
     * Every slot is filled up front so buildPath can reset and reuse the same objects without null
     * checks.
     */
    public CornerPathBuilder() {
        for (int i = 0; i < 4; i++) {
            cornerPaths[i] = new u_2();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Draws corner i under its transform into boundsPath and intersects aPath with it in place, so
     * the caller's path is left holding only that overlap. Returns true when the overlap's
     * bounding box is non-empty.
     */
    public final boolean hasVisibleIntersection(Path aPath, int i) {
        boundsPath.reset();
        cornerPaths[i].b(cornerTransforms[i], boundsPath);
        RectF rectF = new RectF();
        aPath.computeBounds(rectF, true);
        boundsPath.computeBounds(rectF, true);
        aPath.op(boundsPath, Path.Op.INTERSECT);
        aPath.computeBounds(rectF, true);
        return !rectF.isEmpty() || rectF.width() > 1.0f && rectF.height() > 1.0f;
    }

    /**
     * Clears path and rewrites it with the outline of rectF; factor goes unchanged to every
     * corner's g5 call. collectorHolder may be null; when given, its y must be a g_2, and bits
     * index and index+4 of its S are cleared as entries are stored.
     */
    public final void buildPath(k_2 shapeAppearanceModel, float factor, RectF rectF, q_2 collectorHolder, Path path) {
        float right;
        float top;
        float maxLength;
        float centerY;
        float coordinate;
        int nextIndex;
        path.rewind();
        edgePath.rewind();
        rectPath.rewind();
        rectPath.addRect(rectF, Path.Direction.CW);
        for (int index = 0; index < 4; index++) {
            // Indices 0, 1, 2 and 3 pick the model's f, g, h and e fields, paired below with b, c,
            // d and a.
            c_2 aTreatment = index != 1 ?
                    index != 2 ?
                            index != 3 ?
                                    shapeAppearanceModel.f :
                                    shapeAppearanceModel.e :
                            shapeAppearanceModel.h :
                    shapeAppearanceModel.g;
            g5 aTreatment2 = index != 1 ?
                    index != 2 ?
                            index != 3 ?
                                    shapeAppearanceModel.b :
                                    shapeAppearanceModel.a :
                            shapeAppearanceModel.d :
                    shapeAppearanceModel.c;
            u_2 corner = cornerPaths[index];
            // The value the c_2 derives from rectF goes with factor to the g5 object, which fills
            // this index's corner path.
            aTreatment2.a(corner, factor, aTreatment.a(rectF));
            // Each corner is rotated a further quarter turn than the previous one.
            int angle = ((index + 1) % 4) * 90;
            cornerTransforms[index].reset();
            PointF tempPoint = this.tempPoint;
            // Anchors per index are top-right, bottom-right, bottom-left and top-left, paired with
            // angles 90, 180, 270 and 0.
            switch (index) {
                case 1: {
                    right = rectF.right;
                    top = rectF.bottom;
                    break;
                }
                case 2: {
                    right = rectF.left;
                    top = rectF.bottom;
                    break;
                }
                case 3: {
                    right = rectF.left;
                    top = rectF.top;
                    break;
                }
                default: {
                    right = rectF.right;
                    top = rectF.top;
                    break;
                }
            }
            tempPoint.set(right, top);
            Matrix matrix = cornerTransforms[index];
            PointF tempPoint2 = this.tempPoint;
            // setTranslate followed by preRotate rotates local points first and then moves them to
            // the anchor; for index 1, local (10, 0) becomes (right - 10, bottom).
            matrix.setTranslate(tempPoint2.x, tempPoint2.y);
            cornerTransforms[index].preRotate(angle);
            u_2 shapePath2 = cornerPaths[index];
            // The corner's c and d are mapped into rectangle space so the edge transform starts
            // exactly where this corner ends.
            this.tempPoints[0] = shapePath2.c;
            this.tempPoints[1] = shapePath2.d;
            cornerTransforms[index].mapPoints(this.tempPoints);
            edgeTransforms[index].reset();
            edgeTransforms[index].setTranslate(this.tempPoints[0], this.tempPoints[1]);
            edgeTransforms[index].preRotate(angle);
        }
        // Runs only once every transform exists, because each edge needs the next index's corner
        // and index 3 wraps round to 0.
        for (int index = 0; index < 4; ++index) {
            u_2 shapePathCorner = cornerPaths[index];
            tempPoints[0] = shapePathCorner.a;
            tempPoints[1] = shapePathCorner.b;
            cornerTransforms[index].mapPoints(tempPoints);
            // Only the first corner opens a contour; later ones draw a straight line from the
            // previous edge's end to their own mapped start.
            if (index == 0) {
                float corner = tempPoints[0];
                float corner2 = tempPoints[1];
                path.moveTo(corner, corner2);
            } else {
                float corner3 = tempPoints[0];
                float corner4 = tempPoints[1];
                path.lineTo(corner3, corner4);
            }
            cornerPaths[index].b(cornerTransforms[index], path);
            u_2 shapecorner2 = cornerPaths[index];
            Matrix matrix2 = cornerTransforms[index];
            if (collectorHolder != null) {
                // Store a copy of the corner's operations and transform in the collector.
                g_2 collector = (g_2) collectorHolder.y;
                BitSet set = collector.S;
                set.set(index, false);
                shapecorner2.a(shapecorner2.f);
                // A fresh matrix and list are stored, so later builds that reuse cornerPaths and
                // cornerTransforms leave collected entries as they were.
                Matrix matrixCopy = new Matrix(matrix2);
                ArrayList list = new ArrayList<>(shapecorner2.h);
                n_2 entry = new n_2(list, matrixCopy);
                collector.y[index] = entry;
            }
            nextIndex = (index + 1) % 4;
            tempPoints[0] = cornerPaths[index].c;
            tempPoints[1] = cornerPaths[index].d;
            cornerTransforms[index].mapPoints(tempPoints);
            tempNextPoints[0] = cornerPaths[nextIndex].a;
            tempNextPoints[1] = cornerPaths[nextIndex].b;
            cornerTransforms[nextIndex].mapPoints(tempNextPoints);
            float min = 0.001f;
            // Gap from this corner's mapped end to the next corner's mapped start, shortened by
            // 0.001 and floored at 0; ends 80 apart give 79.999, coincident ends give 0.
            maxLength = Math.max(((float) Math.hypot(
                    tempPoints[0] - tempNextPoints[0],
                    tempPoints[1] - tempNextPoints[1])) - min, 0.0f);
            tempPoints[0] = cornerPaths[index].c;
            tempPoints[1] = cornerPaths[index].d;
            cornerTransforms[index].mapPoints(tempPoints);
            if (index == 1 || index == 3) {
                centerY = rectF.centerX();
                coordinate = tempPoints[0];
            } else {
                centerY = rectF.centerY();
                coordinate = tempPoints[1];
            }
            Math.abs(centerY - coordinate);
            // One edgeShape serves all four edges; it is prepared from fixed arguments plus
            // maxLength and then emitted under this edge's transform.
            edgeShape.d(0.0f, 270.0f, 0.0f);
            edgeShape.c(maxLength, 0.0f);
            cornerClipPath.reset();
            edgeShape.b(edgeTransforms[index], cornerClipPath);
            // The || skips the second test once the first is true, and each test shrinks
            // cornerClipPath to its overlap. An edge touching a neighbouring corner goes into
            // edgePath as its own contour; otherwise it continues path.
            if (clipEnabled && (hasVisibleIntersection(cornerClipPath, index) || hasVisibleIntersection(cornerClipPath, nextIndex))) {
                cornerClipPath.op(cornerClipPath, rectPath, Path.Op.DIFFERENCE);
                tempPoints[0] = edgeShape.a;
                tempPoints[1] = edgeShape.b;
                edgeTransforms[index].mapPoints(tempPoints);
                float edge = tempPoints[0];
                float edge2 = tempPoints[1];
                edgePath.moveTo(edge, edge2);
                edgeShape.b(edgeTransforms[index], edgePath);
            } else {
                edgeShape.b(edgeTransforms[index], path);
            }
            if (collectorHolder != null) {
                // Edge entries are tracked after the four corner entries.
                Matrix matrix3 = edgeTransforms[index];
                g_2 collector = (g_2) collectorHolder.y;
                collector.S.set(index + 4, false);
                edgeShape.a(edgeShape.f);
                Matrix matrixCopy = new Matrix(matrix3);
                ArrayList list = new ArrayList<>(edgeShape.h);
                n_2 entry = new n_2(list, matrixCopy);
                collector.R[index] = entry;
            }
        }
        // edgePath holds only the edges that overlapped a corner; the UNION puts them back into
        // the outline and is skipped when there were none.
        path.close();
        edgePath.close();
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }
}
