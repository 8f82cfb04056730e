/*
 * Wraps a string key; equality and toString come from that string.
 */
package app.cache

public data class CacheKey(val key: String) {
    override fun toString(): String = key
}
