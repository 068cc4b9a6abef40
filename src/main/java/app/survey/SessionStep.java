/*
 * An immutable pairing of a Provider with a Session for the request pipeline.
 */
package app.survey;

public final class SessionStep {
    public final Provider provider;
    public final Session session;

    public SessionStep(Provider provider, Session session) {
        this.provider = provider;
        this.session = session;
    }
}
