package richtext;

/**
 * A span that answers a match key (RuleMatcher.getMatchKey), by which the rule engine selects it.
 */
public interface KeyedSpan {
}
