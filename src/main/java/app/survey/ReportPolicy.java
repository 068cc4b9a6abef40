/*
 * An immutable pair of a report count and a delay.
 */
package app.survey;

public final class ReportPolicy {
    public final int count;
    public final long delay;

    public ReportPolicy(int count, long delay) {
        this.count = count;
        this.delay = delay;
    }
}
