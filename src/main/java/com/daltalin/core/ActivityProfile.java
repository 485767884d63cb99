/*
 * Holds the activity and app configuration together with a title and summary string read once at
 * construction, and answers whether the user counts as subscribed. The constructor and
 * hasSubscription both cast the config to AppConfigImpl to reach its context. A subscription is
 * granted either by the license check or by a stored preference flag.
 */
package com.daltalin.core;

import android.content.Context;

import M6.k_2;

import com.daltalin.app.AppActivity;

import app.ui.common.ComposeUtils;

import config.AppConfigImpl;

import licensing.LicenseChecks;

public final class ActivityProfile {
   public AppActivity activity;
   /**
    * Must be an AppConfigImpl, because both the constructor and hasSubscription cast it to reach
    * its context; any other implementation fails with a ClassCastException.
    */
   public final AppConfig appConfig;
   public final String appTitle;
   public final String appSummary;

   public ActivityProfile(AppActivity activity, AppConfig appConfig) {
      k_2.f("activity", activity);
      k_2.f("appConfig", appConfig);
      this.activity = activity;
      this.appConfig = appConfig;
      // Title and summary are resolved once here, so a later locale or resource change does not
      // update these fields.
      String title = ((AppConfigImpl) appConfig).context.getString(2131886240);
      k_2.e("getString(...)", title);
      this.appTitle = title;
      String summary = ((AppConfigImpl) appConfig).context.getString(2131886239);
      k_2.e("getString(...)", summary);
      this.appSummary = summary;
   }

   public final boolean hasSubscription() {
      Context context = ((AppConfigImpl) this.appConfig).context;
      k_2.f("context", context);
      // The license check wins first; only when it fails is the preference read, and a missing
      // preference counts as false.
      return LicenseChecks.isUnlocked(context)
              ? true
              : ComposeUtils.getAppPreferences(context).getBoolean("com.daltalin.vault.key.has_subscription", false);
   }
}
