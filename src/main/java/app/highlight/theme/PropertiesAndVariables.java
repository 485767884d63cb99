/*
 * Bundles fourteen TextStyle values for Kotlin property and variable highlighting, passed as one
 * unit into KotlinTheme's constructor. equals compares them one by one through Equality.areEqual,
 * hashCode folds the same fields in the same order with the multiplier 31, and toString prints
 * them all by name. The instances in KotlinTheme fill several slots from the same palette source,
 * so distinct fields here can hold equal styles.
 */
package app.highlight.theme;

import app.util2.Equality;

/**
 * Held by KotlinTheme.propertiesAndVariables, whose equals and hashCode call this class's
 * versions.
 */
public final class PropertiesAndVariables {
    
    /**
     * In both themes, KotlinTheme builds this first slot from a TextStyle literal instead of a
     * palette value.
     */
    public final TextStyle androidExtensionsSyntheticProperties;
    public final TextStyle backingFieldVariable;
    public final TextStyle dynamicProperty;
    /**
     * extensionProperty, packageLevelProperty, packageLevelPropertyWithCustomPropertyDeclarations
     * and syntheticExtensionProperty all receive the class-accent style in both themes.
     */
    public final TextStyle extensionProperty;
    /**
     * instanceProperty and instancePropertyWithCustomPropertyDeclarations both receive the
     * interface-name style in both themes.
     */
    public final TextStyle instanceProperty;
    public final TextStyle instancePropertyWithCustomPropertyDeclarations;
    /**
     * This is the only slot filled from the functions part of Palette, through getProperties.
     */
    public final TextStyle localVariableOrValue;
    public final TextStyle packageLevelProperty;
    public final TextStyle packageLevelPropertyWithCustomPropertyDeclarations;
    public final TextStyle syntheticExtensionProperty;
    /**
     * This is the only slot built with an explicit ColorValue, whose number differs between the
     * light and dark themes.
     */
    public final TextStyle varMutableVariableParameterOrProperty;
    public final TextStyle variableAsFunctionLikeCall;
    public final TextStyle variableAsFunctionCall;
    /**
     * Receives the class-name style in the light theme but a TextStyle literal in the dark one.
     */
    public final TextStyle variablesAndValuesCapturedInAClosure;
    
    /**
     * All fourteen parameters share the TextStyle type, so a swapped pair compiles without
     * complaint. KotlinTheme passes them purely by position, and both of its static blocks must
     * keep this order.
     */
    public PropertiesAndVariables(
            TextStyle androidExtensionsSyntheticProperties,
            TextStyle backingFieldVariable,
            TextStyle dynamicProperty,
            TextStyle extensionProperty,
            TextStyle instanceProperty,
            TextStyle instancePropertyWithCustomPropertyDeclarations,
            TextStyle localVariableOrValue,
            TextStyle packageLevelProperty,
            TextStyle packageLevelPropertyWithCustomPropertyDeclarations,
            TextStyle syntheticExtensionProperty,
            TextStyle varMutableVariableParameterOrProperty,
            TextStyle variableAsFunctionLikeCall,
            TextStyle variableAsFunctionCall,
            TextStyle variablesAndValuesCapturedInAClosure) {
        this.androidExtensionsSyntheticProperties = androidExtensionsSyntheticProperties;
        this.backingFieldVariable = backingFieldVariable;
        this.dynamicProperty = dynamicProperty;
        this.extensionProperty = extensionProperty;
        this.instanceProperty = instanceProperty;
        this.instancePropertyWithCustomPropertyDeclarations = instancePropertyWithCustomPropertyDeclarations;
        this.localVariableOrValue = localVariableOrValue;
        this.packageLevelProperty = packageLevelProperty;
        this.packageLevelPropertyWithCustomPropertyDeclarations = packageLevelPropertyWithCustomPropertyDeclarations;
        this.syntheticExtensionProperty = syntheticExtensionProperty;
        this.varMutableVariableParameterOrProperty = varMutableVariableParameterOrProperty;
        this.variableAsFunctionLikeCall = variableAsFunctionLikeCall;
        this.variableAsFunctionCall = variableAsFunctionCall;
        this.variablesAndValuesCapturedInAClosure = variablesAndValuesCapturedInAClosure;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof rejects null and, because the class is final, every other type.
        if (!(other instanceof PropertiesAndVariables)) return false;
        
        PropertiesAndVariables that = (PropertiesAndVariables) other;
        // Each field pair is checked in declaration order and the first mismatch returns false, so
        // the work done depends on how early two instances differ.
        if (!Equality.areEqual(this.androidExtensionsSyntheticProperties, that.androidExtensionsSyntheticProperties)) return false;
        if (!Equality.areEqual(this.backingFieldVariable, that.backingFieldVariable)) return false;
        if (!Equality.areEqual(this.dynamicProperty, that.dynamicProperty)) return false;
        if (!Equality.areEqual(this.extensionProperty, that.extensionProperty)) return false;
        if (!Equality.areEqual(this.instanceProperty, that.instanceProperty)) return false;
        if (!Equality.areEqual(this.instancePropertyWithCustomPropertyDeclarations, 
                that.instancePropertyWithCustomPropertyDeclarations)) return false;
        if (!Equality.areEqual(this.localVariableOrValue, that.localVariableOrValue)) return false;
        if (!Equality.areEqual(this.packageLevelProperty, that.packageLevelProperty)) return false;
        if (!Equality.areEqual(this.packageLevelPropertyWithCustomPropertyDeclarations, 
                that.packageLevelPropertyWithCustomPropertyDeclarations)) return false;
        if (!Equality.areEqual(this.syntheticExtensionProperty, that.syntheticExtensionProperty)) return false;
        if (!Equality.areEqual(this.varMutableVariableParameterOrProperty, 
                that.varMutableVariableParameterOrProperty)) return false;
        if (!Equality.areEqual(this.variableAsFunctionLikeCall, that.variableAsFunctionLikeCall)) return false;
        if (!Equality.areEqual(this.variableAsFunctionCall, that.variableAsFunctionCall)) return false;
        if (!Equality.areEqual(this.variablesAndValuesCapturedInAClosure, 
                that.variablesAndValuesCapturedInAClosure)) return false;
        
        return true;
    }
    
