/*
 * Base class for the plugins that EditorSettingsReceiver.openUri asks about a URI. canOpen decides
 * whether a URI is handled, and resolveDocument builds a CompletionRequest for a URI and its
 * editable text. composeContent applies the usual change-flag check and skip logic, then delegates
 * to composeBody, which subclasses may override. The default composeBody composes an empty group.
 */
package app.editor2;

import editor.callbacks.ActionDispatcher;
import app.css.completion.CompletionRequest;
import app.text2.EditableSpannable;
import app.ui3.NodePath;
import com.daltalin.core.AppContextWrapper;
import android.net.Uri;
import V.m0_2;

public abstract class UriPlugin {

    public final AppContextWrapper context;

    static {
        com.daltalin.core.Companion companion = AppContextWrapper.Companion;
    }

    public UriPlugin(AppContextWrapper context) {
        M6.k_2.f("context", context);
        this.context = context;
    }

    public abstract boolean canOpen(Uri uri);

    public abstract CompletionRequest resolveDocument(Uri uri, EditableSpannable editableSpannable);

    public void composeBody(NodePath scope, V.p_2 composer, int $changed) {
        M6.k_2.f("<this>", scope);
        // The default opens and closes one empty group, so a subclass that overrides this adds
        // nothing in between.
        composer.R(730528606);
        composer.p(false);
    }

    public final void composeContent(NodePath scope, V.p_2 composer, int $changed) {
        M6.k_2.f("scope", scope);
        composer.T(1091027212);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.h(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // If the caller set bit 0x40, the receiver is compared with composer.h, otherwise with
            // composer.f. Either way 32 marks it as changed and 16 as unchanged.
            $dirty |= (($changed & 0x40) == 0 ? composer.f(this) : composer.h(this)) ? 32 : 16;
        }
        if (($dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            com.daltalin.core.Companion companion = AppContextWrapper.Companion;
            // Bit 0x40 is always set for composeBody, so an override that repeats this check uses
            // composer.h. $dirty & 0x70 passes only the receiver bits, not the scope bits.
            composeBody(scope, composer, 0x40 | $dirty & 0x70);
        }
        m0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            // The original $changed is captured with number 18, so a repeat call recomputes the
            // dirty bits from scratch.
            recomposeScope.d = new ActionDispatcher(this, scope, $changed, 18);
        }
    }
}
