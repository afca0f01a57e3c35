/*
 * ASM custom attribute named ModuleTarget whose body is a single two-byte constant-pool index
 * pointing at a UTF8 module name. ASM calls read when it parses a class and write when it emits
 * one, so an instance can survive a read-then-write round trip.
 */
package unnamed;

/**
 * 用于读写 ModuleTarget 属性
 */
public final class ModuleTargetAttribute extends org.objectweb.asm.Attribute {

    public String moduleName;

    public ModuleTargetAttribute() {
        this(null);
    }

    public ModuleTargetAttribute(final String moduleName) {
        super("ModuleTarget");
        this.moduleName = moduleName;
    }

    @Override
    protected org.objectweb.asm.Attribute read(
            final org.objectweb.asm.ClassReader classReader,
            final int offset,
            final int length,
            final char[] charBuffer,
            final int codeAttributeOffset,
            final org.objectweb.asm.Label[] labels) {
        // The two-byte constant-pool index at offset is resolved to a string; length is not
        // checked because the body is only that one index.
        return new ModuleTargetAttribute(classReader.readUTF8(offset, charBuffer));
    }

    @Override
    protected org.objectweb.asm.ByteVector write(
            final org.objectweb.asm.ClassWriter classWriter,
            final byte[] code,
            final int codeLength,
            final int maxStack,
            final int maxLocals) {
        final org.objectweb.asm.ByteVector byteVector = new org.objectweb.asm.ByteVector();
        // A null name is written as index 0, which ASM's readUTF8 turns back into null, so an
        // instance built with the no-argument constructor round-trips.
        byteVector.putShort(moduleName == null ? 0 : classWriter.newUTF8(moduleName));
        return byteVector;
    }

}
