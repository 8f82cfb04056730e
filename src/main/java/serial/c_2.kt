package serial

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.modules.SerializersModule
import shape.e_2

/** A JSON string format: text goes through [a]'s Json, serializers are looked up in [b]'s module. */
abstract class c_2(@JvmField val a: f, @JvmField val b: e_2) : StringFormat {
    override val serializersModule: SerializersModule get() = b.module

    override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String =
        a.json.encodeToString(serializer, value)

    override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T =
        a.json.decodeFromString(deserializer, string)
}
