/*
 * Walks unsigned values from first to last by a signed step; a negative step becomes a large UInt,
 * so addition wraps and counts down, e.g. 5u, 3u, 1u for step -2.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.3")
private class IntProgressionIterator(first: UInt, last: UInt, step: Int) : Iterator<UInt> {
    private val end: UInt = last
    private val step: UInt = step.toUInt()
    private var hasNextValue: Boolean = if (step > 0) first <= last else first >= last
    private var nextValue: UInt = if (hasNextValue) first else end

    override fun hasNext(): Boolean = hasNextValue

    override fun next(): UInt {
        val value = nextValue
        // Iteration stops only on an exact hit of end, so last must be a value the step reaches
        // from first.
        if (value == end) {
            if (!hasNextValue) throw kotlin.NoSuchElementException()
            hasNextValue = false
        }
        else {
            nextValue = value + step
        }
        return value
    }
}
