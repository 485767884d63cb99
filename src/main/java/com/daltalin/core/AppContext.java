package com.daltalin.core;

/** The other version's context as editor.TaskRunner kind 3 reads it: the theme store whose activity keeps the choice. */
public final class AppContext {
    public final E5.ThemeStore themes;

    public AppContext(E5.ThemeStore themes) {
        this.themes = themes;
    }
}
