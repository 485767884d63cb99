/*
 * Supplies the body of the settings screen in four layouts, chosen by kind. Kind 2 lays out two
 * SettingsItem entries whose contents are new instances of this class with kinds 0 and 1. Kind 0
 * draws seven items in a fixed order. Kind 1 draws the cache and optional items. Any other kind
 * draws the info card, then lets every registered service add its own entries. Each branch
 * receives a NodePath scope, a composer and an int flag word, and passes the flag's bits 1 to 3 to
 * the methods it calls.
 */
package com.daltalin.core;

import D4.a_2;
import app.ui3.NodePath;
import L6.f;
import M6.k_2;
import V.p_2;
import d0.g_2;
import app.ui4.AppUtils;
import x6.n_2;

import java.util.Iterator;

/** Content of the settings screen and its categories, selected by kind. */
public final class SettingsCategoryContent implements f {

    public final SettingsWindow settingsWindow;
    /**
     * 0, 1 and 2 pick their own layouts; any other value uses the layout with the info card and
     * services.
     */
    public final int kind;

    public SettingsCategoryContent(SettingsWindow settingsActivity, int kind) {
        this.kind = kind;
        this.settingsWindow = settingsActivity;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        int i;
        NodePath scope;
        int intValue;
        switch (kind) {
            case 0: {
                scope = (NodePath) obj;
                runtime.Composer composer = (runtime.Composer) obj2;
                intValue = ((Number) obj3).intValue();
                k_2.f("$this$Category", scope);
                // Masking with 14 keeps only the bits worth 2, 4 and 8, so a flag of 15 is passed
                // on as 14 and a flag of 1 as 0.
                i = (intValue & 14);
                // The items appear in exactly this call order, so reordering these calls reorders
                // the screen.
                this.settingsWindow.renderThemeItem(scope, composer, i);
                this.settingsWindow.renderPrimarySection(scope, composer, i);
                this.settingsWindow.renderSecondarySection(scope, composer, i);
                this.settingsWindow.renderFullScreenItem(scope, composer, i);
                this.settingsWindow.renderNotificationItem(scope, composer, i);
                this.settingsWindow.renderSwitchWithSummary(scope, composer, i);
                this.settingsWindow.renderSwitchItem(scope, composer, i);
                return n_2.a;
            }
            case 1: {
                scope = (NodePath) obj;
                runtime.Composer composer = (runtime.Composer) obj2;
                intValue = ((Number) obj3).intValue();
                k_2.f("$this$Category", scope);
                i = (intValue & 14);
                this.settingsWindow.renderCacheItem(scope, composer, i);
                this.settingsWindow.renderOptionalItem(scope, composer, i);
                return n_2.a;
            }
            case 2: {
                scope = (NodePath) obj;
                runtime.Composer composer = (runtime.Composer) obj2;
                intValue = ((Number) obj3).intValue();
                k_2.f("$this$Screen", scope);
                // Each entry wraps a new kind 0 or kind 1 instance in g_2.c under its own fixed
                // key. The flags combine the masked bits with 0xc00, so an incoming flag of 6
                // becomes 6 | 3072 = 3078.
                AppUtils.SettingsItem(scope, a_2.I(2131886606, composer), 0, g_2.c(530997361, new SettingsCategoryContent(this.settingsWindow, 0), composer), composer, (intValue & 14) | 0xc00);
                AppUtils.SettingsItem(scope, a_2.I(2131886643, composer), 0, g_2.c(585363176, new SettingsCategoryContent(this.settingsWindow, 1), composer), composer, (intValue & 14) | 0xc00);
                return n_2.a;
            }
            default: {
                scope = (NodePath) obj;
                runtime.Composer composer = (runtime.Composer) obj2;
                intValue = ((Number) obj3).intValue();
                k_2.f("$this$Settings", scope);
                i = intValue & 14;
                // The info card always comes before any service entries.
                this.settingsWindow.renderInfoCard(scope, composer, i);
                // Each registered service adds its own settings entries.
                Iterator it = this.settingsWindow.context.getServiceManager().services.iterator();
                while (it.hasNext()) {
                    ((AbstractReceiver) it.next()).DrawerContent(scope, (p_2) composer, i);
                }
                return n_2.a;
            }
        }
    }
}
