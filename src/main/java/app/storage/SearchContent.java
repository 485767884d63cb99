/*
 * Draws the search button for the two search dialogs as composable content, with kind 0 and kind 1
 * matching the two SearchActionRunnable kinds. Each pass either skips, or remembers a
 * SearchActionRunnable keyed on its inputs and uses it as the click action of a text button with
 * that dialog's label.
 */
package app.storage;

import android.content.Context;

import app.subscription.PriceStore;
import app.ui3.SearchSuggestionState;

import core.Unit;

import functions.ComposableFunction2;
import functions.Function0;
import functions.Function1;

import material.AlertDialogHost;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableState2;

public final class SearchContent implements ComposableFunction2 {
    public final int kind;
    public final Context context;
    public final SearchSuggestionState state;
    public final Object other;
    public final Function1 onResult;
    public final Function0 callback;
    public final MutableState2 flag;

    public SearchContent(SearchSuggestionState state, SearchSuggestionState other, Function0 callback, Function1 onResult, MutableState2 flag, Context context) {
        this.kind = 0;
        this.context = context;
        this.state = state;
        this.other = other;
        this.onResult = onResult;
        this.callback = callback;
        this.flag = flag;
    }

    public SearchContent(SearchSuggestionState state, Context context, Function1 onResult, Function0 callback, MutableState2 flag, MutableState2 other) {
        this.kind = 1;
        this.state = state;
        this.context = context;
        this.onResult = onResult;
        this.callback = callback;
        this.flag = flag;
        this.other = other;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // A changed value whose low two bits are 2, while the composer is skipping, skips
                // the group. For example, changed 6 (binary 110) has low bits 2 and skips, while 0
                // draws the button.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1354179111);
                    // The non-short-circuit | runs every changed check on each pass. flag is not
                    // among the keys, so a new flag state alone keeps the old runnable.
                    boolean changed = composer.changedInstance(this.context) | composer.changedInstance(this.state) | composer.changedInstance((SearchSuggestionState) this.other) | composer.changed(this.onResult) | composer.changed(this.callback);
                    Object remembered = composer.rememberedValue();
                    // The runnable is rebuilt when a key changed or nothing was remembered yet,
                    // and is otherwise reused across recompositions.
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new SearchActionRunnable(this.state, (SearchSuggestionState) this.other, this.callback, this.onResult, this.flag, this.context);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.end(false);
                    AlertDialogHost.textButton((Function0) remembered, null, false, null, null, null, null, null, null, PriceStore.searchButtonLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(-1924511711);
                    // Kind 1 keys only on state, context, onResult and callback; flag and other
                    // are not compared, so a runnable remembered earlier keeps the flag and other
                    // states it was built with.
                    boolean changed2 = composer2.changedInstance(this.state) | composer2.changedInstance(this.context) | composer2.changed(this.onResult) | composer2.changed(this.callback);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == ComposerEmpty.EMPTY) {
                        remembered2 = new SearchActionRunnable(this.state, this.context, this.onResult, this.callback, this.flag, (MutableState2) this.other);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.end(false);
                    AlertDialogHost.textButton((Function0) remembered2, null, false, null, null, null, null, null, null, PriceStore.contentSearchButtonLabel, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
