/*
 * Gathers static helpers for an Android Compose app and an abstract base class that maps indices
 * to states and offsets. Vector icons are built on first use and kept in static fields. Resource
 * helpers prefer a referenced resource id and fall back to the TypedArray's own value. Two reader
 * families share their token-driven style: readBoolean, readString, readDict and parseRuleArray
 * read tag tokens from an H7.a_2 parser, and skipArray, skipObject and skipValue call each other
 * to pass over nested values from a V3.g_2 reader. Each composable sets dirty bits, skips or
 * remembers keyed effects, then stores a restart object.
 */
package z0;

import editor.DispatchLambda;
import editor.EditorCallbacks;

import B3.NodeRestartLambda;

import C.T_2;
import C.U_2;
import C.j_2;

import app.cursor.ActionHandler;

import D.D_2;

import E3.CallbackSpan;
import app.spans.DirtyMark;
import app.spans.DirtyPriority;

import F0.X_2;

import H0.f0_2;

import app.ui2.RailItem;
import app.ui2.ResetCallback;
import app.ui2.FullscreenState;
import H3.ScaffoldBody;
import app.ui2.WindowLambda;
import H3.ScaffoldTopBar;
import H3.TabIndicator;
import app.ui2.ScreenContent;
import app.ui2.Window2;
import app.ui2.DialogContent;
import app.ui2.WindowGroup;
import app.ui2.ContentLambda2;
import app.ui2.StatusEffect;
import H3.WindowLambdas;
import app.ui2.Scope;
import app.ui2.DeferredActionWrapper;
import app.ui2.WindowScope;
import app.ui2.ItemsSync;
import H3.WindowTabs;
import H3.WindowTitle;

import I0.X0_2;
import I0.r0_2;

import J.Y_2;

import L3.ActivityCallbacksObserver;
import L3.ActivityEffectRestart;

import app.storage.FileNode;
import app.storage.StorageNode;

import M6.k_2;
import M6.x_2;

import Q0.J_2;

import S.N1_2;
import S.p1_2;

import V.P0_2;
import V.S_2;
import V.m0_2;
import V.p_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltalin.core.Companion;
import com.daltalin.core.AppContextWrapper;

import app.textmate.PatternRule;
import app.textmate.BeginEndRule;
import app.textmate.BeginWhileRule;
import app.textmate.ParseDictLambda;
import app.textmate.ParseDictCollector;
import app.textmate.IncludeRule;

import markdown.AutoCompleteContent;
import markdown.AutoCompletionEngine;

import app.editor2.SpanAttachAction;
import app.editor2.IndentTextAction;
import app.editor2.ContentRendererLambda;
import app.editor2.EditorContentRenderer;
import app.editor2.RulesApplier;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import m5.u_2;

import p0.P;
import p0.t_2;

import q1.f;

import r7.g_2;

import u7.l_2;

import v0.F_2;
import v0.i;
import v0.m_2;

import x6.n_2;

import y6.v_2;
import y6.w_2;

import z2.y_2;

import app.text2.EditableSpannable;
import app.text2.TextLinesKt;

/**
 * Instances implement S0.e_2 by routing b, c, d and f through the abstract getOffsetForState and
 * getStateForIndex, where d and f read -1 as no mapping. Subclasses supply those and the other
 * abstract hooks. Every other member is static and needs no instance, though boundaryValue takes
 * one as its owner argument.
 */
public abstract class ComposeUtils implements S0.e_2 {
   public static v0.e_2 vectorCache;
   /**
    * Starts null and is filled by the first getTextSnippetIcon call, which every later call
    * returns; addIcon and keyboardArrowDownIcon follow the same pattern, and nothing shown resets
    * them.
    */
   public static v0.e_2 textSnippetIcon;
   /**
    * Used only on the pre-23 path of setWindowLayoutType; stays null when the reflective lookup
    * fails, and the call then does nothing.
    */
   public static Method setWindowLayoutTypeMethod;
   /**
    * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is not
    * repeated on every call.
    */
   public static boolean setWindowLayoutTypeMethodFetched;
   /**
    * Reflected only on the pre-23 path of setOverlapAnchor; null here means the field could not be
    * found and writes are skipped.
    */
   public static Field overlapAnchorField;
   /**
    * Marks that the lookup of overlapAnchorField was attempted once, successful or not.
    */
   public static boolean overlapAnchorFieldFetched;
   public static v0.e_2 addIcon;
   public static v0.e_2 iconCache;
   public static v0.e_2 keyboardArrowDownIcon;

   /**
    * Returns the cached icon when present; otherwise builds one path named "Filled.Add" with four
    * 24 dimensions and the fill P(t_2.b), attaches path.a to the builder, stores the result in
    * addIcon and returns it.
    */
   public static final v0.e_2 getAddIcon() {
      v0.e_2 cached = addIcon;
      if(cached != null) {
         return cached;
      }
      v0.d_2 builder = new v0.d_2("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
      int defaultFillType = F_2.a;
      P fill = new P(t_2.b);
      P0_2 path = new P0_2(2);
      path.k(19.0f, 13.0f);
      path.h(-6.0f);
      path.p(6.0f);
      path.h(-2.0f);
      path.p(-6.0f);
      path.g(5.0f);
      path.p(-2.0f);
      path.h(6.0f);
      path.o(5.0f);
      path.h(2.0f);
      path.p(6.0f);
      path.h(6.0f);
      path.p(2.0f);
      path.d();
      v0.d_2.a(builder, path.a, fill);
      return addIcon = builder.b();
   }

   /**
    * A non-zero resource id is resolved through f.c first so that a referenced resource wins. When
    * the index has no value, its id is 0, or f.c gives null, the result comes from the wrapper's
    * own A(index).
    */
   public static ColorStateList resolveTintColorStateList(Context context, B0.e_2 attributes, int index) {
      TypedArray typedArray = (TypedArray)attributes.v;
      if(typedArray.hasValue(index)) {
         int resourceId = typedArray.getResourceId(index, 0);
         if(resourceId != 0) {
            ColorStateList colorStateList = f.c(context, resourceId);
            if(colorStateList != null) {
               return colorStateList;
            }
         }
      }
      return attributes.A(index);
   }

   /**
    * Same lookup order as resolveTintColorStateList, but on a bare TypedArray, with
    * getColorStateList(index) as the fallback.
    */
   public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index) {
      if(typedArray.hasValue(index)) {
         int resourceId = typedArray.getResourceId(index, 0);
         if(resourceId != 0) {
            ColorStateList colorStateList = f.c(context, resourceId);
            if(colorStateList != null) {
               return colorStateList;
            }
         }
      }
      return typedArray.getColorStateList(index);
   }

   /**
    * A ColorDrawable becomes a one-color list of its current color. A ColorStateListDrawable is
    * read only on API 29 or later, where that class exists. Any other drawable, or null, gives
    * null.
    */
   public static ColorStateList colorStateListOf(Drawable drawable) {
      if(drawable instanceof ColorDrawable) {
         return ColorStateList.valueOf(((ColorDrawable)drawable).getColor());
      }
      return Build.VERSION.SDK_INT < 29 || !(drawable instanceof ColorStateListDrawable) ? null : ((ColorStateListDrawable)drawable).getColorStateList();
   }

