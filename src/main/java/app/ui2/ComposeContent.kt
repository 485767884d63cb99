/*
 * Supplies composable bodies for many screens through one three-argument function class. Each
 * instance holds an owner object, a kind number and a state object, and invoke casts the receiver,
 * composer and change-bit arguments, then runs the body that kind selects. The bodies draw
 * toolbars for browser, editor, file, project and terminal windows, an editor overflow menu, a
 * cached item list, four language settings lists and a two-text row. Most bodies first use the
 * change bits to decide whether they can skip, then keep click handlers in the composer's
 * remembered slots and rebuild them when the object they capture changes. Each replace group or
 * node that is started is ended on the same path, so the composer's slot table stays aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.cache.ItemCache as CacheBrowser
import app.cache.CacheEntry
import app.cache.ViewMode
import app.compose.errors.ComposeErrors
import app.compose.lambdas.ComposableLambdas
import app.compose.layout.ArrangementValues
import app.compose.layout.RowPolicies
import app.compose.ui.AlignmentValues
import app.css.completion.LanguageProvider
import app.css.completion.PreferenceSetter
import app.editor2.EditorActionCallback
import app.editor2.EditorResultCallback
import app.editor2.ListLambdas
import app.cursor.CursorCommand as EditableAction
import app.filemanager.plugins.ActionDispatcher
import app.fonts.Weights
import app.html.HtmlPreferenceSetter
import app.icons.IconSet
import app.lazy.LazyLists
import app.lists.ListItems
import app.material.Texts
import app.javascript.JavaScriptPreferenceSetter as OptionSetter
import app.res.StringLookup
import app.settings.EditorSettings
import app.php.PhpPreferenceSetter as SwitchSetter
import app.textstyle.Align
import app.ui2.ComposeHelperCalls as ComposeHelpers
import app.ui.util2.ComposeUtils
import app.ui3.NodeRoute as MenuState
import app.ui3.NodePath
import app.ui3.NodeRoute
import app.ui4.AppUtils
import app.util3.ProjectActions
import com.daltalin.browser.BrowserWindow
import com.daltalin.core.FlagResetAction
import com.daltalin.editor.EditorWindow
import com.daltalin.filemanager.FileWindow
import com.daltalin.project.ProjectWindow
import com.daltalin.terminal.AbstractTerminalWindow
import com.daltalin.text.Editable
import com.daltalin.util.Loadable

/**
 * Composable content lambdas sharing one class; [kind] selects the body that runs.
 */
