package app.context

/** One link of a context chain; [CombinedContext] pairs two. */
interface ContextElement {
    fun isSatisfied(): Boolean

    fun any(predicate: (ContextComponent) -> Boolean): Boolean

    fun foldIn(initial: Any?, operation: (Any?, Any?) -> Any?): Any?
}

/** A single element: it satisfies, answers [any] and folds as itself. */
interface ContextComponent : ContextElement {
    override fun isSatisfied(): Boolean = true

    override fun any(predicate: (ContextComponent) -> Boolean): Boolean = predicate(this)

    override fun foldIn(initial: Any?, operation: (Any?, Any?) -> Any?): Any? = operation(initial, this)
}

/** An element that pads its content. */
interface ContextPadding : ContextComponent
