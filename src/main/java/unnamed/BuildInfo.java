/*
 * Compile-time build constants: a package name, a release build with DEBUG false, version code 1
 * and version name 1.0.
 */
package unnamed;

public final class BuildInfo {
  public static final String PACKAGE_NAME = "com.zui.opendeviceidlibrary";

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.0";
}
