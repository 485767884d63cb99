package app.text;

/**
 * The mode part of a MeasureSpecs value as a measure pass reads it back (DefaultMeasurePolicy): Unspecified, Exactly
 * or the MeasuredState of a measured size. MeasureMode is its name where specs are packed.
 */
public interface MeasureOutcome {
}
