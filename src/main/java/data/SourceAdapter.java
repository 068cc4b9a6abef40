package data;

import app.survey.SettingsReader;
import app.survey.Storage;

/** A data source backed either by the storage or by a settings reader. */
public final class SourceAdapter {
    public final Storage storage;
    public final SettingsReader reader;

    /**
     * Exactly one of storage and reader is set; the other is null.
     */
    public SourceAdapter(Storage storage) {
        this.storage = storage;
        this.reader = null;
    }

    public SourceAdapter(SettingsReader reader) {
        this.storage = null;
        this.reader = reader;
    }
}
