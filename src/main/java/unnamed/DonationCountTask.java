package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Counts a verified donation purchase (its products, quantity times) on the UI thread. */
public final class DonationCountTask implements Runnable {
    public final ActivityFunctionRef listener;
    public final List products;
    public final int quantity;

    public DonationCountTask(ActivityFunctionRef listener, List products, int quantity) {
        this.listener = listener;
        this.products = products;
        this.quantity = quantity;
    }

    @Override
    public final void run() {
        listener.activity.finishAdRemoval(quantity, new ArrayList<String>(products));
    }
}
