package com.example.configuradorcameras;

/**
 * Auto-generated file. Do not modify!
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.configuradorcameras2";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.11.0";
  public static final int VERSION_CODE = 31100;
  public static final String CAMERA_API_URL = "http://192.168.80.1/";
  public static final String PUSHOVER_API_URL = "https://api.pushover.net/";
  public static final String APK_MANIFEST_URL = "https://camera.vendor.example/update/app-manifest.json";
}
