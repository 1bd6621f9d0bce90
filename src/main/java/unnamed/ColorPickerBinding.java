/*
 * Holds the views of the colour picker dialog so callers reach them by field instead of looking
 * each one up; the constructor sets every field once and nothing changes them afterwards.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ColorSliderView;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ColorWheelView;

/** Views of the background colour picker dialog (layout 0x7f0c0059). */
public final class ColorPickerBinding {
    public final LinearLayout rootLayout;
    /**
     * The brightness slider; ColorChangeListener copies its brightness into colorWheel and then
     * redraws the wheel.
     */
    public final ColorSliderView slider;
    public final TextView firstButton;
    public final TextView secondButton;
    /**
     * The wheel that takes the slider's brightness, so the colour it shows matches the slider.
     */
    public final ColorWheelView colorWheel;
    public final LinearLayout presetsLayout;

    public ColorPickerBinding(LinearLayout rootLayout, ColorSliderView slider, TextView firstButton, TextView secondButton, ColorWheelView colorWheel, LinearLayout presetsLayout) {
        this.rootLayout = rootLayout;
        this.slider = slider;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.colorWheel = colorWheel;
        this.presetsLayout = presetsLayout;
    }
}
