/*
 * Hands the ConcurrentHashMap held in request.g to member a of request.h, cast to v33. Mode 0
 * calls c on it and any other mode calls b. Either cast throws ClassCastException if its field
 * holds another type.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheUpdateRunnable implements Runnable {
    public final byte mode;
    public final sh1 request;

    public CacheUpdateRunnable(sh1 request, byte type) {
        this.mode = type;
        this.request = request;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        sh1 holder = this.request;
        ConcurrentHashMap hashmap = (ConcurrentHashMap) holder.g;
        switch (mode) {
            case 0:
                ((v33) holder.h).a.c(hashmap);
                break;
            default:
                ((v33) holder.h).a.b(hashmap);
                break;
        }
    }
}
