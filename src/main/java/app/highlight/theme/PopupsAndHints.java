/*
 * Groups the eleven TextStyle values for popups and hints into one value object with
 * field-by-field equality, a matching hash and a labelled string form.
 */
package app.highlight.theme;

import app.util2.Equality;

/**
 * The class is final and all its fields are final, so an instance's references never change after
 * construction; whether the TextStyle values themselves can change depends on TextStyle.
 */
public final class PopupsAndHints {
    
    public final TextStyle codeLens;
    public final TextStyle completion;
    public final TextStyle documentation;
    public final TextStyle errorHint;
    public final TextStyle hintBorder;
    public final TextStyle informationHint;
    public final TextStyle promotionPane;
    public final TextStyle questionHint;
    public final TextStyle recentLocationsSelection;
    public final TextStyle tooltip;
    public final TextStyle warningHint;
    
    /**
     * All eleven parameters are of type TextStyle, so the compiler cannot catch arguments passed
     * in the wrong order. Their order matches the field, equals, hashCode and toString order.
     */
    public PopupsAndHints(
            TextStyle codeLens,
            TextStyle completion,
            TextStyle documentation,
            TextStyle errorHint,
            TextStyle hintBorder,
            TextStyle informationHint,
            TextStyle promotionPane,
            TextStyle questionHint,
            TextStyle recentLocationsSelection,
            TextStyle tooltip,
            TextStyle warningHint) {
        this.codeLens = codeLens;
        this.completion = completion;
        this.documentation = documentation;
        this.errorHint = errorHint;
        this.hintBorder = hintBorder;
        this.informationHint = informationHint;
        this.promotionPane = promotionPane;
        this.questionHint = questionHint;
        this.recentLocationsSelection = recentLocationsSelection;
        this.tooltip = tooltip;
        this.warningHint = warningHint;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Since the class is final, instanceof accepts only PopupsAndHints objects and rejects
        // null, which keeps the comparison symmetric.
        if (!(other instanceof PopupsAndHints)) return false;
        
        PopupsAndHints that = (PopupsAndHints) other;
        // Fields are compared in declaration order through Equality.areEqual, returning at the
        // first pair that differs.
        if (!Equality.areEqual(this.codeLens, that.codeLens)) return false;
        if (!Equality.areEqual(this.completion, that.completion)) return false;
        if (!Equality.areEqual(this.documentation, that.documentation)) return false;
        if (!Equality.areEqual(this.errorHint, that.errorHint)) return false;
        if (!Equality.areEqual(this.hintBorder, that.hintBorder)) return false;
        if (!Equality.areEqual(this.informationHint, that.informationHint)) return false;
        if (!Equality.areEqual(this.promotionPane, that.promotionPane)) return false;
        if (!Equality.areEqual(this.questionHint, that.questionHint)) return false;
        if (!Equality.areEqual(this.recentLocationsSelection, that.recentLocationsSelection)) return false;
        if (!Equality.areEqual(this.tooltip, that.tooltip)) return false;
        if (!Equality.areEqual(this.warningHint, that.warningHint)) return false;
        
        return true;
    }
    
    /**
     * Calls hashCode on each field directly, so every field must be non-null here. Fields are
     * folded in the same order equals checks them.
     */
    @Override
    public int hashCode() {
        // The hash is seeded with the first field's hash rather than a constant, and each later
        // field is added after multiplying by 31. With codeLens hashing to 1 and completion to 2,
        // the value after the next line is 33.
        int result = codeLens.hashCode();
        result = 31 * result + completion.hashCode();
        result = 31 * result + documentation.hashCode();
        result = 31 * result + errorHint.hashCode();
        result = 31 * result + hintBorder.hashCode();
        result = 31 * result + informationHint.hashCode();
        result = 31 * result + promotionPane.hashCode();
        result = 31 * result + questionHint.hashCode();
        result = 31 * result + recentLocationsSelection.hashCode();
        result = 31 * result + tooltip.hashCode();
        result = 31 * result + warningHint.hashCode();
        return result;
    }
    
    /**
     * Lists all eleven fields by name, in declaration order.
     */
    @Override
    public String toString() {
        return "PopupsAndHints(" +
                "codeLens=" + codeLens +
                ", completion=" + completion +
                ", documentation=" + documentation +
                ", errorHint=" + errorHint +
                ", hintBorder=" + hintBorder +
                ", informationHint=" + informationHint +
                ", promotionPane=" + promotionPane +
                ", questionHint=" + questionHint +
                ", recentLocationsSelection=" + recentLocationsSelection +
                ", tooltip=" + tooltip +
                ", warningHint=" + warningHint +
                ')';
    }
}
