package shape

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** The serializers module of a serial.JsonFormat. */
class SerialModule(@JvmField val module: SerializersModule = EmptySerializersModule())
