package text

import java.text.CharacterIterator
import java.text.StringCharacterIterator

/** The characters of a text for a BreakIterator (ComposeHelpers' grapheme offsets), written from that caller. */
fun toCharacterIterator(text: CharSequence): CharacterIterator = StringCharacterIterator(text.toString())
