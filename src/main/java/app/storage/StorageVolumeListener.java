/*
 * Reacts to each storage volume state change by starting a StorageVolumesLoader through c7.z_2.s
 * with the stored h7.e_2. volumesState then receives a fresh list.
 */
package app.storage;

import android.content.Context;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

public final class StorageVolumeListener extends StorageManager.StorageVolumeCallback {

    /**
     * Holds the h7.e_2 passed in as scope. It is handed to c7.z_2.s on every change.
     */
    public final h7.e_2 mediaStoreAppDataStorage;

    public final V.Y_2 ZipMetadataRepositoryDataSource;

    public final Context linuxApkSourceService;

    public StorageVolumeListener(h7.e_2 scope, Context context, V.Y_2 volumesState) {
        super();
        this.mediaStoreAppDataStorage = scope;
        this.linuxApkSourceService = context;
        this.ZipMetadataRepositoryDataSource = volumesState;
    }

    @Override
    public final void onStateChanged(StorageVolume volume) {
        M6.k_2.f("volume", volume);
        // Reload the volume list whenever a volume changes state
        c7.z_2.s(this.mediaStoreAppDataStorage, null, null, new StorageVolumesLoader(this.linuxApkSourceService, this.ZipMetadataRepositoryDataSource, null), 3);
    }
}
