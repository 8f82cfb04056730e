package A;

/** Holds what CornerPathBuilder.buildPath records its corner and edge copies into (a shape.g_2). */
public class q_2 {
    public Object y;

    public q_2(Object y) {
        this.y = y;
    }
}