class ComposeContent(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
    @JvmField val state: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Casts composerArg to Composer and changedArg to an Int of change bits, runs the branch for
     * kind and returns Unit. Any kind outside 0 to 13 falls to the terminal toolbar branch. Each
     * branch casts receiver, owner and state to the types it needs, so an instance whose fields
     * don't match its kind fails with a ClassCastException at that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // This is a var because several branches fold the receiver's comparison result into it
        // before the skip test and before passing bits on.
        var changed = (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                receiver as RowScope
                // Branch 0 never reads the receiver, so it does not compute the receiver's bits.
                // The body is skipped only when bit 0 is clear, bit 4 is set and the composer
                // reports that skipping is allowed.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (owner as Window2).renderToolbar(state as WindowScope, composer, 0)
                }
            }
            // Runs the lambda held in owner with state as its menu argument. Like branch 0, it
            // skips without comparing the receiver.
            1 -> {
                receiver as ColumnScope
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (owner as ComposableLambda).invoke(state as MenuState, composer, 6)
                }
            }
            2 -> {
                val scope = receiver as BoxWithConstraintsScope
                // This is the same test as the two-step form in branch 3, written as one
                // expression. If bits 1 and 2 are both clear, the scope is compared and 4
                // (changed) or 2 (same) is added, and the body skips only if the masked result is
                // 18. The updated bits are not stored back because this body does not pass them
                // on.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws one cache entry in icon mode from its node and label. The width is the
                    // largest the surrounding box constraints allow.
                    val entry = state as CacheEntry
                    (owner as ComposableLambda).invoke(
                        ViewMode.ICONS,
                        entry.node,
                        entry.label,
                        0,
                        false,
                        scope.maxWidth,
                        composer,
                        27654,
                    )
                }
            }
            3 -> {
                val scope = receiver as BoxWithConstraintsScope
                // Bits 1 and 2 carry the receiver's state. When both are zero the caller left it
                // unknown, so the composer compares the scope itself and records 4 if it differs
                // or 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Example: changed 16 with an unchanged scope becomes 18, so the body skips when
                // the composer allows. With a changed scope, 16 or 4 gives 20, and 20 and 0x13 is
                // 16, so the list is rebuilt.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fill = c_2.c
                    val browser = owner as CacheBrowser
                    // Wraps the remembered item builder in its own replace group, so the slot read
                    // below always sits at the same position in this body.
                    composer.startReplaceGroup(1419729789)
                    val browserChanged = composer.changedInstance(browser)
                    val content = state as ComposableLambda
                    // The builder is rebuilt when the receiver bits equal 4 (scope marked
                    // changed), when browser is a different instance, or when the content lambda
                    // compares unequal.
                    val invalid = ((changed and 0xe) == 4) or (browserChanged or composer.changed(content))
                    // Composer.Empty marks a slot that has never been written, which happens on
                    // the first composition of this group.
                    var items = composer.rememberedValue()
                    if (invalid || items === Composer.Empty) {
                        // The new builder captures the browser, the content lambda and the scope.
                        items = ListItems(browser, content, scope, 5)
                        composer.updateRememberedValue(items)
                    }
                    composer.endReplaceGroup()
                    // Feeds the remembered builder to a lazy list. browser.spec is the second
                    // argument, and the other optional arguments are left null or false.
                    LazyLists.list(
                        fill,
                        browser.spec,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        items as Function1<Any?, Unit>,
                        composer,
                        6,
                        252,
                    )
                }
            }
            // Browser window row: after the usual skip test, the row scope and the state lambda
            // are handed to the window's Content.
            4 -> {
                val scope = receiver as RowScope
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the receiver's three change bits are forwarded, so Content can reuse
                    // this branch's comparison of the scope instead of repeating it.
                    val masked = changed and 0xe
                    val content = state as ComposableLambda
                    (owner as BrowserWindow).Content(scope, content, composer, masked)
                }
            }
            5 -> {
                // Builds an overflow menu on the NodeRoute receiver with no skip test, so it runs
                // whenever its caller recomposes. The item order is: primary action, two document
                // actions, three session actions, one mode item, a labeled item, then a group pair
                // for each menu extension.
                val menu = receiver as NodeRoute
                composer.startReplaceGroup(-1970518429)
                // The primary item appears only while this setting says it is not hidden. The
                // surrounding group opens and closes whether or not the item is drawn.
                val primaryHidden = EditorSettings.isPrimaryActionHidden(composer)
                val empty = Composer.Empty
                val window = owner as EditorWindow
                if (!primaryHidden) {
                    val icon = ListLambdas.lambda0
                    val enabled = window.isPrimaryActionEnabled()
                    composer.startReplaceGroup(-1970509843)
                    val windowChanged = composer.changedInstance(window)
                    var action = composer.rememberedValue()
                    // The callback captures the window. A new window instance forces a fresh
                    // callback, while the same instance keeps the remembered one across
                    // recompositions.
                    if (windowChanged || action === empty) {
                        action = EditorActionCallback(window, 3)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    // Only this item takes its enabled state from the window; every later item
                    // passes false in that position. The fifth argument runs from 1 to 8 down the
                    // menu.
                    ComposeHelpers.menuItem(
                        menu, 2131886209, icon, null, 1, enabled, action as () -> Unit, composer,
                        (changed and 0xe) or 0x6180, 4,
                    )
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1970498770)
                composer.startReplaceGroup(-1970499452)
                // Document actions need a loaded document and the mode to be inactive. The check
                // has its own group because isModeActive takes the composer.
                val showDocumentActions =
                    window.documentState() is Loadable.Result.Loaded<*> && !EditorSettings.isModeActive(composer)
                composer.endReplaceGroup()
                if (showDocumentActions) {
                    // The loaded value is used as an Editable. Both document actions capture it,
                    // so they are rebuilt whenever that value is a different instance.
                    val editable = (window.documentState() as Loadable.Result.Loaded<*>).value as Editable
                    val firstIcon = ListLambdas.lambda1
                    composer.startReplaceGroup(-1970489561)
                    val editableChanged = composer.changedInstance(editable)
                    var firstAction = composer.rememberedValue()
                    if (editableChanged || firstAction === empty) {
                        firstAction = EditableAction(editable, 3)
                        composer.updateRememberedValue(firstAction)
                    }
                    composer.endReplaceGroup()
                    // Combines the receiver's change bits with 0x6180. Both document items share
                    // this value.
                    val flags = (changed and 0xe) or 0x6180
                    ComposeHelpers.menuItem(
                        menu, 2131886233, firstIcon, null, 2, false, firstAction as () -> Unit, composer, flags, 20,
                    )
                    val secondIcon = ListLambdas.lambda2
                    composer.startReplaceGroup(-1970477753)
                    val editableChangedAgain = composer.changedInstance(editable)
                    var secondAction = composer.rememberedValue()
                    if (editableChangedAgain || secondAction === empty) {
                        secondAction = EditableAction(editable, 4)
                        composer.updateRememberedValue(secondAction)
                    }
                    composer.endReplaceGroup()
                    ComposeHelpers.menuItem(
                        menu, 2131886199, secondIcon, null, 3, false, secondAction as () -> Unit, composer, flags, 20,
                    )
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1970470487)
                // The three session items appear only while the window has a session. Each
                // callback captures the window with its own number: 4, 5 or 6.
                if (window.session() != null) {
                    val firstIcon = ListLambdas.lambda3
                    composer.startReplaceGroup(-1970464085)
                    val firstChanged = composer.changedInstance(window)
                    var firstAction = composer.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        firstAction = EditorActionCallback(window, 4)
                        composer.updateRememberedValue(firstAction)
                    }
                    composer.endReplaceGroup()
                    val flags = (changed and 0xe) or 0x6180
                    ComposeHelpers.menuItem(
                        menu, 2131886152, firstIcon, null, 4, false, firstAction as () -> Unit, composer, flags, 20,
                    )
                    val secondIcon = ListLambdas.lambda4
                    composer.startReplaceGroup(-1970451662)
                    val secondChanged = composer.changedInstance(window)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = EditorActionCallback(window, 5)
                        composer.updateRememberedValue(secondAction)
                    }
                    composer.endReplaceGroup()
                    ComposeHelpers.menuItem(
                        menu, 2131886153, secondIcon, null, 5, false, secondAction as () -> Unit, composer, flags, 20,
                    )
                    val thirdIcon = ListLambdas.lambda5
                    composer.startReplaceGroup(-1970438837)
                    val thirdChanged = composer.changedInstance(window)
                    var thirdAction = composer.rememberedValue()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = EditorActionCallback(window, 6)
                        composer.updateRememberedValue(thirdAction)
                    }
                    composer.endReplaceGroup()
                    ComposeHelpers.menuItem(
                        menu, 2131886172, thirdIcon, null, 6, false, thirdAction as () -> Unit, composer, flags, 20,
                    )
                }
                composer.endReplaceGroup()
                // Exactly one of two items is drawn at position 7: action 7 while the mode is
                // active, action 8 otherwise. The two groups use different keys, so switching
                // modes replaces the item instead of reusing its slots.
                if (EditorSettings.isModeActive(composer)) {
                    composer.startReplaceGroup(-953825209)
                    val icon = ListLambdas.lambda6
                    composer.startReplaceGroup(-1970424541)
                    val windowChanged = composer.changedInstance(window)
                    var action = composer.rememberedValue()
                    if (windowChanged || action === empty) {
                        action = EditorActionCallback(window, 7)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    ComposeHelpers.menuItem(
                        menu, 2131886159, icon, null, 7, false, action as () -> Unit, composer,
                        (changed and 0xe) or 0x6180, 20,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-953513876)
                    val icon = ListLambdas.lambda7
                    composer.startReplaceGroup(-1970414622)
                    val windowChanged = composer.changedInstance(window)
                    var action = composer.rememberedValue()
                    if (windowChanged || action === empty) {
                        action = EditorActionCallback(window, 8)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    ComposeHelpers.menuItem(
                        menu, 2131886219, icon, null, 7, false, action as () -> Unit, composer,
                        (changed and 0xe) or 0x6180, 20,
                    )
                    composer.endReplaceGroup()
                }
                val label = StringLookup.string(2131886229, composer)
                val labelIcon = ListLambdas.lambda8
                composer.startReplaceGroup(-1970405619)
                var labelAction = composer.rememberedValue()
                // This handler is remembered with no key: it is built on the first composition and
                // reused after that, even if state later holds a different object.
                if (labelAction === empty) {
                    labelAction = FlagResetAction(state as MutableState<Boolean>, 15)
                    composer.updateRememberedValue(labelAction)
                }
                composer.endReplaceGroup()
                // Unlike the items above, this one receives its label as an already looked-up
                // string and uses its own flag bits.
                ComposeHelpers.labeledMenuItem(
                    menu, label, labelIcon, null, 8, false, labelAction as () -> Unit, composer,
                    (changed and 0xe) or 0x186180, 20,
                )
                // Each extension adds an outer group with the same key on every pass. Inside it, a
                // callback is remembered against the window, followed by one empty group.
                for (extension in window.menuExtensions.value) {
                    composer.startReplaceGroup(-1970402285)
                    composer.startReplaceGroup(2072726849)
                    val windowChanged = composer.changedInstance(window)
                    var showBottom = composer.rememberedValue()
                    if (windowChanged || showBottom === empty) {
                        showBottom = EditorResultCallback(window, 2)
                        composer.updateRememberedValue(showBottom)
                    }
                    composer.endReplaceGroup()
                    // The extension's inlined menu content only opens and closes its group.
                    composer.startReplaceGroup(1948182778)
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                }
            }
            // Same as branch 4, but the row is handed to EditorWindow's Content.
            6 -> {
                val scope = receiver as RowScope
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val masked = changed and 0xe
                    val content = state as ComposableLambda
                    (owner as EditorWindow).Content(scope, content, composer, masked)
                }
            }
            // File window toolbar: the mode ordinal of the file state picks one of four layouts.
            // Each layout sits in a replace group with its own key, so a mode switch discards the
            // slots of the previous layout.
            7 -> {
                val scope = receiver as RowScope
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val window = owner as FileWindow
                    val ordinal = window.fileState.getMode().ordinal
                    val browserState = window.fileState
                    // Ordinals 0 to 3 have branches. Any higher ordinal throws the error that
                    // ComposeErrors.noBranch builds.
                    when (ordinal) {
                        // Mode 0 draws the file toolbar with dispatcher 0 and then runs the state
                        // lambda with the receiver's bits.
                        0 -> {
                            composer.startReplaceGroup(1848772082)
                            // rememberLambda keeps the dispatcher-backed toolbar actions under a
                            // fixed key, so recomposition reuses the same lambda object.
                            ComposeHelpers.fileToolbar(
                                browserState,
                                false,
                                ComposableLambdas.rememberLambda(-95319029, ActionDispatcher(0, window), composer),
                                composer,
                                440,
                            )
                            (state as ComposableLambda).invoke(scope, composer, changed and 0xe)
                            composer.endReplaceGroup()
                        }
                        // Modes 1 and 3 draw nothing but still open and close a keyed group, so
                        // moving into or out of them replaces the previous layout's group.
                        1 -> {
                            composer.startReplaceGroup(1849002071)
                            composer.endReplaceGroup()
                        }
                        // Mode 2 draws the toolbar with dispatcher 1 and no extra content.
                        2 -> {
                            composer.startReplaceGroup(1849043828)
                            ComposeHelpers.fileToolbar(
                                browserState,
                                false,
                                ComposableLambdas.rememberLambda(1294484371, ActionDispatcher(1, window), composer),
                                composer,
                                440,
                            )
                            composer.endReplaceGroup()
                        }
                        3 -> {
                            composer.startReplaceGroup(1849238167)
                            composer.endReplaceGroup()
                        }
                        else -> throw ComposeErrors.noBranch(-1048742287, composer, false)
                    }
                }
            }
            // Settings list: a value row shows the current preference, followed by four switch
            // rows. Each switch handler captures the provider and is rebuilt when composer.changed
            // reports that the provider differs.
            8 -> {
                val screen = receiver as NodePath
                val title = StringLookup.string(2131886642, composer)
                // toString turns the preference value into the value row's subtitle text.
                val subtitle = ComposeHelpers.preferenceValue(composer).toString()
                composer.startReplaceGroup(650634098)
                var onClick = composer.rememberedValue()
                val empty = Composer.Empty
                if (onClick === empty) {
                    onClick = FlagResetAction(state as MutableState<Boolean>, 21)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // The receiver's change bits go to every row. The value row also adds 0x30000 to
                // them.
                val masked = changed and 0xe
                AppUtils.valueRow(screen, title, subtitle, null, 0, onClick as () -> Unit, composer, masked or 0x30000, 12)
                val firstTitle = StringLookup.string(2131886678, composer)
                val firstSummary = StringLookup.string(2131886630, composer)
                val firstChecked = ComposeHelpers.preferencePrimaryFlag(composer)
                composer.startReplaceGroup(650644327)
                // provider is cast once here and reused by the later switch groups in this branch.
                val provider = owner as LanguageProvider
                val firstChanged = composer.changed(provider)
                var onFirst = composer.rememberedValue()
                if (firstChanged || onFirst === empty) {
                    onFirst = PreferenceSetter(provider, 1)
                    composer.updateRememberedValue(onFirst)
                }
                composer.endReplaceGroup()
                // Switch rows that have a summary pass 8 as the last argument, and rows with a
                // null summary pass 10.
                AppUtils.switchRow(
                    screen, firstTitle, firstSummary, firstChecked, 0, onFirst as (Boolean) -> Unit, composer, masked, 8,
                )
                val secondTitle = StringLookup.string(2131886610, composer)
                val secondSummary = StringLookup.string(2131886627, composer)
                val secondChecked = ComposeHelpers.preferenceSecondaryFlag(composer)
                composer.startReplaceGroup(650654852)
                val secondChanged = composer.changed(provider)
                var onSecond = composer.rememberedValue()
                if (secondChanged || onSecond === empty) {
                    onSecond = PreferenceSetter(provider, 2)
                    composer.updateRememberedValue(onSecond)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, secondTitle, secondSummary, secondChecked, 0, onSecond as (Boolean) -> Unit, composer, masked, 8,
                )
                val thirdTitle = StringLookup.string(2131886671, composer)
                val thirdChecked = ComposeHelpers.preferenceTertiaryFlag(composer)
                composer.startReplaceGroup(650662758)
                val thirdChanged = composer.changed(provider)
                var onThird = composer.rememberedValue()
                if (thirdChanged || onThird === empty) {
                    onThird = PreferenceSetter(provider, 3)
                    composer.updateRememberedValue(onThird)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, thirdTitle, null, thirdChecked, 0, onThird as (Boolean) -> Unit, composer, masked, 10,
                )
                val fourthTitle = StringLookup.string(2131886609, composer)
                val fourthChecked = ComposeHelpers.preferenceExtraFlag(composer)
                composer.startReplaceGroup(650670466)
                val fourthChanged = composer.changed(provider)
                var onFourth = composer.rememberedValue()
                if (fourthChanged || onFourth === empty) {
                    onFourth = PreferenceSetter(provider, 4)
                    composer.updateRememberedValue(onFourth)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, fourthTitle, null, fourthChecked, 0, onFourth as (Boolean) -> Unit, composer, masked, 10,
                )
            }
            // Same layout as branch 8, but it reads HTML values, uses HtmlPreferenceSetter and has
            // three switch rows instead of four.
            9 -> {
                val screen = receiver as NodePath
                val title = StringLookup.string(2131886642, composer)
                val subtitle = ComposeUtils.htmlValue(composer).toString()
                composer.startReplaceGroup(767153128)
                var onClick = composer.rememberedValue()
                val empty = Composer.Empty
                if (onClick === empty) {
                    // The value row's reset action here uses 23, where branches 8, 10 and 11 use
                    // 21, 25 and 27.
                    onClick = FlagResetAction(state as MutableState<Boolean>, 23)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                val masked = changed and 0xe
                AppUtils.valueRow(screen, title, subtitle, null, 0, onClick as () -> Unit, composer, masked or 0x30000, 12)
                val firstTitle = StringLookup.string(2131886678, composer)
                val firstSummary = StringLookup.string(2131886630, composer)
                val firstChecked = ComposeUtils.htmlPrimaryFlag(composer)
                composer.startReplaceGroup(767163489)
                val provider = owner as LanguageProvider
                val firstChanged = composer.changed(provider)
                var onFirst = composer.rememberedValue()
                if (firstChanged || onFirst === empty) {
                    onFirst = HtmlPreferenceSetter(provider, 1)
                    composer.updateRememberedValue(onFirst)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, firstTitle, firstSummary, firstChecked, 0, onFirst as (Boolean) -> Unit, composer, masked, 8,
                )
                val secondTitle = StringLookup.string(2131886610, composer)
                val secondSummary = StringLookup.string(2131886627, composer)
                val secondChecked = ComposeUtils.htmlSecondaryFlag(composer)
                composer.startReplaceGroup(767174270)
                val secondChanged = composer.changed(provider)
                var onSecond = composer.rememberedValue()
                if (secondChanged || onSecond === empty) {
                    onSecond = HtmlPreferenceSetter(provider, 2)
                    composer.updateRememberedValue(onSecond)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, secondTitle, secondSummary, secondChecked, 0, onSecond as (Boolean) -> Unit, composer, masked, 8,
                )
                val thirdTitle = StringLookup.string(2131886671, composer)
                val thirdChecked = ComposeUtils.htmlTertiaryFlag(composer)
                composer.startReplaceGroup(767182432)
                val thirdChanged = composer.changed(provider)
                var onThird = composer.rememberedValue()
                if (thirdChanged || onThird === empty) {
                    onThird = HtmlPreferenceSetter(provider, 3)
                    composer.updateRememberedValue(onThird)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, thirdTitle, null, thirdChecked, 0, onThird as (Boolean) -> Unit, composer, masked, 10,
                )
            }
            // Same as branch 9, but it reads option values and uses OptionSetter.
            10 -> {
                val screen = receiver as NodePath
                val title = StringLookup.string(2131886642, composer)
                val subtitle = ComposeUtils.optionValue(composer).toString()
                composer.startReplaceGroup(-1021031960)
                var onClick = composer.rememberedValue()
                val empty = Composer.Empty
                if (onClick === empty) {
                    onClick = FlagResetAction(state as MutableState<Boolean>, 25)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                val masked = changed and 0xe
                AppUtils.valueRow(screen, title, subtitle, null, 0, onClick as () -> Unit, composer, masked or 0x30000, 12)
                val firstTitle = StringLookup.string(2131886678, composer)
                val firstSummary = StringLookup.string(2131886630, composer)
                val firstChecked = ComposeUtils.optionPrimaryFlag(composer)
                composer.startReplaceGroup(-1021021401)
                val provider = owner as LanguageProvider
                val firstChanged = composer.changed(provider)
                var onFirst = composer.rememberedValue()
                if (firstChanged || onFirst === empty) {
                    onFirst = OptionSetter(provider, 1)
                    composer.updateRememberedValue(onFirst)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, firstTitle, firstSummary, firstChecked, 0, onFirst as (Boolean) -> Unit, composer, masked, 8,
                )
                val secondTitle = StringLookup.string(2131886610, composer)
                val secondSummary = StringLookup.string(2131886627, composer)
                val secondChecked = ComposeUtils.optionSecondaryFlag(composer)
                composer.startReplaceGroup(-1021010236)
                val secondChanged = composer.changed(provider)
                var onSecond = composer.rememberedValue()
                if (secondChanged || onSecond === empty) {
                    onSecond = OptionSetter(provider, 2)
                    composer.updateRememberedValue(onSecond)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, secondTitle, secondSummary, secondChecked, 0, onSecond as (Boolean) -> Unit, composer, masked, 8,
                )
                val thirdTitle = StringLookup.string(2131886671, composer)
                val thirdChecked = ComposeUtils.optionTertiaryFlag(composer)
                composer.startReplaceGroup(-1021001690)
                val thirdChanged = composer.changed(provider)
                var onThird = composer.rememberedValue()
                if (thirdChanged || onThird === empty) {
                    onThird = OptionSetter(provider, 3)
                    composer.updateRememberedValue(onThird)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, thirdTitle, null, thirdChecked, 0, onThird as (Boolean) -> Unit, composer, masked, 10,
                )
            }
            // Same as branch 9, but it reads the AppUtils switch values and uses SwitchSetter.
            11 -> {
                val screen = receiver as NodePath
                val title = StringLookup.string(2131886642, composer)
                val subtitle = AppUtils.switchValue(composer).toString()
                composer.startReplaceGroup(249453404)
                var onClick = composer.rememberedValue()
                val empty = Composer.Empty
                if (onClick === empty) {
                    onClick = FlagResetAction(state as MutableState<Boolean>, 27)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                val masked = changed and 0xe
                AppUtils.valueRow(screen, title, subtitle, null, 0, onClick as () -> Unit, composer, masked or 0x30000, 12)
                val firstTitle = StringLookup.string(2131886678, composer)
                val firstSummary = StringLookup.string(2131886630, composer)
                val firstChecked = AppUtils.switchPrimaryFlag(composer)
                composer.startReplaceGroup(249463633)
                val provider = owner as LanguageProvider
                val firstChanged = composer.changed(provider)
                var onFirst = composer.rememberedValue()
                if (firstChanged || onFirst === empty) {
                    onFirst = SwitchSetter(provider, 1)
                    composer.updateRememberedValue(onFirst)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, firstTitle, firstSummary, firstChecked, 0, onFirst as (Boolean) -> Unit, composer, masked, 8,
                )
                val secondTitle = StringLookup.string(2131886610, composer)
                val secondSummary = StringLookup.string(2131886627, composer)
                val secondChecked = AppUtils.switchSecondaryFlag(composer)
                composer.startReplaceGroup(249474158)
                val secondChanged = composer.changed(provider)
                var onSecond = composer.rememberedValue()
                if (secondChanged || onSecond === empty) {
                    onSecond = SwitchSetter(provider, 2)
                    composer.updateRememberedValue(onSecond)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, secondTitle, secondSummary, secondChecked, 0, onSecond as (Boolean) -> Unit, composer, masked, 8,
                )
                val thirdTitle = StringLookup.string(2131886671, composer)
                val thirdChecked = AppUtils.switchTertiaryFlag(composer)
                composer.startReplaceGroup(249482064)
                val thirdChanged = composer.changed(provider)
                var onThird = composer.rememberedValue()
                if (thirdChanged || onThird === empty) {
                    onThird = SwitchSetter(provider, 3)
                    composer.updateRememberedValue(onThird)
                }
                composer.endReplaceGroup()
                AppUtils.switchRow(
                    screen, thirdTitle, null, thirdChecked, 0, onThird as (Boolean) -> Unit, composer, masked, 10,
                )
            }
            // Project window toolbar with the same shape as branch 7. It is driven by the mode of
            // the project's file tree and uses ProjectActions 0 or 1.
            12 -> {
                val scope = receiver as RowScope
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val editor = owner as ProjectWindow
                    val ordinal = editor.fileTree.getMode().ordinal
                    val browserState = editor.fileTree
                    when (ordinal) {
                        0 -> {
                            composer.startReplaceGroup(839010892)
                            ComposeHelpers.fileToolbar(
                                browserState,
                                false,
                                ComposableLambdas.rememberLambda(493939921, ProjectActions(editor, 0), composer),
                                composer,
                                440,
                            )
                            (state as ComposableLambda).invoke(scope, composer, changed and 0xe)
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(839274640)
                            composer.endReplaceGroup()
                        }
                        2 -> {
                            composer.startReplaceGroup(839321202)
                            ComposeHelpers.fileToolbar(
                                browserState,
                                false,
                                ComposableLambdas.rememberLambda(-233973159, ProjectActions(editor, 1), composer),
                                composer,
                                440,
                            )
                            composer.endReplaceGroup()
                        }
                        3 -> {
                            composer.startReplaceGroup(839545456)
                            composer.endReplaceGroup()
                        }
                        else -> throw ComposeErrors.noBranch(-1496957306, composer, false)
                    }
                }
            }
            // Here owner and state are both Strings: owner is drawn as an emphasized title and
            // state as body text, inside a row node this branch emits directly.
            13 -> {
                receiver as RowScope
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row layout node holding the two texts
                    val modifier: Modifier = c_2.e(Modifier, 40f, 0.0f, 2)
                    val measurePolicy: androidx.compose.ui.layout.MeasurePolicy = RowPolicies.measurePolicy(
                        ArrangementValues.rowHorizontal,
                        AlignmentValues.rowVertical,
                        composer,
                        54,
                    )
                    // The key hash and composition locals are read before the node starts, so both
                    // describe this call site.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // startReusableNode must come before createNode or useNode. Inserting means
                    // this is the node's first composition; otherwise the existing node is reused
                    // and only its properties are updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Each Updater.set applies its value to the current node when inserting or
                    // when the value differs from the one last recorded.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is pushed to the node only on insert or when it
                    // differs from the remembered value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Both texts are 15 sp. The body text also sets a spacing of 0 sp and
                    // Align(3).
                    val titleSize = ComposeHelpers.sp(15)
                    val weight = Weights.emphasis
                    Texts.text(
                        owner as String, null, 0L, titleSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 131030,
                    )
                    val bodySize = ComposeHelpers.sp(15)
                    val spacing = ComposeHelpers.sp(0)
                    val align = Align(3)
                    Texts.text(
                        state as String, null, 0L, bodySize, null, null, null, spacing, null, align, 0L, 0, false, 0, 0,
                        null, null, composer, 12585984, 0, 130422,
                    )
                    // Closes the node opened by startReusableNode; the two texts emitted above
                    // become its children.
                    composer.endNode()
                }
            }
            else -> {
                // Any kind not listed above, including negative kinds, draws a terminal window
                // toolbar.
                val scope = receiver as RowScope
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val window = owner as AbstractTerminalWindow
                    // While toggleState is false, the full toolbar shows: four window buttons, the
                    // state lambda, then an icon button. When it is true, only the paste button
                    // shows. Separate group keys let the composer swap between the two.
                    if (!(window.toggleState.value as Boolean)) {
                        composer.startReplaceGroup(76532946)
                        val masked = changed and 0xe
                        // All four buttons get the same receiver change bits that the state lambda
                        // receives on the next line.
                        window.renderCopyButton(scope, composer, masked); window.renderToggleButton(scope, composer, masked); window.renderInputButton(scope, composer, masked); window.renderToolbarButtons(scope, composer, masked)
                        (state as ComposableLambda).invoke(scope, composer, masked)
                        // The icon button's content is a remembered ComposeContentLambda of kind
                        // 13 that holds the window.
                        EditorSettings.iconButton(
                            IconSet.toolbarIcon(),
                            StringLookup.string(2131886178, composer),
                            0.0f,
                            ComposableLambdas.rememberLambda(-786196120, ComposeContentLambda(13, window), composer),
                            composer,
                            3072,
                            4,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(76783023)
                        window.renderPasteButton(0, composer)
                        composer.endReplaceGroup()
                    }
                }
            }
        }
        // Every branch emits through the composer, so the result is always Unit.
        return Unit
    }
}
