/*
 * One-argument callback that writes into a single MutableState, with the kind choosing how the
 * argument is treated. Most kinds store the argument itself; a few store a fixed Boolean instead,
 * and each branch returns the unit value x6.n_2.a.
 */
package app.ui3;

public final class StateSetter implements L6.c_2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    public StateSetter(androidx.compose.runtime.MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override
    public final Object l(Object obj) {
        // String kinds 0, 4, 6, 10, 11, 14 and 17 store the argument unchanged, and kind 1 stores
        // a LoadState and kind 7 a W0.A the same way. An argument of another type throws
        // ClassCastException before the write.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                M6.k_2.f("it", str);
                this.state.setValue(str);
                return x6.n_2.a;
            case 1:
                LoadState thumbnailLoadState = (LoadState) obj;
                M6.k_2.f("it", thumbnailLoadState);
                this.state.setValue(thumbnailLoadState);
                return x6.n_2.a;
            case 2:
                ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.FALSE);
                return x6.n_2.a;
            case 3:
                ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.FALSE);
                return x6.n_2.a;
            case 4:
                String str2 = (String) obj;
                M6.k_2.f("it", str2);
                this.state.setValue(str2);
                return x6.n_2.a;
            case 5:
                // Kind 5 uses the J.Z_2 it receives only in the M6.k_2.f call and always stores
                // TRUE.
                M6.k_2.f("$this$KeyboardActions", (J.Z_2) obj);
                this.state.setValue(Boolean.TRUE);
                return x6.n_2.a;
            case 6:
                String str3 = (String) obj;
                M6.k_2.f("it", str3);
                this.state.setValue(str3);
                return x6.n_2.a;
            case 7:
                W0.A a = (W0.A) obj;
                M6.k_2.f("it", a);
                this.state.setValue(a);
                return x6.n_2.a;
            case 8: {
                Boolean b = (Boolean) obj;
                // Kinds 8, 9, 12, 13, 15, 16 and 18 store the Boolean argument itself; the
                // unboxing call makes a null argument throw NullPointerException instead of
                // storing null.
                b.booleanValue();
                this.state.setValue(b);
                return x6.n_2.a;
            }
            case 9: {
                Boolean b = (Boolean) obj;
                b.booleanValue();
                this.state.setValue(b);
                return x6.n_2.a;
            }
            case 10:
                String languageCode = (String) obj;
                M6.k_2.f("it", languageCode);
                this.state.setValue(languageCode);
                return x6.n_2.a;
            case 11:
                String str4 = (String) obj;
                M6.k_2.f("it", str4);
                this.state.setValue(str4);
                return x6.n_2.a;
            case 12: {
                Boolean b = (Boolean) obj;
                b.booleanValue();
                this.state.setValue(b);
                return x6.n_2.a;
            }
            case 13: {
                Boolean b = (Boolean) obj;
                b.booleanValue();
                this.state.setValue(b);
                return x6.n_2.a;
            }
            case 14:
                String str5 = (String) obj;
                M6.k_2.f("it", str5);
                this.state.setValue(str5);
                return x6.n_2.a;
            case 15: {
                Boolean b = (Boolean) obj;
                b.booleanValue();
                this.state.setValue(b);
                return x6.n_2.a;
            }
            case 16: {
                Boolean b = (Boolean) obj;
                b.booleanValue();
                this.state.setValue(b);
                return x6.n_2.a;
            }
            case 17:
                String str6 = (String) obj;
                M6.k_2.f("it", str6);
                this.state.setValue(str6);
                return x6.n_2.a;
            case 18: {
                Boolean b = (Boolean) obj;
                b.booleanValue();
                this.state.setValue(b);
                return x6.n_2.a;
            }
            default:
                ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.FALSE);
                return x6.n_2.a;
        }
    }
}
