package app.inject

import javax.inject.Provider

/** Supplies the one [instance] it was given. */
class InstanceProvider(val instance: Any) : Provider<Any?> {
    override fun get(): Any? = instance
}

/** Supplies the list of what [parts] supply (a provider's value, or the part itself), in order. */
open class CompositeValue(private vararg val parts: Any?) : Provider<Any?> {
    override fun get(): Any? = parts.map { if (it is Provider<*>) it.get() else it }
}

/** Asks [source] once and keeps the answer. */
class Memoizer(private val source: Provider<*>) : Provider<Any?> {
    private val value by lazy { source.get() }

    override fun get(): Any? = value

    companion object {
        fun wrap(source: Provider<*>): Provider<Any?> = source as? Memoizer ?: Memoizer(source)
    }
}
