/*
 * Carries a Configuration as the parameters for a request to a fixed hidden-survey path. Equality
 * and hashing depend only on that configuration.
 */
package app.survey;

import java.util.Objects;

/**
 * Request parameters for reporting that the survey was hidden.
 */
public final class SurveyHiddenParams implements Params {
    public final Configuration configuration;

    public SurveyHiddenParams(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SurveyHiddenParams)) {
            return false;
        }
        SurveyHiddenParams other = (SurveyHiddenParams) o;
        // Two instances are equal when both configurations are null or equal; the tag and path
        // play no part because they are constants.
        if (!Objects.equals(configuration, other.configuration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if configuration is null, although equals delegates to
        // Objects.equals.
        return configuration.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("SurveyHiddenParams(configuration=").append(configuration).append(')').toString();
    }

    @Override
    public final Configuration getConfiguration() {
        return this.configuration;
    }

    @Override
    public final String getTag() {
        return "";
    }

    @Override
    public final String getPath() {
        // Every instance returns this same path, whatever its configuration.
        return "/v2/device/set/survey/hidden";
    }
}
