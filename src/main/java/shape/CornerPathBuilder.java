/*
 * Builds one closed outline around a rectangle by placing four corner paths at its corners and
 * joining them with four edge paths. The first loop fills each corner from the shape model. It
 * also computes a corner transform anchored at a rectangle corner and an edge transform anchored
 * where that corner ends. The second loop walks the indices in order, appending each corner and
 * then the edge towards the next one, and can record copies in a collector. All scratch objects
 * are instance fields, so one builder must not run two builds at once.
 */
package shape;

import A.PathCopyHolder;

import D2.RoundedCornerTreatment;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public final class CornerPathBuilder {
    /**
     * Indexed 0 to 3 as top-right, bottom-right, bottom-left and top-left; both transform arrays
     * use the same index.
     */
    public final ShapePath[] cornerPaths =
            new ShapePath[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path rectPath = new Path();
    public final ShapePath edgeShape =
            new ShapePath();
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
            cornerPaths[i] = new ShapePath();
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
        cornerPaths[i].applyToPath(cornerTransforms[i], boundsPath);
        RectF rectF = new RectF();
        aPath.computeBounds(rectF, true);
        boundsPath.computeBounds(rectF, true);
        aPath.op(boundsPath, Path.Op.INTERSECT);
        aPath.computeBounds(rectF, true);
        return !rectF.isEmpty() || rectF.width() > 1.0f && rectF.height() > 1.0f;
    }

    /**
     * Clears path and rewrites it with the outline of rectF; factor goes unchanged to every
     * corner's getCornerPath call. collectorHolder may be null; when given, bits index and
     * index+4 of its copies' stale set are cleared as entries are stored.
     */
    public final void buildPath(ShapeModel shapeAppearanceModel, float factor, RectF rectF, PathCopyHolder collectorHolder, Path path) {
        float anchorX;
        float anchorY;
        float maxLength;
        float center;
        float coordinate;
        int nextIndex;
        path.rewind();
        edgePath.rewind();
        rectPath.rewind();
        rectPath.addRect(rectF, Path.Direction.CW);
        for (int index = 0; index < 4; index++) {
            // Indices 0, 1, 2 and 3 pick the top-right, bottom-right, bottom-left and top-left
            // corner's size and treatment.
            CornerSize cornerSize = index != 1 ?
                    index != 2 ?
                            index != 3 ?
                                    shapeAppearanceModel.topRightCornerSize :
                                    shapeAppearanceModel.topLeftCornerSize :
                            shapeAppearanceModel.bottomLeftCornerSize :
                    shapeAppearanceModel.bottomRightCornerSize;
            RoundedCornerTreatment cornerTreatment = index != 1 ?
                    index != 2 ?
                            index != 3 ?
                                    shapeAppearanceModel.topRightCorner :
                                    shapeAppearanceModel.topLeftCorner :
                            shapeAppearanceModel.bottomLeftCorner :
                    shapeAppearanceModel.bottomRightCorner;
            // The size the corner size derives from rectF goes with factor to the treatment, which
            // fills this index's corner path.
            cornerTreatment.getCornerPath(cornerPaths[index], factor, cornerSize.getSize(rectF));
            // Each corner is rotated a further quarter turn than the previous one.
            int angle = ((index + 1) % 4) * 90;
            cornerTransforms[index].reset();
            // Anchors per index are top-right, bottom-right, bottom-left and top-left, paired with
            // angles 90, 180, 270 and 0.
            switch (index) {
                case 1: {
                    anchorX = rectF.right;
                    anchorY = rectF.bottom;
                    break;
                }
                case 2: {
                    anchorX = rectF.left;
                    anchorY = rectF.bottom;
                    break;
                }
                case 3: {
                    anchorX = rectF.left;
                    anchorY = rectF.top;
                    break;
                }
                default: {
                    anchorX = rectF.right;
                    anchorY = rectF.top;
                    break;
                }
            }
            tempPoint.set(anchorX, anchorY);
            // setTranslate followed by preRotate rotates local points first and then moves them to
            // the anchor; for index 1, local (10, 0) becomes (right - 10, bottom).
            cornerTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
            cornerTransforms[index].preRotate(angle);
            // The corner's end is mapped into rectangle space so the edge transform starts
            // exactly where this corner ends.
            this.tempPoints[0] = cornerPaths[index].endX;
            this.tempPoints[1] = cornerPaths[index].endY;
            cornerTransforms[index].mapPoints(this.tempPoints);
            edgeTransforms[index].reset();
            edgeTransforms[index].setTranslate(this.tempPoints[0], this.tempPoints[1]);
            edgeTransforms[index].preRotate(angle);
        }
        // Runs only once every transform exists, because each edge needs the next index's corner
        // and index 3 wraps round to 0.
        for (int index = 0; index < 4; ++index) {
            tempPoints[0] = cornerPaths[index].startX;
            tempPoints[1] = cornerPaths[index].startY;
            cornerTransforms[index].mapPoints(tempPoints);
            // Only the first corner opens a contour; later ones draw a straight line from the
            // previous edge's end to their own mapped start.
            if (index == 0) {
                path.moveTo(tempPoints[0], tempPoints[1]);
            } else {
                path.lineTo(tempPoints[0], tempPoints[1]);
            }
            cornerPaths[index].applyToPath(cornerTransforms[index], path);
            ShapePath corner = cornerPaths[index];
            if (collectorHolder != null) {
                // Store a copy of the corner's operations and transform in the collector.
                PathCopies collector = collectorHolder.copies;
                collector.stale.set(index, false);
                corner.turnShadowTo(corner.endShadowAngle);
                // A fresh matrix and list are stored, so later builds that reuse cornerPaths and
                // cornerTransforms leave collected entries as they were.
                collector.corners[index] = new PathCopy(new ArrayList<>(corner.recordedOperations), new Matrix(cornerTransforms[index]));
            }
            nextIndex = (index + 1) % 4;
            tempPoints[0] = cornerPaths[index].endX;
            tempPoints[1] = cornerPaths[index].endY;
            cornerTransforms[index].mapPoints(tempPoints);
            tempNextPoints[0] = cornerPaths[nextIndex].startX;
            tempNextPoints[1] = cornerPaths[nextIndex].startY;
            cornerTransforms[nextIndex].mapPoints(tempNextPoints);
            // Gap from this corner's mapped end to the next corner's mapped start, shortened by
            // 0.001 and floored at 0; ends 80 apart give 79.999, coincident ends give 0.
            maxLength = Math.max(((float) Math.hypot(
                    tempPoints[0] - tempNextPoints[0],
                    tempPoints[1] - tempNextPoints[1])) - 0.001f, 0.0f);
            tempPoints[0] = cornerPaths[index].endX;
            tempPoints[1] = cornerPaths[index].endY;
            cornerTransforms[index].mapPoints(tempPoints);
            if (index == 1 || index == 3) {
                center = rectF.centerX();
                coordinate = tempPoints[0];
            } else {
                center = rectF.centerY();
                coordinate = tempPoints[1];
            }
            Math.abs(center - coordinate);
            // One edgeShape serves all four edges; it is prepared from fixed arguments plus
            // maxLength and then emitted under this edge's transform.
            edgeShape.reset(0.0f, 270.0f, 0.0f);
            edgeShape.lineTo(maxLength, 0.0f);
            cornerClipPath.reset();
            edgeShape.applyToPath(edgeTransforms[index], cornerClipPath);
            // The || skips the second test once the first is true, and each test shrinks
            // cornerClipPath to its overlap. An edge touching a neighbouring corner goes into
            // edgePath as its own contour; otherwise it continues path.
            if (clipEnabled && (hasVisibleIntersection(cornerClipPath, index) || hasVisibleIntersection(cornerClipPath, nextIndex))) {
                cornerClipPath.op(cornerClipPath, rectPath, Path.Op.DIFFERENCE);
                tempPoints[0] = edgeShape.startX;
                tempPoints[1] = edgeShape.startY;
                edgeTransforms[index].mapPoints(tempPoints);
                edgePath.moveTo(tempPoints[0], tempPoints[1]);
                edgeShape.applyToPath(edgeTransforms[index], edgePath);
            } else {
                edgeShape.applyToPath(edgeTransforms[index], path);
            }
            if (collectorHolder != null) {
                // Edge entries are tracked after the four corner entries.
                PathCopies collector = collectorHolder.copies;
                collector.stale.set(index + 4, false);
                edgeShape.turnShadowTo(edgeShape.endShadowAngle);
                collector.edges[index] = new PathCopy(new ArrayList<>(edgeShape.recordedOperations), new Matrix(edgeTransforms[index]));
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
