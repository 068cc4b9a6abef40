/*
 * A type with no members; PreferenceSettings implements it over a SharedPreferences file.
 */
package app.survey;

public interface Settings {
}
