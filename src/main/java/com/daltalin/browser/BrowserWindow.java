/*
 * Hosts a web page in an app window and keeps its title, URL, desktop mode and display flags in
 * holders created through d_2.O with one shared policy. onConfigChanged writes URL, title and
 * desktop mode into a ValueMap under three keys, and restore reads the same keys back to build a
 * new window, apply title and desktop mode, then load the URL. The render methods read these
 * holders each pass: renderGroupItem draws the web view, progress bar and overlay, while Content
 * and renderTopBarContent build menus and a load dialog. matchesAccept is a standalone filter for
 * file chooser accept lists.
 */
package com.daltalin.browser;

import A2.w_2;

import C.b0_2;
import C.j_2;
import C.v_2;
import C.x_2;

import D1.U_2;

import layout.FillElement;

import F0.H_2;

import H0.h_2;

import app.ui2.ComposeContent;

import app.ui3.ComposeContentLambda;

import M6.k_2;

import Q0.B_2;

import S.Q;
import S.T_2;
import S.U1_2;
import S.f1_2;
import S.j1_2;
import S.q0_2;

import U6.p_2;

import V.P0_2;
import V.S_2;
import V.Y_2;
import V.d_2;
import V.f0_2;
import V.i0_2;

import android.webkit.ConsoleMessage;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.Companion;
import com.daltalin.core.z_2;

import d0.g_2;

import editor.EditorSettingsKt;

import g0.q_2;

import app.html.HtmlView;

import app.flow3.r_2;

import java.io.File;
import java.util.List;
import java.util.Map;

import p0.P;
import p0.t_2;

import app.storage.FileNode2;

import app.util.AppUtils;

import v0.F_2;
import v0.e_2;

import web.BrowserPlugin;
import web.CursorController;
import app.browser.compose.IntentUrlHandler;
import app.browser.compose.ConsoleMessageLevelMap;
import app.browser.compose.FileManagerAction;
import app.browser.compose.WindowAction;
import app.browser.compose.WindowListLambda;
import app.browser.compose.WindowRestartLambda;
import app.browser.compose.WindowSlotLambda;
import com.qamar.ide.web.R;

import app.ui2.MainGroup;
import app.ui2.ValueMap;
import app.ui2.Window2;
import app.ui2.WindowScope;
import app.ui2.WindowVisibility;

import y6.l_2;

public final class BrowserWindow extends Window2 {
    /**
     * Owns the WebView; load, restore, onConfigChanged and the top bar dialog all reach the page
     * through this object.
     */
    public final CursorController webViewHolder;
    public final f0_2 title;
    /**
     * The boolean holders below all start as false; showProgress and showOverlay decide whether
     * renderGroupItem adds extra content, and showMenu is passed to O6.a_2.a there.
     */
    public final f0_2 showProgress;
    public final f0_2 showFind;
    public final f0_2 showMenu;
    public final f0_2 showTabs;
    public final f0_2 showOverlay;
    public final q_2 logs;
    public final f0_2 desktopMode;
    /**
     * Seeded once from the holder's URL at construction; Content reads it to decide whether
     * file-manager menu items appear, and a null value suppresses them all.
     */
    public final f0_2 url;
    /**
     * Taken from the IntentUrlHandler service; Content casts every entry to HtmlView, so entries
     * of any other type throw ClassCastException there.
     */
    public final List plugins;

    /**
     * Order matters: webViewHolder is built before url, because url's initial value is read from
     * it.
     */
    public BrowserWindow(AppContextWrapper appContextWrapper) {
        super(appContextWrapper, MainGroup.INSTANCE, WindowVisibility.HIDE);
        webViewHolder = new CursorController(appContextWrapper, this);
        String initialTitle = appContextWrapper.getString(R.string.new_tab);
        S_2 policy = S_2.y;
        title = d_2.O(initialTitle, policy);
        Boolean initial = Boolean.FALSE;
        showProgress = d_2.O(initial, policy);
        showFind = d_2.O(initial, policy);
        showMenu = d_2.O(initial, policy);
        showTabs = d_2.O(initial, policy);
        showOverlay = d_2.O(initial, policy);
        logs = new q_2();
        desktopMode = d_2.O(initial, policy);
        url = d_2.O(webViewHolder.getUrl(), policy);
        plugins = ((IntentUrlHandler) appContextWrapper.getServiceManager().findService(IntentUrlHandler.class)).plugins;
    }

