package app.runtime

import app.inject.CompositeValue
import javax.inject.Provider

/** The providers AppInitializer.createComponent wires; [runtimeProvider] supplies the runtime. */
class RuntimeComponent {
    lateinit var baseProvider: Provider<Any?>
    lateinit var contextProvider: Provider<Any?>
    lateinit var factoryProvider: Provider<Any?>
    lateinit var storeProvider: Provider<Any?>
    lateinit var runtimeProvider: Provider<Any?>
}

/** The runtime (three parts) or its factory (five parts), built on [parts]. */
class RuntimeFactory(vararg parts: Any) : CompositeValue(*parts)

object DefaultModule {
    /** The wall clock the runtime reads. */
    val instance: Provider<Any?> = Provider { System.currentTimeMillis() }
}
