package app.survey;

import androidx.appcompat.widget.m_2;

public final class SourceStep {
    public final m_2 sources;
    public final int step;

    public SourceStep(m_2 sources, int step) {
        this.sources = sources;
        this.step = step;
    }
}
