package unnamed;

import android.view.animation.Animation;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.InfoPanel;

/**
 * The message panel's animations: kind 1 the show animation leaves it VISIBLE, kind 0 the hide
 * animation leaves it GONE with its text cleared.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final InfoPanel panel;
    public final byte kind;

    public AnimationEndListener(InfoPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (kind == 1) {
            panel.setVisibility(InfoPanel.VISIBLE);
        } else {
            panel.setVisibility(InfoPanel.GONE);
            panel.clearText();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
