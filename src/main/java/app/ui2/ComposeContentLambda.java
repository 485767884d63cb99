/*
 * Holds fifteen Compose content bodies in one callable object, and the integer fixed at
 * construction picks which body runs on each call. Every body casts the receiver to the scope it
 * expects, the second argument to the Composer and the third to the changed-flags integer, and it
 * casts the captured object to the type it needs. The bodies emit UI by calling layout helpers, by
 * emitting layout nodes directly, or by handing off to members of the captured object. Click and
 * dismiss callbacks are cached in the composer's slot table, each inside a balanced replace group.
 * Any throwable, checked ones included, leaves invoke unchanged through the rethrow helper.
 */
package app.ui2;

import android.content.Context;

import layout.FillElement;
import layout.PaddingKt;
import layout.SizeKt;

import app.compose.ComposableSlot;
import app.cursor.ActionHandler;
import editor.DispatchLambda;
import app.editor2.EditorSettingsReceiver;
import app.editor2.UriPlugin;
import app.errors.ComposeErrors;
import app.filemanager.plugins.DialogConfirmAction;
import app.filemanager.plugins.DialogDismissAction;
import app.filemanager.plugins.FileDialogRequest;
import app.filemanager.plugins.OpenFileRequest;
import app.filemanager.plugins.PluginHost;
import app.filemanager.plugins.SaveFileRequest;
import app.function.ComposableFunction3;
import app.function.Function0;
import app.function.Function1;
import app.lang.Unit;
import app.layout.Arrangement;
import app.layout.ColumnContentScope;
import app.layout.ColumnLayoutKt;
import app.layout.ColumnMeasurePolicy;
import app.layout.RowLayoutKt;
import app.layout.RowMeasurePolicy;
import app.layout.SpacerKt;
import app.material.MaterialTextKt;
import app.material.TypographyLocals;
import app.material.TypographyStyles;
import app.flow3.AlignmentHolder;
import app.flow3.ComposedModifier;
import app.modifier.EmptyModifier;
import app.flow3.Modifier;
import app.navigation.NavigationRailKt;
import app.node.ComposeNodeFactory;
import app.node.LayoutNodeKt;
import app.node.LayoutNodeSetter;
import app.css.completion.PreferenceFooter;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import app.runtime.ComposerCompositionLocal;
import app.runtime.ComposerEmpty;
import app.runtime.CompositionLocalKey;
import app.runtime.EmptyComposerValue;
import app.snapshot.StateList;
import app.storage.EditorState;
import app.storage.FileConfiguration;
import app.style.StyleSpec;
import app.subscription.Feature;
import app.subscription.SubscriptionViewModel;
import app.terminal.ui.SettingsScreen;
import app.text.TextAlignment;
import app.ui.support.ComposeHelpers;
import app.ui.util.FileManagerUi;
import app.ui3.NodePath;
import app.ui3.NodeRoute;
import app.ui3.StateHolder;
import app.util.AppUtils;
import app.util3.CreateDialog;
import app.util3.DeleteDialog;
import app.util3.ProjectDialog;
import app.util3.ProjectDialogAction;
import app.util3.ProjectUtils;
import app.util3.ProjectsController;
import app.util3.RenameDialog;
import app.window.WindowGroupController;

import com.daltalin.core.AboutWindow;
import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.filemanager.ConfigurationKt;
import com.daltalin.filemanager.FileWindow;
import com.daltalin.terminal.AbstractTerminalWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.compress.harmony.pack200.KeyHashHelper;

/**
 * The same class is built once per body, each time with a different selector and captured object.
 * invoke must always be called with a receiver, composer and flags integer that fit the chosen
 * body, or a cast inside the switch fails.
 */
public final class ComposeContentLambda implements ComposableFunction3 {
   /**
    * Picks the switch arm in invoke. Values 0 to 13 have their own arms, and any other value falls
    * into the default settings-screen arm.
    */
   public final int caseMarker;
   /**
    * Cast on each call to the type the chosen arm needs, such as a window group controller, an
    * about window or a subscription model. A mismatch with caseMarker throws ClassCastException.
    */
   public final Object captured;

