/*
 * Fills a lazy list with a row per licence, its title across the full width; a click passes that
 * licence to onOpen.
 */
package app.cursor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.License

/** The licences list (app.util.AppUtils.showLicenses, kind 3): a row per licence, its title; a click opens it. */
class LicenseListContent(val list: List<*>, val kind: Int, val onOpen: Function1<Any?, Any?>) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(list.size) { i ->
            val license = list[i] as License
            // A null title shows as empty text; padding applied after clickable keeps the padding
            // inside the click area.
            Text(license.title ?: "", Modifier.fillMaxWidth().clickable { onOpen(license) }.padding(16.dp))
        }
    }
}
