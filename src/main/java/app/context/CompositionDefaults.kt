package app.context

/** Values the [CompositionLocals] hold when nothing is provided. */
object CompositionDefaults {
    fun appStateDefault(): Any? = null

    fun appThemeDefault(): Any? = null

    fun appConfigDefault(): Any? = null

    fun appLocaleDefault(): Any? = null

    fun unitDefault() = Unit
}
