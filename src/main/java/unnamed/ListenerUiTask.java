package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** A purchase result run on the UI thread: 0 no pro purchase owned, 1 purchase pending, 2 pro owned. */
public final class ListenerUiTask implements Runnable {
    public final ActivityFunctionRef listener;
    public final byte kind;

    public ListenerUiTask(ActivityFunctionRef listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                listener.activity.resetPurchaseState();
                return;
            case 1:
                listener.activity.showInfoMessage(R.string.billing_purchase_pending);
                return;
            default:
                listener.activity.activatePro();
        }
    }
}
