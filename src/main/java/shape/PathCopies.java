package shape;

import java.util.BitSet;

/** Collects the copies CornerPathBuilder makes: four corners, four edges; stale marks stale ones. */
public class PathCopies {
    public final BitSet stale = new BitSet(8);
    public final PathCopy[] corners = new PathCopy[4];
    public final PathCopy[] edges = new PathCopy[4];
}
