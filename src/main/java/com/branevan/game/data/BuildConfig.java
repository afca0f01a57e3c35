package com.branevan.game.data;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.branevan.game.data";
  public static final String BUILD_TYPE = "release";
}
