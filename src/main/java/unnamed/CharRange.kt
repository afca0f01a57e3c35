/*
 * Models a closed, step-1 range of Char values compared by its endpoints. Every empty range,
 * meaning start after end, equals every other empty range.
 */
package unnamed

/**
 * A range of `Char` values with step 1.
 */
public class CharRange(start: Char, endInclusive: Char) : ClosedRange<Char>, OpenEndRange<Char> {
    val first: Char = start
    val last: Char = endInclusive


    override val start: Char get() = first

    override val endInclusive: Char get() = last

    @Deprecated("Can throw an exception when it's impossible to represent the value with Char type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    @ExperimentalStdlibApi
    @SinceKotlin("1.7")
    override val endExclusive: Char
        get() {
            if (last == '\uFFFF') error("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            return last + 1
        }

    /**
     * This is false for every value when the range is empty.
     */
    override fun contains(value: Char): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Empty ranges share -1 because they are all equal. For 'a'..'c', the hash is 97 * 31 + 99 =
     * 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (first.code * 31 + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range: its start lies after its end. */
        public val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
