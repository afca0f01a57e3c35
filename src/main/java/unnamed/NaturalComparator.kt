package unnamed

import java.util.Comparator

/**
 * Compares comparable values in their natural order.
 */
internal object NaturalComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
