package editor.callbacks;

import A2.w_2;

import B.k_2;

import app.cursor.TextEditorUtils;

import app.compose.helpers.ComposeUiHelpers;

import app.richtext.MarkSpan;

import app.ui2.RailMode;

import app.ui.support.DimensionValue;

import J3.f;

import app.ui3.SearchSuggestionState;
import app.ui3.NodeRoute;
import app.ui3.NodePath;
import app.ui3.Orientation;
import app.ui3.License;

import app.storage.FileNode2;

import app.ui.util.FileManagerUi;

import P3.x_2;

import U6.i;

import V.p_2;

import d0.b_2;

import app.ui.common.ComposeUtils;

import app.filemanager.util.FileManagerUtils;

import app.util.AppUtils;

import app.ui.support.ComposeHelpers;

import app.orientation.OrientationControls;

import L6.a_2;
import L6.c_2;
import L6.e_2;

import android.webkit.ConsoleMessage;

import com.daltalin.browser.BrowserWindow;
import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.SettingsHost;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.editor.EditorWindow;
import com.daltalin.terminal.AbstractTerminalWindow;
import com.daltalin.util.terminal.TerminalView;

import app.indent.IndentController;
import app.indent.IndentRange;
import app.indent.IndentPoint;
import app.indent.RangeEnd;
import app.indent.Range;

import app.editor2.UriPlugin;

import x6.n_2;

import app.terminal.ui.SessionStateBase;

import app.settings.EditorSettingsKt;

import app.text2.EditableSpannable;
import app.text2.TextLinesKt;
import app.text2.WrappedLayoutItem;

import app.subscription.PricingScreen;

import app.ui.util2.FileNodeUi;

public final class ActionDispatcher implements e_2 {
   public final int kind;
   public final int changedBits;
   public final Object receiver;
   public final Object argument;

   public ActionDispatcher(int changedBits, EditableSpannable text, IndentController controller) {
      this.kind = 17;
      this.changedBits = changedBits;
      this.receiver = text;
      this.argument = controller;
   }

   public ActionDispatcher(Object receiver, Object argument, int changedBits, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
      this.changedBits = changedBits;
   }

   public ActionDispatcher(Object argument, EditableSpannable receiver, int changedBits, int kind) {
      this.kind = kind;
      this.argument = argument;
      this.receiver = receiver;
      this.changedBits = changedBits;
   }

