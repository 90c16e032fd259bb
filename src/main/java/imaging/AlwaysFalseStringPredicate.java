package imaging;

import java.util.function.Predicate;

/**
 * Rejects every string; the cast still throws for non-strings.
 */
public final class AlwaysFalseStringPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        String value = (String) obj;
        return false;
    }
}
