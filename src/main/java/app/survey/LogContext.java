/*
 * Bundles the configuration, provider, session, validator and settings that a RemoteLogger is
 * built with; Registry keeps matching logger fields for these parts.
 */
package app.survey;

public final class LogContext {
    public final Configuration configuration;
    public final Provider provider;
    public final Session session;
    public final Validator validator;
    public final Settings settings;

    public LogContext(Configuration configuration, Provider provider, Session session, Validator validator,
            Settings settings) {
        this.configuration = configuration;
        this.provider = provider;
        this.session = session;
        this.validator = validator;
        this.settings = settings;
    }
}
