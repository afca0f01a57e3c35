/*
 * ASM module visitor that renames the module, package and type names in a module descriptor
 * through a Remapper before passing each call to the wrapped visitor. Access flags and version
 * strings pass through unchanged. Subclasses can choose the ASM API level through the protected
 * constructor.
 */
package unnamed;

public class RemappingMethodVisitor extends org.objectweb.asm.ModuleVisitor {
   /**
    * Supplies every new name; visitRequire, visitExport and visitOpen use mapModuleName, package
    * entries use mapPackageName, and type entries use mapType.
    */
   protected final org.objectweb.asm.commons.Remapper remapper;

   public RemappingMethodVisitor(org.objectweb.asm.ModuleVisitor visitor, org.objectweb.asm.commons.Remapper remapper) {
      // The public constructor fixes the API level at ASM7.
      this(org.objectweb.asm.Opcodes.ASM7, visitor, remapper);
   }

   @Override
   public void visitExport(String packageName, int access, String... modules) {
      String[] mappedModules = null;
      // A null target list means an unqualified export and is passed on as null; a non-null list
      // is copied into a new array so the caller's array is not changed.
      if (modules != null) {
         mappedModules = new String[modules.length];

         for (int index = 0; index < modules.length; index++) {
            mappedModules[index] = this.remapper.mapModuleName(modules[index]);
         }
      }

      super.visitExport(this.remapper.mapPackageName(packageName), access, mappedModules);
   }

   @Override
   public void visitOpen(String packageName, int access, String... modules) {
      String[] mappedModules = null;
      // Same handling as visitExport: a null list stays null and a non-null list is remapped
      // element by element.
      if (modules != null) {
         mappedModules = new String[modules.length];

         for (int index = 0; index < modules.length; index++) {
            mappedModules[index] = this.remapper.mapModuleName(modules[index]);
         }
      }

      super.visitOpen(this.remapper.mapPackageName(packageName), access, mappedModules);
   }

   @Override
   public void visitRequire(String module, int access, String version) {
      // Only the module name is remapped; the version string is forwarded as given.
      super.visitRequire(this.remapper.mapModuleName(module), access, version);
   }

   @Override
   public void visitPackage(String packageName) {
      super.visitPackage(this.remapper.mapPackageName(packageName));
   }

   @Override
   public void visitMainClass(String type) {
      // Main class and used-service names are internal type names, so they go through mapType.
      super.visitMainClass(this.remapper.mapType(type));
   }

   @Override
   public void visitUse(String type) {
      super.visitUse(this.remapper.mapType(type));
   }

   @Override
   public void visitProvide(String type, String... types) {
      // Unlike export and open, types is not null-checked, so callers must pass an array.
      String[] mappedTypes = new String[types.length];

      for (int index = 0; index < types.length; index++) {
         mappedTypes[index] = this.remapper.mapType(types[index]);
      }

      super.visitProvide(this.remapper.mapType(type), mappedTypes);
   }

   /**
    * Lets subclasses choose the ASM API level; the remapper is stored for all the visit methods.
    */
   protected RemappingMethodVisitor(int api, org.objectweb.asm.ModuleVisitor visitor, org.objectweb.asm.commons.Remapper remapper) {
      super(api, visitor);
      this.remapper = remapper;
   }
}
