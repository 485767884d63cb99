/*
 * Base activity whose lifecycle callbacks, permission and activity results, new intents, root
 * creation and loading are all declared native, and whose lifecycle overrides are final so
 * subclasses cannot replace them. Subclasses supply the abstract hooks instead: refresh, reset,
 * close, readiness, title and subtitle text, loading state, and the title and icon states.
 */
package com.daltalin.core;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import np.dcc.protect.EntryPoint;

public abstract class AppActivity extends androidx.fragment.app.v_2 {
  public abstract void refresh();

  public abstract void reset();

  public abstract void onClose();

  public abstract boolean isReady();

  public abstract String getTitleText();

  public abstract String getSubtitle();

  public abstract void setLoading(boolean v);

  public abstract e0.u0_2 createTitleState();

  public abstract e0.u0_2 createIconState();

  @Override
  public final native void onCreate(Bundle bundle);

  @Override
  public final native void onDestroy();

  @Override
  public final native void onStart();

  @Override
  public final native void onResume();

  @Override
  public final native void onPause();

  @Override
  public final native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

  @Override
  public final native void onActivityResult(int requestCode, int resultCode, Intent data);

  @Override
  public final native void onNewIntent(Intent intent);

  public native Object load(AppContext context, o8.e_2 continuation);

  public static final int FLAG;
  public final g0.d1_2 state = u4.f_2.W(null);
  public final HashMap registry = new HashMap<>();
  public final HashMap cache = new HashMap<>();

  public final native ActivityRoot createRoot();

  static {
    // FLAG is a constant set in the static initializer, which also calls EntryPoint.stub once when
    // the class loads.
    FLAG = 0;
    EntryPoint.stub(20);
  }
}
