/*
 * Copies a collection into an array under the Collection.toArray contract while tolerating an
 * iterator that yields more or fewer elements than size reported. Both functions size the result
 * from size and fill it from a single iterator. They grow it by about half when extra elements
 * arrive, and trim or null-terminate it when fewer arrive.
 */
package app.util2

object CollectionToArray {

    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // A reported size of zero returns the shared EMPTY_ARRAY without iterating, so every empty
        // result is the same instance.
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result = arrayOfNulls<Any?>(size)
                var index = 0
                while (true) {
                    val next = index + 1
                    result[index] = iterator.next()
                    if (next >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // The collection grew while iterating: enlarge by about half.
                        var newSize = (next * 3 + 1) ushr 1
                        // newSize is no larger than next only when next * 3 + 1 wraps past 32
                        // bits. The size is then capped at 2147483645, and the method throws if
                        // next has already reached that cap.
                        if (newSize <= next) {
                            newSize = 2147483645
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                        }
                        result = result.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        return result.copyOf(next)
                    }
                    index = next
                }
            }
        }
        return EMPTY_ARRAY
    }

    @JvmStatic
    fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                var result: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                var index = 0
                while (true) {
                    val next = index + 1
                    result[index] = iterator.next()
                    if (next >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // The collection grew while iterating: enlarge by about half.
                        var newSize = (next * 3 + 1) ushr 1
                        if (newSize <= next) {
                            newSize = 2147483645
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                        }
                        result = result.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        if (result === array) {
                            // A null after the last element marks the end in a reused, longer
                            // array. For example, three elements in an array of five set index 3
                            // to null and leave index 4 untouched.
                            array[next] = null
                            return array
                        }
                        return result.copyOf(next)
                    }
                    index = next
                }
            }
        }
        if (array.size > 0) {
            // An empty collection clears only the first slot and returns the caller's own array.
            array[0] = null
        }
        return array
    }
}
