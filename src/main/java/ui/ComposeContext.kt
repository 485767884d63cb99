package ui

import android.app.Activity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector

/** The activity of the composition (ComposeHelpers.renderShareAction), written from that caller. */
@Composable
fun currentActivity(): Activity = shims.SettingsShims.findActivity(currentComposer)

/** The icon of a file's menu button (ComposeHelpers.renderFileActions), written from that caller. */
fun fileMenuIcon(): ImageVector = Icons.Filled.MoreVert
