package com.daltalin.util;

/** What is read in the background, once it has a result: EditorWindow.documentState() gives its loaded text so (ComposeContent kind 5). */
public interface Loadable<T> {
    interface Result<T> extends Loadable<T> {
        final class Loaded<T> implements Result<T> {
            public final T value;

            public Loaded(T value) {
                this.value = value;
            }
        }
    }
}
