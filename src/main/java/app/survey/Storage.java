/*
 * A type with no members; DeviceStorage implements it with a weak Context.
 */
package app.survey;

public interface Storage {
}
