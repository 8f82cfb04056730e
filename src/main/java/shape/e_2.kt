package shape

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** The serializers module of a serial.c_2 format. */
class e_2(@JvmField val module: SerializersModule = EmptySerializersModule())
