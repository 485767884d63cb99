/*
 * One two-argument callback whose body is chosen by the index field, so the 25 shared instances
 * lambda0 to lambda24 each stand for a different branch of the switch in g. In these files each
 * instance is referenced exactly once, from ActionLambdas (0 to 2), ListLambdas (3 to 11),
 * SettingsLambdas (12 to 21) or MiscLambdas (22 to 24). Every branch casts the first argument to
 * V.p_2 and tests the low two bits of the second. It then either calls L() or emits content: a
 * string from D4.a_2.I passed to U1_2.b, an icon passed to q0_2.b, or an icon paired with a
 * string. Three branches build a vector icon the first time they run and cache it in a static
 * field owned by another class.
 */
package app.editor2;

import S.U1_2;
import S.q0_2;
import V.P0_2;

/**
 * Index 24, and any index outside 0 to 23, runs the default branch, because the public constructor
 * accepts any int.
 */
public final class SlotContent implements L6.e_2 {
    /**
     * Each shared instance's index equals its numeric suffix, and other files refer to these
     * fields by name, so renumbering one silently changes which body those files run.
     */
    public static final SlotContent lambda0 = new SlotContent(0);
    public static final SlotContent lambda1 = new SlotContent(1);
    public static final SlotContent lambda2 = new SlotContent(2);
    public static final SlotContent lambda3 = new SlotContent(3);
    public static final SlotContent lambda4 = new SlotContent(4);
    public static final SlotContent lambda5 = new SlotContent(5);
    public static final SlotContent lambda6 = new SlotContent(6);
    public static final SlotContent lambda7 = new SlotContent(7);
    public static final SlotContent lambda8 = new SlotContent(8);
    public static final SlotContent lambda9 = new SlotContent(9);
    public static final SlotContent lambda10 = new SlotContent(10);
    public static final SlotContent lambda11 = new SlotContent(11);
    public static final SlotContent lambda12 = new SlotContent(12);
    public static final SlotContent lambda13 = new SlotContent(13);
    public static final SlotContent lambda14 = new SlotContent(14);
    public static final SlotContent lambda15 = new SlotContent(15);
    public static final SlotContent lambda16 = new SlotContent(16);
    public static final SlotContent lambda17 = new SlotContent(17);
    public static final SlotContent lambda18 = new SlotContent(18);
    public static final SlotContent lambda19 = new SlotContent(19);
    public static final SlotContent lambda20 = new SlotContent(20);
    public static final SlotContent lambda21 = new SlotContent(21);
    public static final SlotContent lambda22 = new SlotContent(22);
    public static final SlotContent lambda23 = new SlotContent(23);
    public static final SlotContent lambda24 = new SlotContent(24);
    /**
     * Set once in the constructor and read only by the switch in g.
     */
    public final int index;

