package com.daltalin.util.android

/** What a FileOperationWorker is doing, for its notification title. */
enum class FileOperation {
    COPY_FILES,
    UNKNOWN,
    MOVE_FILES,
    DELETE_FILES,
}
