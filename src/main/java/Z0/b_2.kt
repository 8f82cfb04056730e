/*
 * Turns a reference to a_2's no-argument constructor into a function; each invoke returns a new
 * a_2, never a shared one.
 */
package Z0

import kotlin.jvm.internal.FunctionReferenceImpl

class b_2(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), () -> Any? {
    override fun invoke(): a_2 {
        return a_2()
    }

    companion object {
        @JvmField
        val x = 0

        init {
            b_2(0, a_2::class.java, "<init>", "<init>()V", 0)
        }
    }
}
