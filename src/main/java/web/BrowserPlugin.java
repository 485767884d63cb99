package web;

/** A plugin of the browser window (registered under com.daltalin.browser.key.plugins). */
public interface BrowserPlugin {
}
