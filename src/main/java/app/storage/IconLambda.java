/*
 * Gives each instance a fixed int index, set at construction, that picks what its g method does.
 * Given a composer and an int flag value, g either calls the composer's L() and returns, or emits
 * content. Most slots pass D4.a_2.I(resourceId, composer) into U1_2.b, and the rest pass an e_2
 * value to q0_2.b. Some e_2 values come from static getters in other classes. Six are built here
 * on first use from path segments through d_2 and P0_2, then stored in static fields of other
 * classes so later calls reuse them. Every path returns n_2.a, and because index is final each
 * instance always takes the same branch.
 */
package app.storage;

import S.U1_2;

import S.q0_2;

import V.P0_2;

import V.p_2;

import java.util.ArrayList;

import p0.P;

import p0.t_2;

import v0.F_2;

import v0.d_2;

import v0.e_2;

import v0.i;

import v0.m_2;

import v0.s_2;

import v0.y_2;

import x6.n_2;

// Composable lambda singletons that draw an icon or a label text, selected by index.
public final class IconLambda implements L6.e_2 {
    /**
     * There are thirty shared instances, slot0 through slot29, and each is built with the index
     * matching its name. g switches on that index, so a caller chooses the behavior by choosing
     * the field.
     */
    public static final IconLambda slot0 = new IconLambda(0);
    public static final IconLambda slot1 = new IconLambda(1);
    public static final IconLambda slot2 = new IconLambda(2);
    public static final IconLambda slot3 = new IconLambda(3);
    public static final IconLambda slot4 = new IconLambda(4);
    public static final IconLambda slot5 = new IconLambda(5);
    public static final IconLambda slot6 = new IconLambda(6);
    public static final IconLambda slot7 = new IconLambda(7);
    public static final IconLambda slot8 = new IconLambda(8);
    public static final IconLambda slot9 = new IconLambda(9);
    public static final IconLambda slot10 = new IconLambda(10);
    public static final IconLambda slot11 = new IconLambda(11);
    public static final IconLambda slot12 = new IconLambda(12);
    public static final IconLambda slot13 = new IconLambda(13);
    public static final IconLambda slot14 = new IconLambda(14);
    public static final IconLambda slot15 = new IconLambda(15);
    public static final IconLambda slot16 = new IconLambda(16);
    public static final IconLambda slot17 = new IconLambda(17);
    public static final IconLambda slot18 = new IconLambda(18);
    public static final IconLambda slot19 = new IconLambda(19);
    public static final IconLambda slot20 = new IconLambda(20);
    public static final IconLambda slot21 = new IconLambda(21);
    public static final IconLambda slot22 = new IconLambda(22);
    public static final IconLambda slot23 = new IconLambda(23);
    public static final IconLambda slot24 = new IconLambda(24);
    public static final IconLambda slot25 = new IconLambda(25);
    public static final IconLambda slot26 = new IconLambda(26);
    public static final IconLambda slot27 = new IconLambda(27);
    public static final IconLambda slot28 = new IconLambda(28);
    /**
     * Index 29 has no case label of its own, so it falls to the default branch of g. That branch
     * emits resource 2131886138, the same id slot15 uses, so both emit the same value.
     */
    public static final IconLambda slot29 = new IconLambda(29);
    /**
     * Read only by the switch in g. Indexes 0 to 28 have their own cases, and any other value,
     * negatives included, takes the default branch.
     */
    public final int index;

    /**
     * The constructor is public, so more instances than the thirty static fields can be made, and
     * nothing checks the range of i.
     */
    public IconLambda(int i) {
        this.index = i;
    }

    /**
     * Body for index 26, kept outside the switch in g but shaped like the text cases inside it. It
     * emits resource 2131886157, which case 4 also uses, so slot4 and slot26 emit the same value.
     */
    private final Object invokeSlot26(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        // Worked example of the skip test used by every slot: changed 6 gives 6 & 3 = 2, so x() is
        // consulted and L() runs if it returns true. Changed 1 gives 1 & 3 = 1, so &&
        // short-circuits, x() is never called and the text is emitted.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            // Only the resource id varies between text slots. Every other argument to U1_2.b, down
            // to the trailing composer, 0, 0 and 131070, is identical in each call.
            U1_2.b(D4.a_2.I(2131886157, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070);
        }
        // Returned in both branches, so the caller gets the same n_2.a whether or not anything was
        // emitted.
        return n_2.a;
    }

