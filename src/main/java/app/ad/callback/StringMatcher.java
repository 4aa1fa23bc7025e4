/*
 * Single-method predicate that tests whether a given string matches.
 */
package app.ad.callback;

public interface StringMatcher {
    boolean matches(String s);
}
