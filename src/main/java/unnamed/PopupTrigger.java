package unnamed;

/**
 * An action for InterstitialLoader.showInterstitialOrRun where the interstitial is all there is to
 * it (kind 4: on resume after a long absence, requestReviewIfAllowed): nothing follows the ad.
 */
public final class PopupTrigger implements Runnable {
    public final byte kind;

    public PopupTrigger(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
