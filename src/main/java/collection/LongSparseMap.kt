package collection

/** The long-keyed map under the name TreeSpan uses (one class: app.util.LongMap). */
typealias LongSparseMap<V> = app.util.LongMap<V>
