package app.datastore

/** What a [FileStore] holds: nothing read yet, the data read, or the error that stopped it. */
sealed class StoreState

object StateUninitialized : StoreState()

class StateData(val value: Any?) : StoreState()

class StateReadError(val error: Throwable) : StoreState()

class StateFinal(val error: Throwable) : StoreState()

/** Asks the store's actor to read the file; [lastState] is the state seen when asking. */
class ReadRequest(val lastState: StoreState)
