package editor.callbacks;

/** A span whose presence EditorSpanWatcher publishes: the watcher keeps the set of them in a state. */
public interface WatchedSpan {
}
