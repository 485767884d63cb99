/*
 * Opens web pages for a module whose entries list is built once in the constructor from the
 * metadata bundle. receive accepts only VIEW intents that carry data and passes the uri to
 * openUri. openUri either refreshes an existing BrowserWindow whose current URL equals the uri or
 * creates a new window, loads the uri and shows it. Its boolean result tells the caller whether
 * the uri was taken.
 */
package com.daltalin.browser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.lifecycle.e1_2;

import com.daltalin.core.AppContext;
import com.daltalin.core.BaseModule;

import e9.c_2;
import e9.n_2;

import f9.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import l8.r_2;

import shared.MetadataValueFunction;
import shared.PluginFactoryFunction;
import shared.WebViewState;

import ui.Components;

public final class Browser extends BaseModule {
  public final List entries;

  public Browser(AppContext context) {
    super(context);

    Bundle bundle = Components.getMetaData(context);
    Set<String> keys = bundle.keySet();
    // The metadata keys pass through a nested chain built from MetadataValueFunction and
    // PluginFactoryFunction, and only the final result is kept in entries.
    entries = n_2.E1(
        new c_2(new c_2(new c_2(n_2.y1(r_2.k1(keys), e1_2.F), new MetadataValueFunction(0, bundle), 2), e1_2.G, 2), new PluginFactoryFunction(context, 0), 2));
  }

  public final boolean openUri(Uri uri) {
    // Only web addresses and HTML files are opened here
    if (!Intrinsics.areEqual(uri.getScheme(), "http") && !Intrinsics.areEqual(uri.getScheme(), "https")) {
      String path = uri.getPath();
      // A uri with no path, such as the opaque mailto:a@b, is rejected here before any window is
      // searched.
      if (path == null || !k_2.j1(path, "html", false)) {
        String path1 = uri.getPath();
        if (path1 == null || !k_2.j1(path1, "htm", false)) {
          return false;
        }
      }
    }

    AppContext context = this.context;
    // A window already showing this page is reloaded instead of opening another one
    for (BrowserWindow window : (ArrayList<BrowserWindow>) context.getWindowManager().getWindows(BrowserWindow.class)) {
      if (Intrinsics.areEqual(Uri.parse(window.content.getUrl()), uri)) {
        WebView webView = window.content.webView;
        // Passing false drops only the in-memory cache and keeps cached files on disk.
        webView.clearCache(false);
        webView.reload();
        window.show();
        return true;
      }
    }

    BrowserWindow window = new BrowserWindow(context);
    String url = uri.toString();
    WebViewState content = window.content;
    WebView webView = content.webView;
    webView.clearCache(false);
    webView.loadUrl(url);

    window.show();
    return true;
  }

  @Override
  public boolean receive(Intent intent) {
    if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
      return false;
    }

    Uri uri = intent.getData();
    return uri != null && openUri(uri);
  }
}
