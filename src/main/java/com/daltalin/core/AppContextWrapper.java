/*
 * Wraps the host activity's context together with the objects one editor session shares: the host
 * profile, the environment, an optional workspace folder, the entry provider, highlight support
 * and the app preferences. The folder helpers keep the current directory in preferences and fall
 * back to external storage, and getRootDir prefers the workspace when there is one. openFile sends
 * APK files to the package installer, first opening the install-permission screen with a result
 * callback where Android 8+ needs it, and sends other files to a VIEW intent. intentManager,
 * windowManager and serviceManager are assigned after construction and must be set before their
 * getters or openFile use them.
 */
package com.daltalin.core;

import app.config.AppConfig;
import app.cursor.CursorEditAction;
import app.dialog.ChoiceDialog;
import app.editor.highlight.HighlightSupport;
import app.settings.AppUtils;
import com.qamar.ide.web.R;
import app.subscription.Feature;
import app.ui.common.ComposeUtils;
import app.ui2.RailItem;
import app.ui2.WindowStore;
import themes.EntryProvider;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.daltalin.app.AppActivity;
import com.daltalin.subscription.SubscriptionActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppContextWrapper extends ContextWrapper {
    public static final Companion Companion = new Companion();
    public final ActivityProfile host;
    public final AlifEnvironment project;
    public final File workspace;
    public final EntryProvider navigator;
    public final HighlightSupport settings;
    /**
     * Holds the value of host.hasSubscription(), taken at construction and read again by refresh;
     * isDarkModeOn returns it.
     */
    public final V.f0_2 darkModeState;
    public final SharedPreferences preferences;
    public final CommandServer helper;
    /** The app's name, as the about screen reads it (AppInfo). */
    public final AppInfo appInfo = AppInfo.INSTANCE;
    /**
     * Assigned from outside after construction; openFile ends in a throw when it is still null.
     */
    public IntentDispatcher intentManager;
    public WindowStore windowManager;
    public ServiceFinder serviceManager;

    public AppContextWrapper(ActivityProfile profile, AlifEnvironment project, File directory, EntryProvider navigator, HighlightSupport settings) {
        super(profile.activity);
        this.host = profile;
        this.project = project;
        this.workspace = directory;
        this.navigator = navigator;
        this.settings = settings;
        this.helper = new CommandServer(this);
        this.darkModeState = V.d_2.O(profile.hasSubscription(), V.S_2.y);
        this.preferences = ComposeUtils.getAppPreferences(this);
    }

    /**
     * Maps the stored ThemeMode to a boolean: ON gives true, OFF gives false, AUTO returns
     * y6.A.f(Selector), and any other value throws E5.m_2.
     */
    public static boolean isDarkTheme(V.p_2 Selector) {
        boolean z;
        Selector.R(1590461208);
        ThemeMode themeMode = AppUtils.getDarkModePreference(Selector);
        if (themeMode == ThemeMode.AUTO) {
            z = y6.A.f(Selector);
        } else if (themeMode == ThemeMode.ON) {
            z = true;
        } else if (themeMode == ThemeMode.OFF) {
            z = false;
        } else {
            throw new E5.m_2();
        }
        Selector.p(false);
        return z;
    }

    public final RailItem rememberNavigator(V.p_2 Selector) {
        Selector.R(-1485441066);
        RailItem access$remember = this.navigator.remember(Selector);
        Selector.p(false);
        return access$remember;
    }

    public final File getCurrentDirectory() {
        // A path saved by setCurrentDirectory wins and is not checked for existence; with none
        // saved, the external storage root is returned.
        String string = this.preferences.getString("com.daltalin.core.key.current_directory", null);
        File file;
        if (string != null) {
            file = new File(string);
        } else {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            M6.k_2.e("getExternalStorageDirectory(...)", externalStorageDirectory);
            file = externalStorageDirectory;
        }
        return file;
    }

    /** The folder new files go to (the menu groups of ComposeContentLambda): the workspace, or the current directory without one. */
    public final File getRootDir() {
        return this.workspace != null ? this.workspace : getCurrentDirectory();
    }

    public final boolean isDarkModeOn() {
        return ((Boolean) this.darkModeState.getValue()).booleanValue();
    }

    public final File getProjectDirectory(File resource) {
        String string;
        if (resource == null || (string = resource.getAbsolutePath()) == null) {
            string = null;
        } else {
            String replace = string.replace('/', '@');
            M6.k_2.e("replace(...)", replace);
            string = replace;
        }
        return new File(getFilesDir(), "system/projects/" + string);
    }

    public final androidx.lifecycle.q_2 getLifecycleOwner() {
        return androidx.lifecycle.O.h(this.host.activity);
    }

    /**
     * Returns the late-assigned field; while it is unset the method never returns normally.
     */
    public final ServiceFinder getServiceManager() {
        ServiceFinder serviceFinder = this.serviceManager;
        if (serviceFinder != null) {
            return serviceFinder;
        }
        M6.k_2.l("serviceManager");
        throw null;
    }

    // SettingsAction kind 1 (the locked dark-mode entry): reads the subscription again, and opens the paywall while there is none
    public final void refresh() {
        this.darkModeState.setValue(Boolean.valueOf(this.host.hasSubscription()));
        // The paywall opens only when the freshly read flag is false, so a subscribed user never
        // sees it from here.
        if (!isDarkModeOn()) {
            openSubscription();
        }
    }

    public final void openSubscription() {
        boolean z;
        // Reads the raw preference string itself: "on" maps to ON, "off" to OFF, and any other
        // string to AUTO.
        String string = ComposeUtils.getAppPreferences(this).getString("com.daltalin.core.pref.dark_mode", AppUtils.DEFAULT_DARK_MODE);
        ThemeMode.Companion.getClass();
        ThemeMode Action = ThemeMode.ON;
        ThemeMode themeMode = !M6.k_2.a(string, "on") ? !M6.k_2.a(string, "off") ? ThemeMode.AUTO : ThemeMode.OFF : Action;
        int ordinal = themeMode.ordinal();
        // Ordinal 0 is AUTO by the enum's order; the night bits of uiMode (mask 48) equal 32 when
        // the system is in night mode.
        if (ordinal == 0) {
            z = (getResources().getConfiguration().uiMode & 48) == 32;
        } else if (ordinal == 1) {
            z = true;
        } else if (ordinal == 2) {
            z = false;
        } else {
            throw new E5.m_2();
        }
        AppConfig appConfig = (AppConfig) this.host.appConfig;
        Feature title = new Feature(appConfig.context, R.string.contact_support_for_release_builds, R.string.contact_support_for_release_builds_description);
        Feature feature = new Feature(appConfig.context, R.string.this_subscription_is_required, R.string.this_subscription_is_required_description);
        // The third feature is built from a raw resource id and the list of both description
        // strings.
        Feature feature2 = new Feature(2131886353, appConfig.context, y6.o_2.p(new Integer[]{Integer.valueOf(R.string.contact_support_for_release_builds_description), Integer.valueOf(R.string.this_subscription_is_required_description)}));
        List features = y6.o_2.p(new Feature[]{title, feature, feature2});
        List skus = p7.b_2.j("premium");
        Intent intent = new Intent(appConfig.context, SubscriptionActivity.class);
        // The SKU list holds the single entry "premium" and goes out as a String array; the
        // features go out as a Feature array passed as Serializable.
        intent.putExtra("com.daltalin.subscription.key.sku", (String[]) skus.toArray(new String[0]));
        intent.putExtra("com.daltalin.subscription.key.dark_theme", z);
        intent.putExtra("com.daltalin.subscription.key.features", (Serializable) features.toArray(new Feature[0]));
        // Started from appConfig.context, not from this wrapper.
        appConfig.context.startActivity(intent);
    }

    public final Uri getContentUri(File file) {
        String relativePath;
        // The authority is the package name plus ".FileProvider"; getUriForFile throws
        // IllegalArgumentException when the file lies outside the paths that provider shares.
        M6.k_2.f("file", file);
        // FileProvider.getUriForFile, which R8 had inlined here
        return FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", file);
    }

    public final WindowStore getWindowManager() {
        WindowStore windowStore = this.windowManager;
        if (windowStore != null) {
            return windowStore;
        }
        M6.k_2.l("windowManager");
        throw null;
    }

    public final void openFile(File file) {
        M6.k_2.f("file", file);
        // The extension must equal "apk" exactly; any other extension takes the VIEW path below.
        if (I6.l_2.v0(file).equals("apk")) {
            int sdkInt;
            try {
                sdkInt = Build.VERSION.SDK_INT;
                // On API 26+ without install permission, the settings screen for this package
                // opens with the CursorEditAction stored as its result callback, and the install
                // is not attempted now.
                if (sdkInt >= 26 && !getPackageManager().canRequestPackageInstalls()) {
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityWithCallback(intent, new CursorEditAction(this, 4, file));
                    return;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                ChoiceDialog.showMessage(this, R.string.please_install_an_app);
                return;
            }
            Intent intent2 = new Intent("android.intent.action.INSTALL_PACKAGE");
            Uri uriForFile;
            if (sdkInt >= 24) {
                intent2.addFlags(67);
                uriForFile = getContentUri(file);
            } else {
                uriForFile = Uri.parse("file://" + file.getAbsolutePath());
            }
            intent2.setData(uriForFile);
            startActivity(intent2);
            return;
        }
        Intent intent3 = new Intent("android.intent.action.VIEW");
        intent3.addFlags(268435459);
        Uri fromFile = Uri.fromFile(file);
        // The MIME type comes only from the extension and is null for extensions the map does not
        // know.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(I6.l_2.v0(file));
        intent3.setDataAndType(fromFile, mimeTypeFromExtension);
        IntentDispatcher manager = this.intentManager;
        if (manager == null) {
            M6.k_2.l("intentManager");
            throw null;
        } else if (manager.findReceiver(intent3) != null) {
        } else {
            try {
                intent3.setDataAndType(getContentUri(file), mimeTypeFromExtension);
                startActivity(intent3);
            } catch (Exception e2) {
                e2.printStackTrace();
                ChoiceDialog.showMessage(this, R.string.please_install_an_app);
            }
        }
    }

    /** The install step of openFile, called again once the user allowed installs. */
    public final void installPackage(File file) {
        openFile(file);
    }

    public final void setCurrentDirectory(File file) {
        SharedPreferences sharedPreferences = this.preferences;
        M6.k_2.e("preferences", sharedPreferences);
        // The path is stored as given, relative or not; apply updates the in-memory preferences at
        // once, so getCurrentDirectory sees it immediately.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("com.daltalin.core.key.current_directory", file.getPath());
        edit.apply();
    }

    /**
     * Stores the callback in the activity's pendingActivityResults under the request code before
     * starting, so the code and callback are paired; nextInt(Integer.MAX_VALUE) keeps codes
     * between 0 and Integer.MAX_VALUE - 1.
     */
    public final void startActivityWithCallback(Intent intent, CursorEditAction cursorEditAction) {
        ActivityProfile activityProfile = this.host;
        activityProfile.getClass();
        AppActivity appActivity = activityProfile.activity;
        appActivity.getClass();
        int rand;
        // Pick a random request code that is not already waiting for a result
        while (true) {
            P6.d_2.f.getClass();
            rand = kotlin.random.Random.Default.nextInt(Integer.MAX_VALUE);
            HashMap pendingActivityResults = appActivity.pendingActivityResults;
            if (!pendingActivityResults.containsKey(Integer.valueOf(rand))) {
                pendingActivityResults.put(Integer.valueOf(rand), cursorEditAction);
                appActivity.startActivityForResult(intent, rand);
                return;
            }
        }
    }
}
