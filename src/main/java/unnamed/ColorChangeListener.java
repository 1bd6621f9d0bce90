package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ColorSliderView;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ColorWheelView;

/**
 * Value listener of the colour picker's brightness slider; kind picks the case.
 */
public final class ColorChangeListener implements ValueConsumer {
    public final byte kind;
    public final ColorWheelView wheel;
    public final ColorSliderView slider;

    public ColorChangeListener(ColorWheelView wheel, ColorSliderView slider, byte kind) {
        this.kind = kind;
        this.wheel = wheel;
        this.slider = slider;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                // The wheel takes the slider's brightness, so its colour is the one to apply.
                wheel.brightness = slider.brightness;
                wheel.invalidate();
        }
    }
}
