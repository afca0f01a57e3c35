package com.branevan.game.business;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.branevan.game.business";
  public static final String BUILD_TYPE = "release";
  public static final Integer VERSION_CODE = 131;
}