   @Override
   public final Object g(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            b_2 content = (b_2)this.argument;
            ComposeUtils.EditorText((EditableSpannable)this.receiver, content, composer, changed);
            return n_2.a;
         }
         case 1: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            FileManagerUtils.applyBarMode((RailMode)this.receiver, (b_2)this.argument, composer, changed);
            return n_2.a;
         }
         case 2: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            EditorSettingsKt.ClickableItem((a_2)this.receiver, (k_2)this.argument, composer, changed);
            return n_2.a;
         }
         case 3: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            EditorSettingsKt.IconLabel((J3.c_2)this.receiver, (String)this.argument, composer, changed);
            return n_2.a;
         }
         case 4: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            w_2.f((String)this.receiver, (e_2)this.argument, composer, changed);
            return n_2.a;
         }
         case 5: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            AppUtils.showLicenses((License)this.receiver, (c_2)this.argument, composer, changed);
            return n_2.a;
         }
         case 6: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            b_2 content = (b_2)this.argument;
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider((androidx.compose.runtime.ProvidedValue)this.receiver, (kotlin.jvm.functions.Function2)content, composer, changed);
            return n_2.a;
         }
         case 7: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            OrientationControls.DimensionOption((Orientation)this.receiver, (DimensionValue)this.argument, composer, changed);
            return n_2.a;
         }
         case 8: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            OrientationControls.OrientationPicker((Orientation)this.receiver, (c_2)this.argument, composer, changed);
            return n_2.a;
         }
         case 9: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            FileNodeUi.FileNodeItem((FileNode2)this.receiver, (kotlin.jvm.functions.Function0)this.argument, composer, changed);
            return n_2.a;
         }
         case 10: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            AppUtils.showFileItem((SearchSuggestionState)this.receiver, (a_2)this.argument, composer, changed);
            return n_2.a;
         }
         case 11: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            b_2 content = (b_2)this.argument;
            FileManagerUi.ScrollContainer((x_2)this.receiver, content, composer, changed);
            return n_2.a;
         }
         case 12: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            ((AbstractReceiver)this.receiver).DrawerContent((NodePath)this.argument, composer, changed);
            return n_2.a;
         }
         case 13: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            ((AbstractReceiver)this.receiver).ScreenContent((NodeRoute)this.argument, composer, changed);
            return n_2.a;
         }
         case 14: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            b_2 content = (b_2)this.argument;
            ((SettingsHost)this.receiver).renderThemed((composable.ComposableSlot)this.argument, (runtime.Composer)composer, changed);
            return n_2.a;
         }
         case 15: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            ((BrowserWindow)this.receiver).ConsoleMessageItem((ConsoleMessage)this.argument, composer, changed);
            return n_2.a;
         }
         case 16: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            ((BrowserWindow)this.receiver).WebContent((app.flow3.r_2)this.argument, composer, changed);
            return n_2.a;
         }
         case 17: {
            int start = (Integer)first;
            int end = (Integer)second;
            EditableSpannable text = (EditableSpannable)this.receiver;
            int count = this.changedBits;
            MarkSpan mark;
            if (count == 1 && TextLinesKt.isLineBreak(start, text)) {
               mark = new MarkSpan();
               text.setSpan(mark, start, end, 0);
            } else {
               mark = null;
            }

            // Skip the leading whitespace of the line holding the start offset
            int indentEnd = TextLinesKt.lineStart(start, text);
            scanIndent: {
               if (indentEnd >= 0 && indentEnd < text.state.length()) {
                  int length = text.state.length();
                  for(; indentEnd < length; ++indentEnd) {
                     char ch = text.state.charAt(indentEnd);
                     if (!kotlin.text.CharsKt.isWhitespace(ch) || ch == '\n' || ch == '\u000b') {
                        break scanIndent;
                     }
                  }

                  indentEnd = text.state.length();
               }
            }

            IndentController controller = (IndentController)this.argument;
            if (count > 0) {
               IndentRange[] ranges = controller.getIndentData2();
               int rangeCount = ranges.length;
               int index = 0;
               while (index < rangeCount) {
                  IndentRange range = ranges[index];
                  IndentPoint open = range.start;
                  matched: {
                     if (open instanceof Range) {
                        M6.k_2.f("it", open);
                        if (open.getStart() == indentEnd && open.getEnd() == end) {
                           break matched;
                        }
                     }

                     RangeEnd close = range.end;
                     if (!(close instanceof Range)) {
                        ++index;
                        continue;
                     }

                     M6.k_2.f("it", close);
                     if (close.start != indentEnd || close.end != end) {
                        ++index;
                        continue;
                     }
                  }

                  controller.applyIndentRange(start, controller.getIndentData2());
                  break;
               }
            }

            if (mark != null) {
               WrappedLayoutItem info = text.getSpanInfo(mark);
               int markStart;
               if (info != null) {
                  markStart = info.delegate.start;
               } else {
                  markStart = -1;
               }

               int markEnd;
               if (info != null) {
                  markEnd = info.delegate.end;
               } else {
                  markEnd = -1;
               }

               text.removeSpan(mark);
               if (markStart != -1) {
                  IndentRange[] ranges = controller.getIndentData2();
                  int lineStart = TextLinesKt.lineStart(markStart, text);
                  int indentStop;
                  scanLine: {
                     if (lineStart >= 0 && lineStart < text.state.length()) {
                        int length = text.state.length();
                        for(indentStop = lineStart; indentStop < length; ++indentStop) {
                           char ch = text.state.charAt(indentStop);
                           if (!kotlin.text.CharsKt.isWhitespace(ch) || ch == '\n' || ch == '\u000b') {
                              break scanLine;
                           }
                        }

                        indentStop = text.state.length();
                     } else {
                        indentStop = lineStart;
                     }
                  }

                  MarkSpan cursorMark = new MarkSpan();
                  Character next = i.G0(markEnd, text);
                  char nextChar;
                  if (next != null && kotlin.text.CharsKt.isWhitespace(next) && (nextChar = next.charValue()) != '\n'
                        && nextChar != '\u000b' && indentStop == markStart) {
                     // Copy the line's indentation to the mark's end
                     text.setSpan(cursorMark, markEnd, markEnd, 4);
                     text.insert(markEnd, text.state.substring(lineStart, markStart));
                     controller.applyIndentRange(markStart, ranges);
                     TextEditorUtils.setCursor(text, text.getSpanStart(cursorMark));
                  } else {
                     text.setSpan(cursorMark, markEnd, markEnd, 1);
                     int lineBegin = TextLinesKt.lineStart(markStart, text);
                     int lineEnd = TextLinesKt.lineEnd(markStart, text);
                     int rangeCount = ranges.length;
                     int index = 0;
                     search: while(true) {
                        if (index < rangeCount) {
                           IndentRange range = ranges[index];
                           IndentPoint open = range.start;
                           if (!(open instanceof IndentPoint)) {
                              RangeEnd close = range.end;
                              ++index;
                              continue;
                           }

                           int openStart = open.getStart();
                           int openEnd = open.getEnd();
                           if (openStart > openEnd) {
                              StringBuilder message = new StringBuilder("the start ");
                              message.append(openStart);
                              message.append(" is greater than the end ");
                              message.append(openEnd);
                              throw new IllegalArgumentException(message.toString().toString());
                           }

                           if (lineBegin > lineEnd) {
                              StringBuilder message = new StringBuilder("The start2 ");
                              message.append(lineBegin);
                              message.append(" is greater than the end2 ");
                              message.append(lineEnd);
                              throw new IllegalArgumentException(message.toString().toString());
                           }

                           if ((lineBegin > openStart || openStart >= lineEnd) && (openStart > lineBegin || lineBegin >= openEnd)
                                 && openStart != lineBegin && openEnd != lineEnd) {
                              RangeEnd close = range.end;
                              ++index;
                              continue;
                           }

                           int total = ranges.length;
                           for(int inner = 0; inner < total; ++inner) {
                              IndentRange candidate = ranges[inner];
                              IndentPoint candidateOpen = candidate.start;
                              RangeEnd candidateClose = candidate.end;
                              if (candidateClose instanceof RangeEnd && candidateClose.start == markEnd) {
                                 text.insert(markEnd, "\n");
                                 controller.applyIndentRange(markEnd + 1, controller.getIndentData2());
                                 ranges = controller.getIndentData2();
                                 break search;
                              }
                           }
                        }

                        int remaining = ranges.length;
                        for(int inner = 0; inner < remaining; ++inner) {
                           IndentRange candidate = ranges[inner];
                           IndentPoint candidateOpen = candidate.start;
                           RangeEnd candidateClose = candidate.end;
                           if (candidateClose instanceof RangeEnd && candidateClose.start == markEnd) {
                              controller.applyIndentRange(markStart, ranges);
                              ranges = controller.getIndentData2();
                              break;
                           }
                        }
                        break;
                     }

                     int spanStart = text.getSpanStart(cursorMark);
                     TextEditorUtils.setCursor(text, spanStart);
                     controller.applyIndentRange(spanStart, ranges);
                  }

                  text.removeSpan(cursorMark);
               }
            }

            return n_2.a;
         }
         case 18: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            ((UriPlugin)this.receiver).composeContent((NodePath)this.argument, composer, changed);
            return n_2.a;
         }
         case 19: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            ((EditorWindow)this.argument).drawContent((EditableSpannable)this.receiver, composer, changed);
            return n_2.a;
         }
         case 20: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            AppUtils.showTextMenu((AppContextWrapper)this.argument, (EditableSpannable)this.receiver, composer, changed);
            return n_2.a;
         }
         case 21: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            ((PricingScreen)this.receiver).planOptions((c_2)this.argument, composer, changed);
            return n_2.a;
         }
         case 22: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            ((AbstractTerminalWindow)this.receiver).renderTerminalView((TerminalView)this.argument, composer, changed);
            return n_2.a;
         }
         default: {
            p_2 composer = (p_2)first;
            ((Number)second).intValue();
            int changed = V.d_2.Z(this.changedBits | 1);
            ((AbstractTerminalWindow)this.receiver).renderState((SessionStateBase)this.argument, composer, changed);
            return n_2.a;
         }
      }
   }
}
