/*
 * Adapts values arriving from an upstream collection for a downstream consumer, with the behaviour
 * fixed at construction by kind. Kinds 0 to 2 turn the incoming value into something else, such as
 * a store state into its data or entity lists into model lists, and emit the result into target,
 * which must then be a FlowCollector. Any other kind stores the first value in target, an object
 * reference, and ends collection by throwing FlowAbortException carrying this instance. All casts
 * are unchecked, so a mismatched value or target fails with ClassCastException inside emit.
 */
package app.datastore

import com.garvotix.app.data.local.PriceEntity
import com.garvotix.app.data.local.ShoppingListEntity
import flow.FlowAbortException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import model.PriceItem
import model.ShoppingList

/** Collector whose behaviour is picked by [kind]; [target] is what that behaviour works on. */
@Suppress("UNCHECKED_CAST")
class FlowMapper(
    val target: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Unwraps a store state into its data, rethrowing failures.
            0 -> {
                // Read errors and final states both rethrow their stored error, so collection ends
                // with that exception, and only StateData ever reaches the target.
                val data = when (val state = value as StoreState) {
                    is StateReadError -> throw state.error
                    is StateFinal -> throw state.error
                    is StateData -> state.value
                    is StateUninitialized -> error(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                (target as FlowCollector<Any?>).emit(data)
            }
            1 -> {
                // Each entity is copied field by field and order is kept, so an empty list emits
                // an empty list.
                val lists = (value as List<ShoppingListEntity>).map { entity ->
                    ShoppingList(entity.id, entity.name, entity.createdAt, entity.archived)
                }
                (target as FlowCollector<Any?>).emit(lists)
            }
            2 -> {
                // syncStatus is stored by its enum constant name, so the PriceItem holds a string,
                // not the enum.
                val prices = (value as List<PriceEntity>).map { entity ->
                    PriceItem(
                        entity.id,
                        entity.label,
                        entity.value,
                        entity.rawText,
                        entity.createdAt,
                        entity.syncStatus.name,
                    )
                }
                (target as FlowCollector<Any?>).emit(prices)
            }
            // Keeps the first value and stops the collection.
            else -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw FlowAbortException(this)
            }
        }
    }
}
