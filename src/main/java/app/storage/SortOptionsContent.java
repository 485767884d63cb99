/*
 * Draws one of two pieces of screen content from shared state holders, chosen by variant. Variant
 * 0 draws a field whose value comes from firstState. Any other variant draws a column of
 * selectable rows that compare firstState against SortField constants and secondState against
 * SortOrder constants. g runs the body unless the low two bits of its second argument equal 2 and
 * composer.x() returns true; in that case it only calls composer.L(). Each callback is made once:
 * the code asks composer.G() first and creates a StateSetter or StateSetter2, handing it to b0,
 * only when G() returns the empty sentinel.
 */
package app.storage;

import app.subscription.PriceStore;

import S.T0_2;
import S.U1_2;
import S.h1_2;

import layout.FillElement;

/**
 * All changes are delegated to StateSetter and StateSetter2 objects built over firstState and
 * secondState. The instance itself keeps nothing beyond its three final fields.
 */
public final class SortOptionsContent implements L6.e_2 {

    // 0 renders the text field content, any other value the sort options
    public final int variant;

    /**
     * Its meaning depends on variant. For 0 it holds the String shown in the field; otherwise it
     * holds the selected SortField.
     */
    public final V.Y_2 firstState;

    /**
     * In variant 0 it backs the single setter that fills all six slots of J.a0_2. In the other
     * variant its value is compared with SortOrder.ASCENDING and SortOrder.DESCENDING to flag the
     * selected order row.
     */
    public final V.Y_2 secondState;

