package unnamed

interface JavaClassProvider : kotlin.reflect.jvm.internal.impl.descriptors.n {
    fun getJavaClass(): kotlin.reflect.jvm.internal.impl.load.java.structure.machi
}
