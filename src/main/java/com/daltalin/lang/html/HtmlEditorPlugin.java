/*
 * Hooks HTML files into the editor plugin base. canHandle picks them by extension, and actions
 * adds a run entry whose a2_2 callback holds text, this and uri. editorSettings attaches text,
 * settings and indent effects to the text. preferences shows a titled section, and an indent
 * chooser appears below it only while the flag in showIndentSelector is true. Each composable
 * method ends by registering a restart object on the scope that t() returns.
 */
package com.daltalin.lang.html;

import a0.l1_2;

import android.net.Uri;

import app.AppContextCompanion;

import b1.e_2;
import b1.h1_2;
import b1.h_2;
import b1.s_2;
import b1.x_2;

import c6.d_2;

import com.daltalin.core.AppContext;

import com.qamar.ide.web.R;

import e.b_2;

import g0.a1_2;
import g0.i_2;
import g0.m1_2;
import g0.w_2;

import htmlsupport.HtmlComposableSingletons;
import htmlsupport.HtmlIndentEffect;
import htmlsupport.HtmlPluginLambda;
import htmlsupport.HtmlSettingsEffect;
import htmlsupport.HtmlTextEffect;
import htmlsupport.RestartLambda;

import j6.t1_2;

import java.util.ArrayList;

import k6.v_2;

import k8.j_2;

import l9.y_2;

import p.u_2;

import p5.o0_2;

import plugin.EditorPlugin;

import r.a2_2;

import s6.m_2;

import u4.f_2;

import v8.c_2;

import x0.f0_2;
import x0.q_2;

public final class HtmlEditorPlugin extends EditorPlugin {
    public static final int defaultMode = 0;

    public HtmlEditorPlugin(AppContext context) {
        super(context);
    }

    @Override
    public final void actions(Uri uri, d_2 text, c_2 showBottom, i_2 $composer, int $changed) {
        v_2.m(uri, "uri");
        v_2.m(text, "text");
        v_2.m(showBottom, "showBottom");
        w_2 $composer2 = (w_2) $composer;
        $composer2.a0(789063252);
        e_2 playIcon = m_2.h;
        // The play icon is built on the first call and kept in the static field m_2.h, so every
        // later call, in any instance, reuses that object.
        if (playIcon == null) {
            b1.d_2 builder = new b1.d_2("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
            int defaultFillType = h1_2.a;
            f0_2 fill = new f0_2(q_2.b);
            ArrayList pathNodes = new ArrayList<>();
            pathNodes.add(new b1.l_2(8.0f, 5.0f));
            pathNodes.add(new x_2(14.0f));
            pathNodes.add(new s_2(11.0f, -7.0f));
            pathNodes.add(h_2.c);
            b1.d_2.c(builder, pathNodes, fill);
            playIcon = builder.d();
            m_2.h = playIcon;
        }
        // The a2_2 run callback is created anew on each call and is not cached through the
        // composer.
        l6.a_2.b(playIcon, f1.c_2.W0(R.string.action_run, $composer2), new a2_2(text, this, uri, 10), $composer2, 0);
        m1_2 scopeUpdate = $composer2.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new u_2(this, uri, text, showBottom, $changed, 6);
        }
    }

