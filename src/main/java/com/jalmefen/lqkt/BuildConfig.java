package com.jalmefen.lqkt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalmefen.lqkt";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 108;
  public static final String VERSION_NAME = "1.0.0";
  public static final String OAK = "0327d9cf9bd9e6cdc7c541ae13a06d943";
  public static final String UTSVersion = "32383133364433";
}
