package app.survey;

import data.SourceAdapter;

/** The survey SDK's set of sources: the storage source and a settings reader. */
public final class SourceSet {
    public final SourceAdapter source;
    public final SettingsReader reader;
    public final int kind;

    /**
     * kind is stored as given; nothing here checks its range.
     */
    public SourceSet(SourceAdapter source, SettingsReader reader, int kind) {
        this.source = source;
        this.reader = reader;
        this.kind = kind;
    }
}
