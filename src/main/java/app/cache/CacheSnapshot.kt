/*
 * Exposes the given LinkedHashMap uncopied as a read-only Map; equality, hashing and text follow
 * its contents.
 */
package app.cache

public class CacheSnapshot(map: LinkedHashMap<Any, Any>) {
    public val map: Map<Any, Any> = map

    override fun equals(other: Any?): Boolean = other is CacheSnapshot && map == other.map

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()
}