    /** Checks whether the file matches one of the given extensions or MIME types; directories always match. */
    public static final boolean matchesAccept(String[] acceptTypes, MimeTypeMap mimeTypeMap, FileNode2 file) {
        k_2.c(acceptTypes);
        int length = acceptTypes.length;
        boolean accepted = true;
        // Extension entries are compared with a leading dot, so the accept list must hold ".txt"
        // rather than "txt"; an empty list accepts every file.
        if (length != 0 && !file.isDirectory() && !l_2.q(acceptTypes, ".".concat(file.getExtension()))) {
            String mimeTypeFromExtension = mimeTypeMap.getMimeTypeFromExtension(file.getExtension());
            checkTypes: {
                // An extension the map does not know yields null and goes straight to false
                // without looking at the list.
                if (mimeTypeFromExtension != null) {
                    U_2 iterator = k_2.i(acceptTypes);
                    String type;
                    // The loop leaves either by running out of entries, which breaks to the false
                    // assignment, or by finding a matching entry, which falls through to return
                    // true.
                    do {
                        if (!iterator.hasNext()) {
                            break checkTypes;
                        }
                        type = (String) iterator.next();
                    } while (!k_2.a(type, mimeTypeFromExtension)
                            && (!k_2.a(type, "audio/*") || !p_2.y0(mimeTypeFromExtension, "audio/", false))
                            && (!k_2.a(type, "image/*") || !p_2.y0(mimeTypeFromExtension, "image/", false))
                            && (!k_2.a(type, "video/*") || !p_2.y0(mimeTypeFromExtension, "video/", false)));
                    // accepted is still true here, so reaching this line means one entry matched.
                    return accepted;
                }
            }
            accepted = false;
        }
        return accepted;
    }

    /** Loads url, the in-memory cache cleared first so that edits to a file show. */
    public final void load(String url) {
        // restore repeats the same clear-then-load sequence inline instead of calling this method.
        WebView webView = this.webViewHolder.webView;
        webView.clearCache(false);
        webView.loadUrl(url);
    }

    /**
     * Missing keys are tolerated: no title keeps the new_tab string, no desktop mode means false,
     * and no URL leaves the WebView without a loaded page.
     */
    public static final BrowserWindow restore(AppContextWrapper appContextWrapper, ValueMap valueMap) {
        k_2.f("context", appContextWrapper);
        k_2.f("state", valueMap);
        Map map = valueMap.content;
        String str = (String) map.get("com.daltalin.browser.key.url");
        String str2 = (String) map.get("com.daltalin.browser.key.title");
        Boolean bool = (Boolean) map.get("com.daltalin.browser.key.desktop_mode");
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        BrowserWindow browserWindow = new BrowserWindow(appContextWrapper);
        if (str2 != null) {
            browserWindow.title.setValue(str2);
        }
        CursorController cursorController = browserWindow.webViewHolder;
        // Desktop mode is applied to the holder before any URL is loaded, and mirrored into the
        // state field, because onConfigChanged saves the field, not the holder's setting.
        cursorController.setDesktopMode(booleanValue);
        browserWindow.desktopMode.setValue(Boolean.valueOf(booleanValue));
        if (str != null) {
            WebView webView = cursorController.webView;
            webView.clearCache(false);
            webView.loadUrl(str);
        }
        return browserWindow;
    }

