package app.text;

/** The mode part of a MeasureSpecs value: Unspecified, Exactly, or a MeasureOutcome of a measured size. */
public interface MeasureMode {
}
