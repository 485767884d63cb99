package app.text;

/** The mode part of a MeasureSpecs value: Unspecified, Exactly, or the MeasuredState of a measured size. */
public interface MeasureMode extends MeasureOutcome {
}
