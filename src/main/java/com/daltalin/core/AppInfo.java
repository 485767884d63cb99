package com.daltalin.core;

/** The app's name as the About window shows it. */
public final class AppInfo {
    public static final AppInfo INSTANCE = new AppInfo();
    public final String name = "Web Code";
}
