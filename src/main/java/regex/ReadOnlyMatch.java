/*
 * Marker subtype of Match that adds no methods; MatchWrapper and the Matcher2 implementations
 * implement it.
 */
package regex;

public interface ReadOnlyMatch extends Match {
}
