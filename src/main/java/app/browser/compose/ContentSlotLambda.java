/*
 * Provides twenty Function2 singletons, told apart by kind, that each emit one fixed piece of
 * content given a composer and an int of flags. Text kinds (0, 2, 4, 6, 8, 10, 12, 14, 16, 18 and
 * 19) pass the result of D4.a_2.I for a fixed id to U1_2.b. Icon kinds (1, 3, 5, 7, 9, 11, 13, 15
 * and 17) pass a value from a static getter or field to q0_2.b. Kinds 3 and 5 build their value on
 * first use and store it in a static field, which later calls read back. ComposableSlots and
 * ButtonSlots wrap these singletons in d0.b_2.
 */
package app.browser.compose;

import A2.w_2;

import N5.u0_2;

import S.U1_2;
import S.q0_2;

import V.P0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p0.P;

import v0.F_2;

public final class ContentSlotLambda implements Function2 {
    /**
     * Fixed at construction, and invoke switches on it. Any value outside 0 to 18 runs the default
     * branch, which behaves the same as emptyStateText (19).
     */
    public final int kind;
    public static final ContentSlotLambda titleText = new ContentSlotLambda(0);
    public static final ContentSlotLambda leadingIcon = new ContentSlotLambda(1);
    public static final ContentSlotLambda bodyText = new ContentSlotLambda(2);
    public static final ContentSlotLambda openInBrowserIcon = new ContentSlotLambda(3);
    public static final ContentSlotLambda captionText = new ContentSlotLambda(4);
    public static final ContentSlotLambda desktopWindowsIcon = new ContentSlotLambda(5);
    public static final ContentSlotLambda labelText = new ContentSlotLambda(6);
    public static final ContentSlotLambda trailingIcon = new ContentSlotLambda(7);
    public static final ContentSlotLambda hintText = new ContentSlotLambda(8);
    public static final ContentSlotLambda menuIcon = new ContentSlotLambda(9);
    public static final ContentSlotLambda actionText = new ContentSlotLambda(10);
    public static final ContentSlotLambda rightIcon = new ContentSlotLambda(11);
    public static final ContentSlotLambda helperText = new ContentSlotLambda(12);
    public static final ContentSlotLambda appIcon = new ContentSlotLambda(13);
    public static final ContentSlotLambda errorText = new ContentSlotLambda(14);
    public static final ContentSlotLambda storageIcon = new ContentSlotLambda(15);
    public static final ContentSlotLambda messageText = new ContentSlotLambda(16);
    public static final ContentSlotLambda tabsIcon = new ContentSlotLambda(17);
    public static final ContentSlotLambda placeholderText = new ContentSlotLambda(18);
    public static final ContentSlotLambda emptyStateText = new ContentSlotLambda(19);

