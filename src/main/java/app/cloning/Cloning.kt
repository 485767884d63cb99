package app.cloning

/**
 * Copies a Cloneable object through its clone method (Object.clone is protected, so it is called
 * by reflection).
 */
fun clone(value: Any): Any? {
    val method = generateSequence<Class<*>>(value.javaClass) { it.superclass }
        .firstNotNullOf { type -> type.declaredMethods.find { it.name == "clone" && it.parameterCount == 0 } }
    method.isAccessible = true
    return method.invoke(value)
}
