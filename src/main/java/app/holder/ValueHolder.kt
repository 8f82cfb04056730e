package app.holder

import javax.inject.Provider

/** Seven dependencies in fixed slots; supplies what each slot supplies, in slot order. */
class ValueHolder : Provider<Any?> {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
    var seventh: Any? = null

    override fun get(): Any? =
        listOf(first, second, third, fourth, fifth, sixth, seventh).map { if (it is Provider<*>) it.get() else it }
}
