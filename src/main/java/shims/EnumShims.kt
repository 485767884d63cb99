@file:JvmName("EnumShims")

package shims

/** R8's null check of an unboxed enum value, where 0 stands for null (app/editor3/EditorHelpers.kt's stateToInt). */
fun checkEnumNotNull(value: Int, name: String) {
    if (value == 0) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
}

/** R8's ordinal of an unboxed enum value (the value less one). */
fun enumOrdinal(value: Int): Int = value - 1
