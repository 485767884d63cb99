package app.util

import android.content.Context
import android.widget.Toast
import java.util.concurrent.Callable
import threading.ThreadAssert

/** Runs the call on the main thread and waits for its result (app.ui3.TaskRunner kind 6). */
fun runOnUiThreadBlocking(call: Callable<*>): Any? = ThreadAssert.run(call)

/** A short toast of a string resource. */
fun showToast(context: Context, resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
