/*
 * Installs a bundled CSS index database on construction. When the stored index version is not 1,
 * it copies the raw css_index resource to index/css/index.db under the files directory and then
 * records version 1.
 */
package com.daltalin.lang.css;

import android.content.SharedPreferences;

import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.AppContextWrapper;
import com.qamar.ide.web.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import s6.m_2;

import u4.f_2;

import w6.a_2;

public final class CSSService extends AbstractReceiver {
  public CSSService(AppContextWrapper context) {
    super(context);

    // The bundled index database is copied once per database version
    SharedPreferences sharedPreferences = a_2.k0(context);
    // A missing key reads as -1, so the first run always copies.
    if (sharedPreferences.getInt("com.daltalin.css.key.index_database_version", -1) != 1) {
      try {
        File file = new File(context.getFilesDir(), "index/css/index.db");
        File parentFile = file.getParentFile();
        if (parentFile != null) {
          parentFile.mkdirs();
        }

        InputStream inputStream = context.getResources().openRawResource(R.raw.css_index);
        try {
          FileOutputStream fileOutputStream = new FileOutputStream(file);
          try {
            m_2.W(inputStream, fileOutputStream, 8192);
          }
          catch (Throwable cause) {
            f_2.s(fileOutputStream, cause);
            throw cause;
          }
          // Each stream is passed to f_2.s on both the failing and the normal path, and the output
          // stream is handled before the input stream.
          f_2.s(fileOutputStream, null);
        }
        catch (Throwable cause) {
          f_2.s(inputStream, cause);
          throw cause;
        }
        f_2.s(inputStream, null);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The version is written only after the copy returns; any exception skips this and is just
        // printed, so the next construction tries again.
        editor.putInt("com.daltalin.css.key.index_database_version", 1);
        editor.apply();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
