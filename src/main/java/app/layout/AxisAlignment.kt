/*
 * Pairs a horizontal and a vertical alignment into one value that is compared and hashed by both
 * parts, so separately built instances with equal parts are interchangeable. ZERO and ONE are
 * shared presets built from raw values 0 and 1.
 */
package app.layout

class AxisAlignment(val horizontal: HorizontalAlignment, val vertical: VerticalAlignment) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a subclass instance never equals a plain
        // AxisAlignment.
        if (javaClass != other?.javaClass) return false

        other as AxisAlignment

        if (horizontal != other.horizontal) return false
        if (vertical != other.vertical) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontal.hashCode()
        result = 31 * result + vertical.hashCode()
        return result
    }

    override fun toString(): String {
        return "Alignment(horizontal=$horizontal, vertical=$vertical)"
    }

    companion object {
        val ZERO: AxisAlignment = AxisAlignment(HorizontalAlignment(0), VerticalAlignment(0))
        val ONE: AxisAlignment = AxisAlignment(HorizontalAlignment(1), VerticalAlignment(1))
    }
}
