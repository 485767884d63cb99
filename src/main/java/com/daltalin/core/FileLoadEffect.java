/*
 * Runs as a coroutine that loads a project file in three steps. First it loads the file's
 * AppContent. Then it runs the host's start step on that content's context. Last, it puts the
 * content in the host's archive cache. Any step may suspend. The label field records which step to
 * resume, and content carries the loaded value across the start step.
 */
package com.daltalin.core;

import java.io.File;

/**
 * Loads the AppContent of the host's project file (FileSyncLambda), runs the host's start step on
 * its context, and keeps it in the host's archive cache, which draws it.
 */
public final class FileLoadEffect extends E6.j_2 implements L6.e_2 {
    public final SettingsHost host;
    public final File file;
    /**
     * The resume point of r: 0 before loading, 1 once the content is loaded, 2 once the start step
     * is done.
     */
    public int label;
    /**
     * Kept as a field because the start step may suspend, and the last step still needs the
     * content to cache it.
     */
    public AppContent content;

    public FileLoadEffect(SettingsHost host, File file, C6.d_2 completion) {
        super(2, completion);
        this.host = host;
        this.file = file;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object obj) {
        // Each run gets a new instance, so it starts at label 0 with no content.
        return new FileLoadEffect(this.host, this.file, completion);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((FileLoadEffect) b((C6.d_2) obj2, obj)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        SettingsHost host = this.host;
        // A case falls through into the next when its call returns at once. When a call suspends,
        // r returns, and it is called again later with the result, resuming at label.
        switch (this.label) {
            case 0:
                p5.p_2.m(result);
                this.label = 1;
                result = new FileSyncLambda(host.host, host.environment, host.config, this.file, host.fileSystem, host.storage).invoke(this);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                p5.p_2.m(result);
                this.content = (AppContent) result;
                this.label = 2;
                result = host.appConfig.run(this.content.context, (E6.c_2) (Object) this);
                if (result == suspended) {
                    return suspended;
                }
            default:
                p5.p_2.m(result);
                // The content is cached only after the start step has finished, so anything drawn
                // from the cache gets a context that has been started.
                host.archiveCache.put(this.file, this.content);
                return x6.n_2.a;
        }
    }
}
