package com.video.videochat;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jump.videochat";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prod";
    public static final int VERSION_CODE = 56;
    public static final String VERSION_NAME = "1.2.4";
    public static final boolean DEV_MODE = false;
}
