/*
 * Draws a hue and saturation disc and turns each touch into polar coordinates. The angle
 * counterclockwise from the right is the hue, and the distance from the centre over the radius is
 * the saturation. Brightness comes from an initial colour and is only shown as a dark overlay.
 * Every change is copied to the linked slider so its gradient follows, and getColor combines all
 * three values.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hue and saturation wheel of the background colour picker: the angle is the hue, the distance
 * from the centre the saturation. The brightness comes from the linked slider.
 */
public class ColorWheelView extends View {
    public float hue;
    public float saturation;
    public float brightness = 1f;
    public ColorSliderView slider;

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public final int getColor() {
        return Color.HSVToColor(new float[]{hue, saturation, brightness});
    }

    public final void setInitialColor(Integer color) {
        float[] hsv = new float[3];
        // colorToHSV yields hue in degrees 0-360 and saturation and value in 0-1, the ranges the
        // drawing and getColor use.
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        brightness = hsv[2];
        updateSlider();
        invalidate();
    }

    private void updateSlider() {
        if (slider != null) {
            slider.hue = hue;
            slider.saturation = saturation;
            slider.brightness = brightness;
            slider.updateGradient();
            slider.invalidate();
        }
    }

    private float radius() {
        // The margin of three stroke widths matches the marker's radius, so a marker at the rim
        // mostly stays inside the view.
        return Math.min(getWidth(), getHeight()) / 2f - markerPaint.getStrokeWidth() * 3;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cx = w / 2f, cy = h / 2f, r = Math.max(radius(), 1f);
        // The sweep runs clockwise on screen through decreasing hues, so hue grows
        // counterclockwise, as the touch and marker maths expect.
        wheelPaint.setShader(new SweepGradient(cx, cy, new int[]{Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED}, null));
        // White fades to transparent toward the rim, so the centre shows saturation 0 and the rim
        // full colour.
        saturationPaint.setShader(new RadialGradient(cx, cy, r, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        canvas.drawCircle(cx, cy, r, wheelPaint);
        canvas.drawCircle(cx, cy, r, saturationPaint);
        // The wheel darkens with the brightness chosen on the slider.
        shadePaint.setColor(Color.argb(Math.round((1f - brightness) * 255), 0, 0, 0));
        canvas.drawCircle(cx, cy, r, shadePaint);
        // Negating the hue maps it to the screen's y-down angles: hue 90 puts the marker straight
        // above the centre.
        double angle = Math.toRadians(-hue);
        float x = cx + (float) (Math.cos(angle) * saturation * r);
        float y = cy + (float) (Math.sin(angle) * saturation * r);
        markerPaint.setColor(brightness > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, markerPaint.getStrokeWidth() * 3, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        // y is negated because screen y grows downward. atan2 gives -180 to 180, which the next
        // line folds to 0-360; a touch straight left of the centre gives 180.
        float degrees = (float) Math.toDegrees(Math.atan2(-dy, dx));
        hue = degrees < 0 ? degrees + 360f : degrees;
        // Touches beyond the rim clamp to full saturation.
        saturation = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(radius(), 1f));
        updateSlider();
        invalidate();
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
