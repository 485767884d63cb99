/*
 * Holds three TextStyle values for smart-cast highlighting as a value object with field-wise
 * equality, hash and string form.
 */
package app.highlight.theme;

import app.util2.Equality;

public final class SmartCasts {
    
    public final TextStyle smartCastImplicitReceiver;
    public final TextStyle smartCastValue;
    public final TextStyle smartConstant;
    
    /**
     * KotlinTheme passes three TextStyles built from identical arguments to each of its instances,
     * so there the three slots hold separate but matching objects.
     */
    public SmartCasts(
            TextStyle smartCastImplicitReceiver,
            TextStyle smartCastValue,
            TextStyle smartConstant) {
        this.smartCastImplicitReceiver = smartCastImplicitReceiver;
        this.smartCastValue = smartCastValue;
        this.smartConstant = smartConstant;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SmartCasts)) return false;
        
        SmartCasts that = (SmartCasts) other;
        if (!Equality.areEqual(this.smartCastImplicitReceiver, that.smartCastImplicitReceiver)) return false;
        if (!Equality.areEqual(this.smartCastValue, that.smartCastValue)) return false;
        if (!Equality.areEqual(this.smartConstant, that.smartConstant)) return false;
        
        return true;
    }
    
    @Override
    public int hashCode() {
        // Every field must be non-null here. Three fields that each hash to 7 give (31 × 7 + 7) ×
        // 31 + 7 = 6951.
        int result = smartCastImplicitReceiver.hashCode();
        result = 31 * result + smartCastValue.hashCode();
        result = 31 * result + smartConstant.hashCode();
        return result;
    }
    
    @Override
    public String toString() {
        return "SmartCasts(" +
                "smartCastImplicitReceiver=" + smartCastImplicitReceiver +
                ", smartCastValue=" + smartCastValue +
                ", smartConstant=" + smartConstant +
                ')';
    }
}
