/*
 * Shows a rating prompt and then, when the app's files folder has too little free space, a
 * cannot-install message.
 */
package com.daltalin.core;

import android.content.Context;

import app.dialog.ChoiceDialog;
import com.qamar.ide.web.R;

public final class StorageCheckLambda extends E6.j_2 implements L6.e_2 {
    public final Context context;

    public StorageCheckLambda(Context context, C6.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object obj) {
        return new StorageCheckLambda(this.context, completion);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        c7.x_2 contextProvider = (c7.x_2) obj;
        StorageCheckLambda leakCount = (StorageCheckLambda) b((C6.d_2) obj2, contextProvider);
        x6.n_2 unit = x6.n_2.a;
        leakCount.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        p5.p_2.m(obj);
        Context context = this.context;
        ChoiceDialog.showMessage(context, R.string.rate_the_application_on_playstore_if_you_like_it);
        // The threshold is 300 * 1000000 = 300,000,000 bytes; with 250,000,000 bytes free, both
        // messages show one after the other.
        if (context.getFilesDir().getFreeSpace() < 300 * 1000000L) {
            ChoiceDialog.showMessage(context, R.string.unable_to_install_program);
        }
        return x6.n_2.a;
    }
}
