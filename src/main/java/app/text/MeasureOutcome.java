package app.text;

/**
 * The state a renderer's measure pass ends in (MeasuredState: partly or completely measured).
 */
public interface MeasureOutcome extends MeasureMode {
}
