package com.daltalin.util

/** What is read in the background, once it has a result: EditorWindow.documentState() gives its loaded text so (ComposeContent kind 5). */
sealed interface Loadable<out T> {
    sealed interface Result<out T> : Loadable<T> {
        class Loaded<T>(@JvmField val value: T) : Result<T>
    }
}