    @Override
    public final void editorSettings(Uri uri, d_2 text, i_2 $composer, int $changed) {
        v_2.m(uri, "uri");
        v_2.m(text, "text");
        w_2 $composer2 = (w_2) $composer;
        $composer2.a0(1070994089);
        // Three effects are attached: HtmlTextEffect with j_2.a, HtmlSettingsEffect with
        // editorState and the b_2.Q flag, and HtmlIndentEffect with the indent string and the
        // b_2.E flag. useTab and isUseTab come from separate calls, so they can differ.
        w6.a_2.l(j_2.a, new HtmlTextEffect(text, null), $composer2);
        AppContextCompanion companion = AppContext.Companion;
        o0_2 editorState = y_2.R0(context, $composer2, 8);
        boolean useTab = b_2.Q($composer2);
        w6.a_2.k(editorState, useTab, new HtmlSettingsEffect(useTab, this, editorState, text, null), $composer2);
        $composer2.Z(2097093856);
        // The indent string is k_2.E1 applied to b_2.H's value and one character: '\t' when b_2.T
        // returns true, ' ' otherwise. The Z/r(false) pair brackets only this read.
        String indent = f9.k_2.E1(b_2.H($composer2), String.valueOf(!b_2.T($composer2) ? ' ' : '\t'));
        $composer2.r(false);
        boolean isUseTab = b_2.E($composer2);
        w6.a_2.k(indent, isUseTab, new HtmlIndentEffect(text, indent, isUseTab, null), $composer2);
        m1_2 scopeUpdate = $composer2.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new r.v_2(this, uri, text, $changed, 16);
        }
    }

    @Override
    public final void preferences(t1_2 $this$preferences, i_2 $composer, int $changed) {
        v_2.m($this$preferences, "<this>");
        w_2 $composer2 = (w_2) $composer;
        // showIndentSelector starts as f_2.W(false) and is stored with m0 only when the slot from
        // q.j_2.f holds s6.i_2.z. Later calls therefore get the same holder, and its first value,
        // false, keeps the chooser below hidden.
        Object argument$iv$iv$iv = q.j_2.f($composer2, -360960700, -492369756);
        if (argument$iv$iv$iv == s6.i_2.z) {
            argument$iv$iv$iv = f_2.W(false);
            $composer2.m0(argument$iv$iv$iv);
        }
        $composer2.r(false);
        a1_2 showIndentSelector = (a1_2) argument$iv$iv$iv;
        l6.a_2.b0($this$preferences, f1.c_2.W0(R.string.pref_html, $composer2), null, null, -99, f1.c_2.S($composer2, 1046013732, new g0.m_2(showIndentSelector, this, $changed, 3)), $composer2, 221192, 6);
        if ((Boolean) showIndentSelector.getValue()) {
            n0.b_2 indentTitle = HtmlComposableSingletons.indentTitle;
            $composer2.Z(871079965);
            // The indent is read under "com.daltalin.lang.html.pref.indent" with 2 as the third
            // argument, where the JavaScript and PHP plugins pass 4. It is then shown as a decimal
            // string.
            int indentSize = ((Number) l6.a_2.F1(l6.a_2.k1($composer2), "com.daltalin.lang.html.pref.indent", 2, $composer2).getValue()).intValue();
            $composer2.r(false);
            String indentValue = String.valueOf(indentSize);
            $composer2.Z(1157296644);
            boolean changedInstance$iv = $composer2.e(this);
            Object value$iv = $composer2.B();
            // HtmlPluginLambda(this, 3) is rebuilt only when e(this) reports a change or the slot
            // holds s6.i_2.z, so the same callback is reused while this stays the same.
            if (changedInstance$iv || value$iv == s6.i_2.z) {
                value$iv = new HtmlPluginLambda(this, 3);
                $composer2.m0(value$iv);
            }
            $composer2.r(false);
            c_2 onIndentSelected = (c_2) value$iv;
            $composer2.Z(1157296644);
            boolean changedInstance$iv2 = $composer2.e(showIndentSelector);
            Object value$iv2 = $composer2.B();
            if (changedInstance$iv2 || value$iv2 == s6.i_2.z) {
                value$iv2 = l1_2.u(showIndentSelector, 13, $composer2);
            }
            $composer2.r(false);
            l6.a_2.a0(indentTitle, indentValue, 3, onIndentSelected, (v8.a_2) value$iv2, $composer2, 390, 0);
        }
        m1_2 scopeUpdate = $composer2.t();
        if (scopeUpdate != null) {
            // The final 1 sets this RestartLambda apart from the uses in the JavaScript (2) and
            // PHP (3) plugins.
            scopeUpdate.d = new RestartLambda(this, $this$preferences, $changed, 1);
        }
    }

    @Override
    public final boolean canHandle(Uri uri) {
        String extension = l6.a_2.Z0(context, uri);
        // Two extensions are accepted, "html" and "htm", each tested with f9.k_2.m1 against the
        // value that l6.a_2.Z0 gets from context and uri.
        return f9.k_2.m1(extension, "html") || f9.k_2.m1(extension, "htm");
    }
}
