package app.survey;

/** A request step on one parameter; {@code step} selects what the step does with it. */
public final class ParamStep {
    public final Object param;
    public final int step;

    /**
     * param is an Object, so whatever uses it must cast it to the type this step expects.
     */
    public ParamStep(Object param, int step) {
        this.param = param;
        this.step = step;
    }
}
