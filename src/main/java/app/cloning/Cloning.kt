package app.cloning

/**
 * Copies a Cloneable object through its clone method (Object.clone is protected, so it is called
 * by reflection).
 */
fun clone(value: Any): Any? {
    val method = value.javaClass.getMethod("clone")
    method.isAccessible = true
    return method.invoke(value)
}