   public ComposeContentLambda(int caseMarker, Object captured) {
      this.caseMarker = caseMarker;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      // The whole switch sits in a try so that checked exceptions, such as the one getPackageInfo
      // can throw in case 3, pass through rethrow without wrapping.
      try {
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         // Sentinel returned by rememberedValue when a slot holds nothing yet, for example on
         // first composition. Each cached-callback block compares against it to decide whether to
         // build a new lambda.
         EmptyComposerValue empty = ComposerEmpty.EMPTY;
         boolean yes = true;
         Unit unit = Unit.INSTANCE;
         Object target = this.captured;
         switch (this.caseMarker) {
            case 0: {
               // Flag value meaning the receiver is known to be unchanged, as opposed to 4, which
               // means it changed.
               int unchanged = 2;
               RailScope railScope = (RailScope) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               // Only when bits 0x2 and 0x4 are both clear does the caller leave the receiver's
               // change state open. The composer is then asked, and 4 or 2 is merged in. Example:
               // changed 0x10 and the scope unchanged gives 0x12.
               if ((changed & 6) == 0) {
                  // Bit 0x8 chooses between an equality-based check and an instance-identity check
                  // of the scope.
                  changed |= ((changed & 8) == 0 ? composer.changed(railScope) : composer.changedInstance(railScope)) ? 4 : unchanged;
               }
               // Masking with 0x13 keeps bits 0x1, 0x2 and 0x10. The result is 18 only when the
               // receiver is unchanged, bit 0x10 is set and bit 0x1 is clear. In that case a
               // skipping composer jumps past the whole body. Example: 0x12 & 0x13 = 18, so the
               // rail is skipped. With 0x14, the body reruns.
               if ((changed & 0x13) == 18 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  WindowGroupController controller = (WindowGroupController) target;
                  // Walks the group map's values in its iteration order and emits one rail item
                  // for each group state.
                  for (RailGroupState entry : (Collection<RailGroupState>) ((LinkedHashMap) controller.groupMap).values()) {
                     WindowGroup destination = entry.group;
                     // An item shows as selected when the controller reports that it contains that
                     // entry's group.
                     boolean selected = controller.containsGroup(destination);
                     RailIcon icon = destination.getIcon();
                     String label = AppUtils.getStringRes(destination.getId(), composer);
                     // Each item gets its own replace group, so the single remembered slot read
                     // below belongs to this item, even though the loop runs once per group.
                     composer.startReplaceGroup(-2101208858);
                     // Uses a non-short-circuit OR so that all three changed checks run and record
                     // their slots every time. The click handler is rebuilt when the selection
                     // flips or when either instance is replaced.
                     boolean invalid = composer.changed(selected) | composer.changedInstance(controller) | composer.changedInstance(destination);
                     Object remembered = composer.rememberedValue();
                     if (invalid || remembered == empty) {
                        remembered = new SystemBarsSetter(selected, controller, destination);
                        composer.updateRememberedValue(remembered);
                     }
                     Function0 onClick = (Function0) remembered;
                     // Closes the replace group opened for this item before the rail item is
                     // emitted. Leaving it open would shift every later slot read.
                     composer.end(false);
                     // Only the receiver's own bits (changed & 0xe) are forwarded, because the
                     // rail scope is the only argument passed straight through.
                     NavigationRailKt.railItem(railScope, icon, label, selected, onClick, composer, changed & 0xe);
                  }
               }
               return unit;
            }
            case 1: {
               NodeRoute route = (NodeRoute) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               // Wraps the service loop in a group so that a varying number of services does not
               // misalign the slots of the fixed items that follow.
               composer.startReplaceGroup(163470064);
               WindowStore listener = (WindowStore) target;
               // Each registered service adds its own content to the route first, in list order.
               for (AbstractReceiver next : (List<AbstractReceiver>) listener.project.getServiceManager().services) {
                  next.ScreenContent(route, (V.p_2) (Object) composer, changed & 0xe);
               }
               composer.end(false);
               ComposableSlot titleIcon = TopBarStyles.topBarTitle;
               ComposableSlot titleContent = TopBarStyles.topBarAction;
               // Keeps the receiver's bits and ORs in a constant. The same value is reused for
               // both submenu items and all three action items.
               int flags = changed & 0xe | 0x6180;
               ComposeHelpers.submenuItem(route, 2131886182, (kotlin.jvm.functions.Function2) titleIcon, 0, (kotlin.jvm.functions.Function3) titleContent, composer, flags, 4);
               ComposeHelpers.submenuItem(route, 2131886217, (kotlin.jvm.functions.Function2) TopBarStyles.topBarIcon, 0, (kotlin.jvm.functions.Function3) TopBarStyles.topBarMenu, composer, flags, 4);
               // This group is opened and closed whether or not the subscription item appears, so
               // the later slots line up in both states.
               composer.startReplaceGroup(163488103);
               AppContextWrapper config = listener.project;
               // The action item inside this block is emitted only while the host reports no
               // subscription.
               if (!config.host.hasSubscription()) {
                  String string = config.getString(2131886156);
                  ComposableSlot backIcon = TopBarStyles.topBarBack;
                  composer.startReplaceGroup(163497634);
                  boolean invalid = composer.changedInstance(listener);
                  Object remembered = composer.rememberedValue();
                  if (invalid || remembered == empty) {
                     // Each of the three action items caches a SettingsLauncher with its own
                     // second argument, 0, 1 or 2. A launcher is rebuilt only when the listener
                     // instance changes.
                     remembered = new SettingsLauncher(listener, 0);
                     composer.updateRememberedValue(remembered);
                  }
                  Function0 onClick = (Function0) remembered;
                  composer.end(false);
                  ComposeHelpers.actionItem(route, string, (kotlin.jvm.functions.Function2) backIcon, null, -3, false, (kotlin.jvm.functions.Function0) onClick, composer, flags, 20);
               }
               // Closes the subscription-check group opened before the condition, so this call
               // must stay outside the if block.
               composer.end(false);
               String string = config.getString(2131886179);
               ComposableSlot searchIcon = TopBarStyles.topBarSearch;
               composer.startReplaceGroup(163508030);
               // The same cache pattern repeats for the second action item: it is invalidated only
               // by a new listener instance.
               boolean invalid = composer.changedInstance(listener);
               Object remembered = composer.rememberedValue();
               if (invalid || remembered == empty) {
                  remembered = new SettingsLauncher(listener, 1);
                  composer.updateRememberedValue(remembered);
               }
               Function0 onClick = (Function0) remembered;
               composer.end(false);
               ComposeHelpers.actionItem(route, string, (kotlin.jvm.functions.Function2) searchIcon, null, -2, false, (kotlin.jvm.functions.Function0) onClick, composer, flags, 20);
               String overflowString = config.getString(2131886215);
               ComposableSlot overflowIcon = TopBarStyles.topBarOverflow;
               composer.startReplaceGroup(163517722);
               // This third cache block works the same way, giving the last action item a launcher
               // built with selector 2.
               boolean overflowInvalid = composer.changedInstance(listener);
               Object overflowRemembered = composer.rememberedValue();
               if (overflowInvalid || overflowRemembered == empty) {
                  overflowRemembered = new SettingsLauncher(listener, 2);
                  composer.updateRememberedValue(overflowRemembered);
               }
               Function0 overflowClick = (Function0) overflowRemembered;
               composer.end(false);
               ComposeHelpers.actionItem(route, overflowString, (kotlin.jvm.functions.Function2) overflowIcon, null, -1, false, (kotlin.jvm.functions.Function0) overflowClick, composer, flags, 20);
               return unit;
            }
            case 2: {
               StateHolder localState = (StateHolder) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               // Hands the state holder and the captured editor state to the overflow menu. Bit
               // 0x40 is added to the receiver's bits.
               com.daltalin.filemanager.FileWindowParts.INSTANCE.overflowMenu(localState, (EditorState) target, composer, changed & 0xe | 0x40);
               return unit;
            }
            case 3: {
               ColumnContentScope column = (ColumnContentScope) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               // There is no receiver check here. The body is skipped only when bit 0x10 is set,
               // bit 0x1 is clear and the composer is skipping. Example: changed 0x10 skips, and
               // 0x11 runs.
               if ((changed & 0x11) == 16 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // Pads the column by 10 on every side and stacks children from the top, aligned
                  // to the start edge.
                  Modifier padded = PaddingKt.padding(modifier, 10);
                  ColumnMeasurePolicy policy = ColumnLayoutKt.columnMeasurePolicy(Arrangement.TOP, AlignmentHolder.START, composer, 0);
                  // The key hash and the composition-local map are read before the node is
                  // started, because both are written into the node below.
                  int keyHash = composer.compoundKeyHash;
                  ComposerCompositionLocal localMap = composer.getCurrentCompositionLocalMap();
                  Modifier materialized = ComposedModifier.materialize(composer, padded);
                  ComposeNodeFactory factory = LayoutNodeKt.constructor;
                  // Opens a reusable layout node. A new node is created while inserting, and an
                  // existing one is reused on recomposition. Either way, the matching end(true) at
                  // the close of the body is required.
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  // Applies the measure policy and the local map through the updater, so the node
                  // picks up new values when they differ.
                  ComposeUpdater.set(LayoutNodeKt.setMeasurePolicy, composer, policy);
                  ComposeUpdater.set(LayoutNodeKt.setLocalMap, composer, localMap);
                  LayoutNodeSetter setKeyHash = LayoutNodeKt.setCompositeKeyHash;
                  // The key hash is written only when inserting, or when the remembered hash
                  // differs from the current one. This avoids redundant writes on plain
                  // recomposition.
                  if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                     KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                  }
                  // Applies the materialized padding modifier to the node.
                  ComposeUpdater.set(LayoutNodeKt.setModifier, composer, materialized);
                  Window2 window = (AboutWindow) target;
                  // First line of the column shows the application name, styled with the theme's
                  // body text style.
                  String appName = window.context.appInfo.name;
                  CompositionLocalKey typography = TypographyLocals.localTypography;
                  MaterialTextKt.text(appName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((TypographyStyles) composer.consume(typography)).bodyText, composer, 0, 0, 65534);
                  // Inserts a 5-unit gap between the name and the version line.
                  SpacerKt.spacer(composer, SizeKt.height(modifier, 5));
                  Context context = window.context;
                  // Looks up this package's own info to get its version name. A null version name
                  // is replaced with "0" before being formatted into the string resource.
                  String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                  MaterialTextKt.text(AppUtils.getStringFormatted(2131886415, new Object[]{versionName == null ? "0" : versionName}, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((TypographyStyles) composer.consume(typography)).bodyText, composer, 0, 0, 65534);
                  // Closes the node opened by startReusableNode, which is why it passes true.
                  composer.end(true);
               }
               return unit;
            }
            case 4: {
               NodePath path = (NodePath) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               // All seven built-in items and every plugin receive the receiver's bits. The
               // plugins also get bit 0x40.
               int flags = changed & 0xe;
               EditorSettingsReceiver settings = (EditorSettingsReceiver) target;
               // The built-in editor settings items are emitted in a fixed order before any plugin
               // content.
               settings.wordWrapItem(path, (V.p_2) (Object) composer, flags);
               settings.fontFamilyItem(path, (V.p_2) (Object) composer, flags);
               settings.fontSizeItem(path, (V.p_2) (Object) composer, flags);
               settings.spacedTextItem(path, (V.p_2) (Object) composer, flags);
               settings.lineNumbersItem(path, (V.p_2) (Object) composer, flags);
               settings.minimapItem(path, (V.p_2) (Object) composer, flags);
               settings.autoSaveItem(path, (V.p_2) (Object) composer, flags);
               // Each plugin adds its own settings content after the built-in items, in list
               // order.
               for (UriPlugin plugin : (List<UriPlugin>) settings.plugins) {
                  plugin.composeContent(path, (V.p_2) (Object) composer, flags | 0x40);
               }
               return unit;
            }
            case 5: {
               FileDialogRequest dialog = (FileDialogRequest) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               // Resolves the dialog request's change state the same way as case 0, but always
               // with an equality check.
               if ((changed & 6) == 0) {
                  changed |= composer.changed(dialog) ? 4 : 2;
               }
               if ((changed & 0x13) == 18 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // Only open and save requests are handled. Any other request type reaches
                  // noBranchMatched and throws.
                  boolean isOpen = dialog instanceof OpenFileRequest;
                  PluginHost host = (PluginHost) target;
                  if (isOpen) {
                     composer.startReplaceGroup(164160869);
                     OpenFileRequest request = (OpenFileRequest) dialog;
                     // Starts from the remembered file manager configuration, and only the
                     // request's filter is changed. The other arguments are passed as null
                     // together with a constant.
                     FileConfiguration configuration = FileConfiguration.copy(ConfigurationKt.rememberFileManagerConfig((V.p_2) (Object) composer), null, null, null, null, request.filter, 223);
                     composer.startReplaceGroup(1252231676);
                     int dialogChanged = changed & 0xe;
                     // Set to 1 when the receiver bits equal 4, meaning the request itself
                     // changed. That forces a new dismiss action tied to the new request.
                     int dialogInvalid = dialogChanged == 4 ? 1 : 0;
                     Object dismissRemembered = composer.rememberedValue();
                     if (dialogInvalid != 0 || dismissRemembered == empty) {
                        // The dismiss action is tied only to the request. The 0 here selects the
                        // open variant, and the save branch passes 1.
                        dismissRemembered = new DialogDismissAction(dialog, 0);
                        composer.updateRememberedValue(dismissRemembered);
                     }
                     Function1 onDismiss = (Function1) dismissRemembered;
                     composer.end(false);
                     composer.startReplaceGroup(1252234016);
                     boolean dialogDiffers = dialogChanged != 4 ? false : yes;
                     // The confirm action depends on both the host and the request, so a change in
                     // either rebuilds it.
                     boolean invalid = composer.changedInstance(host) | dialogDiffers;
                     Object confirmRemembered = composer.rememberedValue();
                     if (invalid || confirmRemembered == empty) {
                        confirmRemembered = new DialogConfirmAction(dialog, host, 0);
                        composer.updateRememberedValue(confirmRemembered);
                     }
                     Function1 onConfirm = (Function1) confirmRemembered;
                     composer.end(false);
                     String fileName = request.fileName;
                     File directory = request.directory;
                     // Passes the request's title, description, file name and start directory,
                     // together with the adjusted configuration and both cached actions.
                     FileManagerUi.openFileDialog(request.title, request.description, fileName, directory, configuration, onDismiss, onConfirm, composer, 32768);
                     // Closes the open-branch group. Each branch keeps its own group key, so
                     // switching between open and save replaces the slots instead of reusing them.
                     composer.end(false);
                  } else {
                     if (!(dialog instanceof SaveFileRequest)) {
                        // Request types other than open and save throw here, after the open branch
                        // has been ruled out.
                        throw ComposeErrors.noBranchMatched(1252220314, composer, false);
                     }
                     composer.startReplaceGroup(164836700);
                     SaveFileRequest request = (SaveFileRequest) dialog;
                     // Builds the save dialog's configuration the same way, again changing only
                     // the filter.
                     FileConfiguration configuration = FileConfiguration.copy(ConfigurationKt.rememberFileManagerConfig((V.p_2) (Object) composer), null, null, null, null, request.filter, 223);
                     composer.startReplaceGroup(1252253532);
                     int dialogChanged = changed & 0xe;
                     int dialogInvalid = dialogChanged == 4 ? 1 : 0;
                     Object dismissRemembered = composer.rememberedValue();
                     if (dialogInvalid != 0 || dismissRemembered == empty) {
                        // Same as the open branch, except that selector 1 builds the save dismiss
                        // variant.
                        dismissRemembered = new DialogDismissAction(dialog, 1);
                        composer.updateRememberedValue(dismissRemembered);
                     }
                     Function1 onDismiss = (Function1) dismissRemembered;
                     composer.end(false);
                     composer.startReplaceGroup(1252255879);
                     // Same invalidation rule as the open branch's confirm action, with the
                     // operands in the other order.
                     boolean invalid = dialogChanged == 4 | composer.changedInstance(host);
                     Object confirmRemembered = composer.rememberedValue();
                     if (invalid || confirmRemembered == empty) {
                        // Selector 1 builds the save variant of the confirm action.
                        confirmRemembered = new DialogConfirmAction(dialog, host, 1);
                        composer.updateRememberedValue(confirmRemembered);
                     }
                     Function1 onConfirm = (Function1) confirmRemembered;
                     composer.end(false);
                     String fileName = request.fileName;
                     File directory = request.directory;
                     // Mirrors the open branch but shows the save dialog.
                     FileManagerUi.saveFileDialog(request.title, request.description, fileName, directory, configuration, onDismiss, onConfirm, composer, 32768);
                     composer.end(false);
                  }
               }
               return unit;
            }
            case 6: {
               layout.ToolbarScope scope = (layout.ToolbarScope) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               FileWindow window = (FileWindow) target;
               // Mode ordinals 0 and 3 show the New window item, and 1 and 2 show nothing. Every
               // handled mode still opens and closes its own group, so each keeps a distinct
               // group. Any other ordinal throws.
               int ordinal = window.fileState.getMode().ordinal();
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        if (ordinal != 3) {
                           throw ComposeErrors.noBranchMatched(-1048722827, composer, false);
                        }
                        composer.startReplaceGroup(1849547361);
                        FileWindow.renderToolbarItem(scope, window, (V.p_2) (Object) composer, changed & 0xe);
                        composer.end(false);
                     } else {
                        composer.startReplaceGroup(1849507991);
                        composer.end(false);
                     }
                  } else {
                     composer.startReplaceGroup(1849471287);
                     composer.end(false);
                  }
               } else {
                  composer.startReplaceGroup(1849378721);
                  FileWindow.renderToolbarItem(scope, window, (V.p_2) (Object) composer, changed & 0xe);
                  composer.end(false);
               }
               return unit;
            }
            case 7: {
               ProjectDialog dialog = (ProjectDialog) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               // Resolves the dialog's change state like case 5, and the skip rule below is the
               // same.
               if ((changed & 6) == 0) {
                  changed |= composer.changed(dialog) ? 4 : 2;
               }
               if ((changed & 0x13) == 18 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // Three dialog kinds are handled: rename, create and delete. Any other kind
                  // throws after the delete check.
                  boolean isRename = dialog instanceof RenameDialog;
                  ProjectsController controller = (ProjectsController) target;
                  if (isRename) {
                     composer.startReplaceGroup(1814700717);
                     RenameDialog rename = (RenameDialog) dialog;
                     // The rename dialog is prefilled with the name of the file being renamed.
                     String name = rename.file.getName();
                     composer.startReplaceGroup(335639024);
                     boolean controllerChanged = composer.changedInstance(controller);
                     int dialogChanged = changed & 0xe;
                     // The dismiss action is rebuilt when the controller instance or the dialog
                     // changes.
                     boolean invalid = controllerChanged | dialogChanged == 4;
                     Object dismissRemembered = composer.rememberedValue();
                     if (invalid || dismissRemembered == empty) {
                        dismissRemembered = new ProjectDialogAction(controller, dialog, 0);
                        composer.updateRememberedValue(dismissRemembered);
                     }
                     Function0 onDismiss = (Function0) dismissRemembered;
                     composer.end(false);
                     composer.startReplaceGroup(335645478);
                     boolean renameInvalid = composer.changedInstance(controller) | (dialogChanged != 4 ? false : yes);
                     Object renameRemembered = composer.rememberedValue();
                     if (renameInvalid || renameRemembered == empty) {
                        // The rename handler takes the controller, a constant and the dialog, and
                        // it is invalidated by the same two inputs.
                        renameRemembered = new ActionHandler(controller, 16, dialog);
                        composer.updateRememberedValue(renameRemembered);
                     }
                     Function1 onRename = (Function1) renameRemembered;
                     composer.end(false);
                     // Passes the current name, the dialog's message and both cached callbacks.
                     app.util3.ProjectDialogsKt.RenameProjectDialog(name, rename.message, onDismiss, onRename, composer, 0);
                     composer.end(false);
                  } else if (dialog instanceof CreateDialog) {
                     composer.startReplaceGroup(1815340805);
                     AppContextWrapper context = controller.context;
                     // The create dialog receives the controller's observable project list.
                     StateList projects = (StateList) controller.projects;
                     composer.startReplaceGroup(335660228);
                     boolean controllerChanged = composer.changedInstance(controller);
                     Object createRemembered = composer.rememberedValue();
                     // The create handler captures only the controller, so a new dialog alone does
                     // not rebuild it.
                     if (controllerChanged || createRemembered == empty) {
                        createRemembered = new DispatchLambda(18, controller);
                        composer.updateRememberedValue(createRemembered);
                     }
                     Function1 onCreate = (Function1) createRemembered;
                     composer.end(false);
                     composer.startReplaceGroup(335669133);
                     // Here the dismiss action depends on both the dialog and the controller,
                     // unlike the create handler above.
                     boolean invalid = (changed & 0xe) == 4 | composer.changedInstance(controller);
                     Object dismissRemembered = composer.rememberedValue();
                     if (invalid || dismissRemembered == empty) {
                        // Selector 1 builds the create-dialog dismiss variant, while rename uses
                        // 0.
                        dismissRemembered = new ProjectDialogAction(controller, dialog, 1);
                        composer.updateRememberedValue(dismissRemembered);
                     }
                     Function0 onDismiss = (Function0) dismissRemembered;
                     composer.end(false);
                     app.util3.ProjectDialogsKt.CreateProjectDialog(projects, onCreate, onDismiss, composer, 0);
                     composer.end(false);
                  } else {
                     if (!(dialog instanceof DeleteDialog)) {
                        throw ComposeErrors.noBranchMatched(335632606, composer, false);
                     }
                     composer.startReplaceGroup(1815925062);
                     DeleteDialog delete = (DeleteDialog) dialog;
                     composer.startReplaceGroup(335677029);
                     boolean controllerChanged = composer.changedInstance(controller);
                     int dialogChanged = changed & 0xe;
                     // The delete dialog's confirm and cancel actions both capture the controller
                     // and the dialog, with selectors 2 and 3.
                     boolean invalid = controllerChanged | dialogChanged == 4;
                     Object confirmRemembered = composer.rememberedValue();
                     if (invalid || confirmRemembered == empty) {
                        confirmRemembered = new ProjectDialogAction(controller, dialog, 2);
                        composer.updateRememberedValue(confirmRemembered);
                     }
                     Function0 onConfirm = (Function0) confirmRemembered;
                     composer.end(false);
                     composer.startReplaceGroup(335680013);
                     boolean cancelInvalid = composer.changedInstance(controller) | (dialogChanged != 4 ? false : yes);
                     Object cancelRemembered = composer.rememberedValue();
                     if (cancelInvalid || cancelRemembered == empty) {
                        cancelRemembered = new ProjectDialogAction(controller, dialog, 3);
                        composer.updateRememberedValue(cancelRemembered);
                     }
                     Function0 onCancel = (Function0) cancelRemembered;
                     composer.end(false);
                     // Shows the delete prompt for the dialog's project, wired to the cached
                     // confirm and cancel actions.
                     ProjectUtils.deleteDialog(delete.project, (kotlin.jvm.functions.Function0) onConfirm, (kotlin.jvm.functions.Function0) onCancel, composer, 0);
                     composer.end(false);
                  }
               }
               return unit;
            }
            case 8: {
               ColumnContentScope column = (ColumnContentScope) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               // Uses the same skip rule as case 3: bit 0x10 set, bit 0x1 clear and the composer
               // skipping.
               if ((changed & 0x11) == 16 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // One value serves as both the column's padding and the gap above each feature,
                  // so changing it changes both.
                  float spacing = 10;
                  Modifier padded = PaddingKt.padding(modifier, spacing);
                  // This column node is set up the same way as in case 3, and it must be closed by
                  // the end(true) at the bottom.
                  ColumnMeasurePolicy policy = ColumnLayoutKt.columnMeasurePolicy(Arrangement.TOP, AlignmentHolder.START, composer, 0);
                  int keyHash = composer.compoundKeyHash;
                  ComposerCompositionLocal localMap = composer.getCurrentCompositionLocalMap();
                  Modifier materialized = ComposedModifier.materialize(composer, padded);
                  ComposeNodeFactory factory = LayoutNodeKt.constructor;
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  ComposeUpdater.set(LayoutNodeKt.setMeasurePolicy, composer, policy);
                  ComposeUpdater.set(LayoutNodeKt.setLocalMap, composer, localMap);
                  LayoutNodeSetter setKeyHash = LayoutNodeKt.setCompositeKeyHash;
                  if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                     KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                  }
                  ComposeUpdater.set(LayoutNodeKt.setModifier, composer, materialized);
                  FillElement fillWidth = SizeKt.FillWholeMaxWidth;
                  String text = AppUtils.getStringRes(2131886530, composer);
                  // The heading spans the full width and uses the theme's title style. The text
                  // alignment is given as a constant value.
                  StyleSpec titleStyle = ((TypographyStyles) composer.consume(TypographyLocals.localTypography)).titleText;
                  MaterialTextKt.text(text, fillWidth, 0L, 0L, null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 48, 0, 65020);
                  // Wraps the whole feature loop in a group so that a varying number of features
                  // keeps the later slots aligned.
                  composer.startReplaceGroup(1664178381);
                  // For each feature in the model's list, a gap, the feature title and then one
                  // row per item are emitted.
                  for (Feature feature : (List<Feature>) ((SubscriptionViewModel) target).basePlanIds) {
                     SpacerKt.spacer(composer, SizeKt.height(modifier, spacing));
                     MaterialTextKt.text(feature.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                           ((TypographyStyles) composer.consume(TypographyLocals.localTypography)).titleText, composer, 0, 0, 65534);
                     // Opens a per-feature group around that feature's item rows. The end(false)
                     // after the inner loop closes it.
                     composer.startReplaceGroup(1664184838);
                     for (String item : (ArrayList<String>) feature.items) {
                        // Each item becomes its own row node, laid out from the start edge and
                        // aligned to the top, with the same node-setup steps as the column.
                        RowMeasurePolicy rowPolicy = RowLayoutKt.rowMeasurePolicy(Arrangement.START, AlignmentHolder.TOP, composer, 0);
                        int rowKeyHash = composer.compoundKeyHash;
                        ComposerCompositionLocal rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifier.materialize(composer, modifier);
                        ComposeNodeFactory rowFactory = LayoutNodeKt.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                           composer.createNode(rowFactory);
                        } else {
                           composer.useNode();
                        }
                        ComposeUpdater.set(LayoutNodeKt.setMeasurePolicy, composer, rowPolicy);
                        ComposeUpdater.set(LayoutNodeKt.setLocalMap, composer, rowLocalMap);
                        LayoutNodeSetter rowSetKeyHash = LayoutNodeKt.setCompositeKeyHash;
                        if (composer.inserting || !Objects.equals(composer.rememberedValue(), rowKeyHash)) {
                           KeyHashHelper.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                        }
                        ComposeUpdater.set(LayoutNodeKt.setModifier, composer, rowModifier);
                        // A fixed prefix text comes before the item text in the same row, with no
                        // explicit style.
                        MaterialTextKt.text("\u2605 ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                              0, null, null, composer, 6, 0, 131070);
                        MaterialTextKt.text(item, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                              ((TypographyStyles) composer.consume(TypographyLocals.localTypography)).bodyText, composer, 0, 0, 65534);
                        // Closes this item's row node. It must run once for each startReusableNode
                        // call in the loop.
                        composer.end(true);
                     }
                     // Closes the per-feature group opened before the item loop.
                     composer.end(false);
                  }
                  // Closes the feature-loop group, and the next call closes the column node. These
                  // three calls must stay in this order to match their openings.
                  composer.end(false);
                  composer.end(true);
               }
               return unit;
            }
            case 9: {
               NodeRoute route = (NodeRoute) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               // Cases 9 to 12 share one shape. Each takes the context from the captured footer,
               // resolves its root directory and adds one new-item menu entry there, with bit 0x40
               // added to the receiver's bits.
               AppContextWrapper context = ((PreferenceFooter) target).context;
               File file = context.getRootDir();
               // This entry creates a CSS file in the root directory.
               app.stylesheet.CssFileUi.newCssFileMenuItem(route, context, file, (V.p_2) (Object) composer, changed & 0xe | 0x40);
               return unit;
            }
            case 10: {
               NodeRoute route = (NodeRoute) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               AppContextWrapper context = ((PreferenceFooter) target).context;
               File file = context.getRootDir();
               // This entry creates an HTML file.
               app.page.Outcome.newHtmlFileMenuItem(route, context, file, (V.p_2) (Object) composer, changed & 0xe | 0x40);
               return unit;
            }
            case 11: {
               NodeRoute route = (NodeRoute) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               AppContextWrapper context = ((PreferenceFooter) target).context;
               File file = context.getRootDir();
               // This entry creates a JS file.
               ProjectUtils.newJsFileMenuItem(route, context, file, (V.p_2) (Object) composer, changed & 0xe | 0x40);
               return unit;
            }
            case 12: {
               NodeRoute route = (NodeRoute) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               AppContextWrapper context = ((PreferenceFooter) target).context;
               File file = context.getRootDir();
               // This entry creates a new project.
               ProjectUtils.newProjectMenuItem(route, context, file, (V.p_2) (Object) composer, changed & 0xe | 0x40);
               return unit;
            }
            case 13: {
               StateHolder localState = (StateHolder) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               AbstractTerminalWindow window = (AbstractTerminalWindow) target;
               // The four terminal menu sections are emitted in a fixed order inside one replace
               // group, all with the receiver's bits.
               composer.startReplaceGroup(1484215519);
               int flags = changed & 0xe;
               window.sessionMenuItems(localState, composer, flags);
               window.viewMenuItems(localState, composer, flags);
               window.inputMenuItems(localState, composer, flags);
               window.extraMenuItems(localState, composer, flags);
               composer.end(false);
               return unit;
            }
            default: {
               NodePath path = (NodePath) receiver;
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               // Any selector not matched above lands here. The three settings-screen items are
               // emitted in fixed order with the receiver's bits.
               int flags = changed & 0xe;
               SettingsScreen screen = (SettingsScreen) target;
               screen.addThemeItems(path, (V.p_2) (Object) composer, flags);
               screen.addTextSizeItem(path, (V.p_2) (Object) composer, flags);
               screen.addCommonKeysItem(path, (V.p_2) (Object) composer, flags);
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // The cast inside rethrow erases to Throwable at runtime, so the original exception
         // propagates as it is. The throw statement only satisfies the compiler's return rule.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as from getPackageInfo) without wrapping them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The type parameter is inferred, which lets a checked exception escape without being
      // declared in the throws clause.
      throw (T) thrown;
   }
}
