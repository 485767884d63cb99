package app.trace

/** Base of the editor's host: it knows its own thread, and calls that must run there check it. */
abstract class TraceSupport {
    abstract fun isMainThread(): Boolean

    fun assertThread() {
        check(isMainThread()) { "This must be called on the main thread" }
    }
}
