/*
 * Shows one terminal session inside a window, keeping the current SessionStateBase (IdleState,
 * ConfiguredState or a SessionState) in contentState. renderGroupItem draws whichever state is
 * current through renderState, with the extra keys bar from renderTerminal beneath it. The toolbar
 * buttons and overflow-menu methods read the same state and the shared ThemePreferences. They
 * build their click actions from small integer codes, and each code must match between a toolbar
 * button and its menu entry. Lifecycle callbacks resume or pause the session's view. refreshState
 * runs on removal and disposal; it closes the current state and drops any session back to a
 * ConfiguredState with the same configuration.
 */
package com.daltalin.terminal;

import editor.DispatchLambda;

import editor.callbacks.ActionDispatcher;

import C.b0_2;
import C.x_2;

import app.spans.DeferredAction;

import E5.m_2;

import F0.H_2;

import H0.h_2;
import H0.i;

import app.ui2.WindowScope;
import app.ui2.ComposeContent;
import app.ui2.ToggleAction;
import app.ui2.WindowVisibility;
import app.ui2.Window2;
import app.ui2.WindowPanel;

import I0.r0_2;

import app.ui3.LayoutInfo;
import app.ui3.ScreenLambda;
import app.ui3.ToolbarScope;

import M6.k_2;

import S.U1_2;
import S.j1_2;
import S.w_2;

import T1.U_2;

import V.P0_2;
import V.S_2;
import V.d_2;
import V.f0_2;
import V.i0_2;
import V.l_2;

import com.daltalin.core.Companion;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.util.terminal.ShellTermSession;
import com.daltalin.util.terminal.TerminalView;

import app.editor2.EditorViewFactory;

import p0.J_2;
import p0.P;

import keys.ExtraKeysBar;

import v0.F_2;

import x0.a_2;

import app.terminal.ui.HandlerCallback;
import app.terminal.ui.InitializeConfiguredState;
import app.terminal.ui.TerminalColorScheme;
import app.terminal.ui.TerminalLambda;
import app.terminal.ui.StartSessionEffect;
import app.terminal.ui.TerminalViewEffect;
import app.terminal.ui.TerminalComposables;
import app.terminal.ui.TerminalWindowLambda;
import app.terminal.ui.ThemePreferences;
import app.terminal.ui.IdleState;
import app.terminal.ui.ConfiguredState;
import app.terminal.ui.RunningState;
import app.terminal.ui.SessionState;
import app.terminal.ui.SessionStateBase;
import app.terminal.ui.TerminalConfig;

import toolbar.EditorSettingsKt;

/// A [Window2] that shows a terminal session together with its toolbar actions.
public abstract class AbstractTerminalWindow extends Window2 {
    /**
     * Set to the shared ThemePreferences.instance. Text size, color scheme and whether the extra
     * keys show are all read from it while rendering, so every window of this class follows the
     * same settings.
     */
    public final ThemePreferences windowStyle;

    /**
     * Holds the current SessionStateBase, read through getState and replaced by refreshState. It
     * starts as IdleState, so a new window draws nothing in renderState until some other state is
     * stored.
     */
    public final f0_2 contentState;
    /**
     * Boolean written by setToggleState; starts false.
     */
    public final f0_2 toggleState;
    /**
     * Starts false. While it is false, renderGroupItem shows the note with its two buttons
     * whenever a configuration exists and the layout is not compact.
     */
    public final f0_2 dismissedState;

    /// Creates a terminal window for the given context and group.
    public AbstractTerminalWindow(AppContextWrapper context, HandlerCallback group) {
        // Windows of this type are created with WindowVisibility.NEUTRAL. renderBody is the only
        // abstract member left to subclasses.
        super(context, group, WindowVisibility.NEUTRAL);

        this.windowStyle = ThemePreferences.instance;
        // All three holders are built with the same S_2.y argument and hold boxed values, which is
        // why getState casts back to SessionStateBase.
        this.contentState = d_2.O(IdleState.INSTANCE, S_2.y);
        this.toggleState = d_2.O(Boolean.FALSE, S_2.y);
        this.dismissedState = d_2.O(Boolean.FALSE, S_2.y);
    }

    /**
     * Removal and disposal both run refreshState, so in either case any session is closed and the
     * window keeps only its configuration.
     */
    @Override
    public final void onRemoved() {
        refreshState();
    }

