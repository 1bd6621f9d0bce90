package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** Radio group changes; kind picks the case. 2: the convert dialog's quality row shows for JPEG only. */
public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final byte kind;

    public RadioGroupListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            default:
                ((View) target).setVisibility(checkedId == R.id.format_png ? View.GONE : View.VISIBLE);
        }
    }
}
