/*
 * Runs one of four cleanup actions when disposed, chosen by kind, with the three Object fields
 * cast to different types for each kind. The actions are: unregistering a storage volume callback
 * and shutting down its executor; detaching an editor observer from two lists; saving and
 * unregistering a saved-state registry entry; or removing an item from an observable list and
 * releasing it from a state tracker.
 */
package app.storage;

import android.os.storage.StorageManager;

import app.editor.DefaultEditorView;

import editing.EditorObserver;
import editing.EditorView;

import holders.StateOwner;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import observable.ObservableList;

import runtime.Disposable;

import saveable.RegistryEntry;
import saveable.SavedStateStore;

public final class DisposableCleanup implements Disposable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DisposableCleanup(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void dispose() {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (this.kind) {
            case 0:
                StorageManager storageManager = (StorageManager) first;
                // The executor is shut down even when no StorageManager was supplied.
                if (storageManager != null) {
                    storageManager.unregisterStorageVolumeCallback((StorageManager.StorageVolumeCallback) ((StorageVolumeListener) second));
                }
                ((ExecutorService) third).shutdown();
                return;
            case 1:
                EditorView editorView = (DefaultEditorView) first;
                EditorObserver observer = (EditorObserver) second;
                editorView.getObservers().remove(observer);
                ((ObservableList) third).remove(observer);
                return;
            case 2:
                SavedStateStore store = (SavedStateStore) second;
                Map map = store.savedStates;
                RegistryEntry entry = (RegistryEntry) first;
                // State is saved before the entry is removed below. An empty save drops the key
                // instead of storing an empty map, and an entry with shouldSave false leaves the
                // map untouched.
                if (entry.shouldSave) {
                    Map saved = entry.registry.performSave();
                    if (saved.isEmpty()) {
                        map.remove(entry.key);
                    } else {
                        map.put(entry.key, saved);
                    }
                }
                store.entries.remove(third);
                return;
            default:
                ((ObservableList) first).remove(second);
                ((StateOwner) third).tracker.release(second);
        }
    }
}
