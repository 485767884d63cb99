package com.daltalin.text

/** The editor window's loaded text (EditorWindow's LoadState value) under the name the editor menu gives it. */
typealias Editable = app.text2.EditableSpannable
