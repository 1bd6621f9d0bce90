/*
 * Immutable snapshot of a back gesture event: touch position, progress, swipe edge and frame time,
 * with a readable toString.
 */
package unnamed;

public final class BackEventData {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    /**
     * Fields are copied from the source once, so later changes to the source object do not reach
     * this snapshot.
     */
    public BackEventData(BackEventSource backEvent) {
        this.touchX = backEvent.touchX;
        this.touchY = backEvent.touchY;
        this.progress = backEvent.progress;
        this.swipeEdge = backEvent.swipeEdge;
        this.frameTimeMillis = backEvent.frameTimeMillis;
    }

    @Override
    public final String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
