package com.daltalin.lang.html;

import app.AppContextCompanion;

import b1.e_2;

import browsersupport.BrowserRestartLambda;

import com.daltalin.core.AppContext;

import com.qamar.ide.web.R;

import f1.c_2;

import f9.k_2;

import g0.i_2;
import g0.m1_2;
import g0.w_2;

import htmlsupport.RestartLambda;

import j6.l_2;

import k6.v_2;

import r.y0_2;

import v8.a_2;

public final class HtmlBrowserPlugin {
    public final AppContext context;

    static {
        AppContextCompanion companion = AppContext.Companion;
    }

    public HtmlBrowserPlugin(AppContext context) {
        v_2.m(context, "context");
        this.context = context;
    }

    /**
     * Bits 0x0e of $changed are for url and bits 0x70 are for this. When a group is zero, the
     * method fills $dirty itself: 4 or 2 for url, from e(url), and 32 or 16 for this.
     */
    public final void editFileAction(int $changed, i_2 $composer, String url) {
        v_2.m(url, "url");
        w_2 $composer2 = (w_2) $composer;
        $composer2.a0(-446038052);
        int $dirty;
        if (($changed & 0xe) == 0) {
            $dirty = ($composer2.e(url) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Only the pair 2 and 16 gives 18 under the 0x5b mask. With $changed 0 and both e calls
        // false, 2|16 = 18, so T() is called if y() also holds; any 4 or 32 breaks the match.
        if (((($changed & 0x70) == 0 ? $dirty | ($composer2.e(this) ? 32 : 16) : $dirty) & 0x5b) == 18 && $composer2.y()) {
            $composer2.T();
        } else if (k_2.L1(url, "file://", false)) {
            e_2 editIcon = v_2.K();
            String editLabel = c_2.W0(R.string.action_edit, $composer2);
            $composer2.Z(511388516);
            boolean changed = $composer2.e(url) | $composer2.e(this);
            Object value$iv = $composer2.B();
            // The y0_2 callback is rebuilt and stored with m0 when url or this changed or the slot
            // holds s6.i_2.z; otherwise the object from B() is reused.
            if (changed || value$iv == s6.i_2.z) {
                value$iv = new y0_2(url, 23, this);
                $composer2.m0(value$iv);
            }
            $composer2.r(false);
            l6.a_2.b(editIcon, editLabel, (a_2) value$iv, $composer2, 0);
        }
        m1_2 scopeUpdate = $composer2.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new RestartLambda(this, url, $changed, 0);
        }
    }

    public final void editFileActionWithScope(l_2 scope, String url, i_2 $composer, int $changed) {
        v_2.m(scope, "scope");
        v_2.m(url, "url");
        w_2 $composer2 = (w_2) $composer;
        $composer2.a0(1781361516);
        AppContextCompanion companion = AppContext.Companion;
        // Bits 0x70 and 0x380 of $changed pass through, and 8 and 512 are always set. For $changed
        // 16 the value passed on is 16|8|512 = 536.
        editFileActionContent(scope, url, $composer2, (($changed & 112) | 8 | 512) | ($changed & 896));
        m1_2 scopeUpdate = $composer2.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new BrowserRestartLambda(this, scope, url, $changed, 0);
        }
    }

    public final void editFileActionContent(l_2 $this$editFileActionContent, String url, i_2 $composer, int $changed) {
        v_2.m($this$editFileActionContent, "<this>");
        v_2.m(url, "url");
        w_2 $composer2 = (w_2) $composer;
        $composer2.a0(-1989996406);
        if (($changed & 1) == 0 && $composer2.y()) {
            $composer2.T();
        }
        m1_2 scopeUpdate = $composer2.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new BrowserRestartLambda(this, $this$editFileActionContent, url, $changed, 1);
        }
    }
}
