/*
 * A type with no members; ContextValidator implements it around a SessionContext.
 */
package app.survey;

public interface Validator {
}
