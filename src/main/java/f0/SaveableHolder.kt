package f0

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * The remembered holder of ComposeHelpers.rememberSaveableState (R8's names; runtime-saveable keeps its own holder
 * internal), written from that caller: the value [w] for the inputs [x], offered to the registry under the key.
 */
@Suppress("UNCHECKED_CAST", "ClassName")
class b_2(saver: Saver<*, *>, registry: SaveableStateRegistry?, key: String, @JvmField var w: Any?, @JvmField var x: Array<out Any?>) : RememberObserver {
    private var saver = saver as Saver<Any?, Any>
    private var registry = registry
    private var key = key
    private var entry: SaveableStateRegistry.Entry? = null

    init {
        register()
    }

    fun update(saver: Saver<*, *>, registry: SaveableStateRegistry?, key: String, value: Any?, inputs: Array<out Any?>) {
        var again = this.registry !== registry || this.key != key
        this.saver = saver as Saver<Any?, Any>
        this.registry = registry
        this.key = key
        this.w = value
        this.x = inputs
        if (again) register()
    }

    private fun register() {
        entry?.unregister()
        val scope = SaverScope { registry?.canBeSaved(it) ?: true }
        entry = registry?.registerProvider(key) { with(saver) { scope.save(w) } }
    }

    override fun onRemembered() {
        if (entry == null) register()
    }

    override fun onForgotten() {
        entry?.unregister()
        entry = null
    }

    override fun onAbandoned() = onForgotten()
}

/** The update run after a successful composition (SideEffect): the holder takes the current saver, key and value. */
@Suppress("ClassName")
class a_2(
    private val holder: b_2,
    private val saver: Saver<*, *>,
    private val registry: SaveableStateRegistry?,
    private val key: String,
    private val value: Any?,
    private val inputs: Array<out Any?>,
) : () -> Unit {
    override fun invoke() = holder.update(saver, registry, key, value, inputs)
}
