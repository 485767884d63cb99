package app.util

/**
 * Copies a Cloneable object through its clone method (called by reflection).
 */
fun cloneObject(value: Any?): Any? = if (value == null) null else app.cloning.clone(value)
