package app.text;

/**
 * Measure state of a [Renderer]'s content, packed together with its measured size.
 */
public enum MeasuredState implements MeasureMode {

    /**
     * [PARTIALLY_MEASURED] means measuring is still ongoing.
     */
    PARTIALLY_MEASURED,

    /**
     * [COMPLETELY_MEASURED] represents a complete measure state.
     */
    COMPLETELY_MEASURED;

}
