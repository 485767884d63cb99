package app.util

/** A file operation of the file manager that runs in the background (app.fileops.FileOperation). */
enum class FileAction {
    COPY,
    MOVE,
    DELETE,
    LINK,
}
