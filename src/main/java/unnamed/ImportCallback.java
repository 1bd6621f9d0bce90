package unnamed;

/**
 * FileImporter's steps on the main thread, for the listener it still has: 1 the copy starts (the
 * loading panel), 2 nothing to copy and 3 the copy failed (the panel closes with the failure toast).
 */
public final class ImportCallback implements Runnable {
    public final FileImporter importer;
    public final byte kind;

    public ImportCallback(FileImporter importer, byte kind) {
        this.importer = importer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ImportListener listener = importer.listener;
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 1:
                listener.activity.showLoadingPanel();
                return;
            default:
                listener.activity.onLoadingFinished(null, false);
        }
    }
}