    public ContentSlotLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a V.p_2 and the second a Number. Other types throw
        // ClassCastException from these casts before any branch runs.
        V.p_2 composer = (V.p_2) obj;
        int flags = ((Number) obj2).intValue();
        // Every branch breaks to the single return, so invoke yields Unit.INSTANCE whichever kind
        // runs, including the skip path.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Every branch uses this guard. Only when flags & 3 equals 2 and composer.x()
                // returns true is composer.L() called instead of emitting. Flags 2 gives 2 & 3 =
                // 2, so x() decides. Flags 0, 1 or 3 give 0, 1 or 3, so the content is emitted
                // without calling x().
                if ((flags & 3) != 2 || !composer.x()) {
                    // D4.a_2.I is called with the composer on each emitting invoke. The text is
                    // not kept on the instance, so nothing here needs clearing.
                    String stringRes = D4.a_2.I(2131886223, composer);
                    // Every argument besides the text and composer is null, zero or false. This
                    // pattern, ending in 0, 0 and 131070, is shared by every text branch except
                    // kind 4.
                    U1_2.b(stringRes, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    // This is the whole skip path. Nothing else for this kind runs, and the shared
                    // return still yields Unit.
                    composer.L();
                }
                break;
            case 1:
                if ((flags & 3) != 2 || !composer.x()) {
                    // The icon comes from u7.d_2.J() on each emitting call. The null, null, 0L and
                    // the trailing 48 and 12 are the same in every icon branch of this switch.
                    q0_2.b(u7.d_2.J(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.L();
                }
                break;
            case 2:
                if ((flags & 3) != 2 || !composer.x()) {
                    String stringRes2 = D4.a_2.I(2131886191, composer);
                    U1_2.b(stringRes2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            case 3:
                if ((flags & 3) != 2 || !composer.x()) {
                    // u7.d_2.e is a static field, so this value is shared by all instances. Once
                    // it is non-null, later calls skip the whole build below and go straight to
                    // q0_2.b.
                    v0.e_2 openInBrowser = u7.d_2.e;
                    // Build the icon vector once and cache it
                    if (openInBrowser == null) {
                        // Created with the name "Filled.OpenInBrowser", four size arguments of 24
                        // and a final 96. The path below is attached to it through v0.d_2.a before
                        // b() is called.
                        v0.d_2 builder = new v0.d_2("Filled.OpenInBrowser", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = F_2.a;
                        P fill = new P(p0.t_2.b);
                        // The calls from here to the second d() form two sequences, each ended by
                        // d(). pathBuilder.a is what v0.d_2.a receives afterwards, so changing any
                        // coordinate or the order of calls changes the resulting vector.
                        P0_2 pathBuilder = new P0_2(2);
                        pathBuilder.k(19.0f, 4.0f);
                        pathBuilder.i(5.0f, 4.0f);
                        pathBuilder.f(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.p(12.0f);
                        pathBuilder.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.h(4.0f);
                        pathBuilder.p(-2.0f);
                        pathBuilder.i(5.0f, 18.0f);
                        pathBuilder.i(5.0f, 8.0f);
                        pathBuilder.h(14.0f);
                        pathBuilder.p(10.0f);
                        pathBuilder.h(-4.0f);
                        pathBuilder.p(2.0f);
                        pathBuilder.h(4.0f);
                        pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.i(21.0f, 6.0f);
                        pathBuilder.f(0.0f, -1.1f, -0.89f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.d();
                        pathBuilder.k(12.0f, 10.0f);
                        pathBuilder.j(-4.0f, 4.0f);
                        pathBuilder.h(3.0f);
                        pathBuilder.p(6.0f);
                        pathBuilder.h(2.0f);
                        pathBuilder.p(-6.0f);
                        pathBuilder.h(3.0f);
                        pathBuilder.j(-4.0f, -4.0f);
                        pathBuilder.d();
                        // Adding the path comes before builder.b(), whose result is the value that
                        // gets cached and passed to q0_2.b.
                        v0.d_2.a(builder, pathBuilder.a, fill);
                        openInBrowser = builder.b();
                        // Stored before q0_2.b is called, so the next emitting call from any
                        // instance finds the field non-null.
                        u7.d_2.e = openInBrowser;
                    }
                    q0_2.b(openInBrowser, null, null, 0L, composer, 48, 12);
                } else {
                    composer.L();
                }
                break;
            case 4:
                if ((flags & 3) != 2 || !composer.x()) {
                    String stringRes3 = D4.a_2.I(2131886139, composer);
                    // Unlike the other text branches, this call passes 2, 1, 3120 and 120830 where
                    // they pass 0, 0, 0 and 131070. These four values differ together from the
                    // shared pattern.
                    U1_2.b(stringRes3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
                } else {
                    composer.L();
                }
                break;
            case 5:
                if ((flags & 3) != 2 || !composer.x()) {
                    // Follows the same first-use build as kind 3, but caches in z0.c_2.y, and its
                    // path sequence has no d() call. Both arms of the null check end in the same
                    // q0_2.b call with the cached value.
                    v0.e_2 desktopWindows = z0.c_2.y;
                    // Build the icon vector once and cache it
                    if (desktopWindows == null) {
                        // Created with the name "Filled.DesktopWindows" and the same size
                        // arguments and final 96 as the kind 3 object.
                        v0.d_2 builder2 = new v0.d_2("Filled.DesktopWindows", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = F_2.a;
                        P fill2 = new P(p0.t_2.b);
                        P0_2 pathBuilder2 = new P0_2(2);
                        pathBuilder2.k(20.0f, 3.0f);
                        pathBuilder2.g(4.0f);
                        pathBuilder2.e(2.9f, 3.0f, 2.0f, 3.9f, 2.0f, 5.0f);
                        pathBuilder2.p(10.0f);
                        pathBuilder2.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder2.h(6.0f);
                        pathBuilder2.p(2.0f);
                        pathBuilder2.g(8.0f);
                        pathBuilder2.p(2.0f);
                        pathBuilder2.h(8.0f);
                        pathBuilder2.p(-2.0f);
                        pathBuilder2.h(-2.0f);
                        pathBuilder2.p(-2.0f);
                        pathBuilder2.h(6.0f);
                        pathBuilder2.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder2.o(5.0f);
                        pathBuilder2.e(22.0f, 3.9f, 21.1f, 3.0f, 20.0f, 3.0f);
                        v0.d_2.a(builder2, pathBuilder2.a, fill2);
                        desktopWindows = builder2.b();
                        // Written before the call below, so later invocations take the else arm
                        // with no rebuild.
                        z0.c_2.y = desktopWindows;
                        q0_2.b(desktopWindows, null, null, 0L, composer, 48, 12);
                    } else {
                        q0_2.b(desktopWindows, null, null, 0L, composer, 48, 12);
                    }
                } else {
                    composer.L();
                }
                break;
            case 6:
                if ((flags & 3) != 2 || !composer.x()) {
                    String stringRes4 = D4.a_2.I(2131886220, composer);
                    U1_2.b(stringRes4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            case 7:
                if ((flags & 3) != 2 || !composer.x()) {
                    // Uses the same u0_2.U() source as menuIcon (kind 9), so both kinds pass the
                    // same getter result.
                    q0_2.b(u0_2.U(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.L();
                }
                break;
            case 8:
                if ((flags & 3) != 2 || !composer.x()) {
                    String stringRes5 = D4.a_2.I(2131886160, composer);
                    U1_2.b(stringRes5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            case 9:
                if ((flags & 3) != 2 || !composer.x()) {
                    q0_2.b(u0_2.U(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.L();
                }
                break;
            case 10:
                if ((flags & 3) != 2 || !composer.x()) {
                    String stringRes6 = D4.a_2.I(2131886735, composer);
                    U1_2.b(stringRes6, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            case 11:
                if ((flags & 3) != 2 || !composer.x()) {
                    // T3.a_2.R() is called on every emitting invoke. No caching happens in this
                    // branch itself.
                    q0_2.b(T3.a_2.R(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.L();
                }
                break;
            case 12:
                if ((flags & 3) != 2 || !composer.x()) {
                    String stringRes7 = D4.a_2.I(2131886201, composer);
                    U1_2.b(stringRes7, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            case 13:
                if ((flags & 3) != 2 || !composer.x()) {
                    // Kinds 13 and 15 both read from z5.b_2, through E() here and x() in kind 15.
                    q0_2.b(z5.b_2.E(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.L();
                }
                break;
            case 14:
                if ((flags & 3) != 2 || !composer.x()) {
                    String stringRes8 = D4.a_2.I(2131886116, composer);
                    U1_2.b(stringRes8, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            case 15:
                if ((flags & 3) != 2 || !composer.x()) {
                    q0_2.b(z5.b_2.x(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.L();
                }
                break;
            case 16:
                if ((flags & 3) != 2 || !composer.x()) {
                    String stringRes9 = D4.a_2.I(2131886154, composer);
                    U1_2.b(stringRes9, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            case 17:
                if ((flags & 3) != 2 || !composer.x()) {
                    // Kind 17 reads its icon from w_2.y() each time, with the same trailing
                    // arguments as the other icon branches.
                    q0_2.b(w_2.y(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.L();
                }
                break;
            case 18:
                if ((flags & 3) != 2 || !composer.x()) {
                    String stringRes10 = D4.a_2.I(2131886157, composer);
                    U1_2.b(stringRes10, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            // Reached for kind 19 (emptyStateText) and for any other kind value outside 0 to 18.
            default:
                if ((flags & 3) != 2 || !composer.x()) {
                    String stringRes11 = D4.a_2.I(2131886414, composer);
                    U1_2.b(stringRes11, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
        }
        // Returned after every branch, whether the content was emitted or skipped.
        return unit;
    }
}
