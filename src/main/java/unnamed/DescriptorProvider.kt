/*
 * Adds to ElementProvider a getter for a reflection-internal declaration descriptor.
 */
package unnamed

interface DescriptorProvider : ElementProvider {
    fun getDescriptor(): kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
}
