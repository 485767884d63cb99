package app.storage

import android.app.Activity
import java.io.File
import kotlinx.coroutines.CoroutineScope

// ImportFile's import of a node that is not a local FileNode: its content copied to a file of the cache folder (written from that call)
class ImportToFileJob(private val activity:Activity,private val node:FileNode2):suspend (CoroutineScope)->File{
	override suspend fun invoke(scope:CoroutineScope):File{
		val file=File(activity.cacheDir,node.name)
		node.openStream().use{input->file.outputStream().use{input.copyTo(it)}}
		return file
	}
}
