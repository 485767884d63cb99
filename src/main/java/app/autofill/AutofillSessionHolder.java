/*
 * Pairs a content-capture session with a view and, from API 29 on, returns an AutofillId built by
 * b_2.a from that session, the view's id and a number.
 */
package app.autofill;

import E3.Q0_2;

import L0.b_2;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

import u7.l_2;

public final class AutofillSessionHolder {
    public final Object session;
    public final View view;

    public AutofillSessionHolder(ContentCaptureSession contentCaptureSession, View view) {
        this.session = contentCaptureSession;
        this.view = view;
    }

    /**
     * Returns null below API 29. Otherwise it reads the id from field f of l_2.I's result, and
     * requireNonNull throws if that result is null.
     */
    public final AutofillId getAutofillId(long j) {
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.session;
        Q0_2 viewAutofillId = l_2.I(this.view);
        Objects.requireNonNull(viewAutofillId);
        return b_2.a(contentCaptureSession, (AutofillId) viewAutofillId.f, j);
    }
}
