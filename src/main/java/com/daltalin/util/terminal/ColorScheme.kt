/*
 * Holds a terminal's four colors and picks a cursor foreground that stands out from the
 * background.
 */
package com.daltalin.util.terminal

import android.graphics.Color

data class ColorScheme (val foregroundColor:Int,
                        val backgroundColor:Int,
                        val cursorForegroundColor:Int,
                        val cursorBackgroundColor:Int) {

  /**
   * The two-color form sets the cursor background to opaque mid gray and derives the cursor
   * foreground from fg and bg.
   */
  constructor(fg:Int, bg:Int) : this(fg, bg, defaultCursorForegroundColor(fg, bg), 0xff808080.toInt())
}

fun defaultCursorForegroundColor(fg: Int, bg: Int): Int {
  val fgR = Color.red(fg)
  val fgG = Color.green(fg)
  val fgB = Color.blue(fg)
  val bgR = Color.red(bg)
  val bgG = Color.green(bg)
  val bgB = Color.blue(bg)

  val lumDiff = Math.abs(luminance(fgR, fgG, fgB) - luminance(bgR, bgG, bgB))

  // Example: a white fg (luminance 255) on a 0xFFEEEEEE bg (238) differs by only 17, so the result
  // is bg's RGB inverted with full alpha, 0xFF111111.
  if (lumDiff > 100)
    return fg    // Enough luminance contrast.
  else
    return 0xff000000.toInt() or (0x00ffffff and bg.inv())

}

/**
 * The weights sum to 1000, so channel values from 0 to 255 give a result in the same range.
 */
private fun luminance(r: Int, g: Int, b: Int): Int {
  return (299 * r + 587 * g + 114 * b) / 1000
}
