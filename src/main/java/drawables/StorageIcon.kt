package drawables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storage
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the internal storage among the storage roots (ComposeHelpers.renderStorageVolumes), written from that caller. */
fun storageIcon(): ImageVector = Icons.Filled.Storage
