/*
 * Pairs a SourceSet with a step number; both are fixed at construction.
 */
package app.survey;

public final class SourceStep {
    public final SourceSet sources;
    public final int step;

    public SourceStep(SourceSet sources, int step) {
        this.sources = sources;
        this.step = step;
    }
}
