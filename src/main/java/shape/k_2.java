package shape;

import D2.g5;

/** Shape model: corner treatments a..d and corner sizes e..h, each top-left, top-right, bottom-right, bottom-left. */
public class k_2 {
    public final g5 a, b, c, d;
    public final c_2 e, f, g, h;

    public k_2(g5 a, g5 b, g5 c, g5 d, c_2 e, c_2 f, c_2 g, c_2 h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public k_2(g5 treatment, c_2 size) {
        this(treatment, treatment, treatment, treatment, size, size, size, size);
    }
}
