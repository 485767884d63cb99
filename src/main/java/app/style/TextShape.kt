package app.style

/** The shape a rendering engine is given for its main text (kept, and dropped when a tag span changes). */
interface TextShape