    /// Resumes the terminal view if a session is active.
    @Override
    public final void onCreated() {
        SessionStateBase state = getState();
        if (state instanceof SessionState) {
            ((SessionState) state).getView().onResume();
        }
    }

    /**
     * Open hook for subclasses. As written it makes only the $composer.R and $composer.p calls
     * shown and draws nothing.
     */
    public void renderPlaceholder(b0_2 receiver, V.p_2 $composer, int $changed) {
        k_2.f("<this>", receiver);
        $composer.R(434315660);
        $composer.p(false);
    }

    /**
     * Chooses what the window body shows from the given state. IdleState draws nothing,
     * ConfiguredState gets a remembered StartSessionEffect, and a SessionState gets its
     * TerminalView; any other subtype throws.
     */
    public final void renderState(SessionStateBase state, V.p_2 $composer, int $changed) {
        $composer.T(-164264896);

        int dirty;
        // Bits 0x6 of $changed describe the state argument and bits 0x30 describe this. When a
        // slot is zero, the code asks $composer.f and records 4 or 32 for a true result, or 2 or
        // 16 otherwise.
        if (($changed & 6) == 0) {
            dirty = ($composer.f(state) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.f(this) ? 32 : 16;
        }

        // Example: with $changed 0 and both $composer.f calls false, dirty is 2|16 = 18, and 18 &
        // 0x13 = 18. If $composer.x() is also true, only $composer.L() runs and none of the
        // branches below is drawn.
        if ((dirty & 0x13) == 18 && $composer.x()) {
            $composer.L();
        } else {
            a_2 appContext = (a_2) $composer.k(r0_2.j);
            if (state instanceof IdleState) {
                $composer.R(-30328571);
                $composer.p(false);
            } else if (state instanceof ConfiguredState) {
                $composer.R(-30277762);

                TerminalConfig config = ((ConfiguredState) state).config;
                $composer.R(-2079184125);

                // (dirty & 0x70) == 32 means this was recorded as changed. That, or a changed
                // config or appContext, forces a new StartSessionEffect instead of reusing the
                // value from $composer.G().
                boolean invalidate = (dirty & 0x70) == 32 | $composer.h(config) | $composer.h(appContext);

                Object rememberedValue = $composer.G();
                // The l_2.a marker is also treated as having nothing stored, so the first pass
                // always builds the effect.
                if (invalidate || rememberedValue == l_2.a) {
                    rememberedValue = new StartSessionEffect(this, config, appContext, null);
                    $composer.b0(rememberedValue);
                }

                L6.e_2 effect = (L6.e_2) rememberedValue;
                $composer.p(false);
                d_2.f(effect, $composer, config);
                $composer.p(false);
            } else {
                // A state that is none of the three known types ends here, in the exception built
                // by U_2.l.
                if (!(state instanceof SessionState)) {
                    throw U_2.l(-2079189037, $composer, false);
                }
                $composer.R(-29657173);
                // Only the this bits (0x70) are forwarded, so renderTerminalView sees its view
                // slot as zero and evaluates $composer.h(view) itself.
                renderTerminalView(((SessionState) state).getView(), $composer, dirty & 0x70);
                $composer.p(false);
            }
        }

        // When $composer.r() returns an object, its d field gets an ActionDispatcher holding this,
        // the state and the original $changed, so the same arguments are available to run this
        // method again.
        V.m0_2 endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ActionDispatcher(this, state, $changed, 23);
        }
    }

