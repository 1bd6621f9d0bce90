/*
 * Counts, per Service name, how many times this pending action is performed, by incrementing an
 * entry in the shared CounterStore map.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CounterUpdate implements PendingAction {
    public final CounterStore store;
    public final Service request;

    public CounterUpdate(CounterStore counterStore, Service service) {
        this.store = counterStore;
        this.request = service;
    }

    @Override // unnamed.PendingAction
    public final void perform() {
        Service service = this.request;
        CounterStore counterStore = this.store;
        String str = service.name;
        // Holding the store's lock makes the get-then-put pair atomic; absent names start at 1, so
        // an existing 4 becomes 5.
        synchronized (counterStore.lock) {
            ConcurrentHashMap concurrentHashMap = counterStore.counts;
            Integer num = (Integer) concurrentHashMap.get(str);
            concurrentHashMap.put(str, num == null ? 1 : Integer.valueOf(num.intValue() + 1));
        }
    }
}
