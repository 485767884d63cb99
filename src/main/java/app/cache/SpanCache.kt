package app.cache

import app.richtext.SharedData
import app.text2.EditableSpanned

/**
 * The values shared through a text, kept in its SharedData span (attached on first use).
 */
@Suppress("UNCHECKED_CAST")
fun EditableSpanned.getSpanCache(): HashMap<Any?, Any?> {
    var data = getLastSpan(SharedData::class.java) as SharedData?
    if (data == null) {
        data = SharedData()
        setSpanOverAll(data, 0)
    }
    return data.map as HashMap<Any?, Any?>
}
