/*
 * Supplies a new Item on every call through the shared FACTORY.
 */
package app.layout

internal class ItemFactory : () -> Item {
    override fun invoke(): Item {
        return Item()
    }

    companion object {
        val FACTORY: ItemFactory = ItemFactory()
    }
}
