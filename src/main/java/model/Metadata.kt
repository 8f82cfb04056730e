package model

/** What is known about a payload: when it was taken, how exact it is, where it came from. */
interface Metadata {
    val data: Payload
    val timestamp: Long
    val accuracy: Accuracy
    val origin: Origin
    val level: Int
    val quality: Quality
}

/** The bytes a [Metadata] describes. */
class Payload(val bytes: ByteArray)

enum class Accuracy { UNKNOWN }

enum class Origin { UNKNOWN }

enum class Quality { UNKNOWN }
