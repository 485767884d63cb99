/*
 * Abstract base for the select modes, adding no members to FileManagerUtils.
 */
package app.storage;

import app.filemanager.util.FileManagerUtils;

public abstract class FileMode extends FileManagerUtils {
}
