/*
 * Theme choices with the strings stored in preferences; their declaration order fixes the ordinals
 * that openSubscription checks.
 */
package com.daltalin.core;

public enum ThemeMode {
    AUTO("auto"),
    ON("on"),
    OFF("off");
    
    public static final Companion Companion = new Companion();
    public final String value;

    ThemeMode(String value) {
        this.value = value;
    }
}
