/*
 * Marks a source element that can supply its backing JavaClass structure.
 */
package unnamed

interface JavaClassProvider : kotlin.reflect.jvm.internal.impl.descriptors.SourceElement {
    fun getJavaClass(): kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
}
