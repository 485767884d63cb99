/*
 * Presents a file manager window that starts hidden and tracks a current node through an
 * EditorState. restore rebuilds a window from a saved path, and onConfigChanged writes the path of
 * the nearest file node under the same key. onAdded and onRemoved push the current directory back
 * to the context. The render methods draw the toolbar entry, a close button, the group item, a
 * pane icon, overlay text and the top bar, which delegates to FileBrowser with the remembered file
 * manager configuration.
 */
package com.daltalin.filemanager;

import android.os.Environment;

import app.work.LazyListKt;

import com.daltalin.core.AppContextWrapper;

import app.ui.common.ComposeUtils;

import controls.EditorSettingsKt;

import d0.b_2;
import d0.g_2;

import app.storage.EditorState;
import app.storage.FileConfiguration;
import app.storage.FileNode2;
import files.FileNodes;
import app.storage.NormalMode;
import app.storage.FileNode;

import app.ui.support.ComposeHelpers;

import layout.ToolbarScope;

import L6.a_2;
import L6.c_2;
import L6.e_2;

import M6.k_2;

import nodes.ConstraintUtils;

import plugins.FileManagerGroup;
import plugins.FileManagerService;
import app.filemanager.plugins.WindowAction;
import app.filemanager.plugins.FileWindowCallback;
import plugins.FileWindowComposables;

import app.util.AppUtils;

import S.U1_2;
import S.q0_2;

import symbols.FolderIcons;

import V.S_2;
import V.l_2;
import V.p_2;

import app.ui2.SettingsToggle;
import app.ui2.ValueMap;
import app.ui2.Window2;
import windows.WindowContentLambda;
import app.ui2.WindowScope;
import app.ui2.WindowVisibility;

import java.io.File;

public final class FileWindow extends Window2 {
   /**
    * Shared by all the callbacks and render methods. Its current node is what gets saved, restored
    * and pushed to the context.
    */
   public final EditorState fileState;
   public final FileManagerService service;

   public FileWindow(AppContextWrapper context, FileNode fileNode) {
      super(context, FileManagerGroup.INSTANCE, WindowVisibility.HIDE);
      k_2.f("context", context);
      this.fileState = new EditorState(NormalMode.INSTANCE, fileNode, (kotlin.jvm.functions.Function1) new SettingsToggle(context, 1));
      // Looked up once at construction and kept for the window's lifetime.
      this.service = (FileManagerService) context.getServiceManager().findService(FileManagerService.class);
   }

   public FileWindow(AppContextWrapper context) {
      // With no node given, the window opens on the external storage directory returned by
      // defaultDirectory.
      this(context, ConstraintUtils.fileNodeOf(defaultDirectory(context)));
   }

   // Checks the context and returns the external storage directory the window opens on.
   private static File defaultDirectory(AppContextWrapper context) {
      k_2.f("context", context);
      int stability = FileNodes.stability;
      File externalStorageDirectory = Environment.getExternalStorageDirectory();
      k_2.e("getExternalStorageDirectory(...)", externalStorageDirectory);
      return externalStorageDirectory;
   }

   public static final void renderToolbarItem(ToolbarScope scope, FileWindow window, p_2 composable, int changed) {
      composable.R(1689524135);
      b_2 itemIcon = FileWindowComposables.itemIcon;
      composable.R(712926574);
      // A new WindowAction with id 0 is built when the window argument has changed, or when the
      // stored value equals l_2.a.
      boolean windowChanged = composable.h(window);
      Object action = composable.G();
      if (windowChanged || action == l_2.a) {
         action = new WindowAction(window, 0);
         composable.b0(action);
      }
      a_2 onClick = (a_2) action;
      composable.p(false);
      // Only the low four bits of changed are passed on, ORed with 0x6030. For example, changed
      // 0x16 becomes 0x6 | 0x6030 = 0x6036.
      EditorSettingsKt.ToolbarItem(scope, itemIcon, onClick, null, FileWindowComposables.itemText, null, false, composable, changed & 0xe | 0x6030, 52);
      composable.p(false);
   }

   public static final FileWindow restore(AppContextWrapper context, ValueMap savedState) {
      k_2.f("context", context);
      k_2.f("savedState", savedState);
      // Reads the same key that onConfigChanged writes.
      String filePath = (String)savedState.content.get("com.daltalin.filemanager.FileWindow.key.file");
      FileNode fileNode;
      if (filePath != null) {
         fileNode = ConstraintUtils.fileNodeOf(new File(filePath));
      } else {
         fileNode = null;
      }
      // A state without a stored path falls back to the default-directory constructor.
      return fileNode == null ? new FileWindow(context) : new FileWindow(context, fileNode);
   }

   @Override
   public final void onAdded() {
      // Only a FileNode marked as a directory is recorded; files and other node kinds leave the
      // remembered directory unchanged.
      FileNode2 currentNode = this.fileState.getCurrentNode();
      if (currentNode instanceof FileNode) {
         FileNode stateHolder = (FileNode)currentNode;
         if (stateHolder.directory) {
            File file = stateHolder.toFile();
            this.context.setCurrentDirectory(file);
         }
      }
   }

