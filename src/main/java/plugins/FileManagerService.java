package plugins;

/**
 * The file manager's service as a file window looks it up (PluginHost, which draws the plugins of a folder).
 */
public interface FileManagerService {
}
