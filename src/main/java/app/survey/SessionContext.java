/*
 * A type with no members; AppSessionContext implements it with a weak Context and a session id.
 */
package app.survey;

public interface SessionContext {
}
