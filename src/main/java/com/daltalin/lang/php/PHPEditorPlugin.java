/*
 * Claims files whose extension, from l6.a_2.Z0, passes v_2.f with "php". editorSettings attaches
 * PhpTextEffect, PhpSettingsEffect and PhpIndentEffect to the text, with the indent and tab
 * choices read through y_2 calls. preferences draws a titled section and, while showIndentSelector
 * holds true, an indent chooser fed by the stored indent and a PhpPluginLambda callback. Each hook
 * ends by putting a restart object on the scope that t() returns, if there is one.
 */
package com.daltalin.lang.php;

import a0.l1_2;

import android.net.Uri;

import app.AppContextCompanion;

import c6.d_2;

import com.daltalin.core.AppContext;

import com.qamar.ide.web.R;

import f1.c_2;

import f9.k_2;

import g0.a1_2;
import g0.i_2;
import g0.m1_2;
import g0.m_2;
import g0.w_2;

import htmlsupport.RestartLambda;

import j6.t1_2;

import k6.v_2;

import k8.j_2;

import l9.y_2;

import n0.b_2;

import p5.o0_2;

import phpsupport.PhpComposableSingletons;
import phpsupport.PhpIndentEffect;
import phpsupport.PhpPluginLambda;
import phpsupport.PhpSettingsEffect;
import phpsupport.PhpTextEffect;

import plugin.EditorPlugin;

import w6.a_2;

public final class PHPEditorPlugin extends EditorPlugin {
    public static final int defaultMode = 0;

    public PHPEditorPlugin(AppContext context) {
        super(context);
    }

    @Override
    public final void editorSettings(Uri uri, d_2 text, i_2 $composer, int $changed) {
        v_2.m(uri, "uri");
        v_2.m(text, "text");
        w_2 $composer2 = (w_2) $composer;
        $composer2.a0(-84616348);
        a_2.l(j_2.a, new PhpTextEffect(text, null), $composer2);
        AppContextCompanion companion = AppContext.Companion;
        o0_2 editorState = y_2.R0(context, $composer2, 8);
        // useTab comes from y_2.P0, and the later isUseTab from y_2.p0; they are separate reads
        // that can differ.
        boolean useTab = y_2.P0($composer2);
        a_2.k(editorState, useTab, new PhpSettingsEffect(useTab, this, editorState, text, null), $composer2);
        $composer2.Z(1742398721);
        // The indent is k_2.E1 over y_2.H0's value and one character: '\t' when y_2.T0 returns
        // true, ' ' otherwise.
        String indent = k_2.E1(y_2.H0($composer2), String.valueOf(!y_2.T0($composer2) ? ' ' : '\t'));
        $composer2.r(false);
        boolean isUseTab = y_2.p0($composer2);
        a_2.k(indent, isUseTab, new PhpIndentEffect(text, indent, isUseTab, null), $composer2);
        m1_2 scopeUpdate = $composer2.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new r.v_2(this, uri, text, $changed, 18);
        }
    }

    @Override
    public final void preferences(t1_2 $this$preferences, i_2 $composer, int $changed) {
        v_2.m($this$preferences, "<this>");
        w_2 $composer2 = (w_2) $composer;
        // The holder is created with false and stored only when the slot holds s6.i_2.z, so the
        // same holder is kept across calls.
        Object argument$iv$iv$iv = q.j_2.f($composer2, -617660759, -492369756);
        if (argument$iv$iv$iv == s6.i_2.z) {
            argument$iv$iv$iv = u4.f_2.W(false);
            $composer2.m0(argument$iv$iv$iv);
        }
        $composer2.r(false);
        a1_2 showIndentSelector = (a1_2) argument$iv$iv$iv;
        l6.a_2.b0($this$preferences, f1.c_2.W0(R.string.pref_php, $composer2), null, null, -96, f1.c_2.S($composer2, -1077948215, new m_2(showIndentSelector, this, $changed, 5)), $composer2, 221192, 6);
        if ((Boolean) showIndentSelector.getValue()) {
            b_2 indentTitle = PhpComposableSingletons.indentTitle;
            $composer2.Z(171661604);
            // The indent is read under "com.daltalin.lang.php.pref.indent" with 4 as the third
            // argument, the same as JavaScript, and is shown as text.
            int indentSize = ((Number) l6.a_2.F1(l6.a_2.k1($composer2), "com.daltalin.lang.php.pref.indent", 4, $composer2).getValue())
                    .intValue();
            $composer2.r(false);
            String indentValue = String.valueOf(indentSize);
            $composer2.Z(1157296644);
            boolean changedInstance$iv = $composer2.e(this);
            Object value$iv = $composer2.B();
            // PhpPluginLambda(this, 3) is rebuilt only when e(this) reports a change or the slot
            // holds s6.i_2.z.
            if (changedInstance$iv || value$iv == s6.i_2.z) {
                value$iv = new PhpPluginLambda(this, 3);
                $composer2.m0(value$iv);
            }
            $composer2.r(false);
            v8.c_2 onIndentSelected = (v8.c_2) value$iv;
            $composer2.Z(1157296644);
            boolean changedInstance$iv2 = $composer2.e(showIndentSelector);
            Object value$iv2 = $composer2.B();
            if (changedInstance$iv2 || value$iv2 == s6.i_2.z) {
                value$iv2 = l1_2.u(showIndentSelector, 17, $composer2);
            }
            $composer2.r(false);
            l6.a_2.a0(indentTitle, indentValue, 3, onIndentSelected, (v8.a_2) value$iv2, $composer2, 390, 0);
        }
        m1_2 scopeUpdate = $composer2.t();
        if (scopeUpdate != null) {
            // The final 3 marks this use of the shared RestartLambda class, after 1 for HTML and 2
            // for JavaScript.
            scopeUpdate.d = new RestartLambda(this, $this$preferences, $changed, 3);
        }
    }

    @Override
    public final boolean canHandle(Uri uri) {
        // Only "php" is matched, through v_2.f on the value that l6.a_2.Z0 returns.
        return v_2.f(l6.a_2.Z0(context, uri), "php");
    }
}
