/*
 * Turns a reference to TextNode's no-argument constructor into a function; each invoke returns a
 * new TextNode, never a shared one.
 */
package Z0

import kotlin.jvm.internal.FunctionReferenceImpl

class TextNodeFactory(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), () -> Any? {
    override fun invoke(): TextNode {
        return TextNode()
    }

    companion object {
        @JvmField
        val x = 0

        init {
            TextNodeFactory(0, TextNode::class.java, "<init>", "<init>()V", 0)
        }
    }
}
