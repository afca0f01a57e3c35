/*
 * Inverts a delegate comparator by swapping arguments; reversing again returns the delegate.
 */
package unnamed

import java.util.Comparator

private class ReversedComparator<T>(val delegate: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = delegate.compare(b, a)
    override fun reversed(): Comparator<T> = delegate
}
