package shape;

import android.graphics.Matrix;
import java.util.ArrayList;

/** A copy of one corner's or edge's operations with the transform they were drawn under. */
public class PathCopy {
    public final ArrayList<ShapePath.Op> operations;
    public final Matrix transform;

    public PathCopy(ArrayList<ShapePath.Op> operations, Matrix transform) {
        this.operations = operations;
        this.transform = transform;
    }
}
