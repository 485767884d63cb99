package app.cursor

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Density

// Compose calls under the obfuscated names ActionHandler makes them by.

/** Density.toDp's value (c1.c_2.i0). */
internal fun Density.i0(px: Float): Float = px.toDp().value

/** LazyListScope.items with a composable lambda as the row (D.j_2.p0). */
internal fun LazyListScope.p0(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }
