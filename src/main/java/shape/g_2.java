package shape;

import java.util.BitSet;

/** Collects the copies CornerPathBuilder makes: four corners in y, four edges in R; S marks stale ones. */
public class g_2 {
    public final BitSet S = new BitSet(8);
    public final n_2[] y = new n_2[4];
    public final n_2[] R = new n_2[4];
}
