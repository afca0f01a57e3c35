package com.branevan.game.utils;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.branevan.game.utils";
  public static final String BUILD_TYPE = "release";
}
