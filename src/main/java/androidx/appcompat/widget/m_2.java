package androidx.appcompat.widget;

import app.survey.SettingsReader;
import data.SourceAdapter;

/** The survey SDK's set of sources: the storage source and a settings reader. */
public final class m_2 {
    public final SourceAdapter source;
    public final SettingsReader reader;
    public final int kind;

    public m_2(SourceAdapter source, SettingsReader reader, int kind) {
        this.source = source;
        this.reader = reader;
        this.kind = kind;
    }
}
