/*
 * Carries out a SystemFiles install plan in up to three phases, each gated by the two flags. With
 * isReinstall, every planned file entry is first deleted and then recreated as a symlink, a copied
 * file or folder, or a link made through FileManagerUtils.replaceWithSymlink. With runScripts,
 * each archive is unzipped into the environment's alifDir. When either flag is set, the plan's
 * install scripts run, then any *.alif.postinstall files in alifDir, and each must exit with 0.
 * Progress is reported through FileManagerUtils.updateInstallProgress, one unit per file entry and
 * install script and archiveId units per archive, and any failure stops all later steps.
 */
package com.daltalin.core;

import app.diagnostics.Diagnostics;
import app.filemanager.util.FileManagerUtils;
import app.ui3.SubscriptionUi;

import android.content.Context;
import android.system.Os;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class InstallTask extends E6.j_2 implements L6.e_2 {
    /**
     * Gates the delete-and-recreate pass over plan.files; it also enables the script phase.
     */
    public final boolean isReinstall;
    public final SystemFiles plan;
    /**
     * Gates unzipping of plan.archives; it also enables the script phase.
     */
    public final boolean runScripts;
    public final Context context;
    public final AlifEnvironment project;
    public final SubscriptionUi progress;
    /**
     * Passed with progress to every updateInstallProgress call.
     */
    public final M6.w_2 progressRef;
    /**
     * Holds the argument given to b; r casts it to c7.x_2.
     */
    public Object result;

    public InstallTask(boolean isReinstall2, SystemFiles systemFiles, boolean z, Context context2, AlifEnvironment alifEnvironment, SubscriptionUi subscriptionUi, M6.w_2 progressRef, C6.d_2 continuation) {
        super(2, continuation);
        this.isReinstall = isReinstall2;
        this.plan = systemFiles;
        this.runScripts = z;
        this.context = context2;
        this.project = alifEnvironment;
        this.progress = subscriptionUi;
        this.progressRef = progressRef;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object obj) {
        // Makes a fresh copy with the same captured values and keeps obj in result, so obj must be
        // a c7.x_2 for r to work.
        InstallTask stateMachine = new InstallTask(this.isReinstall, this.plan, this.runScripts, this.context, this.project, this.progress, this.progressRef, completion);
        stateMachine.result = obj;
        return stateMachine;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        c7.x_2 contextProvider = (c7.x_2) obj;
        InstallTask leakCount = (InstallTask) b((C6.d_2) obj2, contextProvider);
        x6.n_2 unit = x6.n_2.a;
        leakCount.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        try {
            p5.p_2.m(obj);
            // Starts InvokeHighTaggedState with the plan and progress, using the object stored in
            // result; the returned handle is kept in leakCount until the end of r.
            c7.h0_2 leakCount = c7.z_2.s((c7.x_2) this.result, null, null, new InvokeHighTaggedState(this.plan, this.progress, null), 3);
            M6.w_2 leakCount2 = this.progressRef;
            // Every destination is deleted in a first pass, and only then does the second pass
            // recreate the entries.
            if (this.isReinstall) {
                Iterator it = this.plan.files.iterator();
                while (it.hasNext()) {
                    ((FileEntry) it.next()).getDest().delete();
                }
                ArrayList arrayList = this.plan.files;
                for (FileEntry entry : (ArrayList<FileEntry>) arrayList) {
                    if (entry instanceof NormalFile) {
                        NormalFile file = (NormalFile) entry;
                        File file2 = file.dest;
                        // The link points at the source's canonical path, so any symlinks in that
                        // path are resolved first; the parent folder is created and any file left
                        // at dest is deleted, since Os.symlink throws ErrnoException when the link
                        // path exists.
                        String path = file.source.getCanonicalFile().getPath();
                        File parentFile = file2.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        file2.delete();
                        Os.symlink(path, file2.getPath());
                    } else if (entry instanceof RawFile) {
                        RawFile file3 = (RawFile) entry;
                        File parentFile2 = file3.dest.getParentFile();
                        if (parentFile2 != null) {
                            parentFile2.mkdirs();
                        }
                        File source = file3.source;
                        File dest = file3.dest;
                        // A RawFile copy never overwrites: a missing source or an existing dest
                        // throws I6.a_2 with the message shown.
                        if (!source.exists()) {
                            throw new I6.a_2("The source file doesn't exist.", source, null);
                        }
                        if (dest.exists()) {
                            throw new I6.a_2("The destination file already exists.", source, dest);
                        }
                        // Files are streamed with an 8192-byte buffer; for a source folder only
                        // the dest folder is created, and mkdirs returning false throws I6.c_2.
                        if (!source.isDirectory()) {
                            File destParent = dest.getParentFile();
                            if (destParent != null) {
                                destParent.mkdirs();
                            }
                            FileInputStream inputStream = new FileInputStream(source);
                            try {
                                FileOutputStream outputStream = new FileOutputStream(dest);
                                try {
                                    D4.a_2.l(inputStream, outputStream, 8192);
                                } catch (Throwable e) {
                                    F4.h_2.o(outputStream, e);
                                    throw e;
                                }
                                F4.h_2.o(outputStream, null);
                            } catch (Throwable e) {
                                F4.h_2.o(inputStream, e);
                                throw e;
                            }
                            F4.h_2.o(inputStream, null);
                        } else if (!dest.mkdirs()) {
                            throw new I6.c_2("Failed to create target directory.", source, dest);
                        }
                        File destParent = dest.getParentFile();
                        // Only files directly inside a folder named bin become executable, e.g.
                        // usr/bin/sh but not usr/bin/x/sh.
                        if (M6.k_2.a(destParent != null ? destParent.getName() : null, "bin")) {
                            dest.setExecutable(true);
                        }
                    } else if (entry instanceof LinkFile) {
                        LinkFile file4 = (LinkFile) entry;
                        String pathString = I6.l_2.w0(file4.source);
                        FileManagerUtils.replaceWithSymlink(file4.dest, pathString);
                    } else {
                        throw new E5.m_2();
                    }
                    // Each entry reports one progress unit, whatever its kind.
                    FileManagerUtils.updateInstallProgress(leakCount2, this.progress, this.plan, 1L);
                }
            }
            if (this.runScripts) {
                ArrayList arrayList2 = this.plan.archives;
                AlifEnvironment project2 = this.project;
                for (ArchiveFile archiveFile : (ArrayList<ArchiveFile>) arrayList2) {
                    InputStream literal2;
                    // An archive is read either from a file path or from the app's assets by name;
                    // any other kind throws E5.m_2.
                    if (archiveFile instanceof NormalArchiveFile) {
                        literal2 = new FileInputStream(((NormalArchiveFile) archiveFile).file);
                    } else if (archiveFile instanceof AssetArchiveFile) {
                        literal2 = this.context.getAssets().open(((AssetArchiveFile) archiveFile).asset);
                    } else {
                        throw new E5.m_2();
                    }
                    M6.k_2.c(literal2);
                    long archiveId = archiveFile.archiveId;
                    long time = Diagnostics.nowMillis();
                    // An existing BufferedInputStream is reused; any other stream is wrapped with
                    // an 8192-byte buffer.
                    ZipInputStream zipInputStream = new ZipInputStream(literal2 instanceof BufferedInputStream ? (BufferedInputStream) literal2 : new BufferedInputStream(literal2, 8192));
                    long entries = 0;
                    try {
                        while (true) {
                            ZipEntry entry2 = zipInputStream.getNextEntry();
                            if (entry2 == null) {
                                break;
                            }
                            String name = entry2.getName();
                            // Every entry name goes through resolveEntry, so a name that is
                            // absolute or has a ".." segment throws before anything is written.
                            if (entry2.isDirectory()) {
                                resolveEntry(project2.alifDir, name).mkdirs();
                            } else {
                                M6.k_2.c(name);
                                // Entries ending in ".alif.link" hold the target of a symlink
                                if (U6.p_2.r0(name, ".alif.link", false)) {
                                    File file5 = resolveEntry(project2.alifDir, U6.i.S0(name, ".alif.link"));
                                    // The whole entry body becomes the link target as a String
                                    // decoded with U6.a_2.a, and the link is made at the name
                                    // without the suffix, e.g. bin/sh.alif.link makes bin/sh.
                                    String link = new String(D4.a_2.A(zipInputStream), U6.a_2.a);
                                    FileManagerUtils.replaceWithSymlink(file5, link);
                                } else {
                                    File file6 = resolveEntry(project2.alifDir, name);
                                    File parentFile3 = file6.getParentFile();
                                    if (parentFile3 != null) {
                                        parentFile3.mkdirs();
                                    }
                                    // Deleting first means a symlink left at this path is replaced
                                    // rather than written through to its target.
                                    file6.delete();
                                    FileOutputStream outputStream = new FileOutputStream(file6);
                                    try {
                                        D4.a_2.l(zipInputStream, outputStream, 8192);
                                    } catch (Throwable e) {
                                        F4.h_2.o(outputStream, e);
                                        throw e;
                                    }
                                    F4.h_2.o(outputStream, null);
                                    File parentFile4 = file6.getParentFile();
                                    String name2 = parentFile4 != null ? parentFile4.getName() : null;
                                    // Files directly inside bin or lib folders are marked
                                    // executable.
                                    if (M6.k_2.a(name2, "bin") || M6.k_2.a(name2, "lib")) {
                                        file6.setExecutable(true);
                                    }
                                }
                            }
                            // archiveId serves as the expected entry count: entries up to that
                            // count report one unit each, later ones report none, and a short
                            // archive reports the remainder after the loop. With archiveId 100, 80
                            // entries give 80 single units and then 20 at once, while 120 entries
                            // give 100 units and log the mismatch.
                            entries++;
                            if (entries <= archiveId) {
                                FileManagerUtils.updateInstallProgress(leakCount2, this.progress, this.plan, 1L);
                            }
                        }
                    } catch (Throwable e) {
                        F4.h_2.o(zipInputStream, e);
                        throw e;
                    }
                    F4.h_2.o(zipInputStream, null);
                    if (entries < archiveId) {
                        FileManagerUtils.updateInstallProgress(leakCount2, this.progress, this.plan, archiveId - entries);
                    }
                    StringBuilder sb = new StringBuilder("Extracting data took ");
                    sb.append(Diagnostics.nowMillis() - time);
                    sb.append(" ms");
                    Log.i("com.daltalin.core.data", sb.toString());
                    long expectedEntries = archiveFile.archiveId;
                    if (entries != expectedEntries) {
                        Log.i("com.daltalin.core.data", "The data had a different number of entries than expected " + entries + " != " + expectedEntries);
                    }
                }
            }
            // Scripts run only after the files and archives are in place.
            if (this.isReinstall || this.runScripts) {
                ArrayList arrayList3 = this.plan.installScripts;
                AlifEnvironment project3 = this.project;
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    String[] command = new String[1];
                    ScriptFile scriptFile = (ScriptFile) it2.next();
                    command[0] = scriptFile.file.getPath();
                    // Each install script runs as a one-element command through startProcess with
                    // a null context; waitFor blocks until it ends, and a nonzero exit code throws
                    // with the process output.
                    Process process = project3.startProcess((AppContextWrapper) null, command);
                    int waitFor = process.waitFor();
                    if (waitFor != 0) {
                        throw new IllegalStateException("Post install script " + scriptFile.path + " failed with exit code " + waitFor + " : " + Diagnostics.processOutput(process));
                    }
                    FileManagerUtils.updateInstallProgress(leakCount2, this.progress, this.plan, 1L);
                }
                // Only the top level of alifDir is searched; when listFiles returns null, meaning
                // the folder is missing or unreadable, y6.v_2.f is used instead.
                File[] listFiles = project3.alifDir.listFiles();
                List destination;
                if (listFiles != null) {
                    ArrayList arrayList4 = new ArrayList();
                    destination = arrayList4;
                    for (File path2 : listFiles) {
                        String name = path2.getName();
                        M6.k_2.e("getName(...)", name);
                        // Matches names such as setup.alif.postinstall.
                        if (U6.p_2.r0(name, ".alif.postinstall", false)) {
                            arrayList4.add(path2);
                        }
                    }
                } else {
                    destination = y6.v_2.f;
                }
                Iterator it3 = destination.iterator();
                while (it3.hasNext()) {
                    String[] command = new String[2];
                    // Each script is made executable and run as "proot <path>"; it is deleted only
                    // after it exits with 0, so a failed script stays on disk and the exception
                    // stops the rest.
                    command[0] = "proot";
                    File file7 = (File) it3.next();
                    file7.setExecutable(true);
                    command[1] = file7.getPath();
                    Process process2 = project3.startProcess((AppContextWrapper) null, command);
                    int waitFor2 = process2.waitFor();
                    if (waitFor2 != 0) {
                        throw new IllegalStateException("Post install script " + file7.getPath() + " failed with exit code " + waitFor2 + " : " + Diagnostics.processOutput(process2));
                    }
                    file7.delete();
                }
            }
            // c(null) is called on the handle only after every phase has succeeded.
            leakCount.c(null);
            return x6.n_2.a;
        } catch (Throwable throwable) {
            // Any error, checked or not, leaves r as the original exception through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Resolves an archive entry name below the given directory
    private static File resolveEntry(File base, String name) throws IOException {
        // Names such as "/etc/x" or "a/../b" are rejected, while "lib/x.so" resolves to
        // base/lib/x.so; both '/' and '\' count as separators.
        if (name.startsWith("/") || name.startsWith("\\")) {
            throw new IOException("Entry is outside of the target directory: " + name);
        }
        for (String segment : name.split("[/\\\\]")) {
            if (segment.equals("..")) {
                throw new IOException("Entry is outside of the target directory: " + name);
            }
        }
        return new File(base, name);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t), and the
        // method never returns.
        throw (T) thrown;
    }
}
