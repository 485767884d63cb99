/*
 * Builds the file manager's FileConfiguration from remembered preferences during composition, and
 * wires the file manager into a service registry. rememberFileManagerConfig reads the view mode,
 * storage roots, sort settings, hidden-file and folders-first flags, then packs them with a cached
 * file action. addPlugin keeps a plugin list in the registry cache under its own key. configure
 * adds a collector service, the file manager group and an initializer.
 */
package com.daltalin.filemanager;

import actions.FileActionLambda;

import L6.c_2;
import L6.e_2;

import app.storage.FileConfiguration;
import app.storage.PageEntry;
import app.storage.SortField;
import app.storage.SortOrder;
import app.storage.StorageVolume2;

import M6.k_2;

import app.cache.ViewMode;

import app.filemanager.util.FileManagerUtils;

import V.l_2;
import V.p_2;

import com.daltalin.core.ServiceRegistry;

import plugins.FileManagerGroup;
import plugins.FileManagerInitializer;
import app.filemanager.plugins.PluginCollectCoroutine;

import java.util.ArrayList;
import java.util.HashMap;

import app.editor3.EditorHelpersKt;

public final class ConfigurationKt {

    public static final FileConfiguration rememberFileManagerConfig(p_2 composable) {
        composable.R(469189502);
        composable.R(1584460597);
        // The stored view-mode string falls back to FileManagerUtils.showFilesAsDefault when
        // unset.
        String showFilesAs = (String) FileManagerUtils.rememberStringPreference(FileManagerUtils.rememberPreferences(composable), "com.daltalin.filemanager.pref.show_files_as", FileManagerUtils.showFilesAsDefault, composable, 48).getValue();
        // The chain tests "icons" first and then "tree". Any value that passes neither check,
        // including unexpected strings, selects LIST.
        ViewMode mode = ViewMode.ICONS;
        if (!k_2.a(showFilesAs, "icons")) {
            mode = ViewMode.TREE;
            if (!k_2.a(showFilesAs, "tree")) {
                mode = ViewMode.LIST;
            }
        }
        composable.p(false);
        // Each storage root becomes a PageEntry carrying its directory and display name, in the
        // order the roots are returned.
        Iterable volumes = (Iterable) EditorHelpersKt.rememberStorageRoots(composable, 0);
        ArrayList volumeEntries = new ArrayList<>(y6.p_2.t(volumes, 10));
        for (StorageVolume2 volume : (Iterable<StorageVolume2>) volumes) {
            volumeEntries.add(new PageEntry(volume.dir, volume.name));
        }
        SortField sortField = FileManagerUtils.rememberSortField(composable);
        SortOrder sortOrder = FileManagerUtils.rememberSortOrder(composable);
        boolean showHidden = FileManagerUtils.rememberShowHidden(composable);
        composable.R(1478279260);
        Object template = composable.G();
        // A FileActionLambda with id 28 is built only when the stored value equals l_2.a, and is
        // handed to b0. Otherwise the previously stored action is reused.
        if (template == l_2.a) {
            template = new FileActionLambda(28);
            composable.b0(template);
        }
        c_2 fileAction = (c_2) template;
        composable.p(false);
        boolean foldersFirst = FileManagerUtils.rememberFoldersFirst(composable);
        // The final argument is always true here, whatever the preferences say.
        FileConfiguration fileConfiguration = new FileConfiguration(mode, volumeEntries, sortField, sortOrder, showHidden, (functions.Function1) fileAction, foldersFirst, true);
        composable.p(false);
        return fileConfiguration;
    }

    public static final void addPlugin(ServiceRegistry serviceRegistry, e_2 plugin) {
        k_2.f("<this>", serviceRegistry);
        // This key differs from the editor's, so file manager plugins and editor plugins are kept
        // in separate lists within the same cache.
        String key = "com.daltalin.filemanager.key.plugins";
        HashMap cache = serviceRegistry.cache;
        ArrayList plugins = (ArrayList) cache.get(key);
        if (plugins == null) {
            plugins = new ArrayList<>();
            cache.put(key, plugins);
        }
        plugins.add(plugin);
    }

    public static final void configure(ServiceRegistry serviceRegistry) {
        k_2.f("<this>", serviceRegistry);
        // Adds the service, the shared FileManagerGroup singleton and a FileManagerInitializer to
        // the registry.
        ServiceRegistry.addService(serviceRegistry, new PluginCollectCoroutine(serviceRegistry, null));
        FileManagerGroup group = FileManagerGroup.INSTANCE;
        k_2.f("group", group);
        serviceRegistry.groups.add(group);
        FileManagerInitializer initializer = new FileManagerInitializer(2, null);
        serviceRegistry.initializers.add(initializer);
    }
}
