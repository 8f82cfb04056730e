/*
 * A single shared instance, for places that need a callback but should ignore it.
 */
package app.home.compose

/** Callback that does nothing. */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