    @Override
    public final void onConfigChanged(ValueMap valueMap) {
        // The URL key is written only when the holder reports one, which matches restore skipping
        // the load when the key is absent.
        String url = this.webViewHolder.getUrl();
        if (url != null) {
            valueMap.put("com.daltalin.browser.key.url", url);
        }
        valueMap.put("com.daltalin.browser.key.title", (String) this.title.getValue());
        Boolean bool = (Boolean) this.desktopMode.getValue();
        // Throws NullPointerException if desktopMode ever holds null; it starts as Boolean.FALSE
        // and restore stores a non-null Boolean.
        bool.getClass();
        valueMap.content.put("com.daltalin.browser.key.desktop_mode", bool);
    }

    /**
     * Bits 0–2 of changed describe rowScope, bits 3–5 composableSlot and bits 6–8 this; missing
     * reports are filled from the composer.f and composer.h checks as 4/2, 32/16 and 256/128.
     */
    public final void Content(b0_2 rowScope, d0.b_2 composableSlot, V.p_2 composer, int changed) {
        int dirty = changed;
        composer.T(-1531010022);
        if ((changed & 6) == 0) {
            dirty = (composer.f(rowScope) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(composableSlot) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(this) ? 256 : 128;
        }
        // 147 masks bits 0, 1, 4 and 7; a value of 146 (2 + 16 + 128) means each argument was
        // reported with its low value and bit 0 is clear, and only then, if composer.x() is also
        // true, is the body skipped.
        if ((dirty & 147) == 146 && composer.x()) {
            composer.L();
        } else {
            composer.R(1872688522);
            // On the first pass the slot holds the sentinel V.l_2.a, so a new false holder is
            // created and stored with b0; later passes read that same holder back.
            Object remembered = composer.G();
            S_2 empty = V.l_2.a;
            if (remembered == empty) {
                remembered = d_2.O(Boolean.FALSE, S_2.y);
                composer.b0(remembered);
            }
            Y_2 showDialog = (Y_2) remembered;
            composer.p(false);
            String currentUrl = (String) this.url.getValue();
            composer.R(1872691052);
            if (currentUrl != null) {
                for (BrowserPlugin plugin : (List<BrowserPlugin>) this.plugins) {
                    Companion companion = AppContextWrapper.Companion;
                    HtmlView htmlView = (HtmlView) plugin;
                    htmlView.getClass();
                    composer.R(-446038052);
                    if (p_2.y0(currentUrl, "file://", false)) {
                        e_2 icon = w_2.z();
                        String label = D4.a_2.I(R.string.open_in_file_manager, composer);
                        composer.R(-1559676258);
                        boolean keysChanged = composer.f(currentUrl) | composer.f(htmlView);
                        Object action = composer.G();
                        if (keysChanged || action == empty) {
                            action = new FileManagerAction(currentUrl, 29, htmlView);
                            composer.b0(action);
                        }
                        L6.a_2 onClick = (L6.a_2) action;
                        composer.p(false);
                        EditorSettingsKt.menuItem(icon, label, null, null, null, onClick, composer, 0, 28);
                    }
                    composer.p(false);
                }
            }
            composer.p(false);
            // dirty & 0x7e forwards bits 1–6, the rowScope and composableSlot reports, to the slot
            // in the layout the slot expects.
            composableSlot.f(rowScope, composer, dirty & 0x7e);
            // The menu content lambda receives showDialog, the same holder checked below to decide
            // whether the load dialog appears.
            EditorSettingsKt.menuButton(T3.a_2.K(), D4.a_2.I(R.string.more_options, composer), 220,
                    g_2.c(-616686844, new ComposeContentLambda(this, currentUrl, showDialog, 4), composer), composer, 3456, 0);
            // Confirmation goes through WindowListLambda with selector 2, and dismissal through
            // z_2 wrapping showDialog; both lambdas are stored in slots so they are created once
            // per window.
            if ((Boolean) showDialog.getValue()) {
                composer.R(1872828759);
                boolean thisChanged = composer.h(this);
                Object onLoad = composer.G();
                if (thisChanged || onLoad == empty) {
                    onLoad = new WindowListLambda(this, 2);
                    composer.b0(onLoad);
                }
                L6.c_2 onConfirm = (L6.c_2) onLoad;
                Object dismiss = h2.a_2.s(1872830433, composer, false);
                if (dismiss == empty) {
                    dismiss = new z_2(showDialog, 5);
                    composer.b0(dismiss);
                }
                L6.a_2 onDismiss = (L6.a_2) dismiss;
                composer.p(false);
                AppUtils.showLoadDialog(currentUrl, onConfirm, onDismiss, composer, 384);
            }
        }
        // When composer.r() yields a scope, a WindowRestartLambda holding the original arguments
        // and unmodified changed value is stored in its d field.
        V.m0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new WindowRestartLambda(this, rowScope, composableSlot, changed, 14);
        }
    }

