/*
 * Emits a file store's data: if the current state holds no data it queues a read and skips
 * states equal to that snapshot; loaded data is emitted as it is. FlowMapper unwraps each state.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

/** Emits the store's data, requesting a read first when no data is loaded yet. */
class CollectStoreState(
    val store: FileStore,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val value = store.state.value
        if (value !is StateData) {
            store.actor.offer(ReadRequest(value))
        }
        store.state.dropWhile { value !is StateData && it == value }.collect(FlowMapper(collector, 0))
    }
}