    /**
     * The states come first and variant comes last, which differs from the field order. Positional
     * callers must follow this signature.
     */
    public SortOptionsContent(V.Y_2 firstState, V.Y_2 secondState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object g(Object composerObj, Object changedObj) {
        // Only 0 picks the field layout. Any other value, such as 1, 2 or -1, falls to the default
        // branch and draws the sort options.
        switch (this.variant) {
            case 0: {
                V.p_2 composer = (V.p_2) composerObj;
                // Skips recomposition when nothing changed
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.x()) {
                    // This cast throws ClassCastException if firstState holds a SortField, as the
                    // other variant expects. A null value passes the cast.
                    String value = (String) this.firstState.getValue();
                    // Each R(...) here is followed by a p(false) once its single G() check is
                    // done. Each site uses its own integer key.
                    composer.R(1023427523);
                    Object cachedValueChange = composer.G();
                    V.S_2 empty = V.l_2.a;
                    if (cachedValueChange == empty) {
                        // The setter is built only when G() returned the empty sentinel. Otherwise
                        // the object G() returned is used as it is, so the same callback object is
                        // passed on every run.
                        cachedValueChange = new app.ui3.StateSetter(this.firstState, 4);
                        composer.b0(cachedValueChange);
                    }
                    L6.c_2 onValueChange = (L6.c_2) cachedValueChange;
                    composer.p(false);
                    d0.b_2 modifier = PriceStore.c;
                    J.b0_2 keyboardOptions = new J.b0_2(7);
                    composer.R(1023435079);
                    Object screenParams = composer.G();
                    if (screenParams == empty) {
                        // This uses code 5 on secondState, while the value setter uses code 4 on
                        // firstState. Both are the same StateSetter type, told apart by the code
                        // alone.
                        screenParams = new app.ui3.StateSetter(this.secondState, 5);
                        composer.b0(screenParams);
                    }
                    L6.c_2 onSortOrderChange = (L6.c_2) screenParams;
                    composer.p(false);
                    // The single onSortOrderChange object fills all six argument positions of
                    // J.a0_2. Every one of them therefore refers to the same setter over
                    // secondState.
                    T0_2.b(value, onValueChange, null, false, false, null, modifier, null, null, null, null, null, null, false, null, keyboardOptions, new J.a0_2(onSortOrderChange, onSortOrderChange, onSortOrderChange, onSortOrderChange, onSortOrderChange, onSortOrderChange), true, 0, 0, null, null, null, composer, 1572912, 12779520, 0, 8159164);
                } else {
                    // Reached only when the low bits equal 2 and x() returned true. No content
                    // call runs on this path.
                    composer.L();
                }
                // Both paths return x6.n_2.a whether or not the body ran.
                return x6.n_2.a;
            }
            default: {
                V.p_2 composer = (V.p_2) composerObj;
                // Skips recomposition when nothing changed
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.x()) {
                    // baseModifier starts the column and is also the base for the three gaps
                    // below, sized 5, 20 and 5.
                    i0.o_2 baseModifier = i0.o_2.a;
                    C.x_2 columnPolicy = C.v_2.a(C.j_2.c, i0.b_2.F, composer, 0);
                    // The key read from composer.P is compared later against G() to decide whether
                    // the composite key has to be written.
                    int columnKey = composer.P;
                    V.i0_2 columnLocals = composer.m();
                    i0.r_2 columnModifier = i0.a_2.d(composer, baseModifier);
                    H0.j_2.a_3.getClass();
                    H0.n_2 nodeFactory = H0.i.b;
                    composer.V();
                    // Calls l(nodeFactory) when composer.O is true and e0() otherwise. Every row
                    // below repeats this same choice with the same nodeFactory.
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    // The four setters fetched here are applied in the same order for the column
                    // and for each of the six rows: measure policy, locals, composite key, then
                    // the modifier.
                    H0.h_2 setMeasurePolicy = H0.i.f;
                    V.d_2.V(setMeasurePolicy, composer, columnPolicy);
                    H0.h_2 setLocals = H0.i.e;
                    V.d_2.V(setLocals, composer, columnLocals);
                    H0.h_2 setCompositeKey = H0.i.i;
                    // The key is written when composer.O is true, or when M6.k_2.a finds that G()
                    // and columnKey do not match. Otherwise the pack200 call is skipped.
                    if (composer.O || !M6.k_2.a(composer.G(), columnKey)) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(columnKey, composer, columnKey, setCompositeKey);
                    }
                    H0.h_2 setModifier = H0.i.c;
                    V.d_2.V(setModifier, composer, columnModifier);
                    // This is the first text in the column, above the four sort type rows. Its
                    // string comes from D4.a_2.I with the composer.
                    U1_2.b(D4.a_2.I(2131886669, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070);
                    // 5 is used twice, after this text and after the order heading. A gap of 20
                    // separates the two groups.
                    float spacing = 5;
                    C.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacing));
                    // fillWidth is the base of every row modifier, so all six rows start from the
                    // same modifier.
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;

                    // Sort type: name
                    composer.R(2017430515);
                    // The row's own callback and its selector's callback are two separate
                    // StateSetter2 objects over sortTypeState.
                    Object cachedNameClick = composer.G();
                    V.S_2 empty = V.l_2.a;
                    // In this variant firstState must hold a SortField, while variant 0 reads the
                    // same field as a String.
                    V.Y_2 sortTypeState = this.firstState;
                    if (cachedNameClick == empty) {
                        // Code 14 belongs to the name row. The other rows use 20, 22 and 24 for
                        // their row callbacks and 19, 21, 23 and 25 for their selectors, so no two
                        // sites share a code.
                        cachedNameClick = new app.ui3.StateSetter2(sortTypeState, 14);
                        composer.b0(cachedNameClick);
                    }
                    L6.a_2 onNameRowClick = (L6.a_2) cachedNameClick;
                    composer.p(false);
                    // The row callback is wrapped around fillWidth. The same false, null and 7
                    // arguments appear for all six rows, so only the callback changes between
                    // them.
                    i0.r_2 nameRowModifier = androidx.compose.foundation.a_2.d(fillWidth, false, null, onNameRowClick, 7);
                    i0.h_2 centerVertically = i0.b_2.D;
                    C.e_2 arrangementStart = C.j_2.a;
                    // Every row passes arrangementStart, centerVertically and 48. C.Y_2.a is
                    // called afresh for each row, giving each row its own policy object.
                    C.a0_2 nameRowPolicy = C.Y_2.a(arrangementStart, centerVertically, composer, 48);
                    int nameRowKey = composer.P;
                    V.i0_2 nameRowLocals = composer.m();
                    i0.r_2 nameRowMaterialized = i0.a_2.d(composer, nameRowModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    V.d_2.V(setMeasurePolicy, composer, nameRowPolicy);
                    V.d_2.V(setLocals, composer, nameRowLocals);
                    // This is the same composite-key check as for the column, now using
                    // nameRowKey, which was read from composer.P just before this row's modifier.
                    if (composer.O || !M6.k_2.a(composer.G(), nameRowKey)) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(nameRowKey, composer, nameRowKey, setCompositeKey);
                    }
                    V.d_2.V(setModifier, composer, nameRowMaterialized);
                    // A null value, or any SortField other than NAME, gives false. A value that is
                    // not a SortField throws on the cast each time this branch runs.
                    boolean nameSelected = (SortField) sortTypeState.getValue() == SortField.NAME;
                    composer.R(1344541938);
                    Object cachedNameSelect = composer.G();
                    if (cachedNameSelect == empty) {
                        cachedNameSelect = new app.ui3.StateSetter2(sortTypeState, 19);
                        composer.b0(cachedNameSelect);
                    }
                    L6.a_2 onNameSelect = (L6.a_2) cachedNameSelect;
                    composer.p(false);
                    // At most one of the four sort type flags is true, since each row compares the
                    // same state value with a different constant. A value outside these four
                    // leaves all of them false.
                    h1_2.a(nameSelected, onNameSelect, null, false, null, null, composer, 48);
                    U1_2.b(D4.a_2.I(2131886654, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070);

                    // Sort type: size
                    Object cachedSizeClick = h2.a_2.s(2017446643, composer, true);
                    // The h2.a_2.s call just above takes the place of the R(...) and G() pair used
                    // for the name row. Its result is compared to empty and closed by p(false) in
                    // the same way.
                    if (cachedSizeClick == empty) {
                        cachedSizeClick = new app.ui3.StateSetter2(sortTypeState, 20);
                        composer.b0(cachedSizeClick);
                    }
                    L6.a_2 onSizeRowClick = (L6.a_2) cachedSizeClick;
                    composer.p(false);
                    i0.r_2 sizeRowModifier = androidx.compose.foundation.a_2.d(fillWidth, false, null, onSizeRowClick, 7);
                    C.a0_2 sizeRowPolicy = C.Y_2.a(arrangementStart, centerVertically, composer, 48);
                    int sizeRowKey = composer.P;
                    V.i0_2 sizeRowLocals = composer.m();
                    i0.r_2 sizeRowMaterialized = i0.a_2.d(composer, sizeRowModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    V.d_2.V(setMeasurePolicy, composer, sizeRowPolicy);
                    V.d_2.V(setLocals, composer, sizeRowLocals);
                    if (composer.O || !M6.k_2.a(composer.G(), sizeRowKey)) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(sizeRowKey, composer, sizeRowKey, setCompositeKey);
                    }
                    V.d_2.V(setModifier, composer, sizeRowMaterialized);
                    // This is the same comparison as in the name row, this time against
                    // SortField.SIZE.
                    boolean sizeSelected = (SortField) sortTypeState.getValue() == SortField.SIZE;
                    composer.R(1344558066);
                    Object cachedSizeSelect = composer.G();
                    if (cachedSizeSelect == empty) {
                        cachedSizeSelect = new app.ui3.StateSetter2(sortTypeState, 21);
                        composer.b0(cachedSizeSelect);
                    }
                    L6.a_2 onSizeSelect = (L6.a_2) cachedSizeSelect;
                    composer.p(false);
                    h1_2.a(sizeSelected, onSizeSelect, null, false, null, null, composer, 48);
                    U1_2.b(D4.a_2.I(2131886668, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070);

                    // Sort type: time
                    Object cachedTimeClick = h2.a_2.s(2017462771, composer, true);
                    if (cachedTimeClick == empty) {
                        cachedTimeClick = new app.ui3.StateSetter2(sortTypeState, 22);
                        composer.b0(cachedTimeClick);
                    }
                    L6.a_2 onTimeRowClick = (L6.a_2) cachedTimeClick;
                    composer.p(false);
                    // The time row follows the size row step for step. Only its callbacks, codes
                    // 22 and 23, and the compared constant differ.
                    i0.r_2 timeRowModifier = androidx.compose.foundation.a_2.d(fillWidth, false, null, onTimeRowClick, 7);
                    C.a0_2 timeRowPolicy = C.Y_2.a(arrangementStart, centerVertically, composer, 48);
                    int timeRowKey = composer.P;
                    V.i0_2 timeRowLocals = composer.m();
                    i0.r_2 timeRowMaterialized = i0.a_2.d(composer, timeRowModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    V.d_2.V(setMeasurePolicy, composer, timeRowPolicy);
                    V.d_2.V(setLocals, composer, timeRowLocals);
                    if (composer.O || !M6.k_2.a(composer.G(), timeRowKey)) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(timeRowKey, composer, timeRowKey, setCompositeKey);
                    }
                    V.d_2.V(setModifier, composer, timeRowMaterialized);
                    // True only when sortTypeState holds SortField.TIME.
                    boolean timeSelected = (SortField) sortTypeState.getValue() == SortField.TIME;
                    composer.R(1344574194);
                    Object cachedTimeSelect = composer.G();
                    if (cachedTimeSelect == empty) {
                        cachedTimeSelect = new app.ui3.StateSetter2(sortTypeState, 23);
                        composer.b0(cachedTimeSelect);
                    }
                    L6.a_2 onTimeSelect = (L6.a_2) cachedTimeSelect;
                    composer.p(false);
                    h1_2.a(timeSelected, onTimeSelect, null, false, null, null, composer, 48);
                    U1_2.b(D4.a_2.I(2131886675, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070);

                    // Sort type: type
                    Object cachedTypeClick = h2.a_2.s(2017478899, composer, true);
                    if (cachedTypeClick == empty) {
                        cachedTypeClick = new app.ui3.StateSetter2(sortTypeState, 24);
                        composer.b0(cachedTypeClick);
                    }
                    L6.a_2 onTypeRowClick = (L6.a_2) cachedTypeClick;
                    composer.p(false);
                    i0.r_2 typeRowModifier = androidx.compose.foundation.a_2.d(fillWidth, false, null, onTypeRowClick, 7);
                    C.a0_2 typeRowPolicy = C.Y_2.a(arrangementStart, centerVertically, composer, 48);
                    int typeRowKey = composer.P;
                    V.i0_2 typeRowLocals = composer.m();
                    i0.r_2 typeRowMaterialized = i0.a_2.d(composer, typeRowModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    V.d_2.V(setMeasurePolicy, composer, typeRowPolicy);
                    V.d_2.V(setLocals, composer, typeRowLocals);
                    if (composer.O || !M6.k_2.a(composer.G(), typeRowKey)) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(typeRowKey, composer, typeRowKey, setCompositeKey);
                    }
                    V.d_2.V(setModifier, composer, typeRowMaterialized);
                    // This is the last of the four sort type checks, against SortField.TYPE.
                    boolean typeSelected = (SortField) sortTypeState.getValue() == SortField.TYPE;
                    composer.R(1344590322);
                    Object cachedTypeSelect = composer.G();
                    if (cachedTypeSelect == empty) {
                        cachedTypeSelect = new app.ui3.StateSetter2(sortTypeState, 25);
                        composer.b0(cachedTypeSelect);
                    }
                    L6.a_2 onTypeSelect = (L6.a_2) cachedTypeSelect;
                    composer.p(false);
                    h1_2.a(typeSelected, onTypeSelect, null, false, null, null, composer, 48);
                    U1_2.b(D4.a_2.I(2131886677, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070);
                    composer.p(true);

                    // A gap of 20 here, against 5 elsewhere, sets the larger distance between the
                    // sort type rows and the order heading below.
                    C.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 20));
                    // This is the heading for the sort order group. Like the first heading, it is
                    // followed by a gap of 5.
                    U1_2.b(D4.a_2.I(2131886670, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070);
                    C.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacing));

                    // Sort order: ascending
                    composer.R(2017500091);
                    Object cachedAscendingClick = composer.G();
                    // From here on the rows read secondState, which must hold a SortOrder for the
                    // casts below to succeed.
                    V.Y_2 sortOrderState = this.secondState;
                    if (cachedAscendingClick == empty) {
                        // Codes 15 and 16 serve the ascending row and its selector, and 17 and 18
                        // the descending ones, all over sortOrderState.
                        cachedAscendingClick = new app.ui3.StateSetter2(sortOrderState, 15);
                        composer.b0(cachedAscendingClick);
                    }
                    L6.a_2 onAscendingRowClick = (L6.a_2) cachedAscendingClick;
                    composer.p(false);
                    i0.r_2 ascendingRowModifier = androidx.compose.foundation.a_2.d(fillWidth, false, null, onAscendingRowClick, 7);
                    C.a0_2 ascendingRowPolicy = C.Y_2.a(arrangementStart, centerVertically, composer, 48);
                    int ascendingRowKey = composer.P;
                    V.i0_2 ascendingRowLocals = composer.m();
                    i0.r_2 ascendingRowMaterialized = i0.a_2.d(composer, ascendingRowModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    V.d_2.V(setMeasurePolicy, composer, ascendingRowPolicy);
                    V.d_2.V(setLocals, composer, ascendingRowLocals);
                    if (composer.O || !M6.k_2.a(composer.G(), ascendingRowKey)) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(ascendingRowKey, composer, ascendingRowKey, setCompositeKey);
                    }
                    V.d_2.V(setModifier, composer, ascendingRowMaterialized);
                    // Null, or any value other than ASCENDING, gives false. Because the next row
                    // checks DESCENDING, at most one order row is flagged.
                    boolean ascendingSelected = (SortOrder) sortOrderState.getValue() == SortOrder.ASCENDING;
                    composer.R(1344612026);
                    Object cachedAscendingSelect = composer.G();
                    if (cachedAscendingSelect == empty) {
                        cachedAscendingSelect = new app.ui3.StateSetter2(sortOrderState, 16);
                        composer.b0(cachedAscendingSelect);
                    }
                    L6.a_2 onAscendingSelect = (L6.a_2) cachedAscendingSelect;
                    composer.p(false);
                    h1_2.a(ascendingSelected, onAscendingSelect, null, false, null, null, composer, 48);
                    U1_2.b(D4.a_2.I(2131886607, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070);

                    // Sort order: descending
                    Object cachedDescendingClick = h2.a_2.s(2017517148, composer, true);
                    // This is the same h2.a_2.s lookup as in the other later rows, under its own
                    // key.
                    if (cachedDescendingClick == empty) {
                        cachedDescendingClick = new app.ui3.StateSetter2(sortOrderState, 17);
                        composer.b0(cachedDescendingClick);
                    }
                    L6.a_2 onDescendingRowClick = (L6.a_2) cachedDescendingClick;
                    composer.p(false);
                    i0.r_2 descendingRowModifier = androidx.compose.foundation.a_2.d(fillWidth, false, null, onDescendingRowClick, 7);
                    C.a0_2 descendingRowPolicy = C.Y_2.a(arrangementStart, centerVertically, composer, 48);
                    int descendingRowKey = composer.P;
                    V.i0_2 descendingRowLocals = composer.m();
                    i0.r_2 descendingRowMaterialized = i0.a_2.d(composer, descendingRowModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    V.d_2.V(setMeasurePolicy, composer, descendingRowPolicy);
                    V.d_2.V(setLocals, composer, descendingRowLocals);
                    if (composer.O || !M6.k_2.a(composer.G(), descendingRowKey)) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(descendingRowKey, composer, descendingRowKey, setCompositeKey);
                    }
                    V.d_2.V(setModifier, composer, descendingRowMaterialized);
                    // Only SortOrder.DESCENDING makes this true. A null order leaves both order
                    // rows unflagged.
                    boolean descendingSelected = (SortOrder) sortOrderState.getValue() == SortOrder.DESCENDING;
                    composer.R(1344629147);
                    Object cachedDescendingSelect = composer.G();
                    if (cachedDescendingSelect == empty) {
                        cachedDescendingSelect = new app.ui3.StateSetter2(sortOrderState, 18);
                        composer.b0(cachedDescendingSelect);
                    }
                    L6.a_2 onDescendingSelect = (L6.a_2) cachedDescendingSelect;
                    composer.p(false);
                    h1_2.a(descendingSelected, onDescendingSelect, null, false, null, null, composer, 48);
                    U1_2.b(D4.a_2.I(2131886631, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070);
                    composer.p(true);
                    composer.p(true);
                } else {
                    // This is the same skip path as in variant 0: L() runs and no row or text is
                    // emitted.
                    composer.L();
                }
                // x6.n_2.a is returned on both paths, as in variant 0.
                return x6.n_2.a;
            }
        }
    }
}
