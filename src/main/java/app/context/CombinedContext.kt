/*
 * Pairs two context elements into one and sends every query to both halves, evaluating the left
 * side first.
 */
package app.context

/** Duas entradas encadeadas; folds e buscas seguem a ordem: esquerda, depois direita. */
class CombinedContext(
    val left: ContextElement,
    val right: ContextElement,
) : ContextElement {

    override fun isSatisfied(): Boolean =
        left.isSatisfied() && right.isSatisfied()

    override fun any(predicate: (ContextComponent) -> Boolean): Boolean =
        left.any(predicate) || right.any(predicate)

    override fun foldIn(initial: Any?, operation: (Any?, Any?) -> Any?): Any? {
        // The left half's result becomes the starting value for the right half, so with JOIN a
        // pair of A and B renders as "A, B".
        val accumulated = left.foldIn(initial, operation)
        return right.foldIn(accumulated, operation)
    }

    override fun equals(other: Any?): Boolean {
        return other is CombinedContext && left == other.left && right == other.right
    }

    override fun hashCode(): Int {
        // With hashes 1 and 2 the result is 1 + 2 * 31 = 63, while swapping the halves gives 33,
        // which matches the order-sensitive equals.
        return left.hashCode() + right.hashCode() * 31
    }

    override fun toString(): String {
        val items = foldIn("", ElementFolder.JOIN) as String
        return "[$items]"
    }
}
