/*
 * Draws one file node as a full-width clickable row with a folder or file icon and its name; the
 * JvmName puts these top-level functions in a JVM class named FileNodeUi.
 */
@file:JvmName("FileNodeUi")

package app.ui.util2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.storage.FileNode2

/** A file's row (its restart block is editor.callbacks.ActionDispatcher case 9): its icon and name; a click runs onClick. */
@Composable
fun FileNodeItem(node: FileNode2, onClick: () -> Unit) {
	// clickable comes before padding in the chain, so the padded area is part of the click target
	// too.
	Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp)) {
		// The null content description gives the icon no spoken label; the name Text beside it
		// carries the text.
		Icon(if (node.isDirectory) Icons.Filled.Folder else Icons.Filled.InsertDriveFile, null)
		Text(node.name, Modifier.padding(start = 12.dp))
	}
}
