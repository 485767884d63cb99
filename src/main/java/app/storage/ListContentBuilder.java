package app.storage;

import android.content.Context;

import app.cache.ListUiState;

/**
 * A file list's lazy column content (app.ui2.ComposeLambda kind 5; written from its call, no file holds it): one
 * item per element of items, each drawn by the slot with its element. The scope, context and state it is given no
 * call shows a use for.
 */
public final class ListContentBuilder implements L6.c_2 {
    public final W6.b_2 items;
    public final C.u_2 scope;
    public final Context context;
    public final ListUiState uiState;
    public final d0.b_2 content;

    public ListContentBuilder(W6.b_2 items, C.u_2 scope, Context context, ListUiState uiState, d0.b_2 content) {
        this.items = items;
        this.scope = scope;
        this.context = context;
        this.uiState = uiState;
        this.content = content;
    }

    @Override
    public final Object l(Object $this$LazyColumn) {
        D.j_2 list = (D.j_2) $this$LazyColumn;
        M6.k_2.f("$this$LazyColumn", list);
        java.util.List elements = items;
        list.p0(elements.size(), null, D.s_2.w, new d0.b_2(-1037569597, (L6.g_2) (itemScope, index, composer, changed) -> {
            content.f(elements.get(((Number) index).intValue()), composer, 0);
            return x6.n_2.a;
        }, true));
        return x6.n_2.a;
    }
}
