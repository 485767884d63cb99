@file:JvmName("ComposeUiHelpers")
@file:JvmMultifileClass

package app.compose.helpers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.css.completion.CssProperty
import app.ui3.LoadFileJob
import app.ui3.LoadingState
import java.io.Closeable
import java.io.File

/** A busy screen of the paywall: a progress indicator, with a label under it when one is given. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun renderProgressLabel(modifier: Modifier? = null, label: String? = null, flags: Int = 0) {
    Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            if (label != null) Text(label)
        }
    }
}

/** A screen that runs its loader once: busy while it runs, the error text when the loader sets one. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun renderLoaderState(modifier: Modifier? = null, retry: Boolean = false, label: String? = null, flags: Int = 0,
    loader: suspend (LoadingState) -> Unit) {
    val context = LocalContext.current
    val state = remember { LoadingState(context, mutableStateOf(null)) }
    LaunchedEffect(loader, block = LoadFileJob(loader, state))
    val error = state.error.value
    if (error == null) renderProgressLabel(modifier, label)
    else Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(error) }
}

// R8 merged plain helpers into this holder too: the CSS index database that CSSService copies out of
// R.raw.css_index, and two small Kotlin runtime helpers

/** The copied index, opened read-only; it throws when CSSService has not copied it yet. */
fun openIndexDatabase(context: Context): SQLiteDatabase =
    SQLiteDatabase.openDatabase(File(context.filesDir, "index/css/index.db").path, null, SQLiteDatabase.OPEN_READONLY)

/** Every property of the index by name, as completion items. */
fun loadPropertyEntries(context: Context): List<CssProperty> =
    openIndexDatabase(context).use { db ->
        db.query("properties", null, null, null, null, null, "name ASC").use { cursor ->
            val name = cursor.getColumnIndex("name")
            val desc = cursor.getColumnIndex("desc")
            buildList { while (cursor.moveToNext()) add(CssProperty(cursor.getString(name), cursor.getString(desc))) }
        }
    }

/** kotlin.io.closeFinally: closes, adding a close failure to the failure already thrown. */
fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
    if (closeable == null) return
    if (cause == null) closeable.close() else try { closeable.close() } catch (e: Throwable) { cause.addSuppressed(e) }
}

/** kotlin.comparisons.compareValues: null first, then natural order. */
fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int = compareValues(first, second)