    /**
     * Renders one console line: the message in a colour chosen by level, three spaces, then the
     * source as "sourceId:lineNumber".
     */
    public final void ConsoleMessageItem(ConsoleMessage consoleMessage, V.p_2 composer, int changed) {
        int dirty;
        composer.T(-923484991);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.h(consoleMessage) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            ConsoleMessage.MessageLevel messageLevel = consoleMessage.messageLevel();
            int levelIndex;
            // A null level maps to -1 and lands in the default case; otherwise the switch map
            // turns the enum ordinal into a case number.
            if (messageLevel == null) {
                levelIndex = -1;
            } else {
                levelIndex = ConsoleMessageLevelMap.$SwitchMap$android$webkit$ConsoleMessage$MessageLevel[messageLevel.ordinal()];
            }
            long color;
            // Cases 1–3 and the default take colour o from the Q read through T_2.a, while cases 4
            // and 5 use the fixed colours t_2.g and t_2.e.
            switch (levelIndex) {
                case 1:
                    composer.R(334235675);
                    color = ((Q) composer.k(T_2.a)).o;
                    composer.p(false);
                    break;
                case 2:
                    composer.R(334237531);
                    color = ((Q) composer.k(T_2.a)).o;
                    composer.p(false);
                    break;
                case 3:
                    composer.R(334239451);
                    color = ((Q) composer.k(T_2.a)).o;
                    composer.p(false);
                    break;
                case 4:
                    composer.R(334240595);
                    composer.p(false);
                    color = t_2.g;
                    break;
                case 5:
                    composer.R(334241426);
                    composer.p(false);
                    color = t_2.e;
                    break;
                default:
                    composer.R(334243035);
                    color = ((Q) composer.k(T_2.a)).o;
                    composer.p(false);
                    break;
            }
            Q0.c_2 builder = new Q0.c_2();
            // The index returned by builder.e is handed to builder.d in the finally block, so the
            // style range is closed even if reading the message throws.
            int messageStyle = builder.e(new B_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                String strMessage = consoleMessage.message();
                k_2.e("message(...)", strMessage);
                builder.c(strMessage);
            } finally {
                builder.d(messageStyle);
            }
            builder.c("   ");
            int sourceStyle = builder.e(new B_2(t_2.c, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                String source = consoleMessage.sourceId() + ":" + consoleMessage.lineNumber();
                if (p_2.y0(source, "file://", false)) {
                    source = new File(U6.i.R0(source, "file://")).getName();
                }
                k_2.c(source);
                builder.c(source);
            } finally {
                builder.d(sourceStyle);
            }
            U1_2.c(builder.f(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0,
                    0, 262142);
        }
        V.m0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new editor.callbacks.ActionDispatcher(this, consoleMessage, changed, 15);
        }
    }

