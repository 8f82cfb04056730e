/*
 * Two-argument fold step chosen by kind and passed to foldIn. Kind 0 builds a comma-separated
 * string, and every other kind returns the accumulator unchanged.
 */
package app.context

import kotlin.jvm.internal.Lambda

/** Operações do [foldIn]: [JOIN] junta os elementos em `"a, b, c"`, [KEEP] devolve o acumulado sem mudança. */
class ElementFolder(val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, element: Any?): Any? = when (kind) {
        0 -> {
            val text = acc as String
            val component = element as ContextComponent
            // Example: accumulator "" with component A gives "A", then accumulator "A" with B
            // gives "A, B".
            if (text.isEmpty()) component.toString() else "$text, $component"
        }
        else -> {
            element as ContextComponent
            acc
        }
    }

    companion object {
        val JOIN = ElementFolder(0)
        val KEEP = ElementFolder(1)
    }
}
