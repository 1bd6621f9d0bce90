/*
 * Draws fixed-layout share cards onto a Canvas and exports bitmaps as shareable content URIs.
 * drawRoundedFrame paints a white rounded box with a colored outline, and drawPageCard builds on
 * it with an accent strip, a badge straddling the top edge, a caption, an icon in a tinted circle
 * and a large counter. All coordinates are absolute pixels. shareBitmap writes a bitmap to a PNG
 * in the app cache and returns a FileProvider URI for it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

public final class ShareCardRenderer {
    public final MainActivity activity;

    public ShareCardRenderer(MainActivity activity) {
        this.activity = activity;
    }

    public static void drawRoundedFrame(Canvas canvas, RectF rect, int color) {
        // Fill first, then stroke, so the 4-pixel outline stays visible over the white; both use
        // corner radius 36.
        Paint bgPaint = new Paint(1);
        bgPaint.setColor(-1);
        canvas.drawRoundRect(rect, 36.0f, 36.0f, bgPaint);
        Paint stroke = new Paint(1);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setColor(color);
        stroke.setStrokeWidth(4.0f);
        canvas.drawRoundRect(rect, 36.0f, 36.0f, stroke);
    }

    public final void drawPageCard(Canvas canvas, float top, float bottom, int color, int value, String caption, String badge, int iconRes) {
        float bottom2 = bottom;
        // The card spans x 64 to 1016, 952 pixels wide; the frame uses its own fixed color, while
        // color tints the accent strip, icon circle and counter.
        RectF card = new RectF(64.0f, top, 1016.0f, bottom2);
        drawRoundedFrame(canvas, card, -11050904);
        Paint accentPaint = new Paint(1);
        accentPaint.setColor(color);
        RectF accentRect = new RectF(card.left, card.top, card.left + 72.0f, card.bottom);
        canvas.drawRoundRect(accentRect, 36.0f, 36.0f, accentPaint);
        // cover the inner half of the accent strip so only its outer corners stay rounded
        RectF accentRightFill = new RectF(accentRect.left + (accentRect.width() / 2.0f), top + 4.0f, accentRect.right, bottom2 - 4.0f);
        Paint fillPaint = new Paint(1);
        fillPaint.setColor(-1);
        canvas.drawRect(accentRightFill, fillPaint);
        // The badge box runs from 50 above to 50 below the card's top edge, so it sits across the
        // border.
        RectF badgeRect = new RectF(card.left + 160.0f, card.top - 50.0f, card.right - 160.0f, card.top + 50.0f);
        Paint badgePaint = new Paint(1);
        badgePaint.setColor(-16777216);
        canvas.drawRoundRect(badgeRect, 18.0f, 18.0f, badgePaint);
        TextPaint badgeTextPaint = new TextPaint(1);
        badgeTextPaint.setColor(-1);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        badgeTextPaint.setTextSize(44.0f);
        badgeTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        // The 24-pixel paddings cancel, so this equals badgeRect.centerX().
        float badgeCenterX = (badgeRect.right - 24.0f + (badgeRect.left + 24.0f)) / 2.0f;
        float badgeCenterY = badgeRect.centerY();
        // Ascent is negative, so subtracting half of descent plus ascent centers the glyphs; with
        // ascent -40 and descent 10 the baseline is 15 below center.
        float badgeDrawY = badgeCenterY - ((badgeTextPaint.descent() + badgeTextPaint.ascent()) / 2.0f);
        canvas.drawText(badge, badgeCenterX, badgeDrawY, badgeTextPaint);
        float contentLeft = card.left + 72.0f + 60.0f;
        float titleY = card.top + 50.0f + 60.0f;
        float captionRight = card.right - 72.0f;
        float captionRight2 = captionRight - 60.0f;
        TextPaint captionPaint = new TextPaint(1);
        captionPaint.setColor(-16777216);
        captionPaint.setTextSize(48.0f);
        captionPaint.setTextAlign(Paint.Align.CENTER);
        // contentLeft is 196 and captionRight2 is 884, so the caption is centered at x 540.
        float captionCenterX = (contentLeft + captionRight2) / 2.0f;
        canvas.drawText(caption, captionCenterX, titleY, captionPaint);
        Rect captionBounds = new Rect();
        captionPaint.getTextBounds(caption, 0, caption.length(), captionBounds);
        float contentTop = titleY + captionBounds.height() + 30.0f;
        float contentBottom = 100.0f + contentTop;
        float iconAreaRight = captionCenterX - 36.0f;
        // The icon box is 100 by 100 and ends 36 left of the caption center: x 404 to 504.
        float iconAreaLeft = captionCenterX - 100.0f - 36.0f;
        RectF iconRect = new RectF(iconAreaLeft, contentTop, iconAreaRight, contentBottom);
        Paint iconCirclePaint = new Paint(1);
        iconCirclePaint.setColor(color);
        // The circle's radius of 68 exceeds the box's half-width of 50, so it extends past the
        // icon box.
        canvas.drawCircle((iconRect.left + iconRect.right) / 2.0f, (iconRect.top + iconRect.bottom) / 2.0f, 68.0f, iconCirclePaint);
        Drawable icon = ContextCompat.getDrawable(this.activity, iconRes);
        if (icon != null) {
            // fit the icon into the box, keeping its aspect ratio
            float boxW = iconRect.width();
            float boxH = iconRect.height();
            int intrW = icon.getIntrinsicWidth();
            int intrH = icon.getIntrinsicHeight();
            // With a 48 by 24 icon in the 100 box, scale is about 2.08, giving 100 by 50 drawn
            // with a 25-pixel top offset, then inset by 8 on every side.
            float scale = Math.min(boxW / intrW, boxH / intrH);
            float drawW = intrW * scale;
            float drawH = intrH * scale;
            float offsetX = (boxW - drawW) / 2.0f;
            float offsetY = (boxH - drawH) / 2.0f;
            float left = iconRect.left + offsetX;
            float top2 = iconRect.top + offsetY;
            Rect bounds = new Rect((int) (left + 8.0f), (int) (top2 + 8.0f), (int) ((left + drawW) - 8.0f), (int) ((top2 + drawH) - 8.0f));
            icon.setBounds(bounds);
            icon.draw(canvas);
        }
        String counterStr = String.valueOf(value);
        TextPaint counterPaint = new TextPaint(1);
        counterPaint.setTextSize(140.0f);
        counterPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        counterPaint.setColor(color);
        // The counter starts 36 right of the icon box, which is the caption center, and is
        // centered on the icon box's middle, contentTop plus 50.
        canvas.drawText(counterStr, iconRect.right + 36.0f, contentTop + 50.0f + (-((counterPaint.descent() + counterPaint.ascent()) / 2.0f)), counterPaint);
    }

    public final Uri shareBitmap(Bitmap bitmap) throws IOException {
        MainActivity mainActivity = this.activity;
        File shareDir = new File(mainActivity.getCacheDir(), "shared");
        shareDir.mkdirs();
        // The timestamp in the file name keeps each export from overwriting earlier ones.
        File file = new File(shareDir, "progress_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output;
            // try-with-resources closes the file before the URI is made.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        }
        // The authority must match this app's declared FileProvider, and the shared directory must
        // be among its configured paths.
        Uri uri = FileProvider.getUriForFile(mainActivity, "ru.quavilio.comic_book_magazine_reader_cbr_cbz.provider", file);
        return uri;
    }
}
