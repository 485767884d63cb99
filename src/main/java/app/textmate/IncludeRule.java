package app.textmate;

/**
 * A grammar entry that stands for other rules: "$self", "$base", "#name" (the grammar's repository) or
 * another grammar's scope name, resolved when the grammar is put together.
 */
public final class IncludeRule implements Rule {
    public final String include;

    public IncludeRule(String include) {
        this.include = include;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IncludeRule && this.include.equals(((IncludeRule) other).include);
    }

    @Override
    public final int hashCode() {
        return this.include.hashCode();
    }

    @Override
    public final String toString() {
        return "IncludeRule(include=" + this.include + ')';
    }
}