    /**
     * Body for index 27, with the same skip test and U1_2.b call as invokeSlot26. Only the
     * resource id differs: 2131886404, which no other slot uses.
     */
    private final Object invokeSlot27(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            U1_2.b(D4.a_2.I(2131886404, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070);
        }
        return n_2.a;
    }

    /**
     * Body for index 28. Resource 2131886395 appears nowhere else in this class.
     */
    private final Object invokeSlot28(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            U1_2.b(D4.a_2.I(2131886395, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070);
        }
        return n_2.a;
    }

    // Each slot skips when the composer can skip, else draws its icon or text.
    @Override
    public final Object g(Object composerObj, Object changedObj) {
        // Implements L6.e_2 by dispatching on index, and n_2.a is read once into unit for the
        // inlined cases. Each case casts composerObj to p_2 and changedObj to Number, so arguments
        // of other types end in ClassCastException before anything is emitted.
        n_2 unit = n_2.a;
        // Cases 0 to 25 are inlined, 26 to 28 delegate to the private helpers above, and every
        // other index reaches default.
        switch (this.index) {
            // Text slot for resource 2131886200. The id goes with the composer into D4.a_2.I, and
            // that result becomes the first argument to U1_2.b.
            case 0:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886200, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    // Each case returns from inside its own block, so no case falls through to the
                    // next label.
                    return unit;
                }
            // Icon slot whose e_2 comes from z5.b_2.E(). That getter is called on every call that
            // is not skipped, because this class keeps no cache for it.
            case 1:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // The trailing arguments null, null, 0L, 48 and 12 are the same in every
                        // q0_2.b call in this class, so only the e_2 value varies.
                        q0_2.b(z5.b_2.E(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Text slot for resource 2131886210, the same id that case 24 emits.
            case 2:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886210, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Icon slot that builds its e_2 lazily. The first call that is not skipped finds
            // F4.h_2.f_2 null, builds the shape named Filled.Search and stores it there. Later
            // calls reuse the stored value and run none of the segment calls.
            case 3:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        e_2 icon = F4.h_2.f_2;
                        // The null check is the only guard, so the build below repeats on every
                        // call until the field holds a value.
                        if (icon == null) {
                            // The builder receives the name Filled.Search, four 24.0f dimensions
                            // and trailing values 0L, 0, false and 96, which every builder in this
                            // class shares.
                            d_2 builder = new d_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int tintColor = F_2.a;
                            // One brush wraps t_2.b and goes to d_2.a with the whole segment list,
                            // so all of this icon's segments share it.
                            P brush = new P(t_2.b);
                            // This single P0_2 collects two groups of segments, each ended by a
                            // d() call. Only after that is its list field a read.
                            P0_2 pathBuilder = new P0_2(2);
                            pathBuilder.k(15.5f, 14.0f);
                            pathBuilder.h(-0.79f);
                            pathBuilder.j(-0.28f, -0.27f);
                            pathBuilder.e(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                            pathBuilder.e(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                            pathBuilder.l(3.0f, 5.91f, 3.0f, 9.5f);
                            pathBuilder.l(5.91f, 16.0f, 9.5f, 16.0f);
                            pathBuilder.f(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                            pathBuilder.j(0.27f, 0.28f);
                            pathBuilder.p(0.79f);
                            pathBuilder.j(5.0f, 4.99f);
                            pathBuilder.i(20.49f, 19.0f);
                            pathBuilder.j(-4.99f, -5.0f);
                            pathBuilder.d();
                            pathBuilder.k(9.5f, 14.0f);
                            pathBuilder.e(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                            pathBuilder.l(7.01f, 5.0f, 9.5f, 5.0f);
                            pathBuilder.l(14.0f, 7.01f, 14.0f, 9.5f);
                            pathBuilder.l(11.99f, 14.0f, 9.5f, 14.0f);
                            pathBuilder.d();
                            // The segments are added with d_2.a before builder.b() is called, and
                            // b() produces the e_2 that gets cached.
                            d_2.a(builder, pathBuilder.a, brush);
                            icon = builder.b();
                            // Storing the result here is what stops later calls from rebuilding
                            // the path.
                            F4.h_2.f_2 = icon;
                        }
                        // Reached both right after a build and on later calls that find the field
                        // set, so from the first build on the same cached object is passed each
                        // time.
                        q0_2.b(icon, null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Text slot for resource 2131886157, which invokeSlot26 also emits.
            case 4:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886157, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Icon slot that takes its e_2 from u7.d_2.J() on each call that is not skipped.
            case 5:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        q0_2.b(u7.d_2.J(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Text slot for resource 2131886221, which no other slot uses.
            case 6:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886221, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Icon slot that builds a shape named Filled.Sort once and caches it in O6.a_2.d.
            case 7:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // The local icon starts as the cached value and is replaced only when that
                        // value is null.
                        e_2 icon = O6.a_2.d;
                        if (icon == null) {
                            d_2 builder = new d_2("Filled.Sort", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int tintColor = F_2.a;
                            P brush = new P(t_2.b);
                            P0_2 pathBuilder = new P0_2(2);
                            pathBuilder.k(3.0f, 18.0f);
                            pathBuilder.h(6.0f);
                            pathBuilder.p(-2.0f);
                            pathBuilder.i(3.0f, 16.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            pathBuilder.k(3.0f, 6.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.h(18.0f);
                            pathBuilder.i(21.0f, 6.0f);
                            pathBuilder.i(3.0f, 6.0f);
                            pathBuilder.d();
                            // The same pathBuilder is passed to IntrinsicMeasureKt.applyPadding
                            // with four floats. The segment calls after it keep adding to that
                            // builder before d() ends the group.
                            ui.layout.IntrinsicMeasureKt.applyPadding(pathBuilder, 3.0f, 13.0f, 12.0f, -2.0f);
                            pathBuilder.i(3.0f, 11.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            d_2.a(builder, pathBuilder.a, brush);
                            // The chained assignment stores the new e_2 in O6.a_2.d and in the
                            // local icon in one step, so the q0_2.b call below receives the value
                            // just built.
                            icon = O6.a_2.d = builder.b();
                        }
                        q0_2.b(icon, null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Text slot for resource 2131886235.
            case 8:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886235, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Icon slot that builds Filled.DisplaySettings once into z2.y_2.b. Unlike the other
            // built icons, it is assembled from five separate groups, each added to the builder by
            // its own d_2.a call with its own brush.
            case 9:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        e_2 icon = z2.y_2.b;
                        if (icon == null) {
                            d_2 builder = new d_2("Filled.DisplaySettings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                    96);
                            int tintColor = F_2.a;
                            long color;
                            // t_2.b is read once into color, so the five brushes made in this case
                            // all wrap the same value.
                            P brush = new P(color = t_2.b);
                            P0_2 pathBuilder = new P0_2(2);
                            pathBuilder.k(20.0f, 3.0f);
                            pathBuilder.g(4.0f);
                            pathBuilder.e(2.89f, 3.0f, 2.0f, 3.89f, 2.0f, 5.0f);
                            pathBuilder.p(12.0f);
                            pathBuilder.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                            pathBuilder.h(4.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.h(8.0f);
                            pathBuilder.p(-2.0f);
                            pathBuilder.h(4.0f);
                            pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.o(5.0f);
                            pathBuilder.e(22.0f, 3.89f, 21.1f, 3.0f, 20.0f, 3.0f);
                            pathBuilder.d();
                            pathBuilder.k(20.0f, 17.0f);
                            pathBuilder.g(4.0f);
                            pathBuilder.o(5.0f);
                            pathBuilder.h(16.0f);
                            pathBuilder.o(17.0f);
                            pathBuilder.d();
                            d_2.a(builder, pathBuilder.a, brush);
                            P brush2 = new P(color);
                            // This group is an explicit ArrayList of m_2, s_2 and y_2 nodes rather
                            // than a P0_2. d_2.a takes either form as its list argument, as the
                            // two kinds of call here show.
                            ArrayList nodes = new ArrayList<>(32);
                            nodes.add(new m_2(6.0f, 8.25f));
                            nodes.add(new s_2(8.0f));
                            nodes.add(new y_2(1.5f));
                            nodes.add(new s_2(-8.0f));
                            // The one i.c instance ends this list and is appended again to nodes2,
                            // so both lists hold the same object.
                            i close = i.c;
                            nodes.add(close);
                            d_2.a(builder, nodes, brush2);
                            P brush3 = new P(color);
                            // A fresh P0_2 is used for this group, so its segments reach d_2.a as
                            // their own list, apart from the first group's.
                            P0_2 pathBuilder2 = new P0_2(2);
                            pathBuilder2.k(16.5f, 9.75f);
                            pathBuilder2.j(1.5f, 0.0f);
                            pathBuilder2.j(0.0f, -1.5f);
                            pathBuilder2.j(-1.5f, 0.0f);
                            pathBuilder2.j(0.0f, -1.25f);
                            pathBuilder2.j(-1.5f, 0.0f);
                            pathBuilder2.j(0.0f, 4.0f);
                            pathBuilder2.j(1.5f, 0.0f);
                            pathBuilder2.d();
                            d_2.a(builder, pathBuilder2.a, brush3);
                            P brush4 = new P(color);
                            // Repeats the first node list with a different start point: 10.0f and
                            // 12.25f instead of 6.0f and 8.25f, with the same 8.0f, 1.5f and -8.0f
                            // steps.
                            ArrayList nodes2 = new ArrayList<>(32);
                            nodes2.add(new m_2(10.0f, 12.25f));
                            nodes2.add(new s_2(8.0f));
                            nodes2.add(new y_2(1.5f));
                            nodes2.add(new s_2(-8.0f));
                            nodes2.add(close);
                            d_2.a(builder, nodes2, brush4);
                            P brush5 = new P(color);
                            // The third P0_2 group uses seven relative j steps like the second
                            // group, but starts at 7.5f, 15.0f and takes different step lengths.
                            P0_2 pathBuilder3 = new P0_2(2);
                            pathBuilder3.k(7.5f, 15.0f);
                            pathBuilder3.j(1.5f, 0.0f);
                            pathBuilder3.j(0.0f, -4.0f);
                            pathBuilder3.j(-1.5f, 0.0f);
                            pathBuilder3.j(0.0f, 1.25f);
                            pathBuilder3.j(-1.5f, 0.0f);
                            pathBuilder3.j(0.0f, 1.5f);
                            pathBuilder3.j(1.5f, 0.0f);
                            pathBuilder3.d();
                            d_2.a(builder, pathBuilder3.a, brush5);
                            // Called once, after the fifth d_2.a call, and its result is kept in
                            // z2.y_2.b for later calls.
                            icon = builder.b();
                            z2.y_2.b = icon;
                        }
                        q0_2.b(icon, null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Icon slot that takes its e_2 from N5.u0_2.W().
            case 10:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        q0_2.b(N5.u0_2.W(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Text slot for resource 2131886212.
            case 11:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886212, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Icon slot that builds Filled.SelectAll once into I2.f.g. Unlike case 9, all its
            // groups share one P0_2 and one brush and are added by a single d_2.a call.
            case 12:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        e_2 icon = I2.f.g;
                        if (icon == null) {
                            d_2 builder = new d_2("Filled.SelectAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int tintColor = F_2.a;
                            P brush = new P(t_2.b);
                            P0_2 pathBuilder = new P0_2(2);
                            pathBuilder.k(3.0f, 5.0f);
                            pathBuilder.h(2.0f);
                            pathBuilder.i(5.0f, 3.0f);
                            pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder.d();
                            pathBuilder.k(3.0f, 13.0f);
                            pathBuilder.h(2.0f);
                            pathBuilder.p(-2.0f);
                            pathBuilder.i(3.0f, 11.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            // applyPadding is called five times in this icon with different
                            // coordinates. Each time the builder is passed in and the segment
                            // calls resume on it afterwards.
                            ui.layout.IntrinsicMeasureKt.applyPadding(pathBuilder, 7.0f, 21.0f, 2.0f, -2.0f);
                            pathBuilder.i(7.0f, 19.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            pathBuilder.k(3.0f, 9.0f);
                            pathBuilder.h(2.0f);
                            pathBuilder.i(5.0f, 7.0f);
                            pathBuilder.i(3.0f, 7.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            ui.layout.IntrinsicMeasureKt.applyPadding(pathBuilder, 13.0f, 3.0f, -2.0f, 2.0f);
                            pathBuilder.h(2.0f);
                            pathBuilder.i(13.0f, 3.0f);
                            pathBuilder.d();
                            pathBuilder.k(19.0f, 3.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.h(2.0f);
                            pathBuilder.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.d();
                            pathBuilder.k(5.0f, 21.0f);
                            pathBuilder.p(-2.0f);
                            pathBuilder.i(3.0f, 19.0f);
                            pathBuilder.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder.d();
                            pathBuilder.k(3.0f, 17.0f);
                            pathBuilder.h(2.0f);
                            pathBuilder.p(-2.0f);
                            pathBuilder.i(3.0f, 15.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            pathBuilder.k(9.0f, 3.0f);
                            pathBuilder.i(7.0f, 3.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.h(2.0f);
                            pathBuilder.i(9.0f, 3.0f);
                            pathBuilder.d();
                            pathBuilder.k(11.0f, 21.0f);
                            pathBuilder.h(2.0f);
                            pathBuilder.p(-2.0f);
                            pathBuilder.h(-2.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            ui.layout.IntrinsicMeasureKt.applyPadding(pathBuilder, 19.0f, 13.0f, 2.0f, -2.0f);
                            pathBuilder.h(-2.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            pathBuilder.k(19.0f, 21.0f);
                            pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.h(-2.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            pathBuilder.k(19.0f, 9.0f);
                            pathBuilder.h(2.0f);
                            pathBuilder.i(21.0f, 7.0f);
                            pathBuilder.h(-2.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            pathBuilder.k(19.0f, 17.0f);
                            pathBuilder.h(2.0f);
                            pathBuilder.p(-2.0f);
                            pathBuilder.h(-2.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            ui.layout.IntrinsicMeasureKt.applyPadding(pathBuilder, 15.0f, 21.0f, 2.0f, -2.0f);
                            pathBuilder.h(-2.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            pathBuilder.k(15.0f, 5.0f);
                            pathBuilder.h(2.0f);
                            pathBuilder.i(17.0f, 3.0f);
                            pathBuilder.h(-2.0f);
                            pathBuilder.p(2.0f);
                            pathBuilder.d();
                            pathBuilder.k(7.0f, 17.0f);
                            pathBuilder.h(10.0f);
                            pathBuilder.i(17.0f, 7.0f);
                            pathBuilder.i(7.0f, 7.0f);
                            pathBuilder.p(10.0f);
                            pathBuilder.d();
                            ui.layout.IntrinsicMeasureKt.applyPadding(pathBuilder, 9.0f, 9.0f, 6.0f, 6.0f);
                            pathBuilder.i(9.0f, 15.0f);
                            pathBuilder.i(9.0f, 9.0f);
                            pathBuilder.d();
                            d_2.a(builder, pathBuilder.a, brush);
                            // Caches the finished icon in I2.f.g and keeps it in icon for the
                            // q0_2.b call.
                            icon = I2.f.g = builder.b();
                        }
                        q0_2.b(icon, null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Text slot for resource 2131886204.
            case 13:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886204, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Icon slot that takes its e_2 from A2.w_2.z(). Case 23 calls y() on the same class
            // instead.
            case 14:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        q0_2.b(A2.w_2.z(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Text slot for resource 2131886138. The default branch uses the same id, so slot15
            // and slot29 emit the same value.
            case 15:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886138, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Icon slot that takes its e_2 from u7.l_2.L(). The same class u7.l_2 also holds the
            // field b that case 17 uses as its cache.
            case 16:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        q0_2.b(u7.l_2.L(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Icon slot that builds Filled.InsertDriveFile once, in two segment groups with one
            // brush, and caches it in u7.l_2.b.
            case 17:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        e_2 icon = u7.l_2.b;
                        if (icon == null) {
                            d_2 builder = new d_2("Filled.InsertDriveFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                    96);
                            int tintColor = F_2.a;
                            P brush = new P(t_2.b);
                            P0_2 pathBuilder = new P0_2(2);
                            pathBuilder.k(6.0f, 2.0f);
                            pathBuilder.f(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                            pathBuilder.i(4.0f, 20.0f);
                            pathBuilder.f(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                            pathBuilder.i(18.0f, 22.0f);
                            pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.i(20.0f, 8.0f);
                            pathBuilder.j(-6.0f, -6.0f);
                            pathBuilder.i(6.0f, 2.0f);
                            pathBuilder.d();
                            pathBuilder.k(13.0f, 9.0f);
                            pathBuilder.i(13.0f, 3.5f);
                            pathBuilder.i(18.5f, 9.0f);
                            pathBuilder.i(13.0f, 9.0f);
                            pathBuilder.d();
                            d_2.a(builder, pathBuilder.a, brush);
                            icon = u7.l_2.b = builder.b();
                        }
                        q0_2.b(icon, null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Text slot for resource 2131886119.
            case 18:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886119, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 19:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        e_2 icon = D4.a_2.c;
                        if (icon == null) {
                            d_2 builder = new d_2("Filled.Bookmarks", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int tintColor = F_2.a;
                            P brush = new P(t_2.b);
                            P0_2 pathBuilder = new P0_2(2);
                            pathBuilder.k(19.0f, 18.0f);
                            pathBuilder.j(2.0f, 1.0f);
                            pathBuilder.o(3.0f);
                            pathBuilder.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.g(8.99f);
                            pathBuilder.e(7.89f, 1.0f, 7.0f, 1.9f, 7.0f, 3.0f);
                            pathBuilder.h(10.0f);
                            pathBuilder.f(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                            pathBuilder.p(13.0f);
                            pathBuilder.d();
                            pathBuilder.k(15.0f, 5.0f);
                            pathBuilder.g(5.0f);
                            pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder.p(16.0f);
                            pathBuilder.j(7.0f, -3.0f);
                            pathBuilder.j(7.0f, 3.0f);
                            pathBuilder.o(7.0f);
                            pathBuilder.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.d();
                            d_2.a(builder, pathBuilder.a, brush);
                            icon = D4.a_2.c = builder.b();
                        }
                        q0_2.b(icon, null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Text slot for resource 2131886116.
            case 20:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886116, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Icon slot that takes its e_2 from z5.b_2.x(), a different getter on the class case 1
            // draws from.
            case 21:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        q0_2.b(z5.b_2.x(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Text slot for resource 2131886154.
            case 22:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886154, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Icon slot that takes its e_2 from A2.w_2.y().
            case 23:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        q0_2.b(A2.w_2.y(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Text slot for resource 2131886210, the same id as case 2, so slot2 and slot24 emit
            // the same value.
            case 24:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886210, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Text slot for resource 2131886405, which differs from the 2131886404 emitted by
            // invokeSlot27.
            case 25:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886405, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Indexes 26 to 28 return whatever their helper returns. That is n_2.a, the same
            // object unit holds.
            case 26:
                return invokeSlot26(composerObj, changedObj);
            case 27:
                return invokeSlot27(composerObj, changedObj);
            case 28:
                return invokeSlot28(composerObj, changedObj);
            // Covers index 29 and any index outside 0 to 28. It emits resource 2131886138, like
            // case 15.
            default:
                {
                    p_2 composer = (p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        U1_2.b(D4.a_2.I(2131886138, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
        }
    }
}
