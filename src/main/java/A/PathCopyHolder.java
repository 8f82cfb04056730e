package A;

import shape.PathCopies;

/** Holds what CornerPathBuilder.buildPath records its corner and edge copies into. */
public class PathCopyHolder {
    public PathCopies copies;

    public PathCopyHolder(PathCopies copies) {
        this.copies = copies;
    }
}
