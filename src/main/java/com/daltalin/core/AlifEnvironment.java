/*
 * Lays out an app-private directory tree under the files directory and builds the environment and
 * process launch for commands run inside it. The constructor computes every path, joins the base
 * and split APK paths, and creates the directories plus an empty etc/environment file.
 * startProcess resolves a command against the bin directory and then starts it with the map from
 * buildEnvironment. When a context is given, that map also carries the command server's port and
 * token.
 */
package com.daltalin.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import M6.k_2;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

public final class AlifEnvironment {
   public final File alifDir;
   public final File homeDir;
   public final File binDir;
   public final File libDir;
   public final File etcDir;
   public final File cacheDir;
   public final File tmpDir;
   public final String packageName;
   public final String apkPaths;

   public AlifEnvironment(Context context) {
      try {
         // The canonical form resolves symbolic links, so every derived path below uses the real
         // location.
         this.alifDir = new File(context.getFilesDir().getCanonicalFile(), "alif");
         this.homeDir = new File(alifDir, "home");
         this.binDir = new File(alifDir, "bin");
         this.libDir = new File(alifDir, "lib");
         this.etcDir = new File(alifDir, "etc");
         this.cacheDir = context.getCacheDir();
         this.tmpDir = new File(alifDir, "tmp");
         this.packageName = context.getPackageName();
         StringBuilder stringBuilder = new StringBuilder();
         PackageManager packageManager = context.getPackageManager();
         ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.packageName, 0);
         k_2.e("getApplicationInfo(...)", applicationInfo);
         // apkPaths starts with the base APK, and each split APK is appended after a colon. For
         // example, a base a.apk with splits b.apk and c.apk gives "a.apk:b.apk:c.apk".
         stringBuilder.append(applicationInfo.sourceDir);
         String[] splitPathArrays = applicationInfo.splitSourceDirs;
         if (splitPathArrays != null) {
            for (String string : splitPathArrays) {
               stringBuilder.append(':');
               stringBuilder.append(string);
            }
         }
         this.apkPaths = stringBuilder.toString();
         // The results of mkdirs are not checked. Directories that already exist are left as they
         // are.
         this.alifDir.mkdirs();
         this.homeDir.mkdirs();
         this.binDir.mkdirs();
         this.libDir.mkdirs();
         this.etcDir.mkdirs();
         this.tmpDir.mkdirs();
         File file = new File(this.etcDir, "environment");
         // The file is created only when it is missing, so existing contents survive each
         // construction.
         if (!file.exists()) {
            file.createNewFile();
         }
      } catch (Throwable thrown) {
         // Any failure, such as a missing package or an IOException, leaves the constructor
         // unchecked through sneakyThrow. The throw keyword here only satisfies the compiler.
         throw sneakyThrow(thrown);
      }
   }

   public final Process startProcess(AppContextWrapper context, String... command) throws IOException {
      k_2.f("command", command);
      // Works on a copy of the arguments. An empty command fails at output[0] with
      // ArrayIndexOutOfBoundsException.
      command = (String[])Arrays.copyOf(command, command.length);
      k_2.f("command", command);
      int length = command.length;
      String[] output = new String[length];

      for(int i = 0; i < length; ++i) {
         output[i] = command[i];
      }

      command = output;
      // A name found in binDir becomes an absolute path: "ls" present there turns into binDir +
      // "/ls". Other names are left for the PATH lookup.
      if ((new File(this.binDir, output[0])).exists()) {
         output[0] = this.binDir + "/" + output[0];
      }

      ProcessBuilder processBuilder = new ProcessBuilder((String[])Arrays.copyOf(command, length));
      processBuilder.environment().putAll(this.buildEnvironment(context));
      // A null directory makes the child inherit this process's working directory.
      processBuilder.directory((File)null);
      // stderr is merged into stdout, so callers read a single stream.
      processBuilder.redirectErrorStream(true);
      Process process = processBuilder.start();
      k_2.e("start(...)", process);
      return process;
   }

   public final HashMap buildEnvironment(AppContextWrapper context) {
      HashMap map = new HashMap<>();
      // Starts from the inherited environment, so every key set below overrides an inherited value
      // of the same name.
      map.putAll(System.getenv());
      map.put("HOME", Environment.getExternalStorageDirectory().getPath());
      map.put("APP_HOME", this.homeDir.getPath());
      map.put("APP_ROOT", this.alifDir.getPath());
      map.put("APP_BIN", this.binDir.getPath());
      map.put("APP_LIB", this.libDir.getPath());
      map.put("TEMP", this.tmpDir.getPath());
      map.put("APP_CACHE", this.cacheDir.getPath());
      map.put("APP_APK", this.apkPaths);
      map.put("APP_PACKAGE", this.packageName);
      // With a null context the port and password entries are omitted entirely.
      if (context != null) {
         CommandServer server = context.helper;
         map.put("APP_PORT", String.valueOf(server.serverSocket.getLocalPort()));
         map.put("APP_PASSWORD", server.token);
      }

      String alifHome = this.alifDir.getPath();
      map.put("PREFIX", alifHome);
      // Prepending binDir makes its tools shadow same-named programs elsewhere on PATH.
      map.put("PATH", this.binDir + ":" + (String)map.get("PATH"));
      // Example: an alifHome of "/f/alif" with package "p" gives "/f/alif/p/lib", and libDir comes
      // before it in the search order.
      String libFilePaths = alifHome + "/" + this.packageName + "/lib";
      String libraryPath = this.libDir + ":" + libFilePaths;
      // An inherited LD_LIBRARY_PATH keeps its priority; the app paths are appended after it.
      map.put("LD_LIBRARY_PATH",
              map.get("LD_LIBRARY_PATH") != null ? (String)map.get("LD_LIBRARY_PATH") + ":" + libraryPath : libraryPath);
      // Integer division truncates: a maxMemory of 268435456 bytes gives "256M", and 268435457
      // also gives "256M".
      map.put("MAX_MEMORY", Runtime.getRuntime().maxMemory() / 1024L / 1024L + "M");
      map.put("API_LEVEL", String.valueOf(Build.VERSION.SDK_INT));
      map.put("CPU_ABI", Build.CPU_ABI);
      map.put("CPU_ABI2", Build.CPU_ABI2);
      return map;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
