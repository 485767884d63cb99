/*
 * Rebuilds one block of the settings screen. Kind 0 draws the switch with summary, 1 the
 * full-screen item, 2 the theme item, 3 the primary section, 4 the notification item, 5 the info
 * card, 6 the optional item, 7 the switch item, 8 the secondary section, and any other kind the
 * cache item. The scope and the changed value are captured at construction. Each call forwards the
 * composer, the captured scope and changed with its lowest bit set to the matching SettingsWindow
 * render method, then returns n_2.a.
 */
package com.daltalin.core;

import app.ui3.NodePath;
import L6.e_2;
import V.d_2;
import V.p_2;
import x6.n_2;

/** Recomposes a single settings block, selected by kind. */
public final class SettingsBlockRenderer implements e_2 {

    /**
     * Stored unchanged; its lowest bit is set only when it is passed on, so 4 goes out through
     * d_2.Z(5), and 5 also stays 5.
     */
    public final int changed;
    public final NodePath scope;
    public final SettingsWindow settingsWindow;
    /**
     * Values 0 to 8 each select a block; any value outside that range draws the cache item.
     */
    public final int kind;

    public SettingsBlockRenderer(SettingsWindow settingsActivity, NodePath scope, int i, int i2) {
        this.kind = i2;
        this.settingsWindow = settingsActivity;
        this.scope = scope;
        this.changed = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int i = this.changed;
        NodePath scope = this.scope;
        switch (kind) {
            case 0: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.settingsWindow.renderSwitchWithSummary(scope, composer, d_2.Z(i | 1));
                return n_2.a;
            }
            case 1: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.settingsWindow.renderFullScreenItem(scope, composer, d_2.Z(i | 1));
                return n_2.a;
            }
            case 2: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.settingsWindow.renderThemeItem(scope, composer, d_2.Z(i | 1));
                return n_2.a;
            }
            case 3: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.settingsWindow.renderPrimarySection(scope, composer, d_2.Z(i | 1));
                return n_2.a;
            }
            case 4: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.settingsWindow.renderNotificationItem(scope, composer, d_2.Z(i | 1));
                return n_2.a;
            }
            case 5: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.settingsWindow.renderInfoCard(scope, composer, d_2.Z(i | 1));
                return n_2.a;
            }
            case 6: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.settingsWindow.renderOptionalItem(scope, composer, d_2.Z(i | 1));
                return n_2.a;
            }
            case 7: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.settingsWindow.renderSwitchItem(scope, composer, d_2.Z(i | 1));
                return n_2.a;
            }
            case 8: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.settingsWindow.renderSecondarySection(scope, composer, d_2.Z(i | 1));
                return n_2.a;
            }
            default: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.settingsWindow.renderCacheItem(scope, composer, d_2.Z(i | 1));
                return n_2.a;
            }
        }
    }
}