    /**
     * Same argument-bit layout as Content: bits 0–2 for modifier, bits 3–5 for this; (dirty & 19)
     * == 18 means both were reported with their low value.
     */
    public final void WebContent(r_2 modifier, V.p_2 composer, int changed) {
        int dirty = changed;
        composer.T(-57306431);
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(this) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.x()) {
            composer.L();
        } else {
            // dirty & 14 passes on only the modifier's report bits, combined with the fixed flag
            // value 24576.
            j1_2.d(modifier, null, null, null, g_2.c(-680817028, new WindowSlotLambda(this, 1), composer), composer, (dirty & 14) | 24576);
        }
        V.m0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new editor.callbacks.ActionDispatcher(this, modifier, changed, 16);
        }
    }

    @Override
    public final void renderGroupItem(int changed, V.p_2 composer) {
        composer.R(-1676306852);
        boolean booleanValue = (Boolean) this.showMenu.getValue();
        composer.R(1267412560);
        boolean thisChanged = composer.h(this);
        Object remembered = composer.G();
        S_2 empty = V.l_2.a;
        if (thisChanged || remembered == empty) {
            remembered = new WindowAction(this, 0);
            composer.b0(remembered);
        }
        // The WindowAction is rebuilt only when composer.h(this) reports a change or the slot is
        // empty.
        L6.a_2 onBack = (L6.a_2) remembered;
        composer.p(false);
        O6.a_2.a(booleanValue, onBack, composer, 0, 0);
        i0.o_2 modifierCompanion = i0.o_2.a;
        FillElement columnFill = androidx.compose.foundation.layout.c_2.c;
        x_2 columnPolicy = v_2.a(j_2.c, i0.b_2.F, composer, 0);
        int compositeKey = composer.P;
        i0_2 localMap = composer.m();
        r_2 columnModifier = i0.a_2.d(composer, columnFill);
        H0.j_2.a_3.getClass();
        H0.n_2 constructor = H0.i.b;
        composer.V();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.e0();
        }
        h_2 setMeasurePolicy = H0.i.f;
        d_2.V(setMeasurePolicy, composer, columnPolicy);
        h_2 setLocalMap = H0.i.e;
        d_2.V(setLocalMap, composer, localMap);
        h_2 setCompositeKey = H0.i.i;
        // The composite key is written only when composer.O is true or the stored value differs
        // from the current key.
        if (composer.O || !k_2.a(composer.G(), compositeKey)) {
            org.apache.commons.compress.harmony.pack200.a_2.D(compositeKey, composer, compositeKey, setCompositeKey);
        }
        h_2 setModifier = H0.i.c;
        d_2.V(setModifier, composer, columnModifier);
        FillElement boxFill = androidx.compose.foundation.layout.c_2.a;
        r_2 boxModifier = h2.a_2.E(boxFill, 1.0F);
        H_2 boxPolicy = C.o_2.e(i0.b_2.f, false);
        int boxKey = composer.P;
        i0_2 boxLocalMap = composer.m();
        r_2 boxMaterialized = i0.a_2.d(composer, boxModifier);
        composer.V();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.e0();
        }
        d_2.V(setMeasurePolicy, composer, boxPolicy);
        d_2.V(setLocalMap, composer, boxLocalMap);
        if (composer.O || !k_2.a(composer.G(), boxKey)) {
            org.apache.commons.compress.harmony.pack200.a_2.D(boxKey, composer, boxKey, setCompositeKey);
        }
        d_2.V(setModifier, composer, boxMaterialized);
        composer.R(705717905);
        boolean factoryChanged = composer.h(this);
        Object factory = composer.G();
        if (factoryChanged || factory == empty) {
            factory = new WindowListLambda(this, 0);
            composer.b0(factory);
        }
        // The viewinterop call hosts the view produced by this factory and fills the column, with
        // the progress bar drawn in the same box when showProgress is true.
        L6.c_2 webView = (L6.c_2) factory;
        composer.p(false);
        androidx.compose.ui.viewinterop.a_2.b(webView, columnFill, null, composer, 48, 4);
        composer.R(705719614);
        if ((Boolean) this.showProgress.getValue()) {
            f1_2.d(0.0F, 0, 6, 30, 0L, 0L, composer, boxFill);
        }
        composer.p(false);
        composer.p(true);
        composer.R(1101559461);
        if ((Boolean) this.showOverlay.getValue()) {
            // (changed << 3) & 0x70 moves bits 0–2 of changed into bits 4–6, where WebContent
            // reads its report for this; for example changed = 2 becomes 16.
            WebContent(h2.a_2.E(modifierCompanion, 1.0F), composer, (changed << 3) & 0x70);
        }
        composer.p(false);
        composer.p(true);
        composer.p(false);
    }

    @Override
    public final void renderPane(V.p_2 composer) {
        composer.R(153210439);
        e_2 imageVector = w_2.f_2;
        if (imageVector == null) {
            v0.d_2 builder = new v0.d_2("Filled.Web", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = F_2.a;
            P fill = new P(t_2.b);
            P0_2 path = new P0_2(2);
            path.k(20.0F, 4.0F);
            path.i(4.0F, 4.0F);
            path.f(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
            path.i(2.0F, 18.0F);
            path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.h(16.0F);
            path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.i(22.0F, 6.0F);
            path.f(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.d();
            path.k(15.0F, 18.0F);
            path.i(4.0F, 18.0F);
            path.p(-4.0F);
            path.h(11.0F);
            path.p(4.0F);
            path.d();
            path.k(15.0F, 13.0F);
            path.i(4.0F, 13.0F);
            path.i(4.0F, 9.0F);
            path.h(11.0F);
            path.p(4.0F);
            path.d();
            path.k(20.0F, 18.0F);
            path.h(-4.0F);
            path.i(16.0F, 9.0F);
            path.h(4.0F);
            path.p(9.0F);
            path.d();
            v0.d_2.a(builder, path.a, fill);
            imageVector = builder.b();
            w_2.f_2 = imageVector;
        }
        q0_2.b(imageVector, null, null, 0L, composer, 48, 12);
        composer.p(false);
    }

    @Override
    public final void renderOverlay(V.p_2 composer) {
        composer.R(175678390);
        U1_2.b((String) this.title.getValue(), androidx.compose.foundation.layout.c_2.o(i0.o_2.a, 0.0F, 100, 1), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 48, 3120, 120828);
        composer.p(false);
    }

    @Override
    public final void renderTopBarContent(WindowScope windowScope, L6.e_2 navigationIcon, d0.b_2 composableSlot, V.p_2 composer, int changed) {
        k_2.f("<this>", windowScope);
        k_2.f("navigationIcon", navigationIcon);
        composer.R(496740278);
        composer.R(-246447883);
        Object remembered = composer.G();
        S_2 empty = V.l_2.a;
        if (remembered == empty) {
            remembered = d_2.O(Boolean.FALSE, S_2.y);
            composer.b0(remembered);
        }
        Y_2 showDialog = (Y_2) remembered;
        composer.p(false);
        S.w_2.b(g_2.c(-315399046, new app.ui3.ScreenLambda(this, 12, showDialog), composer), null, navigationIcon,
                g_2.c(17108453, new ComposeContent(this, 4, composableSlot), composer), 0.0F, null, null, composer,
                (changed << 3) & 0x380 | 0xc06, 242);
        if ((Boolean) showDialog.getValue()) {
            // Unlike Content, the dialog is seeded from the holder's live URL rather than the url
            // field, and confirmation uses WindowListLambda with selector 1.
            String currentUrl = this.webViewHolder.getUrl();
            composer.R(-246430942);
            boolean thisChanged = composer.h(this);
            Object onLoad = composer.G();
            if (thisChanged || onLoad == empty) {
                onLoad = new WindowListLambda(this, 1);
                composer.b0(onLoad);
            }
            L6.c_2 onConfirm = (L6.c_2) onLoad;
            Object dismiss = h2.a_2.s(-246429268, composer, false);
            if (dismiss == empty) {
                dismiss = new z_2(showDialog, 4);
                composer.b0(dismiss);
            }
            L6.a_2 onDismiss = (L6.a_2) dismiss;
            composer.p(false);
            AppUtils.showLoadDialog(currentUrl, onConfirm, onDismiss, composer, 384);
        }
        composer.p(false);
    }
}
