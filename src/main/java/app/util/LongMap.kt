package app.util

/**
 * A hash map keyed by long ids (the registry's records by span stable id).
 */
class LongMap<V> : HashMap<Long, V>()
