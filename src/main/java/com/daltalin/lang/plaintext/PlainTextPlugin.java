/*
 * Decides whether a URI should be shown as plain text, and supplies a Content composable that
 * draws nothing itself and only does the Compose restart bookkeeping. accepts first compares the
 * file extension. For file-scheme URIs only, it then asks the system file utility how it
 * classifies the target.
 */
package com.daltalin.lang.plaintext;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import c6.ContentLambda;

import com.daltalin.core.AppContext;
import com.daltalin.core.CommandRunner;

import e.UriUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import l6.Ui;

import q5.ViewerPlugin;

import r.ComposeUpdate;

public final class PlainTextPlugin extends ViewerPlugin {
  public PlainTextPlugin(AppContext context) {
    super(context);
  }
  
  /**
   * When bit 0 of $changed is clear and the composer is skipping, the whole group is skipped.
   */
  @Override public void Content(Uri uri, ContentLambda text, Composer $composer, int $changed) {
    $composer.startRestartGroup(-1142881181);
    if (($changed & 1) == 0 && $composer.getSkipping()) {
      $composer.skipToGroupEnd();
    }
    final ScopeUpdateScope scope = $composer.endRestartGroup();
    if (scope != null) {
      // Lets Compose call Content again with the same uri, text and $changed when this scope is
      // invalidated.
      scope.updateScope(new ComposeUpdate(this, uri, text, $changed, 19));
    }
  }
  
  @Override public boolean accepts(Uri uri) {
    final AppContext context = this.context;
    if (Intrinsics.areEqual(Ui.getExtension(context, uri), "txt")) {
      return true;
    } else if (Intrinsics.areEqual(uri.getScheme(), "file")) {
      final File file = UriUtils.toFile(uri);
      try {
        final CommandRunner commandRunner = context.getRunner();
        // Let the `file` utility describe the target (following symlinks) and accept text encodings
        final String[] strings = new String[]{"file", "-L", file.getPath()};
        final Process run = commandRunner.run(strings);
        final InputStreamReader inputStreamReader = new InputStreamReader(run.getInputStream(), Charsets.UTF_8);
        String text;
        try (BufferedReader reader = new BufferedReader(inputStreamReader, 8192)) {
          text = TextStreamsKt.readText(reader);
        } finally {
          // The finally destroys the child process whether reading finished or threw.
          run.destroy();
        }
        // The match is case-sensitive, so output like "notes: UTF-8 Unicode text" is accepted
        // while "data" is not.
        if (StringsKt.contains(text, "ASCII", false) || StringsKt.contains(text, "UTF", false)) {
          return true;
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    return false;
  }
}
