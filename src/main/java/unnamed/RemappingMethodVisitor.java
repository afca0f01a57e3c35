package unnamed;

public class RemappingMethodVisitor extends org.objectweb.asm.a {
   protected final NameRemapper remapper;

   public RemappingMethodVisitor(org.objectweb.asm.a visitor, NameRemapper remapper) {
      this(458752, visitor, remapper);
   }

   @Override
   public void huojian(String packageName, int access, String... modules) {
      String[] mappedModules = null;
      if (modules != null) {
         mappedModules = new String[modules.length];

         for (int index = 0; index < modules.length; index++) {
            mappedModules[index] = this.remapper.mapModuleName(modules[index]);
         }
      }

      super.huojian(this.remapper.mapPackageName(packageName), access, mappedModules);
   }

   @Override
   public void juejin(String packageName, int access, String... modules) {
      String[] mappedModules = null;
      if (modules != null) {
         mappedModules = new String[modules.length];

         for (int index = 0; index < modules.length; index++) {
            mappedModules[index] = this.remapper.mapModuleName(modules[index]);
         }
      }

      super.juejin(this.remapper.mapPackageName(packageName), access, mappedModules);
   }

   @Override
   public void kaituozhe(String module, int access, String version) {
      super.kaituozhe(this.remapper.mapModuleName(module), access, version);
   }

   @Override
   public void laoying(String packageName) {
      super.laoying(this.remapper.mapPackageName(packageName));
   }

   @Override
   public void leiting(String type) {
      super.leiting(this.remapper.mapType(type));
   }

   @Override
   public void qishi(String type) {
      super.qishi(this.remapper.mapType(type));
   }

   @Override
   public void yongshi(String type, String... types) {
      String[] mappedTypes = new String[types.length];

      for (int index = 0; index < types.length; index++) {
         mappedTypes[index] = this.remapper.mapType(types[index]);
      }

      super.yongshi(this.remapper.mapType(type), mappedTypes);
   }

   protected RemappingMethodVisitor(int api, org.objectweb.asm.a visitor, NameRemapper remapper) {
      super(api, visitor);
      this.remapper = remapper;
   }
}
