package unnamed;

/**
 * InterstitialLoader's ad callbacks: 0 the interstitial closed, 1 it was not shown (the attempt
 * and its cooldown are given back), 2 the rewarded ad's reward was earned.
 */
public final class AdCallbackTask implements Runnable {
    public final InterstitialLoader loader;
    public final byte kind;

    public AdCallbackTask(InterstitialLoader loader, byte kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void run() {
        InterstitialLoader loader = this.loader;
        switch (kind) {
            case 2:
                loader.loadingBlocked = true;
                return;
            case 1:
                if (loader.pending) {
                    loader.attemptCount--;
                    loader.lastRequestTime = loader.lastAttemptTime;
                }
                // falls through: the action runs as after a closed ad
            default:
                loader.pending = false;
                Runnable action = loader.pendingAction;
                loader.pendingAction = null;
                if (action != null) {
                    action.run();
                }
        }
    }
}
