/*
 * A type with no members, which ErrorReporter and ReportClient accept and keep.
 */
package app.survey;

public interface DeviceInfo {
}
