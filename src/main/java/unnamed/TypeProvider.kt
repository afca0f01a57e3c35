/*
 * Adds to ElementProvider a getter returning a reflection-internal KotlinType.
 */
package unnamed

interface TypeProvider : ElementProvider {
    fun getType(): kotlin.reflect.jvm.internal.impl.types.KotlinType
}
