/*
 * Read-only access to a configuration, a tag and a path.
 */
package app.survey;

public interface Params {
    Configuration getConfiguration();

    String getTag();

    String getPath();
}
