/*
 * Implements kotlinx StringFormat by sending both directions straight to the Json held in
 * JsonConfig, while the serializers module it reports comes from the SerialModule.
 */
package serial

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.modules.SerializersModule
import shape.SerialModule

/** A JSON string format: text goes through [configuration]'s Json, serializers are looked up in [module]. */
abstract class JsonFormat(@JvmField val configuration: JsonConfig, @JvmField val module: SerialModule) : StringFormat {
    /**
     * Returns the SerialModule's module, a separate object from the Json's own; encoding and
     * decoding use only the Json's.
     */
    override val serializersModule: SerializersModule get() = module.module

    override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String =
        configuration.json.encodeToString(serializer, value)

    override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T =
        configuration.json.decodeFromString(deserializer, string)
}
