package app.collections

/** The long-keyed map under the name BlockRendererController uses (one class: app.util.LongMap). */
typealias LongKeyMap<V> = app.util.LongMap<V>
