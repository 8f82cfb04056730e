/*
 * Binary searches over the sorted prefix of int and long arrays, plus shared empty arrays. A miss
 * returns the inverted insertion point, so callers tell hits (≥ 0) from misses (< 0) and recover
 * the slot with inv().
 */
package app.arrays

public object SortedArrays {

    public val EMPTY_LONGS: LongArray = longArrayOf()

    public val EMPTY_INTS: IntArray = intArrayOf()

    public val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

    /**
     * Busca binária nos primeiros [size] elementos de [array].
     * Se [value] não existir, retorna o complemento bit a bit do ponto de inserção.
     */
    public fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
        // Only indices below size are read, and those elements must be sorted ascending.
        var low = 0
        var high = size - 1
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // Example: [1, 3, 5], size 3, value 4 ends with low = 2 and returns -3; size 0 returns -1.
        return low.inv()
    }

    /**
     * Busca binária nos primeiros [size] elementos de [array].
     * Se [value] não existir, retorna o complemento bit a bit do ponto de inserção.
     */
    public fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return low.inv()
    }
}
