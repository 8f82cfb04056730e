package shared

/** A holder whose [source] makes the one instance all holders share (InitAction kind 4). */
class SharedHolder(val source: () -> Any?) {
    companion object {
        val lock = Any()
        var instance: Any? = null
    }
}

object HolderFactory {
    /** Makes the shared instance from [source] under [lock]. */
    fun create(lock: Any, source: () -> Any?): Any? = synchronized(lock) { source() }
}