    /**
     * Draws the extra keys bar only when ThemePreferences reports the common keys as shown. Unlike
     * renderState, $changed comes before $composer here.
     */
    public final void renderTerminal(int $changed, V.p_2 $composer) {
        $composer.T(-53179465);

        // Only this is tracked, in bits 0x6, with the same 4/2 encoding as renderState. A result
        // of 2 together with $composer.x() being true skips drawing.
        if (((($changed & 6) == 0 ? ($composer.f(this) ? 4 : 2) | $changed : $changed) & 3) == 2 && $composer.x()) {
            $composer.L();
        } else if (this.windowStyle.getShowCommonKeys($composer)) {
            SessionStateBase state = getState();
            TerminalView view;
            ShellTermSession session;
            // The bar gets a view and a session only from a RunningState. For IdleState,
            // ConfiguredState or any other SessionState both are null, and ExtraKeysBar.render is
            // still called.
            if (state instanceof RunningState) {
                RunningState running = (RunningState) state;
                view = running.terminalView;
                session = running.session;
            } else {
                view = null;
                session = null;
            }
            Companion companion = AppContextWrapper.Companion;
            ExtraKeysBar.render(companion, view, session, $composer, 8);
        }
        V.m0_2 endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TerminalWindowLambda(this, $changed, 0);
        }
    }

    /// Renders the toolbar button that shows or hides the extra keys.
    public final void renderToolbarButtons(ToolbarScope $this$renderToolbarButtons, V.p_2 composer, int $changed) {
        k_2.f("<this>", $this$renderToolbarButtons);

        composer.T(-1106792878);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.h($this$renderToolbarButtons) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.f(this) ? 32 : 16;
        }

        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            // keysShown selects the icon, the text and the action code: 4 when the keys are shown,
            // 5 when hidden. viewMenuItems uses the same codes, so the toolbar and the menu must
            // change together.
            boolean keysShown = this.windowStyle.getShowCommonKeys(composer);
            S_2 empty = l_2.a;
            if (keysShown) {
                composer.R(-976372394);
                d0.b_2 contentDescription = TerminalComposables.keysShownIcon;
                composer.R(-308584155);
                // The action is rebuilt only when this changed or nothing is stored yet.
                boolean invalidate = (dirty & 0x70) == 32;
                Object rememberedValue = composer.G();
                if (invalidate || rememberedValue == empty) {
                    rememberedValue = new InitializeConfiguredState(this, 4);
                    composer.b0(rememberedValue);
                }
                L6.a_2 onClick = (L6.a_2) rememberedValue;
                composer.p(false);
                // The flags dirty & 0xe | 0x6030 forward the receiver's bits. The same flag
                // expression and the trailing 52 appear in every actionItem call in this class.
                EditorSettingsKt.actionItem($this$renderToolbarButtons, contentDescription, onClick, null,
                        TerminalComposables.keysShownText, null, false, composer, dirty & 0xe | 0x6030, 52);
                composer.p(false);
            } else {
                composer.R(-976087845);
                d0.b_2 contentDescription = TerminalComposables.keysHiddenIcon;
                composer.R(-308575100);
                boolean invalidate = (dirty & 0x70) == 32;
                Object rememberedValue = composer.G();
                if (invalidate || rememberedValue == empty) {
                    rememberedValue = new InitializeConfiguredState(this, 5);
                    composer.b0(rememberedValue);
                }
                L6.a_2 onClick = (L6.a_2) rememberedValue;
                composer.p(false);
                EditorSettingsKt.actionItem($this$renderToolbarButtons, contentDescription, onClick, null,
                        TerminalComposables.keysHiddenText, null, false, composer, dirty & 0xe | 0x6030, 52);
                composer.p(false);
            }
        }
        V.m0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TerminalLambda(this, $this$renderToolbarButtons, $changed, 3);
        }
    }

    /**
     * Draws the paste icon button. It has no ToolbarScope receiver, so this occupies bits 0x6 and
     * the skip test is (dirty & 3) == 2.
     */
    public final void renderPasteButton(int $changed, V.p_2 $composer) {
        $composer.T(1443909114);

        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.f(this) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }

        if ((dirty & 3) == 2 && $composer.x()) {
            $composer.L();
        } else {
            // a.a_2.a_3 is a static cache: the first call in the process builds the icon, and
            // every later call and window reuses the same object.
            v0.e_2 pasteIcon = a.a_2.a_3;
            // Builds the paste icon once and caches it.
            if (pasteIcon == null) {
                v0.d_2 builder = new v0.d_2("Filled.ContentPaste", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = F_2.a;
                P fill = new P(p0.t_2.b);
                P0_2 path = new P0_2(2);
                path.k(19.0F, 2.0F);
                path.h(-4.18F);
                path.e(14.4F, 0.84F, 13.3F, 0.0F, 12.0F, 0.0F);
                path.f(-1.3F, 0.0F, -2.4F, 0.84F, -2.82F, 2.0F);
                path.i(5.0F, 2.0F);
                path.f(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.p(16.0F);
                path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.h(14.0F);
                path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.i(21.0F, 4.0F);
                path.f(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.d();
                path.k(12.0F, 2.0F);
                path.f(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                path.m(-0.45F, 1.0F, -1.0F, 1.0F);
                path.m(-1.0F, -0.45F, -1.0F, -1.0F);
                path.m(0.45F, -1.0F, 1.0F, -1.0F);
                path.d();
                path.k(19.0F, 20.0F);
                path.i(5.0F, 20.0F);
                path.i(5.0F, 4.0F);
                path.h(2.0F);
                path.p(3.0F);
                path.h(10.0F);
                path.i(17.0F, 4.0F);
                path.h(2.0F);
                path.p(16.0F);
                path.d();
                v0.d_2.a(builder, path.a, fill);
                pasteIcon = builder.b();
                // The cache is set only after builder.b() returns, so a failure while building
                // leaves it null and the next call tries again.
                a.a_2.a_3 = pasteIcon;
            }

            String contentDescription = D4.a_2.I(2131886193, $composer);
            $composer.R(-959573374);
            // Here this sits in bits 0xe, so its changed value is 4 rather than the 32 used in the
            // ToolbarScope methods.
            boolean invalidate = (dirty & 0xe) == 4;
            Object rememberedValue = $composer.G();
            if (invalidate || rememberedValue == l_2.a) {
                // Action code 1, the same code inputMenuItems uses for its paste entry.
                rememberedValue = new InitializeConfiguredState(this, 1);
                $composer.b0(rememberedValue);
            }
            L6.a_2 onClick = (L6.a_2) rememberedValue;
            $composer.p(false);
            EditorSettingsKt.iconButton(pasteIcon, contentDescription, null, null, null, onClick, $composer, 0, 28);
        }
        V.m0_2 endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TerminalWindowLambda(this, $changed, 1);
        }
    }

    /// Renders the copy toolbar button while a session is active.
    public final void renderCopyButton(ToolbarScope $this$renderCopyButton, V.p_2 composer, int $changed) {
        k_2.f("<this>", $this$renderCopyButton);

        composer.T(617530555);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.h($this$renderCopyButton) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.f(this) ? 32 : 16;
        }

        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else if (getState() instanceof SessionState) {
            d0.b_2 contentDescription = TerminalComposables.copyIcon;
            composer.R(109704021);
            boolean invalidate = (dirty & 0x70) == 32;
            Object rememberedValue = composer.G();
            if (invalidate || rememberedValue == l_2.a) {
                // Code 2 matches the copy entry in inputMenuItems.
                rememberedValue = new InitializeConfiguredState(this, 2);
                composer.b0(rememberedValue);
            }
            L6.a_2 onClick = (L6.a_2) rememberedValue;
            composer.p(false);
            EditorSettingsKt.actionItem($this$renderCopyButton, contentDescription, onClick, null,
                    TerminalComposables.copyText, null, false, composer, dirty & 0xe | 0x6030, 52);
        }
        V.m0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TerminalLambda(this, $this$renderCopyButton, $changed, 0);
        }
    }

    /// Renders the input toolbar button while the session is running.
    public final void renderInputButton(ToolbarScope $this$renderInputButton, V.p_2 composer, int $changed) {
        k_2.f("<this>", $this$renderInputButton);

        composer.T(1765428832);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.h($this$renderInputButton) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.f(this) ? 32 : 16;
        }

        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            SessionStateBase state = getState();
            // Only a RunningState gets the input button; every other state draws nothing here.
            if (state instanceof RunningState) {
                d0.b_2 contentDescription = TerminalComposables.inputIcon;
                composer.R(-66021560);
                // The action is keyed on the state object rather than on this. A new RunningState
                // therefore gets a DeferredAction bound to it instead of reusing the earlier one.
                boolean invalidate = composer.f(state);
                Object rememberedValue = composer.G();
                if (invalidate || rememberedValue == l_2.a) {
                    rememberedValue = new DeferredAction(17, (RunningState) state);
                    composer.b0(rememberedValue);
                }
                L6.a_2 onClick = (L6.a_2) rememberedValue;
                composer.p(false);
                EditorSettingsKt.actionItem($this$renderInputButton, contentDescription, onClick, null,
                        TerminalComposables.inputText, null, false, composer, dirty & 0xe | 0x6030, 52);
            }
        }
        V.m0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TerminalLambda(this, $this$renderInputButton, $changed, 2);
        }
    }

    /**
     * Places the session's TerminalView through androidx.compose.ui.viewinterop.a_2.b. The factory
     * is tied to the view, and the update object receives the current text size and color scheme.
     */
    public final void renderTerminalView(TerminalView view, V.p_2 $composer, int $changed) {
        $composer.T(-673137154);

        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.h(view) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }

        // Same dirty encoding as renderState: the view goes in 0x6 via $composer.h and this goes
        // in 0x30. The combined value is tested inline instead of being stored.
        if (((($changed & 0x30) == 0 ? dirty | ($composer.f(this) ? 32 : 16) : dirty) & 0x13) == 18 && $composer.x()) {
            $composer.L();
        } else {
            ThemePreferences preferences = this.windowStyle;
            int textSize = preferences.getTextSize($composer);
            Companion companion = AppContextWrapper.Companion;
            TerminalColorScheme style = preferences.getColorScheme(companion, $composer);
            $composer.R(-433225457);
            // The factory depends only on view, so a change in text size or color reuses it and
            // only the update object below is rebuilt.
            boolean invalidate = $composer.h(view);
            Object rememberedValue = $composer.G();
            S_2 empty = l_2.a;
            if (invalidate || rememberedValue == empty) {
                rememberedValue = new DispatchLambda(20, view);
                $composer.b0(rememberedValue);
            }
            L6.c_2 factory = (L6.c_2) rememberedValue;
            $composer.p(false);

            $composer.R(-433223180);
            // A change in view, text size or color scheme builds a new EditorViewFactory. For
            // example, changing only the text size keeps the factory but replaces update.
            boolean invalidateUpdate = $composer.h(view) | $composer.d(textSize) | $composer.f(style);
            Object rememberedUpdate = $composer.G();
            if (invalidateUpdate || rememberedUpdate == empty) {
                rememberedUpdate = new EditorViewFactory(view, textSize, style, 1);
                $composer.b0(rememberedUpdate);
            }
            L6.c_2 update = (L6.c_2) rememberedUpdate;
            $composer.p(false);
            androidx.compose.ui.viewinterop.a_2.b(factory, null, update, $composer, 0, 2);

            x6.n_2 unit = x6.n_2.a;
            $composer.R(-433216330);
            // TerminalViewEffect is rebuilt only for a new view, and it is passed together with
            // the constant x6.n_2.a value.
            boolean invalidateEffect = $composer.h(view);
            Object rememberedEffect = $composer.G();
            if (invalidateEffect || rememberedEffect == empty) {
                rememberedEffect = new TerminalViewEffect(view, null);
                $composer.b0(rememberedEffect);
            }
            L6.e_2 effect = (L6.e_2) rememberedEffect;
            $composer.p(false);
            d_2.f(effect, $composer, unit);
        }

        V.m0_2 endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ActionDispatcher(this, view, $changed, 22);
        }
    }

    /// Renders the toggle toolbar button for the context's toggle state.
    public final void renderToggleButton(ToolbarScope $this$renderToggleButton, V.p_2 composer, int $changed) {
        k_2.f("<this>", $this$renderToggleButton);

        composer.T(354723893);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.h($this$renderToggleButton) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.f(this) ? 32 : 16;
        }

        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            Companion companion = AppContextWrapper.Companion;
            companion.getClass();
            boolean toggled = AppContextWrapper.isDarkTheme(composer);
            d0.b_2 contentDescription = TerminalComposables.toggleIcon;
            composer.R(-1517266126);
            // The action captures toggled, so it is rebuilt when the dark-theme value changes as
            // well as when this changes. extraMenuItems builds the same ToggleAction(1, this,
            // dark).
            boolean invalidate = (dirty & 0x70) == 32 | composer.g(toggled);
            Object rememberedValue = composer.G();
            if (invalidate || rememberedValue == l_2.a) {
                rememberedValue = new ToggleAction(1, this, toggled);
                composer.b0(rememberedValue);
            }
            L6.a_2 onClick = (L6.a_2) rememberedValue;
            composer.p(false);
            EditorSettingsKt.actionItem($this$renderToggleButton, contentDescription, onClick, null,
                    TerminalComposables.toggleText, null, false, composer, dirty & 0xe | 0x6030, 52);
        }

        V.m0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TerminalLambda(this, $this$renderToggleButton, $changed, 1);
        }
    }

    /// Closes the current state and falls back to a configured state for the same configuration.
    public final void refreshState() {
        // close() runs on whatever state is current, IdleState and ConfiguredState included,
        // before the state is read again and replaced.
        getState().close();
        SessionStateBase currentState = getState();
        // IdleState and ConfiguredState are kept as they are, and a SessionState becomes a
        // ConfiguredState with the same TerminalConfig. Any other subtype throws m_2 after close
        // has run, leaving contentState unchanged.
        if (!(currentState instanceof IdleState) && !(currentState instanceof ConfiguredState)) {
            if (!(currentState instanceof SessionState)) {
                throw new m_2();
            }
            currentState = new ConfiguredState(((SessionState) currentState).getConfig());
        }
        // The value is written even when it is unchanged; for example, an IdleState is stored back
        // as the same object.
        this.contentState.setValue(currentState);
    }

    /**
     * Throws ClassCastException if contentState ever holds something other than a
     * SessionStateBase. This class writes only IdleState at construction and SessionStateBase
     * values in refreshState.
     */
    public final SessionStateBase getState() {
        return (SessionStateBase) this.contentState.getValue();
    }

    /**
     * Boxes the flag into toggleState.
     */
    public final void setToggleState(boolean window) {
        Boolean field = window;
        this.toggleState.setValue(field);
    }

    /**
     * Lays out the window's group item in one of two ways. If a configuration exists, the layout
     * is not compact and the note was not dismissed, it shows a note row with two actions.
     * Otherwise it shows a full-width column: the state content in a weighted, background-colored
     * box, then the extra keys bar.
     */
    @Override
    public final void renderGroupItem(int $changed, V.p_2 $composer) {
        $composer.R(491234656);
        $composer.R(1561029154);
        $composer.R(1561028331);

        SessionStateBase state = getState();
        // card is the TerminalConfig from a ConfiguredState or a SessionState, and null for
        // IdleState, so an idle window never shows the note.
        TerminalConfig card = state instanceof ConfiguredState ? ((ConfiguredState) state).config
                : state instanceof SessionState ? ((SessionState) state).getConfig() : null;
        boolean shared = card != null && !LayoutInfo.isCompact($composer);
        $composer.p(false);
        i0.o_2 colRaw = i0.o_2.a;

        if (shared && !(Boolean) this.dismissedState.getValue()) {
            i0.r_2 paddedFill = androidx.compose.foundation.layout.c_2.c;
            float padding = 20;
            i0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.j(paddedFill, padding, 0.0F, 2);
            x_2 rowLayout = C.v_2.a(C.j_2.e, i0.b_2.G, $composer, 54);
            int compositeKeyHash = $composer.P;
            i0_2 localMap = $composer.m();
            i0.r_2 noteModifier = i0.a_2.d($composer, paddedModifier);
            H0.j_2.a_3.getClass();
            H0.n_2 factory = i.b;
            $composer.V();
            if ($composer.O) {
                $composer.l(factory);
            } else {
                $composer.e0();
            }
            d_2.V(i.f, $composer, rowLayout);
            d_2.V(i.e, $composer, localMap);
            h_2 setCompositeKeyHash = i.i;
            if ($composer.O || !k_2.a($composer.G(), compositeKeyHash)) {
                org.apache.commons.compress.harmony.pack200.a_2.D(compositeKeyHash, $composer, compositeKeyHash,
                        setCompositeKeyHash);
            }
            d_2.V(i.c, $composer, noteModifier);
            U1_2.b(D4.a_2.I(2131886315, $composer), null, 0L, I2.f.Y(23), null, null, null, 0L, null, new b1.i(3), 0L,
                    0, false, 0, 0, null, null, $composer, 3072, 0, 130550);
            C.c_2.b($composer, androidx.compose.foundation.layout.c_2.c(colRaw, padding));
            $composer.R(2042798008);
            // & binds tighter than ^, so this is ($changed & 0xe) ^ 6. Example: $changed 0 gives
            // 6, which is above 4, so $composer.f(this) decides. $changed 4 gives 2, but ($changed
            // & 6) == 4 forces a rebuild. $changed 2 gives 4 and no rebuild.
            int changedThis = $changed & 0xe ^ 6;
            boolean invalidate = changedThis > 4 && $composer.f(this) || ($changed & 6) == 4;
            Object rememberedValue = $composer.G();
            S_2 empty = l_2.a;
            if (invalidate || rememberedValue == empty) {
                // Action code 0 drives the first note button and code 3 the second, each
                // remembered under its own R key.
                rememberedValue = new InitializeConfiguredState(this, 0);
                $composer.b0(rememberedValue);
            }
            L6.a_2 firstAction = (L6.a_2) rememberedValue;
            $composer.p(false);
            j1_2.b(firstAction, null, false, null, null, null, null, null, null, TerminalComposables.noteFirstButtonText,
                    $composer, 805306368, 510);
            $composer.R(2042803468);
            boolean invalidateSecond = changedThis > 4 && $composer.f(this) || ($changed & 6) == 4;
            Object rememberedSecond = $composer.G();
            if (invalidateSecond || rememberedSecond == empty) {
                rememberedSecond = new InitializeConfiguredState(this, 3);
                $composer.b0(rememberedSecond);
            }
            L6.a_2 secondAction = (L6.a_2) rememberedSecond;
            $composer.p(false);
            j1_2.b(secondAction, null, false, null, null, null, null, null, null,
                    TerminalComposables.noteSecondButtonText, $composer, 805306368, 510);
            // The note path ends with its own run of $composer.p calls and returns, so the column
            // layout below never starts for it. Keep these calls in step with the opening calls
            // above when editing either layout.
            $composer.p(true);
            $composer.p(false);
            $composer.p(false);
            return;
        }
        $composer.p(false);
        i0.r_2 fill = androidx.compose.foundation.layout.c_2.c;
        x_2 columnLayout = C.v_2.a(C.j_2.c, i0.b_2.F, $composer, 0);
        int compositeKeyHash = $composer.P;
        i0_2 localMap = $composer.m();
        i0.r_2 columnModifier = i0.a_2.d($composer, fill);
        H0.j_2.a_3.getClass();
        H0.n_2 factory = i.b;
        $composer.V();
        if ($composer.O) {
            $composer.l(factory);
        } else {
            $composer.e0();
        }
        h_2 setMeasurePolicy = i.f;
        d_2.V(setMeasurePolicy, $composer, columnLayout);
        h_2 setLocalMap = i.e;
        d_2.V(setLocalMap, $composer, localMap);
        h_2 setCompositeKeyHash = i.i;
        if ($composer.O || !k_2.a($composer.G(), compositeKeyHash)) {
            org.apache.commons.compress.harmony.pack200.a_2.D(compositeKeyHash, $composer, compositeKeyHash,
                    setCompositeKeyHash);
        }
        h_2 setModifier = i.c;
        d_2.V(setModifier, $composer, columnModifier);
        i0.r_2 rowWeightModifier = h2.a_2.E(androidx.compose.foundation.layout.c_2.a, 1.0F);
        Companion companion = AppContextWrapper.Companion;
        // The box background comes from the same color scheme that renderTerminalView hands to the
        // view, so both follow the ThemePreferences setting.
        TerminalColorScheme style = this.windowStyle.getColorScheme(companion, $composer);
        N4.D_2 shape = J_2.a;
        i0.r_2 weightedModifier = androidx.compose.foundation.a_2.b(rowWeightModifier, style.background, shape);
        H_2 boxLayout = C.o_2.e(i0.b_2.f, false);
        int boxKeyHash = $composer.P;
        i0_2 boxLocalMap = $composer.m();
        i0.r_2 boxModifier = i0.a_2.d($composer, weightedModifier);
        $composer.V();
        if ($composer.O) {
            $composer.l(factory);
        } else {
            $composer.e0();
        }
        d_2.V(setMeasurePolicy, $composer, boxLayout);
        d_2.V(setLocalMap, $composer, boxLocalMap);
        if ($composer.O || !k_2.a($composer.G(), boxKeyHash)) {
            org.apache.commons.compress.harmony.pack200.a_2.D(boxKeyHash, $composer, boxKeyHash, setCompositeKeyHash);
        }
        d_2.V(setModifier, $composer, boxModifier);
        // The shift moves this's bits from slot 0xe to 0x70, where renderState expects them.
        // Example: $changed 4 becomes 32, which renderState reads as this changed.
        renderState(getState(), $composer, $changed << 3 & 0x70);
        $composer.p(true);
        // renderTerminal tracks this in its first slot, so $changed & 0xe passes through
        // unshifted. It is called after the box is closed, so the keys bar sits below the content
        // in the column.
        renderTerminal($changed & 0xe, $composer);
        $composer.p(true);
        $composer.p(false);
    }

    /** The overflow menu's session entries (app.ui2.ComposeContentLambda case 13): another terminal, a new shell, close. */
    public final void sessionMenuItems(app.ui3.StateHolder menu, androidx.compose.runtime.Composer composer, int changed) {
        // TerminalAction codes appear in the order 0, 2, 1, so the menu order does not follow the
        // codes. Each code must stay paired with its string.
        TerminalMenus.menuItem(menu, com.qamar.ide.web.R.string.new_terminal, new console.TerminalAction(this, 0), composer, 0);
        TerminalMenus.menuItem(menu, com.qamar.ide.web.R.string.terminal_restart, new console.TerminalAction(this, 2), composer, 0);
        TerminalMenus.menuItem(menu, com.qamar.ide.web.R.string.terminal_note_close, new console.TerminalAction(this, 1), composer, 0);
    }

    /** The overflow menu's view entry: the extra keys hidden or shown. */
    public final void viewMenuItems(app.ui3.StateHolder menu, androidx.compose.runtime.Composer composer, int changed) {
        // Casts composer to V.p_2, so callers must pass that type or a ClassCastException follows;
        // extraMenuItems has the same requirement.
        boolean keysShown = this.windowStyle.getShowCommonKeys((V.p_2) composer);
        TerminalMenus.menuItem(menu, keysShown ? com.qamar.ide.web.R.string.terminal_hide_keys : com.qamar.ide.web.R.string.terminal_show_keys,
                new InitializeConfiguredState(this, keysShown ? 4 : 5), composer, 0);
    }

    /** The overflow menu's input entries: paste into the shell, copy the screen text. */
    public final void inputMenuItems(app.ui3.StateHolder menu, androidx.compose.runtime.Composer composer, int changed) {
        // Codes 1 and 2 match renderPasteButton and renderCopyButton. Here both entries are listed
        // whatever the state, while the copy toolbar button needs a SessionState.
        TerminalMenus.menuItem(menu, com.qamar.ide.web.R.string.terminal_paste, new InitializeConfiguredState(this, 1), composer, 0);
        TerminalMenus.menuItem(menu, com.qamar.ide.web.R.string.terminal_copy, new InitializeConfiguredState(this, 2), composer, 0);
    }

    /** The overflow menu's last entry: the terminal's dark or light theme, as the toolbar's toggle sets it. */
    public final void extraMenuItems(app.ui3.StateHolder menu, androidx.compose.runtime.Composer composer, int changed) {
        // dark is read once, when the entry is built, so the ToggleAction captures the value at
        // that moment.
        boolean dark = AppContextWrapper.isDarkTheme((V.p_2) composer);
        TerminalMenus.menuItem(menu, com.qamar.ide.web.R.string.terminal_dark_theme, new ToggleAction(1, this, dark), composer, 0);
    }

    @Override
    public final void renderTopBarContent(WindowScope windowScope, L6.e_2 navigationIcon, d0.b_2 $onMenuClick,
                                          V.p_2 $composer, int $changed) {
        k_2.f("<this>", windowScope);
        k_2.f("navigationIcon", navigationIcon);
        $composer.R(1612927430);
        // Three lambdas are wrapped with fixed keys and passed in the first, third and fourth
        // slots. WindowPanel gets the window, ScreenLambda also gets navigationIcon, and
        // ComposeContent gets $onMenuClick.
        w_2.b(
                d0.g_2.c(-729663870, new WindowPanel(13, this), $composer),
                null,
                d0.g_2.c(2062205120, new ScreenLambda(this, 14, navigationIcon), $composer),
                d0.g_2.c(-1942321353, new ComposeContent(this, 14, $onMenuClick), $composer),
                0.0F,
                null,
                null, $composer, 3462, 242
        );
        $composer.p(false);
    }

    /**
     * Same as onRemoved: both callbacks end any session through refreshState.
     */
    @Override
    public final void onDisposed() {
        refreshState();
    }

    /// Pauses the terminal view if a session is active.
    @Override
    public final void onDestroy() {
        // Pausing happens only for a SessionState, since idle and configured states carry no view.
        SessionStateBase state = getState();
        if (state instanceof SessionState) {
            ((SessionState) state).getView().onPause();
        }
    }

    public abstract void renderBody(V.p_2 $composer);
}
