/*
 * A Validator that only keeps the SessionContext it was given.
 */
package app.survey;

public final class ContextValidator implements Validator {
    public final SessionContext sessionContext;

    public ContextValidator(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }
}
