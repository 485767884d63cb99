package com.daltalin.filemanager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import common.app.files.FileModel;
import common.app.files.FileModelLoaderFactory;
import c.c.a.c_2;
import c.c.a.g;
import c.c.a.m.v.p;
import c.c.a.m.v.r;
import c.c.a.o.a;

/**
 * Registers FileModelLoaderFactory for FileModel-to-Drawable loading, ahead of entries already
 * added.
 */
public class FileGlideModule extends a {
    @Override
    public void a(Context context, c_2 glide, g registry) {
        FileModelLoaderFactory factory = new FileModelLoaderFactory(context);
        p modelLoaderRegistry = registry.a_3;
        synchronized (modelLoaderRegistry) {
            r multiModelLoaderFactory = modelLoaderRegistry.a;
            // Locks nest outer then inner; keep this order wherever both are held, or threads may
            // deadlock.
            synchronized (multiModelLoaderFactory) {
                // Insert at the front so this loader takes priority over the existing entries
                r.b entry = new r.b<>(FileModel.class, Drawable.class, factory);
                multiModelLoaderFactory.a_3.add(0, entry);
            }
            // Drop cached loaders so the new entry is picked up
            modelLoaderRegistry.b.a.clear();
        }
    }
}
