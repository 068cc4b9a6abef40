/*
 * A type with no members; AppProvider implements it with a weak Context.
 */
package app.survey;

public interface Provider {
}
