package app.ui3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/** Progress of the toolchain install: steps done (any thread) and the fraction shown by the UI. */
public final class SubscriptionUi {
    public volatile long done;
    public final MutableFloatState fraction = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
}
