package app.storage

import androidx.work.Data
import app.fileops.FileOperation as FileRequest
import app.util.FileAction
import com.daltalin.util.android.FileOperation
import java.io.File
import java.nio.file.Files

/**
 * The progress of a FileOperationWorker (counts for its notification), and the operation itself: copy or move
 * the files into the target folder, make symbolic links to them there, or delete them. A name that is taken in the target gets a number,
 * "name (2).ext"; a folder is never copied or moved into itself.
 */
class SubscriptionUi {
    var kind = FileOperation.UNKNOWN
    var totalSize = 0L
    var bytesCompleted = 0L
    var filesTotal = -1
    var filesCompleted = 0

    /** Runs the operation the worker was given; the files that could not be handled are returned. */
    fun run(data: Data): List<File> {
        val action = FileAction.valueOf(data.getString(FileRequest.KEY_ACTION) ?: return emptyList())
        val files = data.getStringArray(FileRequest.KEY_FILES).orEmpty().map { File(it) }
        val target = data.getString(FileRequest.KEY_TARGET)?.let { File(it) }
        kind = when (action) {
            FileAction.COPY -> FileOperation.COPY_FILES
            FileAction.MOVE -> FileOperation.MOVE_FILES
            FileAction.DELETE -> FileOperation.DELETE_FILES
            FileAction.LINK -> FileOperation.UNKNOWN
        }
        val all = files.flatMap { it.walkTopDown().filter { f -> f.isFile }.toList() }
        filesTotal = all.size
        totalSize = all.sumOf { it.length() }
        val failed = ArrayList<File>()
        for (file in files) {
            val ok = when (action) {
                FileAction.DELETE -> delete(file)
                FileAction.COPY -> target != null && copy(file, freeName(target, file.name))
                FileAction.MOVE -> target != null && move(file, target)
                FileAction.LINK -> target != null && link(file, freeName(target, file.name))
            }
            if (!ok) failed.add(file)
        }
        return failed
    }

    private fun delete(file: File): Boolean {
        val counted = file.walkTopDown().filter { it.isFile }.map { it.length() }.toList()
        val ok = file.deleteRecursively()
        if (ok) done(counted)
        return ok
    }

    private fun copy(source: File, target: File): Boolean {
        if (!source.exists() || inside(target, source)) return false
        return try {
            source.walkTopDown().forEach { f ->
                val to = File(target, f.relativeTo(source).path)
                if (f.isDirectory) to.mkdirs() else {
                    f.copyTo(to)
                    done(listOf(f.length()))
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun move(source: File, dir: File): Boolean {
        if (!source.exists() || inside(dir, source)) return false
        if (source.parentFile?.canonicalPath == dir.canonicalPath) return true
        val target = freeName(dir, source.name)
        val counted = source.walkTopDown().filter { it.isFile }.map { it.length() }.toList()
        if (source.renameTo(target)) {
            done(counted)
            return true
        }
        // another file system: copy, then delete the source
        return copy(source, target) && source.deleteRecursively()
    }

    private fun link(source: File, link: File): Boolean {
        if (!source.exists()) return false
        return try {
            Files.createSymbolicLink(link.toPath(), source.absoluteFile.toPath())
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun done(sizes: List<Long>) {
        filesCompleted += sizes.size
        bytesCompleted += sizes.sum()
    }

    companion object {
        /** Whether file is folder or lies below it. */
        @JvmStatic
        fun inside(file: File, folder: File): Boolean {
            val f = file.canonicalPath
            val d = folder.canonicalPath
            return f == d || f.startsWith(d + File.separator)
        }

        /** name in dir, or "base (n).ext" with the first n from 2 that is free. */
        @JvmStatic
        fun freeName(dir: File, name: String): File {
            var file = File(dir, name)
            val dot = name.lastIndexOf('.').takeIf { it > 0 } ?: name.length
            var n = 2
            while (file.exists()) file = File(dir, name.substring(0, dot) + " (" + n++ + ")" + name.substring(dot))
            return file
        }
    }
}