    // Each index is one slot body; when nothing changed and the composer can skip, the group is skipped.
    @Override
    public final Object g(Object composer, Object changed) {
        // Every branch returns this same x6.n_2.a value, whichever path it takes.
        x6.n_2 unit = x6.n_2.a;
        // The bodies come in three shapes: text only (1, 2, 12, 17, 18, 22), icon only (0 and 3 to
        // 11), and icon with string (13 to 16, 19 to 21, 23 and the default). Each case ends in a
        // return, so none falls through.
        switch (this.index) {
            case 0:
                V.p_2 currentComposer = (V.p_2) composer;
                // Worked mask: changed=2 gives 2&3=2, so L() runs only if x() is also true;
                // changed=0, 1 or 3 gives a value other than 2 and always reaches the else branch.
                // Every case opens with this same test.
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.x()) {
                    currentComposer.L();
                } else {
                    // Case 0 is the only icon body that passes a third argument, built from
                    // i0.o_2.a and 48 through the foundation layout helper c_2.j. It sends 432 and
                    // 8 where the other icon-only bodies send 48 and 12.
                    v0.e_2 icon = z0.c_2.P();
                    q0_2.b(icon, null, androidx.compose.foundation.layout.c_2.j(i0.o_2.a, 48), 0L, currentComposer, 432, 8);
                }
                return unit;
            case 1:
                V.p_2 currentComposer2 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer2.x()) {
                    currentComposer2.L();
                } else {
                    // Text bodies fetch a string using a fixed integer id and the composer, then
                    // pass it as the first argument to U1_2.b. Every other argument stays null,
                    // zero or false, and the final 131070 is the same in every text body.
                    String label = D4.a_2.I(2131886388, currentComposer2);
                    U1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer2, 0, 0, 131070);
                }
                return unit;
            case 2:
                V.p_2 currentComposer3 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer3.x()) {
                    currentComposer3.L();
                } else {
                    // Same id and same call as case 1, so indices 1 and 2 emit identical output.
                    String label2 = D4.a_2.I(2131886388, currentComposer3);
                    U1_2.b(label2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer3, 0, 0, 131070);
                }
                return unit;
            case 3:
                V.p_2 currentComposer4 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer4.x()) {
                    currentComposer4.L();
                } else {
                    // A2.w_2.e is read first and the icon is built only while that field is null.
                    // The result is then stored back, so later calls reuse the same object.
                    v0.e_2 icon2 = A2.w_2.e;
                    if (icon2 == null) {
                        // The name string and the four 24.0F values are the only per-icon builder
                        // settings; the trailing 0L, 0, false and 96 are identical in all three
                        // built icons.
                        v0.d_2 builder = new v0.d_2("Filled.Save", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = v0.F_2.a;
                        p0.P brush = new p0.P(p0.t_2.b);
                        // Points are recorded on pathBuilder in call order, with d() between
                        // groups, so reordering or dropping a call changes what is recorded.
                        P0_2 pathBuilder = new P0_2(2);
                        pathBuilder.k(17.0F, 3.0F);
                        pathBuilder.i(5.0F, 3.0F);
                        pathBuilder.f(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder.p(14.0F);
                        pathBuilder.f(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.h(14.0F);
                        pathBuilder.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.i(21.0F, 7.0F);
                        pathBuilder.j(-4.0F, -4.0F);
                        pathBuilder.d();
                        pathBuilder.k(12.0F, 19.0F);
                        pathBuilder.f(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F);
                        pathBuilder.m(1.34F, -3.0F, 3.0F, -3.0F);
                        pathBuilder.m(3.0F, 1.34F, 3.0F, 3.0F);
                        pathBuilder.m(-1.34F, 3.0F, -3.0F, 3.0F);
                        pathBuilder.d();
                        pathBuilder.k(15.0F, 9.0F);
                        pathBuilder.i(5.0F, 9.0F);
                        pathBuilder.i(5.0F, 5.0F);
                        pathBuilder.h(10.0F);
                        pathBuilder.p(4.0F);
                        pathBuilder.d();
                        // The recorded list pathBuilder.a and the brush are handed to v0.d_2.a
                        // before builder.b() is called, and the icon is taken from b() only after
                        // that.
                        v0.d_2.a(builder, pathBuilder.a, brush);
                        icon2 = builder.b();
                        // Because the result is stored in this shared static, later calls skip the
                        // build and reuse the icon for as long as A2.w_2.e stays non-null.
                        A2.w_2.e = icon2;
                    }
                    // Icon-only bodies pass null as the second argument and 48 and 12 as the
                    // trailing ints.
                    q0_2.b(icon2, null, null, 0L, currentComposer4, 48, 12);
                }
                return unit;
            case 4:
                V.p_2 currentComposer5 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer5.x()) {
                    currentComposer5.L();
                } else {
                    // Cases 4 and 5 take their icons ready-made from z2.y_2.T() and z2.y_2.O()
                    // instead of building them here.
                    q0_2.b(z2.y_2.T(), null, null, 0L, currentComposer5, 48, 12);
                }
                return unit;
            case 5:
                V.p_2 currentComposer6 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer6.x()) {
                    currentComposer6.L();
                } else {
                    q0_2.b(z2.y_2.O(), null, null, 0L, currentComposer6, 48, 12);
                }
                return unit;
            case 6:
                V.p_2 currentComposer7 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer7.x()) {
                    currentComposer7.L();
                } else {
                    // Case 6 uses the same lazy pattern as case 3, building Filled.FindInPage and
                    // caching it in F4.h_2.d.
                    v0.e_2 icon3 = F4.h_2.d;
                    if (icon3 == null) {
                        v0.d_2 builder2 = new v0.d_2("Filled.FindInPage", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType2 = v0.F_2.a;
                        p0.P brush2 = new p0.P(p0.t_2.b);
                        P0_2 pathBuilder2 = new P0_2(2);
                        pathBuilder2.k(20.0F, 19.59F);
                        pathBuilder2.o(8.0F);
                        pathBuilder2.j(-6.0F, -6.0F);
                        pathBuilder2.g(6.0F);
                        pathBuilder2.f(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        pathBuilder2.i(4.0F, 20.0F);
                        pathBuilder2.f(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                        pathBuilder2.g(18.0F);
                        pathBuilder2.f(0.45F, 0.0F, 0.85F, -0.15F, 1.19F, -0.4F);
                        pathBuilder2.j(-4.43F, -4.43F);
                        pathBuilder2.f(-0.8F, 0.52F, -1.74F, 0.83F, -2.76F, 0.83F);
                        pathBuilder2.f(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                        pathBuilder2.m(2.24F, -5.0F, 5.0F, -5.0F);
                        pathBuilder2.m(5.0F, 2.24F, 5.0F, 5.0F);
                        pathBuilder2.f(0.0F, 1.02F, -0.31F, 1.96F, -0.83F, 2.75F);
                        pathBuilder2.i(20.0F, 19.59F);
                        pathBuilder2.d();
                        pathBuilder2.k(9.0F, 13.0F);
                        pathBuilder2.f(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                        pathBuilder2.m(3.0F, -1.34F, 3.0F, -3.0F);
                        pathBuilder2.m(-1.34F, -3.0F, -3.0F, -3.0F);
                        pathBuilder2.m(-3.0F, 1.34F, -3.0F, 3.0F);
                        pathBuilder2.d();
                        v0.d_2.a(builder2, pathBuilder2.a, brush2);
                        icon3 = builder2.b();
                        F4.h_2.d = icon3;
                    }
                    q0_2.b(icon3, null, null, 0L, currentComposer7, 48, 12);
                }
                return unit;
            case 7:
                V.p_2 currentComposer8 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer8.x()) {
                    currentComposer8.L();
                } else {
                    // This third cached icon is held in I2.f.e. The same class I2.f also supplies
                    // P(), which is used by case 15, case 21 and the default branch.
                    v0.e_2 icon4 = I2.f.e;
                    if (icon4 == null) {
                        v0.d_2 builder3 = new v0.d_2("Filled.FindReplace", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType3 = v0.F_2.a;
                        p0.P brush3 = new p0.P(p0.t_2.b);
                        P0_2 pathBuilder3 = new P0_2(2);
                        pathBuilder3.k(11.0F, 6.0F);
                        pathBuilder3.f(1.38F, 0.0F, 2.63F, 0.56F, 3.54F, 1.46F);
                        pathBuilder3.i(12.0F, 10.0F);
                        pathBuilder3.h(6.0F);
                        pathBuilder3.i(18.0F, 4.0F);
                        pathBuilder3.j(-2.05F, 2.05F);
                        pathBuilder3.e(14.68F, 4.78F, 12.93F, 4.0F, 11.0F, 4.0F);
                        pathBuilder3.f(-3.53F, 0.0F, -6.43F, 2.61F, -6.92F, 6.0F);
                        pathBuilder3.i(6.1F, 10.0F);
                        pathBuilder3.f(0.46F, -2.28F, 2.48F, -4.0F, 4.9F, -4.0F);
                        pathBuilder3.d();
                        pathBuilder3.k(16.64F, 15.14F);
                        pathBuilder3.f(0.66F, -0.9F, 1.12F, -1.97F, 1.28F, -3.14F);
                        pathBuilder3.i(15.9F, 12.0F);
                        pathBuilder3.f(-0.46F, 2.28F, -2.48F, 4.0F, -4.9F, 4.0F);
                        pathBuilder3.f(-1.38F, 0.0F, -2.63F, -0.56F, -3.54F, -1.46F);
                        pathBuilder3.i(10.0F, 12.0F);
                        pathBuilder3.i(4.0F, 12.0F);
                        pathBuilder3.p(6.0F);
                        pathBuilder3.j(2.05F, -2.05F);
                        pathBuilder3.e(7.32F, 17.22F, 9.07F, 18.0F, 11.0F, 18.0F);
                        pathBuilder3.f(1.55F, 0.0F, 2.98F, -0.51F, 4.14F, -1.36F);
                        pathBuilder3.i(20.0F, 21.49F);
                        pathBuilder3.i(21.49F, 20.0F);
                        pathBuilder3.j(-4.85F, -4.86F);
                        pathBuilder3.d();
                        v0.d_2.a(builder3, pathBuilder3.a, brush3);
                        icon4 = builder3.b();
                        I2.f.e = icon4;
                    }
                    q0_2.b(icon4, null, null, 0L, currentComposer8, 48, 12);
                }
                return unit;
            case 8:
                V.p_2 currentComposer9 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer9.x()) {
                    currentComposer9.L();
                } else {
                    // Cases 8 to 11 each take their icon from a different static getter and pass
                    // it with the same fixed arguments used by cases 4 and 5.
                    v0.e_2 icon5 = u7.d_2.J();
                    q0_2.b(icon5, null, null, 0L, currentComposer9, 48, 12);
                }
                return unit;
            case 9:
                V.p_2 currentComposer10 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer10.x()) {
                    currentComposer10.L();
                } else {
                    q0_2.b(D4.a_2.r(), null, null, 0L, currentComposer10, 48, 12);
                }
                return unit;
            case 10:
                V.p_2 currentComposer11 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer11.x()) {
                    currentComposer11.L();
                } else {
                    q0_2.b(F4.h_2.z(), null, null, 0L, currentComposer11, 48, 12);
                }
                return unit;
            case 11:
                V.p_2 currentComposer12 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer12.x()) {
                    currentComposer12.L();
                } else {
                    q0_2.b(u7.l_2.Q(), null, null, 0L, currentComposer12, 48, 12);
                }
                return unit;
            case 12:
                V.p_2 currentComposer13 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer13.x()) {
                    currentComposer13.L();
                } else {
                    // Indices 12 and 17 use the same id, 2131886405, so they render the same text.
                    String label3 = D4.a_2.I(2131886405, currentComposer13);
                    U1_2.b(label3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer13, 0, 0, 131070);
                }
                return unit;
            case 13:
                V.p_2 currentComposer14 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer14.x()) {
                    currentComposer14.L();
                } else {
                    // Icon-with-string bodies pass the fetched string as the second argument to
                    // q0_2.b, with 0 in place of 48 and 12 kept as the last int.
                    v0.e_2 icon6 = A2.w_2.y();
                    // Id 2131886154 with A2.w_2.y() appears again, unchanged, in case 16.
                    String label4 = D4.a_2.I(2131886154, currentComposer14);
                    q0_2.b(icon6, label4, null, 0L, currentComposer14, 0, 12);
                }
                return unit;
            case 14:
                V.p_2 currentComposer15 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer15.x()) {
                    currentComposer15.L();
                } else {
                    // Case 19 repeats this exact pair of z5.b_2.x() and id 2131886116.
                    v0.e_2 icon7 = z5.b_2.x();
                    String label5 = D4.a_2.I(2131886116, currentComposer15);
                    q0_2.b(icon7, label5, null, 0L, currentComposer15, 0, 12);
                }
                return unit;
            case 15:
                V.p_2 currentComposer16 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer16.x()) {
                    currentComposer16.L();
                } else {
                    // Case 21 and the default branch repeat this pair of I2.f.P() and id
                    // 2131886124.
                    v0.e_2 icon8 = I2.f.P();
                    String label6 = D4.a_2.I(2131886124, currentComposer16);
                    q0_2.b(icon8, label6, null, 0L, currentComposer16, 0, 12);
                }
                return unit;
            case 16:
                V.p_2 currentComposer17 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer17.x()) {
                    currentComposer17.L();
                } else {
                    // Identical to case 13.
                    v0.e_2 icon9 = A2.w_2.y();
                    String label7 = D4.a_2.I(2131886154, currentComposer17);
                    q0_2.b(icon9, label7, null, 0L, currentComposer17, 0, 12);
                }
                return unit;
            case 17:
                V.p_2 currentComposer18 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer18.x()) {
                    currentComposer18.L();
                } else {
                    String label8 = D4.a_2.I(2131886405, currentComposer18);
                    U1_2.b(label8, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer18, 0, 0, 131070);
                }
                return unit;
            case 18:
                V.p_2 currentComposer19 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer19.x()) {
                    currentComposer19.L();
                } else {
                    // Id 2131886408 is used only in this branch.
                    String label9 = D4.a_2.I(2131886408, currentComposer19);
                    U1_2.b(label9, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer19, 0, 0, 131070);
                }
                return unit;
            case 19:
                V.p_2 currentComposer20 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer20.x()) {
                    currentComposer20.L();
                } else {
                    v0.e_2 icon10 = z5.b_2.x();
                    String label10 = D4.a_2.I(2131886116, currentComposer20);
                    q0_2.b(icon10, label10, null, 0L, currentComposer20, 0, 12);
                }
                return unit;
            case 20:
                V.p_2 currentComposer21 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer21.x()) {
                    currentComposer21.L();
                } else {
                    // Only case 20 uses z5.b_2.E() and id 2131886200.
                    v0.e_2 icon11 = z5.b_2.E();
                    String label11 = D4.a_2.I(2131886200, currentComposer21);
                    q0_2.b(icon11, label11, null, 0L, currentComposer21, 0, 12);
                }
                return unit;
            case 21:
                V.p_2 currentComposer22 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer22.x()) {
                    currentComposer22.L();
                } else {
                    v0.e_2 icon12 = I2.f.P();
                    String label12 = D4.a_2.I(2131886124, currentComposer22);
                    q0_2.b(icon12, label12, null, 0L, currentComposer22, 0, 12);
                }
                return unit;
            case 22:
                V.p_2 currentComposer23 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer23.x()) {
                    currentComposer23.L();
                } else {
                    // Id 2131886389 appears only in this text body.
                    String label13 = D4.a_2.I(2131886389, currentComposer23);
                    U1_2.b(label13, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer23, 0, 0, 131070);
                }
                return unit;
            case 23:
                V.p_2 currentComposer24 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer24.x()) {
                    currentComposer24.L();
                } else {
                    // Only case 23 uses z5.b_2.A() and id 2131886171.
                    v0.e_2 icon13 = z5.b_2.A();
                    String label14 = D4.a_2.I(2131886171, currentComposer24);
                    q0_2.b(icon13, label14, null, 0L, currentComposer24, 0, 12);
                }
                return unit;
            default:
                // Reached by index 24 and by any other value not listed above; it repeats case 15
                // exactly.
                V.p_2 currentComposer25 = (V.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer25.x()) {
                    currentComposer25.L();
                } else {
                    v0.e_2 icon14 = I2.f.P();
                    String label15 = D4.a_2.I(2131886124, currentComposer25);
                    q0_2.b(icon14, label15, null, 0L, currentComposer25, 0, 12);
                }
                return unit;
        }
    }

    /**
     * The int is stored unchecked; the 25 static fields use the values 0 to 24.
     */
    public SlotContent(int i) {
        this.index = i;
    }
}
