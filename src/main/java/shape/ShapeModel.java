/*
 * Holds an immutable set of four corner treatments and four corner sizes, given clockwise from top
 * left. The short constructor repeats one treatment and one size for all four corners.
 */
package shape;

import D2.RoundedCornerTreatment;

/** Shape model: a treatment and a size for each corner. */
public class ShapeModel {
    public final RoundedCornerTreatment topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner;
    public final CornerSize topLeftCornerSize, topRightCornerSize, bottomRightCornerSize, bottomLeftCornerSize;

    public ShapeModel(RoundedCornerTreatment topLeftCorner, RoundedCornerTreatment topRightCorner,
            RoundedCornerTreatment bottomRightCorner, RoundedCornerTreatment bottomLeftCorner,
            CornerSize topLeftCornerSize, CornerSize topRightCornerSize,
            CornerSize bottomRightCornerSize, CornerSize bottomLeftCornerSize) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.topLeftCornerSize = topLeftCornerSize;
        this.topRightCornerSize = topRightCornerSize;
        this.bottomRightCornerSize = bottomRightCornerSize;
        this.bottomLeftCornerSize = bottomLeftCornerSize;
    }

    /**
     * Passes the same treatment and size objects to every corner, so the four fields share
     * instances rather than copies.
     */
    public ShapeModel(RoundedCornerTreatment treatment, CornerSize size) {
        this(treatment, treatment, treatment, treatment, size, size, size, size);
    }
}
