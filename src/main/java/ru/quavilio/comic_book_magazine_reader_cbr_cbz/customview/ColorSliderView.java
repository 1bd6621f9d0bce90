/*
 * Draws a bar shaded from black to the full-brightness colour of the current hue and saturation,
 * and maps touches along it to a brightness from 0 to 1. The colour wheel writes hue, saturation
 * and brightness here and then calls updateGradient. Each touch stores the new brightness, redraws
 * and passes the value to the listener.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ValueConsumer;

/**
 * Brightness bar of the background colour picker: black on the left, the wheel's hue and
 * saturation at full brightness on the right.
 */
public class ColorSliderView extends View {
    public float hue;
    public float saturation;
    public float brightness = 1f;

    private ValueConsumer onValueChanged;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public final void setOnValueChanged(ValueConsumer listener) {
        onValueChanged = listener;
    }

    public final void updateGradient() {
        int full = Color.HSVToColor(new float[]{hue, saturation, 1f});
        // The gradient spans the current width, so it is rebuilt on every resize; the max with 1
        // keeps the end point apart from the start before layout.
        barPaint.setShader(new LinearGradient(0, 0, Math.max(getWidth(), 1), 0, Color.BLACK, full, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateGradient();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
        float x = brightness * getWidth();
        // Black over the light half and white over the dark half, so the thumb stays visible.
        thumbPaint.setColor(brightness > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawRect(x - thumbPaint.getStrokeWidth(), 0, x + thumbPaint.getStrokeWidth(), getHeight(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a touch at x=150 on a 300-pixel bar gives 0.5; touches past either end clamp to
        // 0 or 1.
        brightness = Math.max(0f, Math.min(1f, event.getX() / Math.max(getWidth(), 1)));
        invalidate();
        if (onValueChanged != null) {
            onValueChanged.accept(brightness);
        }
        // Stops ancestors from intercepting the rest of the gesture, so the drag stays on the bar.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
