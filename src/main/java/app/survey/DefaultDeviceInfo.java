/*
 * A DeviceInfo implementation that adds no members of its own.
 */
package app.survey;

public final class DefaultDeviceInfo implements DeviceInfo {
}
