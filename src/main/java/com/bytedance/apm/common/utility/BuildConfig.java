package com.bytedance.apm.common.utility;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean IS_DEBUG = false;
  public static final String PACKAGE_NAME = "com.bytedance.apm.common.utility";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String GIT_SHA = "ed2f1e2";
  public static final int VERSION_CODE = 253;
  public static final String VERSION_NAME = "0.0.2-rc.3";
  public static final int TARGET_SDK_VERSION = 29;

  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.apm.common.utility";
}
