package thread

import threading.ThreadAssert

/** The main-thread guard under the name TreeSpan uses (one check: ThreadAssert.check). */
object ThreadCheck {
    @JvmStatic
    fun verify() = ThreadAssert.check()
}
