package com.prilelor.newenergyandroid;

/** The build's constants (a Gradle build would generate this class). */
public final class BuildConfig {
    public static final boolean IS_PRODUCTION = false;
    public static final String PRODUCT_H5_NEW = "https://h5.charging.example/";
    public static final String PRODUCT_PARK_URL = "https://park.charging.example/";
    public static final String GREEN_WEB_URL = "https://h5.charging.example/green-energy.html?orderCode=";
    public static final String MINI_TOKEN = "";
}