   @Override
   public final void onConfigChanged(ValueMap outState) {
      FileNode2 node = this.fileState.getCurrentNode();
      // Walks up the parents to the nearest FileNode. If none exists the walk fails rather than
      // saving nothing.
      while (!(node instanceof FileNode)) {
         node = node.getParent();
         k_2.c(node);
      }
      // Stores the path of the node reached by the walk, which may be a parent of the current
      // node.
      outState.put("com.daltalin.filemanager.FileWindow.key.file", ((FileNode)node).path);
   }

   @Override
   public final void renderCloseButton(WindowScope scope, p_2 composable, int changed) {
      k_2.f("<this>", scope);
      composable.R(140071242);
      // The close button appears only while more than one FileWindow is open, so the last
      // remaining one offers no close button here.
      if (this.context.getWindowManager().findWindows(FileWindow.class).size() > 1) {
         v0.e_2 closeIcon = (v0.e_2) (Object) ComposeHelpers.getCloseIcon();
         String closeLabel = AppUtils.getStringRes(2131886126, composable);
         composable.R(291693075);
         boolean thisChanged = composable.h(this);
         Object action = composable.G();
         if (thisChanged || action == l_2.a) {
            // Id 1 selects a different WindowAction behavior from the toolbar's id 0, while
            // holding the same window.
            action = new WindowAction(this, 1);
            composable.b0(action);
         }
         a_2 onClick = (a_2) action;
         composable.p(false);
         EditorSettingsKt.ActionIcon(closeIcon, closeLabel, null, null, null, onClick, composable, 0, 28);
      }

      composable.p(false);
   }

   @Override
   public final void renderGroupItem(int windowId, p_2 composable) {
      composable.R(1117027201);
      // The group item reuses the remembered configuration and two FileWindowCallback instances,
      // with ids 0 and 1. Each instance is rebuilt only when this window changes or its stored
      // value equals l_2.a.
      FileConfiguration config = ConfigurationKt.rememberFileManagerConfig(composable);
      composable.R(1072511237);
      boolean thisChanged = composable.h(this);
      Object firstAction = composable.G();
      S_2 empty = l_2.a;
      if (thisChanged || firstAction == empty) {
         firstAction = new FileWindowCallback(this, 0);
         composable.b0(firstAction);
      }
      c_2 firstCallback = (c_2) firstAction;
      composable.p(false);
      composable.R(1072513322);
      boolean thisChangedAgain = composable.h(this);
      Object secondAction = composable.G();
      if (thisChangedAgain || secondAction == empty) {
         secondAction = new FileWindowCallback(this, 1);
         composable.b0(secondAction);
      }
      c_2 secondCallback = (c_2) secondAction;
      composable.p(false);
      ComposeUtils.FileManagerConfigScreen(this.fileState, config, firstCallback, secondCallback, composable, 72);
      composable.p(false);
   }

   @Override
   public final void renderPane(p_2 composable) {
      composable.R(-1298943444);
      q0_2.b(FolderIcons.getFolderIcon(), null, null, 0L, composable, 48, 12);
      composable.p(false);
   }

   @Override
   public final void renderOverlay(p_2 composable) {
      composable.R(-315680933);
      U1_2.b(AppUtils.getStringRes(2131886732, composable), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
              composable, 0, 0, 131070);
      composable.p(false);
   }

   @Override
   public final void renderTopBarContent(WindowScope scope, e_2 navigationIcon, b_2 content, p_2 composable, int changed) {
      k_2.f("<this>", scope);
      k_2.f("navigationIcon", navigationIcon);
      composable.R(-1253893285);
      FileConfiguration config = ConfigurationKt.rememberFileManagerConfig(composable);
      b_2 sidePaneContent = FileWindowComposables.sidePaneContent;
      // The top-bar slot wraps the caller's content in a WindowContentLambda with id 7 that also
      // holds this window.
      b_2 sidePaneTopBar = g_2.c(-839966376, new WindowContentLambda(this, 7, content), composable);
      b_2 topBarContent = g_2.c(-299141894, new app.ui2.ComposeContentLambda(6, this), composable);
      // The flags keep bits 3 to 5 of changed, shifted into bits 9 to 11. For example, changed
      // 0x38 gives 0xC00, so the value passed is 0x36DC8.
      LazyListKt.FileBrowser(this.fileState, config, sidePaneContent, navigationIcon, sidePaneTopBar, topBarContent, composable, 0x361c8 | changed << 6 & 0x1c00);
      composable.p(false);
   }

   @Override
   public final void onRemoved() {
      // Same rule as onAdded: only a directory FileNode is recorded.
      FileNode2 currentNode = this.fileState.getCurrentNode();
      if (currentNode instanceof FileNode) {
         FileNode stateHolder = (FileNode)currentNode;
         if (stateHolder.directory) {
            File file = stateHolder.toFile();
            this.context.setCurrentDirectory(file);
         }
      }
   }
}
