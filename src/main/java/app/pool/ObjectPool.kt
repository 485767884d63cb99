/*
 * Keeps reusable objects in a fixed array used as a stack, where release pushes onto the top and
 * acquire pops the most recently released item. The sized constructor sets the capacity; the
 * no-argument one uses 256 slots, and since items is a val never replaced here, that pool also
 * stops accepting items at 256.
 */
package app.pool

open class ObjectPool  {
    var size: Int = 0
    val poolType: Int
    val items: Array<Any?>

    constructor(maxSize: Int) {
        poolType = POOL_TYPE_LIMITED
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls(maxSize)
    }

    constructor() {
        poolType = POOL_TYPE_UNLIMITED
        this.items = arrayOfNulls(UNLIMITED_POOL_INITIAL_SIZE)
    }

    fun acquire(): Any? {
       return when (poolType) {
            POOL_TYPE_LIMITED -> {
                // Popping nulls the slot so the pool keeps no reference to handed-out objects;
                // size 3 returns items[2] and leaves 2, and an empty pool returns null.
                if (size > 0) {
                    val lastIndex = size - 1
                    val item = items[lastIndex]
                    items[lastIndex] = null
                    size--
                    item
                } else {
                    null
                }
            }
            else -> {
                if (size > 0) {
                    val lastIndex = size - 1
                    val item = items[lastIndex]
                    items[lastIndex] = null
                    size = lastIndex
                    item
                } else {
                    null
                }
            }
        }
    }

    // Silently drops the item when the pool is full.
    fun release(item: j1.c_2?) {
        if (size < items.size) {
            items[size] = item
            size++
        }
    }

    // Throws if the instance is already pooled; returns false when the pool is full.
    fun releaseUnique(instance: Any): Boolean {
        var alreadyInPool = false
        // The duplicate check scans every pooled slot by identity, so its cost grows with size.
        for (i in 0 until size) {
            if (items[i] === instance) {
                alreadyInPool = true
                break
            }
        }
        if (alreadyInPool) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    companion object {
        private const val POOL_TYPE_LIMITED = 0
        private const val POOL_TYPE_UNLIMITED = 1
        private const val UNLIMITED_POOL_INITIAL_SIZE = 256
    }
}
