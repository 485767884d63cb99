package com.daltalin.project;

import android.os.Environment;

import java.io.File;

/** The project folder the windows show (set by the project service), and where the folder picker starts. */
public final class ComposeHelpers {
    public static File resourceLoader;

    public static final File dispatcher() {
        File dir = resourceLoader;
        return dir != null && dir.getParentFile() != null ? dir.getParentFile() : Environment.getExternalStorageDirectory();
    }
}
