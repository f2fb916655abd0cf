package com.ym.montgame;

/**
* Automatically generated file. DO NOT MODIFY
*/
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOG_DEBUG = false;
  public static final String APPLICATION_ID = "com.bs.cjwzk.nearme.gamecenter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ym_oppoad";
  public static final int VERSION_CODE = 111;
  public static final String VERSION_NAME = "1.1.1";
}