    /**
     * Each field is dereferenced, so none may be null when a hash is needed. The fold covers the
     * same fields as equals, in the same order.
     */
    @Override
    public int hashCode() {
        // If the first two fields hash to 1 and 2, the running value after the next line is 31 × 1
        // + 2 = 33. Each of the twelve later fields repeats the multiply-and-add, with int
        // overflow wrapping.
        int result = androidExtensionsSyntheticProperties.hashCode();
        result = 31 * result + backingFieldVariable.hashCode();
        result = 31 * result + dynamicProperty.hashCode();
        result = 31 * result + extensionProperty.hashCode();
        result = 31 * result + instanceProperty.hashCode();
        result = 31 * result + instancePropertyWithCustomPropertyDeclarations.hashCode();
        result = 31 * result + localVariableOrValue.hashCode();
        result = 31 * result + packageLevelProperty.hashCode();
        result = 31 * result + packageLevelPropertyWithCustomPropertyDeclarations.hashCode();
        result = 31 * result + syntheticExtensionProperty.hashCode();
        result = 31 * result + varMutableVariableParameterOrProperty.hashCode();
        result = 31 * result + variableAsFunctionLikeCall.hashCode();
        result = 31 * result + variableAsFunctionCall.hashCode();
        result = 31 * result + variablesAndValuesCapturedInAClosure.hashCode();
        return result;
    }
    
    /**
     * Prints every field name with its value, in declaration order.
     */
    @Override
    public String toString() {
        return "PropertiesAndVariables(" +
                "androidExtensionsSyntheticProperties=" + androidExtensionsSyntheticProperties +
                ", backingFieldVariable=" + backingFieldVariable +
                ", dynamicProperty=" + dynamicProperty +
                ", extensionProperty=" + extensionProperty +
                ", instanceProperty=" + instanceProperty +
                ", instancePropertyWithCustomPropertyDeclarations=" + instancePropertyWithCustomPropertyDeclarations +
                ", localVariableOrValue=" + localVariableOrValue +
                ", packageLevelProperty=" + packageLevelProperty +
                ", packageLevelPropertyWithCustomPropertyDeclarations=" + packageLevelPropertyWithCustomPropertyDeclarations +
                ", syntheticExtensionProperty=" + syntheticExtensionProperty +
                ", varMutableVariableParameterOrProperty=" + varMutableVariableParameterOrProperty +
                ", variableAsFunctionLikeCall=" + variableAsFunctionLikeCall +
                ", variableAsFunctionCall=" + variableAsFunctionCall +
                ", variablesAndValuesCapturedInAClosure=" + variablesAndValuesCapturedInAClosure +
                ')';
    }
}
