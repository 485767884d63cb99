package com.daltalin.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command of the README (not part of the test run): `./build.sh -B test -Dtest=StartScreen
 * [-Dstart.data=<file path or URL>]` starts the launcher under Robolectric, with the path or URL as a VIEW
 * intent, prints the text the screen shows and writes the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun show() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AppActivity::class.java)
        System.getProperty("start.data")?.takeIf { it.isNotEmpty() }?.let {
            intent.setAction(Intent.ACTION_VIEW).data = if ("://" in it) Uri.parse(it) else Uri.fromFile(File(it).absoluteFile)
        }
        ActivityScenario.launch<AppActivity>(intent).use { scenario ->
            compose.waitForIdle()
            val texts = Regex("""(?:Text|EditableText) = '\[(.*)]'""").findAll(compose.onRoot(useUnmergedTree = true).printToString())
            println("The screen shows:"); texts.forEach { println("  " + it.groupValues[1]) }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(image))
                File("target/start.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: target/start.png (${view.width}x${view.height})")
            }
        }
    }
}