   /**
    * A non-zero resource id is loaded through l_2.N first; when there is no id or l_2.N gives
    * null, TypedArray.getDrawable decides.
    */
   public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index) {
      if(typedArray.hasValue(index)) {
         int resourceId = typedArray.getResourceId(index, 0);
         if(resourceId != 0) {
            Drawable drawable = l_2.N(context, resourceId);
            if(drawable != null) {
               return drawable;
            }
         }
      }
      return typedArray.getDrawable(index);
   }

   /**
    * Only the key code feeds g_2.b; action, meta state and repeat count have no effect on the
    * returned value.
    */
   public static final long toComposeKey(KeyEvent keyEvent) {
      int keyCode = keyEvent.getKeyCode();
      return g_2.b(keyCode);
   }

   public static final v0.e_2 getKeyboardArrowDownIcon() {
      v0.e_2 cached = keyboardArrowDownIcon;
      if(cached != null) {
         return cached;
      }
      // Cached like the add icon, but its path is given as an explicit node list: one m_2 node,
      // alternating v0.l_2 and v0.t_2 nodes, and the closing i.c, in a list with initial capacity
      // 32.
      v0.d_2 builder = new v0.d_2("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
      int defaultFillType = F_2.a;
      P fill = new P(t_2.b);
      ArrayList nodes = new ArrayList(32);
      nodes.add(new m_2(7.41f, 8.59f));
      nodes.add(new v0.l_2(12.0f, 13.17f));
      nodes.add(new v0.t_2(4.59f, -4.58f));
      nodes.add(new v0.l_2(18.0f, 10.0f));
      nodes.add(new v0.t_2(-6.0f, 6.0f));
      nodes.add(new v0.t_2(-6.0f, -6.0f));
      nodes.add(new v0.t_2(1.41f, -1.41f));
      nodes.add(i.c);
      v0.d_2.a(builder, nodes, fill);
      return keyboardArrowDownIcon = builder.b();
   }

   /**
    * Cached like the other icons; its path holds four closed subpaths, each ended by path.d(), all
    * drawn with the same fill.
    */
   public static final v0.e_2 getTextSnippetIcon() {
      v0.e_2 cached = textSnippetIcon;
      if(cached != null) {
         return cached;
      }
      v0.d_2 builder = new v0.d_2("Filled.TextSnippet", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
      int defaultFillType = F_2.a;
      P fill = new P(t_2.b);
      P0_2 path = new P0_2(2);
      path.k(20.41f, 8.41f);
      path.j(-4.83f, -4.83f);
      path.e(15.21f, 3.21f, 14.7f, 3.0f, 14.17f, 3.0f);
      path.g(5.0f);
      path.e(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
      path.p(14.0f);
      path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
      path.h(14.0f);
      path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
      path.o(9.83f);
      path.e(21.0f, 9.3f, 20.79f, 8.79f, 20.41f, 8.41f);
      path.d();
      path.k(7.0f, 7.0f);
      path.h(7.0f);
      path.p(2.0f);
      path.g(7.0f);
      path.o(7.0f);
      path.d();
      path.k(17.0f, 17.0f);
      path.g(7.0f);
      path.p(-2.0f);
      path.h(10.0f);
      path.o(17.0f);
      path.d();
      path.k(17.0f, 13.0f);
      path.g(7.0f);
      path.p(-2.0f);
      path.h(10.0f);
      path.o(13.0f);
      path.d();
      v0.d_2.a(builder, path.a, fill);
      return textSnippetIcon = builder.b();
   }

   /**
    * Maps KeyEvent.ACTION_DOWN (0) to 2, ACTION_UP (1) to 1 and every other action, such as
    * ACTION_MULTIPLE (2), to 0.
    */
   public static final int toKeyEventType(KeyEvent keyEvent) {
      int action = keyEvent.getAction();
      int type = 2;
      if(action != 0) {
         type = 1;
         if(action != 1) {
            type = 0;
         }
      }
      return type;
   }

   /**
    * The bound is inclusive: a font scale of 1.3 counts as large, 1.29 does not.
    */
   public static boolean isLargeFontScale(Context context) {
      return context.getResources().getConfiguration().fontScale >= 1.3f;
   }

   public static final ArrayList filterKeys(Map map, L6.c_2 predicate) {
      k_2.f("<this>", map);
      LinkedHashMap result = new LinkedHashMap();
      Iterator iterator = map.entrySet().iterator();
      if(!iterator.hasNext()) {
         Iterable keys = (Iterable)result.keySet();
         ArrayList filtered = new ArrayList();
         for(Object key: keys) {
            if((Boolean)predicate.l((String)key)) {
               filtered.add(key);
            }
         }
         return filtered;
      }
      if(((Map.Entry)iterator.next()).getValue() == null) {
         k_2.c(null);
         throw null;
      }
      throw new ClassCastException();
   }

   /**
    * Loops until the end tag (token 3) of a "true" or "false" element and returns true or false to
    * match. A start tag (token 2) must carry one of those two names, token 1 counts as corruption,
    * and other codes are passed over. So start "true" then end "true" gives true, while a start
    * tag "integer" throws.
    */
   public static final boolean readBoolean(H7.a_2 parser) {
      while(true) {
         int token = parser.nextToken();
         if(token != 0) {
            boolean result = true;
            if(token == 1) {
               throwDocumentCorrupted();
               throw null;
            }
            if(token != 2) {
               if(token != 3) {
                  continue;
               }
               String endTag = parser.x;
               if(!k_2.a(endTag, "true")) {
                  if(!k_2.a(endTag, "false")) {
                     throwDocumentCorrupted();
                     throw null;
                  }
                  result = false;
               }
               return result;
            }
            String startTag = parser.x;
            if(!k_2.a(startTag, "true") && !k_2.a(startTag, "false")) {
               throwDocumentCorrupted();
               throw null;
            }
         }
      }
   }

   /**
    * Reads one dictionary. With insideDict false, the opening "dict" start tag is consumed here
    * first. Each key's start tag, text and end tag are gathered and handed to onKey. After onKey
    * returns true, the loop goes on from wherever onKey left the shared parser. Returns on the
    * matching "dict" end tag and also on token 1.
    */
   public static final void readDict(H7.a_2 parser, boolean insideDict, L6.c_2 onKey) {
      String key = null;
      boolean skipping = false;
      // Non-zero between a key start tag and its end tag; text tokens (code 4) are stored as the
      // key only in that window.
      int readingKey = 0;
      // Nesting depth inside a value being skipped: start tags raise it and end tags lower it, so
      // a skipped <array><string/></array> takes it 1, 2, 1, 0.
      int skipDepth = 0;
      while(true) {
         int token = parser.nextToken();
         if(token != 0) {
            if(token != 1) {
               if(token != 2) {
                  if(token != 3) {
                     if(token != 4 || readingKey == 0) {
                        continue;
                     }
                     key = parser.getText();
                     continue;
                  }
                  String endTag = parser.x;
                  // While skipping, every end tag lowers the depth except a "dict" end at depth 0,
                  // which falls through and closes the dictionary even though its last value was
                  // being skipped.
                  if(skipping && (skipDepth != 0 || !k_2.a(endTag, "dict"))) {
                     skipDepth--;
                     continue;
                  }
                  if(k_2.a(endTag, "key") && readingKey != 0) {
                     k_2.c(key);
                     // The callback returns false when the value after this key must be skipped
                     skipping = !(Boolean)onKey.l(key);
                     key = null;
                     readingKey = 0;
                     continue;
                  }
                  // Any other end tag, a "dict" end while a key is still open, or one before the
                  // dictionary began means the document is malformed.
                  if(!k_2.a(endTag, "dict") || !insideDict || readingKey != 0) {
                     throwDocumentCorrupted();
                     throw null;
                  }
                  return;
               }
               String startTag = parser.x;
               if(skipping) {
                  // A "key" start tag at depth 0 ends the skipped value; skipping stops and the
                  // tag is then handled as a normal key.
                  if(skipDepth != 0 || !k_2.a(startTag, "key")) {
                     skipDepth++;
                     continue;
                  }
                  skipping = false;
               }
               // Accepts the opening tag only when the caller has not consumed it. A second "dict"
               // start inside the same dictionary is not a key, so it reaches the corruption check
               // below.
               if(k_2.a(startTag, "dict") && !insideDict) {
                  insideDict = true;
                  continue;
               }
               if(!k_2.a(startTag, "key") || readingKey != 0 || !insideDict) {
                  throwDocumentCorrupted();
                  throw null;
               }
               readingKey = 1;
               continue;
            }
            return;
         }
      }
   }

   /**
    * Expects one "string" start tag, then gathers text from tokens 4 and 6 until the matching end
    * tag, returning "" when no text arrived. Text before the start tag is ignored. A second start
    * tag, any other end tag, or token 1 throws.
    */
   public static final String readString(H7.a_2 parser) {
      int insideString = 0;
      Object content = null;
      while(true) {
         int token = parser.nextToken();
         if(token != 0) {
            if(token == 1) {
               throwDocumentCorrupted();
               throw null;
            }
            if(token != 2) {
               if(token != 3) {
                  StringBuilder builder;
                  if(token != 4) {
                     if(token != 6 || insideString == 0) {
                        continue;
                     }
                     // The first chunk is kept as a plain String, and a StringBuilder is made only
                     // when a second chunk arrives, so chunks "a" and "b" end as a builder holding
                     // "ab".
                     if(content == null) {
                        content = parser.getText();
                        continue;
                     }
                     if(!(content instanceof String)) {
                        if(content instanceof StringBuilder) {
                           ((StringBuilder)content).append(parser.getText());
                        }
                        continue;
                     }
                     builder = new StringBuilder((String)content);
                     builder.append(parser.getText());
                  }
                  else {
                     if(insideString == 0) {
                        continue;
                     }
                     if(content == null) {
                        content = parser.getText();
                        continue;
                     }
                     if(!(content instanceof String)) {
                        if(content instanceof StringBuilder) {
                           ((StringBuilder)content).append(parser.getText());
                        }
                        continue;
                     }
                     builder = new StringBuilder((String)content);
                     builder.append(parser.getText());
                  }
                  content = builder;
                  continue;
               }
               if(insideString == 0 || !k_2.a(parser.x, "string")) {
                  throwDocumentCorrupted();
                  throw null;
               }
               String text;
               if(content == null) {
                  text = "";
               }
               else if(content instanceof String) {
                  text = (String)content;
               }
               else {
                  if(!(content instanceof StringBuilder)) {
                     throwDocumentCorrupted();
                     throw null;
                  }
                  text = ((StringBuilder)content).toString();
                  k_2.e("toString(...)", text);
               }
               return text;
            }
            if(insideString != 0 || !k_2.a(parser.x, "string")) {
               throwDocumentCorrupted();
               throw null;
            }
            insideString = 1;
         }
      }
   }

   /**
    * Only onStart is compared between compositions. The other four arguments are never checked,
    * and their slots get constant bits from changed | 6 and 0x6d80. When the body runs, the
    * observer is built from the activity and onStart alone; onCreate, onResume, onPause and onStop
    * are not passed to it.
    */
   public static final void ActivityLifecycleEffect(L6.a_2 onCreate, L6.a_2 onStart, L6.a_2 onResume, L6.a_2 onPause, L6.a_2 onStop, p_2 composer, int changed) {
      composer.T(-1689799177);
      int dirty = changed | 6;
      // (changed & 0x30) == 0 means the caller gave no slot value for onStart, so composer.h is
      // asked; 32 in that slot marks it changed and 16 unchanged.
      int flags = ((changed & 0x30) == 0 ? dirty | (composer.h(onStart) ? 32 : 16) : dirty) | 0x6d80;
      L6.a_2 restartOnCreate;
      L6.a_2 restartOnResume;
      L6.a_2 restartOnPause;
      L6.a_2 restartOnStop;
      // 9362 is 0x2492: bit 0 clear and bit 1 set, plus the low bit of slots one to four, which is
      // the all-unchanged pattern under the 0x2493 mask. composer.x() must also agree before
      // composer.L() skips the body.
      if((flags & 0x2493) == 9362 && composer.x()) {
         composer.L();
         restartOnCreate = onCreate;
         restartOnResume = onResume;
         restartOnPause = onPause;
         restartOnStop = onStop;
      }
      else {
         Activity activity = findActivity(composer);
         n_2 unit = n_2.a;
         composer.R(325735975);
         // Slot two always holds 0x180 from 0x6d80 and can never equal 256; slots three and four
         // are likewise pinned. In practice only a new activity or the onStart slot reading 32
         // rebuilds the observer.
         boolean invalid = (flags & 0x70) == 32 | (composer.h(activity) | (flags & 0xe) == 4) | (flags & 0x380) == 256
               | (flags & 0x1c00) == 2048 | (flags & 0xe000) == 16384;
         Object remembered = composer.G();
         // V.l_2.a is the same value EditorTextEffects keeps in a variable named empty; the first
         // composition meets it here and always creates the observer.
         if(invalid || remembered == V.l_2.a) {
            remembered = new ActivityCallbacksObserver(activity, null, onStart, null, null, null);
            composer.b0(remembered);
         }
         L6.c_2 observer = (L6.c_2)remembered;
         composer.p(false);
         V.d_2.c(unit, observer, composer);
         // After a full run the restart object gets null for the four unchecked callbacks, so a
         // restart passes on only onStart.
         restartOnCreate = null;
         restartOnResume = null;
         restartOnPause = null;
         restartOnStop = null;
      }
      m0_2 scope = composer.r();
      if(scope != null) {
         // Stored only when composer.r() returns a scope; it carries the original changed, not the
         // computed flags.
         scope.d = new AutoCompleteContent(restartOnCreate, onStart, restartOnResume, restartOnPause, restartOnStop, changed);
      }
   }

   /**
    * Same as parsePlistMap except that ParseDictLambda receives 1 instead of 0. readDict starts
    * with insideDict false, so the opening dict tag is read here, and z6.e_2.b gives the result
    * once the dictionary is consumed.
    */
   public static final Map parsePlistDictionary(H7.a_2 parser, HashMap rules) {
      z6.e_2 builder = new z6.e_2();
      readDict(parser, false, new ParseDictLambda(parser, rules, builder, 1));
      return builder.b();
   }

   public static final Map parsePlistMap(H7.a_2 parser, HashMap rules) {
      z6.e_2 builder = new z6.e_2();
      readDict(parser, false, new ParseDictLambda(parser, rules, builder, 0));
      return builder.b();
   }

   /**
    * Reads an "array" element whose children must each be a "dict". Each dict becomes one rule,
    * read by readDict with insideDict true because its start tag was consumed here. Returns on the
    * closing "array" tag or token 1. Other end tags inside the array are passed over, and an end
    * tag before the array opens throws.
    */
   public static final List parseRuleArray(H7.a_2 parser, HashMap rules) {
      z6.b_2 result = p7.b_2.d();
      int insideArray = 0;
      while(true) {
         int token = parser.nextToken();
         if(token != 0) {
            if(token != 1) {
               Object rule = null;
               if(token == 2) {
                  if(insideArray == 0) {
                     if(!k_2.a(parser.x, "array")) {
                        throwDocumentCorrupted();
                        throw null;
                     }
                     insideArray = 1;
                     continue;
                  }
                  String tag = parser.x;
                  k_2.c(tag);
                  if(!tag.equals("dict")) {
                     throwDocumentCorrupted();
                     throw null;
                  }
                  // One holder per field ParseDictCollector may fill; captures and patterns start
                  // from w_2.f and v_2.f, so the reads below get those values when the dict never
                  // sets them.
                  x_2 nameRef = new x_2(0);
                  x_2 contentNameRef = new x_2(0);
                  x_2 matchRef = new x_2(0);
                  x_2 beginRef = new x_2(0);
                  x_2 endRef = new x_2(0);
                  M6.t_2 applyEndPatternLastRef = new M6.t_2(0);
                  x_2 whileRef = new x_2(0);
                  x_2 includeRef = new x_2(0);
                  x_2 capturesRef = new x_2(0);
                  capturesRef.f = w_2.f;
                  x_2 beginCapturesRef = new x_2(0);
                  x_2 endCapturesRef = new x_2(0);
                  x_2 whileCapturesRef = new x_2(0);
                  x_2 patternsRef = new x_2(0);
                  patternsRef.f = v_2.f;
                  readDict(parser, true, new ParseDictCollector(nameRef, parser, contentNameRef, matchRef, beginRef, endRef, applyEndPatternLastRef, whileRef, includeRef, capturesRef, rules, beginCapturesRef, endCapturesRef, whileCapturesRef, patternsRef));
                  // The rule kind follows a fixed order: a match value gives PatternRule, else a
                  // while value gives BeginWhileRule, else a begin value gives BeginEndRule, else
                  // include gives IncludeRule. A dict holding both match and begin therefore
                  // becomes a PatternRule.
                  Object match = matchRef.f;
                  if(match != null) {
                     String name = (String)nameRef.f;
                     String matchPattern = (String)match;
                     Map captures = (Map)capturesRef.f;
                     rule = new PatternRule(name, matchPattern, captures);
                  }
                  else {
                     Object whilePattern = whileRef.f;
                     if(whilePattern != null) {
                        String name = (String)nameRef.f;
                        String contentName = (String)contentNameRef.f;
                        String begin = (String)beginRef.f;
                        // A while value without begin leaves rule null, and include is then not
                        // consulted.
                        if(begin != null) {
                           String whileValue = (String)whilePattern;
                           // beginCaptures and whileCaptures fall back to the shared captures
                           // value when the dict gave none; BeginEndRule below does the same for
                           // its begin and end captures.
                           Map beginCaptures = (Map)beginCapturesRef.f;
                           if(beginCaptures == null) {
                              beginCaptures = (Map)capturesRef.f;
                           }
                           Map whileCaptures = (Map)whileCapturesRef.f;
                           if(whileCaptures == null) {
                              whileCaptures = (Map)capturesRef.f;
                           }
                           List patterns = (List)patternsRef.f;
                           rule = new BeginWhileRule(name, contentName, begin, whileValue, beginCaptures, whileCaptures, patterns);
                        }
                     }
                     else {
                        Object begin = beginRef.f;
                        if(begin != null) {
                           String name = (String)nameRef.f;
                           String contentName = (String)contentNameRef.f;
                           String beginPattern = (String)begin;
                           String end = (String)endRef.f;
                           // A begin value without end also leaves rule null.
                           if(end != null) {
                              boolean applyEndPatternLast = applyEndPatternLastRef.f;
                              Map beginCaptures = (Map)beginCapturesRef.f;
                              if(beginCaptures == null) {
                                 beginCaptures = (Map)capturesRef.f;
                              }
                              Map endCaptures = (Map)endCapturesRef.f;
                              if(endCaptures == null) {
                                 endCaptures = (Map)capturesRef.f;
                              }
                              List patterns = (List)patternsRef.f;
                              rule = new BeginEndRule(name, contentName, beginPattern, end, applyEndPatternLast, beginCaptures, endCaptures, patterns);
                           }
                        }
                        else {
                           Object include = includeRef.f;
                           if(include != null) {
                              String includeValue = (String)include;
                              rule = new IncludeRule(includeValue);
                           }
                        }
                     }
                  }
                  // rule is still null here when none of the accepted key combinations was
                  // present; it passes through k_2.c before being added.
                  k_2.c(rule);
                  result.add(rule);
                  continue;
               }
               if(token != 3) {
                  continue;
               }
               if(insideArray == 0) {
                  throwDocumentCorrupted();
                  throw null;
               }
               if(!k_2.a(parser.x, "array")) {
                  continue;
               }
            }
            return p7.b_2.b(result);
         }
      }
   }

   public static c1.d_2 getUnitScale() {
      return new c1.d_2(1.0f, 1.0f);
   }

   /**
    * API 23 and later go through G1.c_2.n. Below that, PopupWindow's mOverlapAnchor field is
    * looked up once by reflection and written when found. A missing field or a failed write is
    * only logged under "PopupWindowCompatApi21", and the call returns normally.
    */
   public static void setOverlapAnchor(app.window.A popupWindow, boolean overlapAnchor) {
      if(Build.VERSION.SDK_INT >= 23) {
         G1.c_2.n(popupWindow, overlapAnchor);
         return;
      }
      if(!ComposeUtils.overlapAnchorFieldFetched) {
         try {
            ComposeUtils.overlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor");
            ComposeUtils.overlapAnchorField.setAccessible(true);
         }
         catch(NoSuchFieldException noSuchFieldException) {
            Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", noSuchFieldException);
         }
         ComposeUtils.overlapAnchorFieldFetched = true;
      }
      if(ComposeUtils.overlapAnchorField != null) {
         try {
            ComposeUtils.overlapAnchorField.set(popupWindow, Boolean.valueOf(overlapAnchor));
         }
         catch(IllegalAccessException illegalAccessException) {
            Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", illegalAccessException);
         }
      }
   }

   /**
    * Same split as setOverlapAnchor, but it reflects the setWindowLayoutType(int) method. Lookup
    * and invoke failures are swallowed without logging, so below API 23 the call may do nothing.
    */
   public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
      if(Build.VERSION.SDK_INT >= 23) {
         G1.c_2.o(popupWindow, layoutType);
         return;
      }
      if(!ComposeUtils.setWindowLayoutTypeMethodFetched) {
         try {
            ComposeUtils.setWindowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", Integer.TYPE);
            ComposeUtils.setWindowLayoutTypeMethod.setAccessible(true);
         }
         catch(Exception ignored) {
         }
         ComposeUtils.setWindowLayoutTypeMethodFetched = true;
      }
      Method method = ComposeUtils.setWindowLayoutTypeMethod;
      if(method != null) {
         try {
            method.invoke(popupWindow, layoutType);
         }
         catch(Exception ignored) {
         }
      }
   }

   /**
    * Runs its effect only for a FileNode whose directory flag is set; any other node composes
    * nothing here. The ActionHandler built from node, 9 and callback is rebuilt when either slot
    * reads changed, and V.d_2.c is keyed on node.
    */
   public static final void DirectoryNodeEffect(StorageNode node, L6.a_2 callback, p_2 composer, int changed) {
      k_2.f("node", node);
      k_2.f("callback", callback);
      composer.T(564296446);
      int dirty;
      // Node slot: 4 when composer.f reports node as changed, 2 otherwise; callback uses 32 and 16
      // in the next slot. A changed node with an unchanged callback gives 4 | 16 on top of
      // changed's bits.
      if((changed & 6) == 0) {
         dirty = (composer.f(node) ? 4 : 2) | changed;
      }
      else {
         dirty = changed;
      }
      if((changed & 0x30) == 0) {
         dirty |= composer.h(callback) ? 32 : 16;
      }
      // 0x13 covers bits 0 and 1 and the low bit of the callback slot; 18 (0x12) means both
      // arguments unchanged.
      if((dirty & 0x13) == 18 && composer.x()) {
         composer.L();
      }
      else if(node instanceof FileNode && ((FileNode)node).directory) {
         composer.R(987729132);
         int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : 1);
         Object remembered = composer.G();
         if(invalid != 0 || remembered == V.l_2.a) {
            remembered = new ActionHandler(node, 9, callback);
            composer.b0(remembered);
         }
         L6.c_2 effect = (L6.c_2)remembered;
         composer.p(false);
         V.d_2.c(node, effect, composer);
      }
      m0_2 scope = composer.r();
      if(scope != null) {
         scope.d = new NodeRestartLambda(node, callback, changed, 9);
      }
   }

   /**
    * Starts up to four keyed effects on the text: a RulesApplier, a ContentRendererLambda only
    * when onRender is non-null, an IndentTextAction, and a SpanAttachAction for autoCompletion.
    * Each effect object is remembered and rebuilt only when its own inputs change, so a new
    * baseIndent rebuilds only the indent effect.
    */
   public static final void EditorTextEffects(AppContextWrapper context, EditableSpannable text, List rules, L6.c_2 onRender, boolean renderEnabled, List indentRules, String baseIndent, boolean autoIndent, boolean smartIndent, AutoCompletionEngine autoCompletion, p_2 composer, int changed, int defaults) {
      k_2.f("context", context);
      k_2.f("text", text);
      k_2.f("indentRules", indentRules);
      k_2.f("baseIndent", baseIndent);
      composer.T(-1082784246);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.f(context) : composer.h(context)) ? 4 : 2) | changed;
      }
      else {
         dirty = changed;
      }
      if((changed & 0x30) == 0) {
         dirty |= composer.h(text) ? 32 : 16;
      }
      if((changed & 0x180) == 0) {
         dirty |= composer.h(rules) ? 256 : 128;
      }
      if((changed & 0xc00) == 0) {
         dirty |= composer.h(onRender) ? 2048 : 1024;
      }
      if((changed & 0x6000) == 0) {
         dirty |= composer.g(renderEnabled) ? 16384 : 8192;
      }
      if((0x30000 & changed) == 0) {
         dirty |= composer.h(indentRules) ? 131072 : 65536;
      }
      if((0x180000 & changed) == 0) {
         dirty |= composer.f(baseIndent) ? 1048576 : 524288;
      }
      // Bit 0x80 of defaults means autoIndent was left at its default; its slot is then filled
      // with 0xc00000, and autoIndent becomes true before use.
      int autoIndentDefault = 0x80 & defaults;
      if(autoIndentDefault != 0) {
         dirty |= 0xc00000;
      }
      else if((changed & 0xc00000) == 0) {
         dirty |= composer.g(autoIndent) ? 8388608 : 4194304;
      }
      if((changed & 0x6000000) == 0) {
         dirty |= composer.g(smartIndent) ? 67108864 : 33554432;
      }
      // Bit 0x40000000 of changed picks composer.h over composer.f for autoCompletion, the same
      // way bit 8 does for context.
      int flags = (changed & 0x30000000) == 0 ? dirty | (((changed & 0x40000000) == 0 ? composer.f(autoCompletion) : composer.h(autoCompletion)) ? 536870912 : 268435456)
            : dirty;
      // 0x12492493 tests the low bits of all ten argument slots; 306783378 (0x12492492) is the
      // pattern for every slot unchanged.
      if((flags & 0x12492493) == 306783378 && composer.x()) {
         composer.L();
      }
      else {
         boolean completionChanged = true;
         if(autoIndentDefault != 0) {
            autoIndent = true;
         }
         n_2 unit = n_2.a;
         composer.R(-1575241682);
         // The rules effect is rebuilt whenever composer.h reports rules, text or indentRules as
         // new, independent of the dirty flags; V.d_2.f gets the constant n_2.a as its key.
         boolean invalidRules = composer.h(rules) | composer.h(text) | composer.h(indentRules);
         Object rulesRemembered = composer.G();
         S_2 empty = V.l_2.a;
         if(invalidRules || rulesRemembered == empty) {
            rulesRemembered = new RulesApplier(rules, text, indentRules, null);
            composer.b0(rulesRemembered);
         }
         L6.e_2 rulesEffect = (L6.e_2)rulesRemembered;
         composer.p(false);
         V.d_2.f(rulesEffect, composer, unit);
         // This group opens whether or not onRender is set and closes at the p(false) after the
         // if, so both paths leave groups balanced.
         composer.R(-1575238314);
         if(onRender != null) {
            com.daltalin.core.Companion companion = AppContextWrapper.Companion;
            RailItem theme = context.rememberNavigator(composer);
            Boolean enabled = renderEnabled;
            composer.R(-1575234848);
            // (flags & 0xe000) == 16384 is the renderEnabled slot marked changed; theme comes from
            // context.rememberNavigator, so a different theme also rebuilds the renderer.
            boolean invalidRenderer = (flags & 0xe000) == 16384 | (composer.h(onRender) | composer.h(text) | composer.h(theme));
            Object rendererRemembered = composer.G();
            if(invalidRenderer || rendererRemembered == empty) {
               ContentRendererLambda renderer = new ContentRendererLambda(text, theme, onRender, renderEnabled, null);
               composer.b0(renderer);
               rendererRemembered = renderer;
            }
            L6.e_2 rendererEffect = (L6.e_2)rendererRemembered;
            composer.p(false);
            V.d_2.g(theme, enabled, rendererEffect, composer);
         }
         composer.p(false);
         Boolean smart = smartIndent;
         composer.R(-1575225450);
         // Slots 0x380000, 0x1c00000 and 0xe000000 hold baseIndent, autoIndent and smartIndent,
         // each compared with its changed value (1048576, 8388608, 67108864). V.d_2.g below is
         // keyed on baseIndent and smartIndent only.
         boolean invalidIndent = composer.h(text) | (flags & 0x380000) == 1048576 | (flags & 0x1c00000) == 8388608
               | (flags & 0xe000000) == 67108864;
         Object indentRemembered = composer.G();
         if(invalidIndent || indentRemembered == empty) {
            IndentTextAction indent = new IndentTextAction(text, baseIndent, autoIndent, smartIndent, null);
            composer.b0(indent);
            indentRemembered = indent;
         }
         L6.e_2 indentEffect = (L6.e_2)indentRemembered;
         composer.p(false);
         V.d_2.g(baseIndent, smart, indentEffect, composer);
         composer.R(-1575216840);
         // completionChanged is always true, so this is true when the autoCompletion slot reads
         // 536870912, when bit 0x40000000 is set and composer.h reports autoCompletion, or when
         // text changes.
         boolean invalidCompletion = ((flags & 0x70000000) != 536870912 && ((flags & 0x40000000) == 0 || !composer.h(autoCompletion)) ? false : completionChanged)
               | composer.h(text);
         Object completionRemembered = composer.G();
         if(invalidCompletion || completionRemembered == empty) {
            completionRemembered = new SpanAttachAction(autoCompletion, text, null);
            composer.b0(completionRemembered);
         }
         L6.e_2 completionEffect = (L6.e_2)completionRemembered;
         composer.p(false);
         V.d_2.f(completionEffect, composer, autoCompletion);
      }
      m0_2 scope = composer.r();
      if(scope != null) {
         // autoIndent here is its resolved value, while defaults passes through unchanged, so a
         // restart resolves the default again to true.
         scope.d = new EditorContentRenderer(context, text, rules, onRender, renderEnabled, indentRules, baseIndent, autoIndent, smartIndent, autoCompletion, changed, defaults);
      }
   }

   /**
    * Expects the array's opening token to be consumed already and reads until ordinal 4 or a null
    * token. Ordinal 1 goes to skipObject and 3 to a nested skipArray. Ordinals 7 to 12 are single
    * tokens, and any other throws IllegalStateException naming the token.
    */
   public static final void skipArray(V3.g_2 reader) {
      while(true) {
         V3.i token = reader.g();
         if(token == null) {
            return;
         }
         int ordinal = token.ordinal();
         if(ordinal != 1) {
            if(ordinal != 3) {
               if(ordinal != 4) {
                  switch(ordinal) {
                     case 7:
                     case 8:
                     case 9:
                     case 10:
                     case 11:
                     case 12:
                        continue;
                     default:
                        throw new IllegalStateException("Unexpected token " + token);
                  }
               }
               return;
            }
            skipArray(reader);
            continue;
         }
         skipObject(reader);
      }
   }

   /**
    * Resolves defaults, then forwards to y_2.i with true as its fifth argument, where LazyRow
    * passes false. Bit 1 of defaults replaces modifier with i0.o_2.a, and bit 2 replaces state
    * with D.G_2.a(0, composer, 3).
    */
   public static final void LazyColumn(i0.r_2 modifier, D_2 state, T_2 contentPadding, boolean reverseLayout, C.h_2 verticalArrangement, i0.c_2 horizontalAlignment, z.o_2 flingBehavior, boolean userScrollEnabled, L6.c_2 content, p_2 composer, int changed, int defaults) {
      composer.T(-740714857);
      int modifierDefault = defaults & 1;
      int dirty;
      i0.r_2 actualModifier;
      if(modifierDefault != 0) {
         dirty = changed | 6;
         actualModifier = modifier;
      }
      else if((changed & 6) == 0) {
         actualModifier = modifier;
         dirty = (composer.f(modifier) ? 4 : 2) | changed;
      }
      else {
         actualModifier = modifier;
         dirty = changed;
      }
      D_2 actualState;
      if((changed & 0x30) == 0) {
         int stateFlag;
         if((defaults & 2) == 0) {
            actualState = state;
            if(composer.f(state)) {
               stateFlag = 32;
            }
            else {
               stateFlag = 16;
            }
         }
         else {
            actualState = state;
            stateFlag = 16;
         }
         dirty |= stateFlag;
      }
      else {
         actualState = state;
      }
      int withParams = dirty | 0xd80;
      if((changed & 0x6000) == 0) {
         withParams = dirty | 0x2d80;
      }
      // Only modifier, state and content are compared through composer.f or composer.h. The other
      // six slots take constant bits from 0xd80, 0x2d80, 0xb0000 or 0x30000 and 0xc00000, or
      // changed's own bits, so a change to those arguments alone is not detected here.
      int flags = ((0x180000 & changed) == 0 ? 0xb0000 | withParams : 0x30000 | withParams) | 0xc00000;
      if((0x6000000 & changed) == 0) {
         flags |= composer.h(content) ? 67108864 : 33554432;
      }
      C.h_2 actualArrangement;
      i0.c_2 actualAlignment;
      z.o_2 actualFling;
      T_2 actualPadding;
      // 38347922 is 0x2492492: the low bit of each of the nine slots, with bit 0 clear.
      if((0x2492493 & flags) == 38347922 && composer.x()) {
         composer.L();
         actualArrangement = verticalArrangement;
         actualAlignment = horizontalAlignment;
         actualFling = flingBehavior;
         actualPadding = contentPadding;
      }
      else {
         composer.N();
         int resolved;
         // Bit 0 of changed with composer.w() false keeps every argument as passed and clears the
         // arrangement and fling slots with ~0x38e000, and also the state slot when bit 2 of
         // defaults is set.
         if((changed & 1) != 0 && !composer.w()) {
            composer.L();
            resolved = ((defaults & 2) != 0 ? flags & ~0x70 : flags) & ~0x38e000;
            actualPadding = contentPadding;
            actualArrangement = verticalArrangement;
            actualAlignment = horizontalAlignment;
            actualFling = flingBehavior;
         }
         else {
            // On this path padding, arrangement, alignment, fling, reverseLayout and
            // userScrollEnabled become zero padding, j_2.c, i0.b_2.F, A4.b_2.c(composer), false
            // and true, whatever the caller passed.
            actualModifier = modifierDefault != 0 ? i0.o_2.a : actualModifier;
            if((defaults & 2) != 0) {
               actualState = D.G_2.a(0, composer, 3);
               flags &= ~0x70;
            }
            float zero = 0;
            U_2 padding = new U_2(zero, zero, zero, zero);
            C.b_2 top = j_2.c;
            i0.g_2 start = i0.b_2.F;
            actualFling = A4.b_2.c(composer);
            resolved = flags & ~0x38e000;
            actualArrangement = (C.h_2)(Object)top;
            actualPadding = (T_2)(Object)padding;
            actualAlignment = (i0.c_2)(Object)start;
            reverseLayout = false;
            userScrollEnabled = true;
         }
         composer.q();
         // Flags are repacked to y_2.i's order. Slots 0 to 3 stay, and 0x6000 marks the constant
         // true in slot 4. userScrollEnabled moves from 0x1c00000 to 0x380000 (>> 3) and alignment
         // from 0x70000 to 0xe000000 (<< 9). In the second int, content moves from 0xe000000 to
         // 0x380 (>> 18).
         y_2.i(actualModifier, actualState, actualPadding, reverseLayout, true, actualFling, userScrollEnabled, 0, actualAlignment, actualArrangement, null, null, content, composer,
               resolved & 0xe | 0x6000 | resolved & 0x70 | resolved & 0x380 | resolved & 0x1c00 | resolved >> 3 & 0x380000 | resolved << 9 & 0xe000000,
               resolved >> 18 & 0x380, 3200);
      }
      m0_2 scope = composer.r();
      if(scope != null) {
         scope.d = new D.b_2(actualModifier, actualState, actualPadding, reverseLayout, actualArrangement, actualAlignment, actualFling, userScrollEnabled, content, changed, defaults);
      }
   }

   /**
    * Consumes the rest of an object whose opening token was already read. Ordinal 2 ends it, and
    * ordinal 5 is followed by one value passed to skipNextValue. A null token returns, and any
    * other token leaves the loop and throws.
    */
   public static final void skipObject(V3.g_2 reader) {
      V3.i token;
      while(true) {
         token = reader.g();
         if(token == null) {
            return;
         }
         int ordinal = token.ordinal();
         if(ordinal == 2) {
            return;
         }
         if(ordinal != 5) {
            break;
         }
         skipNextValue(reader);
      }
      throw new IllegalStateException("Unexpected token " + token);
   }

   /**
    * Like LazyColumn but without a defaults mask, so modifier and state are always the caller's,
    * and y_2.i gets false as its fifth argument. On the default path, padding, arrangement
    * (j_2.a), alignment (i0.b_2.C), fling, reverseLayout and userScrollEnabled become fixed
    * values.
    */
   public static final void LazyRow(i0.r_2 modifier, D_2 state, T_2 contentPadding, boolean reverseLayout, C.e_2 horizontalArrangement, i0.h_2 verticalAlignment, z.o_2 flingBehavior, boolean userScrollEnabled, L6.c_2 content, p_2 composer, int changed) {
      composer.T(-1724297413);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.f(modifier) ? 4 : 2) | changed;
      }
      else {
         dirty = changed;
      }
      if((changed & 0x30) == 0) {
         dirty |= composer.f(state) ? 32 : 16;
      }
      int withParams = dirty | 0xd80;
      if((changed & 0x6000) == 0) {
         withParams = dirty | 0x2d80;
      }
      int flags = ((0x180000 & changed) == 0 ? 0xb0000 | withParams : 0x30000 | withParams) | 0xc00000;
      if((0x6000000 & changed) == 0) {
         flags |= composer.h(content) ? 67108864 : 33554432;
      }
      T_2 actualPadding;
      C.e_2 actualArrangement;
      i0.h_2 actualAlignment;
      z.o_2 actualFling;
      if((0x2492493 & flags) == 38347922 && composer.x()) {
         composer.L();
         actualPadding = contentPadding;
         actualArrangement = horizontalArrangement;
         actualAlignment = verticalAlignment;
         actualFling = flingBehavior;
      }
      else {
         composer.N();
         int resolved;
         if((changed & 1) != 0 && !composer.w()) {
            composer.L();
            resolved = flags & ~0x38e000;
            actualPadding = contentPadding;
            actualArrangement = horizontalArrangement;
            actualAlignment = verticalAlignment;
            actualFling = flingBehavior;
         }
         else {
            float zero = 0;
            U_2 padding = new U_2(zero, zero, zero, zero);
            C.e_2 start = j_2.a;
            actualAlignment = i0.b_2.C;
            actualFling = A4.b_2.c(composer);
            resolved = flags & ~0x38e000;
            actualArrangement = (C.e_2)(Object)start;
            actualPadding = (T_2)(Object)padding;
            reverseLayout = false;
            userScrollEnabled = true;
         }
         composer.q();
         // Alignment and arrangement land at arguments 10 and 11 here. So alignment moves from
         // 0x70000 to 0xe (>> 15) and content to 0x380 (>> 18) in the second int, while
         // userScrollEnabled still moves >> 3 to 0x380000.
         y_2.i(modifier, state, actualPadding, reverseLayout, false, actualFling, userScrollEnabled, 0, null, null, actualAlignment, actualArrangement, content, composer,
               resolved & 0xe | 0x6000 | resolved & 0x70 | resolved & 0x380 | resolved & 0x1c00 | resolved >> 3 & 0x380000,
               resolved >> 15 & 0xe | resolved >> 18 & 0x380, 896);
      }
      m0_2 scope = composer.r();
      if(scope != null) {
         scope.d = new D.c_2(modifier, state, actualPadding, reverseLayout, actualArrangement, actualAlignment, actualFling, userScrollEnabled, content, changed);
      }
   }

   /**
    * Reads exactly one token and lets skipValue consume whatever it opens; skipObject uses this to
    * pass over each member's value.
    */
   public static final void skipNextValue(V3.g_2 reader) {
      V3.i token = reader.g();
      k_2.e("nextToken(...)", token);
      skipValue(reader, token);
   }

   /**
    * Forwards callback as the onStart argument of ActivityLifecycleEffect, with the other four
    * null. dirty << 3 & 0x70 moves the callback slot from 0xe to onStart's 0x70, so a changed 4
    * becomes 32.
    */
   public static final void ActivityEffect(L6.a_2 callback, p_2 composer, int changed) {
      k_2.f("callback", callback);
      composer.T(957854708);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.h(callback) ? 4 : 2) | changed;
      }
      else {
         dirty = changed;
      }
      // (dirty & 3) == 2 holds when the callback slot was filled with 2, i.e. composer.h reported
      // it unchanged or changed supplied that value.
      if((dirty & 3) == 2 && composer.x()) {
         composer.L();
      }
      else {
         ActivityLifecycleEffect(null, callback, null, null, null, composer, dirty << 3 & 0x70);
      }
      m0_2 scope = composer.r();
      if(scope != null) {
         scope.d = new ActivityEffectRestart(changed, 0, callback);
      }
   }

   /**
    * Acts on a token already read: ordinal 1 skips an object, 3 an array, 7 to 12 need nothing
    * more, and others throw. The three skip methods recurse into each other, so stack depth grows
    * with the nesting depth of the input.
    */
   public static final void skipValue(V3.g_2 reader, V3.i token) {
      int ordinal = token.ordinal();
      if(ordinal != 1) {
         if(ordinal != 3) {
            switch(ordinal) {
               case 7:
               case 8:
               case 9:
               case 10:
               case 11:
               case 12:
                  return;
               default:
                  throw new IllegalStateException("Unexpected token " + token);
            }
         }
         skipArray(reader);
         return;
      }
      skipObject(reader);
   }

   /**
    * Bit 0x20 of defaults replaces spanStyles with v_2.f; the fourth Y0.c_2 argument is always
    * v_2.f, and maxLines, false and constraints go straight to Q0.a_2.
    */
   public static Q0.a_2 createParagraph(String text, J_2 style, long constraints, c1.c_2 density, V0.d_2 fontFamilyResolver, List spanStyles, int maxLines, int defaults) {
      List empty = v_2.f;
      List actualSpanStyles = (defaults & 0x20) != 0 ? empty : spanStyles;
      return new Q0.a_2(new Y0.c_2(text, style, actualSpanStyles, empty, fontFamilyResolver, density), maxLines, false, constraints);
   }

   /**
    * A Y2.a_2 owner answers with its C field whatever kind is. Otherwise w.i.c(kind) must give 0,
    * which returns Integer.MIN_VALUE, or 1, which returns Integer.MAX_VALUE; any other result
    * throws E5.m_2.
    */
   public static final int boundaryValue(ComposeUtils owner, int kind) {
      if(owner instanceof Y2.a_2) {
         return ((Y2.a_2)owner).C;
      }
      switch(w.i.c(kind)) {
         case 0: {
            return Integer.MIN_VALUE;
         }
         case 1: {
            return Integer.MAX_VALUE;
         }
         default: {
            throw new E5.m_2();
         }
      }
   }

   /**
    * With no current window, group.renderPlaceholder draws, or, when group is also null, y_2.j
    * shows D4.a_2.I(2131886401, composer). With a current window, current.renderGroupItem draws in
    * a group keyed by current. Unless skipFocus is set, a StatusEffect is also started with the
    * X0_2 read from composer.k(r0_2.n).
    */
   public static final void WindowNavigationBar(WindowGroup group, Window2 current, boolean skipFocus, p_2 composer, int changed) {
      composer.T(-1584065037);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.f(group) : composer.h(group)) ? 4 : 2) | changed;
      }
      else {
         dirty = changed;
      }
      if((changed & 0x30) == 0) {
         dirty |= composer.h(current) ? 32 : 16;
      }
      if((changed & 0x180) == 0) {
         dirty |= composer.g(skipFocus) ? 256 : 128;
      }
      if((dirty & 0x93) == 146 && composer.x()) {
         composer.L();
      }
      else {
         // Stays null unless the placeholder was drawn, which is how the fallback text is chosen.
         n_2 shown = null;
         if(current == null) {
            composer.R(204146854);
            composer.R(1807701167);
            if(group != null) {
               group.renderPlaceholder(composer);
               shown = n_2.a;
            }
            composer.p(false);
            if(shown == null) {
               y_2.j(D4.a_2.I(2131886401, composer), 0L, composer, 0);
            }
            composer.p(false);
         }
         else {
            composer.R(204252409);
            composer.P(1807704010, current);
            // dirty >> 3 & 0xe moves current's slot from 0x70 into the lowest slot of the int
            // given to renderGroupItem.
            current.renderGroupItem(dirty >> 3 & 0xe, composer);
            composer.p(false);
            if(!skipFocus) {
               X0_2 keyboardController = (X0_2)composer.k(r0_2.n);
               composer.R(1807711405);
               // The StatusEffect is rebuilt when current or the controller changes, but V.d_2.f
               // is keyed on current alone.
               boolean invalid = composer.h(current) | composer.f(keyboardController);
               Object remembered = composer.G();
               if(invalid || remembered == V.l_2.a) {
                  remembered = new StatusEffect(current, keyboardController, null);
                  composer.b0(remembered);
               }
               L6.e_2 keyboardEffect = (L6.e_2)remembered;
               composer.p(false);
               V.d_2.f(keyboardEffect, composer, current);
            }
            composer.p(false);
         }
      }
      m0_2 scope = composer.r();
      if(scope != null) {
         scope.d = new DialogContent(group, current, skipFocus, changed, 1);
      }
   }

   /**
    * Filters windows to those whose group equals group, checks current against that list, and lays
    * out p1_2.a with a ScaffoldTopBar, two WindowLambda slots and a ScaffoldBody. It also
    * remembers a WindowScope, an ItemsSync effect, an onBack handler and a positioning callback.
    * Eleven arguments need two ints: ten slots in changed and onLayout in changed1.
    */
   public static final void WindowGroupScaffold(RailItem theme, WindowGroup group, List windows, Window2 current, Scope mode, String title, L6.e_2 navigationIcon, boolean skipFocus, L6.c_2 changeCurrentWindow, L6.c_2 changeFullscreenMode, L6.g_2 onLayout, p_2 composer, int changed, int changed1) {
      k_2.f("theme", theme);
      k_2.f("windows", windows);
      k_2.f("title", title);
      k_2.f("navigationIcon", navigationIcon);
      k_2.f("changeCurrentWindow", changeCurrentWindow);
      k_2.f("changeFullscreenMode", changeFullscreenMode);
      k_2.f("onLayout", onLayout);
      composer.T(-1757383234);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.f(theme) ? 4 : 2) | changed;
      }
      else {
         dirty = changed;
      }
      if((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? composer.f(group) : composer.h(group)) ? 32 : 16;
      }
      if((changed & 0x180) == 0) {
         dirty |= composer.h(windows) ? 256 : 128;
      }
      if((changed & 0xc00) == 0) {
         dirty |= composer.h(current) ? 2048 : 1024;
      }
      if((changed & 0x6000) == 0) {
         dirty |= composer.f(mode) ? 16384 : 8192;
      }
      if((0x30000 & changed) == 0) {
         dirty |= composer.f(title) ? 131072 : 65536;
      }
      if((0x180000 & changed) == 0) {
         dirty |= composer.h(navigationIcon) ? 1048576 : 524288;
      }
      if((0xc00000 & changed) == 0) {
         dirty |= composer.g(skipFocus) ? 8388608 : 4194304;
      }
      if((0x6000000 & changed) == 0) {
         dirty |= composer.h(changeCurrentWindow) ? 67108864 : 33554432;
      }
      if((0x30000000 & changed) == 0) {
         dirty |= composer.h(changeFullscreenMode) ? 536870912 : 268435456;
      }
      int dirty1;
      if((changed1 & 6) == 0) {
         dirty1 = changed1 | (composer.h(onLayout) ? 4 : 2);
      }
      else {
         dirty1 = changed1;
      }
      if((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.x()) {
         composer.L();
      }
      else {
         Iterable iterable = (Iterable)windows;
         ArrayList groupWindows = new ArrayList();
         for(Object window: iterable) {
            if(k_2.a(((Window2)window).group, group)) {
               groupWindows.add(window);
            }
         }
         List groupList = y6.n_2.X(groupWindows);
         // Worked cases: current from another group throws the first exception; a null current
         // passes only when the group has no windows; current in the group but missing from
         // windows throws the second.
         if((current != null && !k_2.a(current.group, group) ? 0 : 1) == 0) {
            throw new IllegalArgumentException("The current window is not part of the current window group");
         }
         if((current == null && groupList.isEmpty() || current != null && groupList.contains(current) ? 1 : 0) == 0) {
            String message = "The current window is invalid : " + current;
            throw new IllegalArgumentException(message.toString());
         }
         composer.R(1445478995);
         Object scopeRemembered = composer.G();
         S_2 empty = V.l_2.a;
         // Created on the first composition only; later changes to groupList, mode or
         // changeFullscreenMode do not replace it. ItemsSync below receives this scope with the
         // current list and mode.
         if(scopeRemembered == empty) {
            scopeRemembered = new WindowScope(groupList, mode, changeFullscreenMode);
            composer.b0(scopeRemembered);
         }
         WindowScope windowScope = (WindowScope)scopeRemembered;
         composer.p(false);
         Integer count = groupList.size();
         composer.R(1445491758);
         // Rebuilt when groupList is a new object or mode's slot reads 16384; the keys given to
         // V.d_2.g are the count and mode.
         boolean invalidSync = composer.h(groupList) | (dirty & 0xe000) == 16384;
         Object syncRemembered = composer.G();
         if(invalidSync || syncRemembered == empty) {
            syncRemembered = new ItemsSync(windowScope, groupList, mode, null);
            composer.b0(syncRemembered);
         }
         L6.e_2 syncEffect = (L6.e_2)syncRemembered;
         composer.p(false);
         V.d_2.g(count, mode, syncEffect, composer);
         boolean fullscreen = mode instanceof FullscreenState;
         composer.R(1445496664);
         // Only changeFullscreenMode's slot reading 536870912 rebuilds the ResetCallback.
         int invalidBack = (dirty & 0x70000000) == 536870912 ? 1 : 0;
         Object backRemembered = composer.G();
         if(invalidBack != 0 || backRemembered == empty) {
            backRemembered = new ResetCallback(0, changeFullscreenMode);
            composer.b0(backRemembered);
         }
         L6.a_2 onBack = (L6.a_2)backRemembered;
         composer.p(false);
         O6.a_2.a(fullscreen, onBack, composer, 0, 0);
         i0.o_2 modifier = i0.o_2.a;
         composer.R(1445500267);
         // onLayout occupies the first slot of changed1, so 4 there means it changed.
         int invalidLayout = (dirty1 & 0xe) == 4 ? 1 : 0;
         Object layoutRemembered = composer.G();
         if(invalidLayout != 0 || layoutRemembered == empty) {
            layoutRemembered = new DispatchLambda(7, onLayout);
            composer.b0(layoutRemembered);
         }
         L6.c_2 onPositioned = (L6.c_2)layoutRemembered;
         composer.p(false);
         // 805331376 and 488 are fixed slot values for p1_2.a, not taken from dirty.
         p1_2.a(androidx.compose.ui.layout.a_2.d(modifier, onPositioned),
               d0.g_2.c(482940802, new ScaffoldTopBar(mode, windowScope, current, title, navigationIcon, groupList, theme, changeCurrentWindow), composer),
               d0.g_2.c(1061706947, new WindowLambda(current, 0), composer), null, d0.g_2.c(-2075728059, new WindowLambda(current, 1), composer), 0,
               0L, 0L, null, d0.g_2.c(-1543404019, new ScaffoldBody(group, current, skipFocus), composer), composer, 805331376, 488);
      }
      m0_2 scope = composer.r();
      if(scope != null) {
         scope.d = new ContentLambda2(theme, group, windows, current, mode, title, navigationIcon, skipFocus, changeCurrentWindow, changeFullscreenMode, onLayout, changed, changed1);
      }
   }

   /**
    * Walks semantics nodes below node, starting from node.g(false, false, false) and taking
    * entries at index stack.v - 1. A child is passed over when its coordinator reports K0(), when
    * its config holds O0.q_2.m or O0.q_2.i, or when its bounds are empty. A child with an O0.h_2.e
    * action and an O0.q_2.p value above 0 is recorded at depth + 1 and searched recursively.
    */
   public static final void collectSelectableNodes(O0.n_2 node, int depth, N0.j_2 results) {
      X.d_2 stack = new X.d_2(new O0.n_2[16]);
      List children = node.g(false, false, false);
   pushChildren:
      while(true) {
         stack.e(stack.v, children);
         while(stack.n()) {
            O0.n_2 child = (O0.n_2)stack.q(stack.v - 1);
            f0_2 coordinator = child.c();
            // A child with no coordinator passes this test, but unless its config holds an
            // excluded key, the lookup below then fails through a.a_2.l0.
            if(coordinator == null ? true : !coordinator.K0()) {
               O0.t_2 excludedKey = O0.q_2.m;
               O0.i config = child.d;
               LinkedHashMap properties = config.f;
               if(!properties.containsKey(excludedKey) && !properties.containsKey(O0.q_2.i)) {
                  f0_2 childCoordinator = child.c();
                  if(childCoordinator == null) {
                     a.a_2.l0("Expected semantics node to have a coordinator.");
                     throw null;
                  }
                  c1.j_2 bounds = D4.a_2.C(X_2.e(childCoordinator));
                  // Bounds count only when a < c and b < d, so a box with a == c is dropped along
                  // with its subtree.
                  if(bounds.a < bounds.c && bounds.b < bounds.d) {
                     L6.e_2 scrollBy = (L6.e_2)config.f.get(O0.h_2.e);
                     O0.g_2 verticalRange = (O0.g_2)properties.get(O0.q_2.p);
                     if(scrollBy != null && verticalRange != null && ((Number)((L6.a_2)verticalRange.b).c()).floatValue() > 0.0f) {
                        int childDepth = depth + 1;
                        results.l(new N0.l_2(child, childDepth, bounds, childCoordinator));
                        collectSelectableNodes(child, childDepth, results);
                        continue;
                     }
                     children = child.g(false, false, false);
                     // Pushes this child's children and resumes the inner loop, so children that
                     // don't match add no depth.
                     continue pushChildren;
                  }
               }
            }
         }
         return;
      }
   }

   /**
    * Emits one layout node by hand. It opens the node, creates it through nodeFactory when
    * composer.O is true or reuses it via e0 otherwise, and sets the measure policy, locals,
    * composite key and modifier. It places N1_2.a inside and closes with p(true). selectedIndex is
    * -1 when current is null or not in windows.
    */
   public static final void WindowTabContent(RailItem theme, List windows, Window2 current, L6.c_2 onSelect, p_2 composer, int changed) {
      composer.T(-1726276592);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.f(theme) ? 4 : 2) | changed;
      }
      else {
         dirty = changed;
      }
      if((changed & 0x30) == 0) {
         dirty |= composer.h(windows) ? 32 : 16;
      }
      if((changed & 0x180) == 0) {
         dirty |= composer.h(current) ? 256 : 128;
      }
      int flags = (changed & 0xc00) == 0 ? dirty | (composer.h(onSelect) ? 2048 : 1024) : dirty;
      if((flags & 0x493) == 1170 && composer.x()) {
         composer.L();
      }
      else {
         int selectedIndex = windows.indexOf(current);
         i0.r_2 modifier = q6.n_2.l(i0.o_2.a, q6.n_2.k(composer));
         F0.H_2 measurePolicy = C.o_2.e(i0.b_2.f, false);
         int compositeKey = composer.P;
         V.i0_2 locals = composer.m();
         i0.r_2 materialized = i0.a_2.d(composer, modifier);
         H0.j_2.a_3.getClass();
         H0.n_2 nodeFactory = H0.i.b;
         composer.V();
         if(composer.O) {
            composer.l(nodeFactory);
         }
         else {
            composer.e0();
         }
         V.d_2.V(H0.i.f, composer, measurePolicy);
         V.d_2.V(H0.i.e, composer, locals);
         H0.h_2 setCompositeKey = H0.i.i;
         // The composite key is written only when inserting or when the stored value differs, so
         // an unchanged key is not rewritten on recomposition.
         if(composer.O || !k_2.a(composer.G(), compositeKey)) {
            org.apache.commons.compress.harmony.pack200.a_2.D(compositeKey, composer, compositeKey, setCompositeKey);
         }
         V.d_2.V(H0.i.c, composer, materialized);
         N1_2.a(selectedIndex, null, 0L, 0L, 0, d0.g_2.c(1591949558, new TabIndicator(selectedIndex, theme), composer), WindowLambdas.tabDivider,
               d0.g_2.c(-1905759498, new app.ui2.ScreenContentBuilder(windows, current, theme, onSelect, 3), composer), composer, 14376960);
         composer.p(true);
         // l_2.c runs after p(true) has closed the node group and receives theme's slot through
         // flags & 0xe.
         l_2.c(theme, null, composer, flags & 0xe, 2);
      }
      m0_2 scope = composer.r();
      if(scope != null) {
         scope.d = new DeferredActionWrapper(theme, windows, current, (base.FunctionBase) onSelect, changed, 3);
      }
   }

   /**
    * With a current window, its onEvent draws the bar in a group keyed by current and receives a
    * WindowTitle slot. Without one, S.w_2.b draws it from a ScreenContent slot holding title, plus
    * navigationIcon.
    */
   public static final void WindowTitleBar(WindowScope windowScope, Window2 current, String title, L6.e_2 navigationIcon, p_2 composer, int changed) {
      composer.T(1121662405);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.f(windowScope) : composer.h(windowScope)) ? 4 : 2) | changed;
      }
      else {
         dirty = changed;
      }
      if((changed & 0x30) == 0) {
         dirty |= composer.h(current) ? 32 : 16;
      }
      if((changed & 0x180) == 0) {
         dirty |= composer.f(title) ? 256 : 128;
      }
      if((changed & 0xc00) == 0) {
         dirty |= composer.h(navigationIcon) ? 2048 : 1024;
      }
      if((dirty & 0x493) == 1170 && composer.x()) {
         composer.L();
      }
      else if(current != null) {
         composer.R(1489963273);
         composer.P(1849178953, current);
         // Groups are repacked for onEvent (the top bar). windowScope stays at 0xe, navigationIcon moves from
         // 0x1c00 to 0x70 (>> 6), and the title lambda gets the preset 0x180. current, as the
         // receiver, moves from 0x70 to 0x1c00 (<< 6).
         current.onEvent(windowScope, (functions.Function2)navigationIcon, (lambdas.ComposableSlot)(Object)d0.g_2.c(930470217, new WindowTitle(current, 0, windowScope), composer), (runtime.Composer)(Object)composer,
               dirty & 0xe | 0x180 | dirty >> 6 & 0x70 | dirty << 6 & 0x1c00);
         composer.p(false);
         composer.p(false);
      }
      else {
         composer.R(1490232880);
         // dirty >> 3 & 0x380 moves navigationIcon's slot from 0x1c00 to 0x380, its third argument
         // position, and 6 is a constant for slot 0.
         S.w_2.b(d0.g_2.c(545556069, new ScreenContent(title, 0), composer), null, navigationIcon, null, 0.0f, null, null, composer, dirty >> 3 & 0x380 | 6,
               250);
         composer.p(false);
      }
      m0_2 scope = composer.r();
      if(scope != null) {
         scope.d = new DeferredActionWrapper(windowScope, current, title, (base.FunctionBase) navigationIcon, changed, 2);
      }
   }

   /**
    * The range is checked first. If any DirtyMark in the text reports DirtyPriority.HIGH, a
    * CallbackSpan is added with spanPriority in the upper 16 bits of its flags; priority 3 gives
    * 0x30000. Otherwise r1.e_2.y attaches EditorCallbacks over the same range.
    */
   public static final void setClickableSpan(EditableSpannable text, int start, int end, int spanPriority, L6.e_2 callback) {
      TextLinesKt.checkRangeOf(start, end, text);
      I6.j_2 spans = (I6.j_2)text.getSpans(0, text.length(), DirtyMark.class);
      Iterator iterator = ((T6.i)spans.b).iterator();
      while(iterator.hasNext()) {
         if(((DirtyMark)((L6.c_2)spans.c).l(iterator.next())).getPriority() == DirtyPriority.HIGH) {
            // The shift keeps only the low 16 bits of spanPriority: 0x10001 << 16 wraps to
            // 0x10000.
            text.addSpan(new CallbackSpan(callback), start, end, spanPriority << 16);
            return;
         }
      }
      r1.e_2.y(text, start, end, 0, new EditorCallbacks(2, callback));
   }

   /**
    * Always throws; callers still write throw null after it so the compiler sees that branch end.
    */
   public static final void throwDocumentCorrupted() {
      throw new IllegalStateException("The document is corrupted");
   }

   /**
    * A null drawable is returned as null. With a tint list, the drawable from A4.b_2.h is mutated
    * and gets tintMode when one is given. Without a list, the drawable is mutated in place only
    * below API 23, and that same object is returned.
    */
   public static Drawable tintDrawable(Drawable drawable, ColorStateList tintList, PorterDuff.Mode tintMode) {
      boolean forceMutate = Build.VERSION.SDK_INT < 23;
      if(drawable != null) {
         if(tintList != null) {
            drawable = A4.b_2.h(drawable).mutate();
            if(tintMode != null) {
               drawable.setTintMode(tintMode);
            }
         }
         else if(forceMutate) {
            drawable.mutate();
         }
      }
      return drawable;
   }

   /**
    * Equal strings match at once. Otherwise current must be one parenthesized group whose opening
    * '(' closes only at the last character; the inside then goes through U6.i.c1 and is compared
    * to expected. For example, "(a)(b)" fails when depth returns to 0 at index 2. "((a)" ends at
    * depth 1, and an empty string returns false.
    */
   public static boolean matchesParenthesizedPath(String current, String expected) {
      k_2.f("current", current);
      if(!current.equals(expected)) {
         if(current.length() == 0) {
            return false;
         }
         int index = 0;
         int depth = 0;
         int position = 0;
         while(index < current.length()) {
            char ch = current.charAt(index);
            // index and position always advance together, so position is the index of ch.
            int nextPosition = position + 1;
            if(position == 0 && ch != '(') {
               return false;
            }
            if(ch == '(') {
               ++depth;
            }
            else if(ch == ')') {
               --depth;
               // The opening parenthesis must only close at the very end
               if(depth == 0 && position != current.length() - 1) {
                  return false;
               }
            }
            ++index;
            position = nextPosition;
         }
         if(depth != 0) {
            return false;
         }
         String inner = current.substring(1, current.length() - 1);
         k_2.e("this as java.lang.String…ing(startIndex, endIndex)", inner);
         return k_2.a(U6.i.c1(inner).toString(), expected);
      }
      return true;
   }

   public static final boolean intsEqual(int first, int second) {
      return first == second;
   }

   /**
    * maxWidth starts as the bounded maximum width of constraints when softWrap is set or
    * I2.f.J(overflow, 2) holds, and Integer.MAX_VALUE otherwise. minWidth is Math.min(0, 0x3FFFE),
    * always 0. A finite maxWidth is capped at 0x3FFFE, so 300000 becomes 262142.
    */
   public static final long computeConstraints(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
      int maxWidth = softWrap || I2.f.J(overflow, 2) ? (c1.a_2.d(constraints) ? c1.a_2.h(constraints) : Integer.MAX_VALUE) : Integer.MAX_VALUE;
      if(c1.a_2.j(constraints) != maxWidth) {
         // When c1.a_2.j(constraints) differs from maxWidth, l_2.q replaces maxWidth, given
         // Y_2.n(maxIntrinsicWidth), c1.a_2.j(constraints) and the old maxWidth.
         maxWidth = l_2.q(Y_2.n(maxIntrinsicWidth), c1.a_2.j(constraints), maxWidth);
      }
      int maxHeight = c1.a_2.g(constraints);
      int minWidth = Math.min(0, 0x3FFFE);
      if(maxWidth != Integer.MAX_VALUE) {
         maxWidth = Math.min(maxWidth, 0x3FFFE);
      }
      // An unbounded width uses minWidth, which is 0, for l_2.k. The third value passed to l_2.a
      // is Math.min(heightLimit, 0), never above 0.
      int heightLimit = l_2.k((maxWidth == Integer.MAX_VALUE ? minWidth : maxWidth));
      int clampedMaxHeight = maxHeight == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(heightLimit, maxHeight);
      return l_2.a(minWidth, maxWidth, Math.min(heightLimit, 0), clampedMaxHeight);
   }

   /**
    * Checks the given index first and returns it without a search when the key already sits there.
    * Otherwise keys.a(key) is used, and -1 falls back to index, as do a null key and an empty
    * keys. The result is -1 only when index was.
    */
   public static final int findIndexOf(int index, F.x_2 keys, Object key) {
      if(key != null && keys.b() != 0) {
         if(index < keys.b() && key.equals(keys.c(index))) {
            return index;
         }
         int found = keys.a(key);
         if(found != -1) {
            return found;
         }
      }
      return index;
   }

   /**
    * Starts from the context of the view in LocalView and unwraps ContextWrapper layers through
    * getBaseContext() until an Activity appears. A context that is neither throws
    * IllegalArgumentException. The R and p calls bracket the lookup in its own group.
    */
   public static final Activity findActivity(p_2 composer) {
      composer.R(2120318512);
      Context context = ((View)composer.k(AndroidCompositionLocals_androidKt.getLocalView())).getContext();
      k_2.e("getContext(...)", context);
      while(!(context instanceof Activity)) {
         if(!(context instanceof ContextWrapper)) {
            throw new IllegalArgumentException("Unknown context type " + context);
         }
         context = ((ContextWrapper)context).getBaseContext();
         k_2.e("getBaseContext(...)", context);
      }
      Activity activity = (Activity)context;
      composer.p(false);
      return activity;
   }

   /**
    * Direct delegation; f below adds a second lookup on the same mapping.
    */
   @Override
   public int b(int index) {
      return this.getOffsetForState(index);
   }

   @Override
   public int c(int index) {
      return this.getStateForIndex(index);
   }

   /**
    * Returns the state only when it also maps onward: getStateForIndex(2) == 5 with
    * getStateForIndex(5) == -1 gives -1, while any other second result returns 5.
    */
   @Override
   public int d(int index) {
      int state = this.getStateForIndex(index);
      return state == -1 ? -1 : (this.getStateForIndex(state) == -1 ? -1 : state);
   }

   /**
    * Same two-step check as d, applied to offsets: an offset that itself maps to -1 is reported as
    * -1.
    */
   @Override
   public int f(int index) {
      int offset = this.getOffsetForState(index);
      return offset == -1 ? -1 : (this.getOffsetForState(offset) == -1 ? -1 : offset);
   }

   public abstract void onDragReleased(u_2 helper, float xVelocity, float yVelocity);

   public abstract int getExpandedOffset();

   public abstract int getHalfExpandedOffset();

   public abstract int getCollapsedOffset();

   public abstract int getHiddenOffset();

   public abstract int getViewOffset(View view);

   public abstract int getParentOffset(CoordinatorLayout parent);

   public abstract int getStateIndex();

   public abstract boolean shouldDismissAt(float value);

   public abstract boolean isScrollableChild(View view);

   public abstract boolean shouldSettleFling(float xVelocity, float yVelocity);

   /**
    * d reads -1 from this method as no state.
    */
   public abstract int getStateForIndex(int index);

   /**
    * b and f pass this result through, and f reads -1 as no offset.
    */
   public abstract int getOffsetForState(int state);

   public abstract boolean shouldHideOnSwipe(View view, float velocity);

   public abstract void applyMargins(ViewGroup.MarginLayoutParams params, int start, int end);

   public abstract int getMarginBottom(ViewGroup.MarginLayoutParams params);

   public abstract float getRatioForState(int state);
}
