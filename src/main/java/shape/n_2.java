package shape;

import android.graphics.Matrix;
import java.util.ArrayList;

/** A copy of one corner's or edge's operations with the transform they were drawn under. */
public class n_2 {
    public final ArrayList<u_2.Op> operations;
    public final Matrix transform;

    public n_2(ArrayList<u_2.Op> operations, Matrix transform) {
        this.operations = operations;
        this.transform = transform;
    }
}
