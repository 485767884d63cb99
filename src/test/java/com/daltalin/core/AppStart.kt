package com.daltalin.core

import android.os.Looper
import com.daltalin.app.AppActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helper: starts the launcher as a user does and returns the project context it builds. */
fun startApp(): AppContextWrapper {
    val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    repeat(600) {
        activity.root.currentArchive()?.let { return it.context }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
    error("the launcher built no project context")
}
