/*
 * Pairs a payload with metadata whose properties come from an optional delegate and otherwise fall
 * back to defaults, with the timestamp falling back to a stored value. Instances are built either
 * from explicit values or from a parcel read in a fixed order.
 */
package app.metadata

import model.Accuracy
import model.Metadata
import model.Origin
import model.Payload
import model.Quality

import android.os.Parcel

/** [Metadata] that forwards to an optional delegate and falls back to its own values. */
class ParcelableMetadata : Metadata {
    val delegate: Any?
    val payload: Any
    val fallbackTimestamp: Long

    constructor(delegate: Metadata?, payload: Payload, fallbackTimestamp: Long) {
        this.delegate = delegate
        this.payload = payload
        this.fallbackTimestamp = fallbackTimestamp
    }

    /** Reads a length-prefixed byte array, a string and a timestamp from [parcel]. */
    constructor(parcel: Parcel) {
        // The length is read first so the array is sized before readByteArray fills it, so the
        // writer must put the int, the bytes, the string and the long in this same order.
        val bytes = ByteArray(parcel.readInt())
        parcel.readByteArray(bytes)
        // A parcel carries no delegate: the bytes are the payload, and the string has no property here.
        delegate = null
        payload = Payload(bytes)
        parcel.readString()
        fallbackTimestamp = parcel.readLong()
    }

    override val data: Payload get() = payload as Payload
    /**
     * With no delegate, a fallback of -1 means the timestamp is missing and check throws
     * IllegalStateException; a fallback of 1700 is returned as 1700.
     */
    override val timestamp: Long get() = (delegate as Metadata?)?.timestamp ?: check(fallbackTimestamp != -1L) { "No timestamp is available." }.let { fallbackTimestamp }
    override val accuracy: Accuracy get() = (delegate as Metadata?)?.accuracy ?: Accuracy.UNKNOWN
    override val origin: Origin get() = (delegate as Metadata?)?.origin ?: Origin.UNKNOWN
    /**
     * Level defaults to 1 when there is no delegate.
     */
    override val level: Int get() = (delegate as Metadata?)?.level ?: 1
    override val quality: Quality get() = (delegate as Metadata?)?.quality ?: Quality.UNKNOWN
}
