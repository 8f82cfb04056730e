/*
 * Supplies a new LayoutState on every call through the shared FACTORY.
 */
package app.layout

internal class StateFactory : () -> LayoutState {
    override fun invoke(): LayoutState {
        return LayoutState()
    }

    companion object {
        val FACTORY: StateFactory = StateFactory()
    }
}
