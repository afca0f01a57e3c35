/*
 * Declares the getValue operator, letting implementers serve as read-only property delegates.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.reflect.KProperty

@SinceKotlin("1.4")
public interface PropertyGetter<in T, out D> {
    public operator fun getValue(thisRef: T, property: KProperty<*>): D
}
