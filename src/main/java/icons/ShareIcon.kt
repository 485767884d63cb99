package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** The share button's icon (ComposeHelpers.renderShareAction), written from that caller. */
fun shareActionIcon(): ImageVector = Icons.Filled.Share
