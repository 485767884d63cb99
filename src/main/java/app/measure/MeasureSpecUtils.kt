package app.measure

/** The text renderer's name for the measure spec reader. */
typealias MeasureSpecUtils = app.text.measure.MeasureSpecUtils
