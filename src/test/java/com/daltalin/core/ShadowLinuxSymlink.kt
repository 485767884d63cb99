package com.daltalin.core

import java.nio.file.Files
import java.nio.file.Paths
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLinux

/** Test helper: Robolectric's libcore Linux has no symlink (the native call does nothing); the host makes it. */
@Implements(className = "libcore.io.Linux", minSdk = 26, isInAndroidSdk = false)
class ShadowLinuxSymlink : ShadowLinux() {
    @Implementation
    fun symlink(oldPath: String, newPath: String) {
        Files.createSymbolicLink(Paths.get(newPath), Paths.get(oldPath))
    }
}
