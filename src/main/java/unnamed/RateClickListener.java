package unnamed;

import android.view.View;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * The "watch a video" toggle row of the exit dialog (code 2), the disable-ads dialog (code 3) and
 * the coffee dialog (code 5): the row turns on, the activity remembers it, and the task starts
 * the rewarded ad.
 */
public final class RateClickListener implements View.OnClickListener {
    public final byte action;
    public final ToggleRowBinding binding;
    public final MainActivity activity;
    public final Runnable task;

    public RateClickListener(ActionController controller, ToggleRowBinding binding, MainActivity activity, Runnable task, byte action) {
        this.action = action;
        this.binding = binding;
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        activity.isRankChecked = true;
        switch (action) {
            case 2:
                ActionController.updateToggleStateB(binding, true);
                break;
            case 3:
                ActionController.updateToggleStateC(binding, true);
                break;
            default:
                ActionController.updateToggleStateA(binding, true);
                break;
        }
        task.run();
    }
}
