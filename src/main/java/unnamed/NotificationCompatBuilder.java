/*
 * Gathers notification settings and turns them into a platform Notification. The constructor
 * stamps the post time with the current clock and sets the audio stream type to -1. build wraps
 * this builder in a TagHolder, lets any style apply itself, builds the platform notification, then
 * records the style's class name under a compat-template extra. setLargeIcon shrinks the bitmap on
 * SDK versions below 27 before wrapping it in an IconCompat, and setStyle links the style and
 * builder to each other.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Objects;

public final class NotificationCompatBuilder {
    public final ArrayList actions = new ArrayList();
    public final ArrayList invisibleActions;
    public final ArrayList people = new ArrayList();
    public final Notification notification;
    public boolean localOnly = false;
    public final ArrayList wearableActions = new ArrayList();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public final Context context;
    public final boolean showWhen = true;
    public Bundle extras;
    public final boolean hasCustomContent;
    public String channelId;
    public int color;
    public IconCompat largeIcon;
    public PendingIntent contentIntent;
    public BaseStyle style;

    public NotificationCompatBuilder(Context context, String channelId) {
        Notification n = new Notification();
        this.notification = n;
        this.context = context;
        this.channelId = channelId;
        // The notification's time defaults to the moment this builder is created.
        n.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.color = 0;
        this.invisibleActions = new ArrayList();
        this.hasCustomContent = true;
    }

    public static CharSequence limitCharSequenceLength(CharSequence sequence) {
        if (sequence == null) {
            return sequence;
        }
        // Text longer than 5120 characters is cut to its first 5120; for example, 6000 characters
        // become 5120. Null and shorter text pass through unchanged.
        if (sequence.length() > 5120) {
            return sequence.subSequence(0, 5120);
        }
        return sequence;
    }

    public final Notification build() {
        TagHolder builder = new TagHolder(this);
        // The compat builder is read back from the TagHolder and cast, and the style is taken from
        // that object.
        NotificationCompatBuilder info = (NotificationCompatBuilder) builder.compatBuilder;
        BaseStyle style = info.style;
        if (style != null) {
            style.apply(builder);
        }
        // Both SDK branches call build on the platform Notification.Builder held by the TagHolder.
        Notification notification = Build.VERSION.SDK_INT >= 26 ? ((Notification.Builder)builder.platformBuilder).build() : ((Notification.Builder)builder.platformBuilder).build();
        if (style != null) {
            info.style.getClass();
        }
        BaseBundle extras = notification.extras;
        // The template extra is written only when there is a style and the built notification
        // carries an extras bundle.
        if (style != null && extras != null) {
            extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", style.getClassName());
        }
        return notification;
    }

    public final void setLargeIcon(Bitmap icon) {
        if (Build.VERSION.SDK_INT < 27) {
            Resources res = this.context.getResources();
            // The first dimension resource limits the width and the second limits the height.
            int dimensionPixelSize = res.getDimensionPixelSize(2131099752);
            int dimensionPixelSize2 = res.getDimensionPixelSize(2131099751);
            if (icon.getWidth() > dimensionPixelSize || icon.getHeight() > dimensionPixelSize2) {
                // Math.max(1, ...) keeps a zero-size side from dividing by zero. With limits of
                // 256x256 and a 512x256 icon, the ratios are 0.5 and 1.0, so the scale is 0.5 and
                // the result is 256x128, keeping the aspect ratio.
                double widthRatio = (double) dimensionPixelSize / Math.max(1, icon.getWidth());
                double heightRatio = (double) dimensionPixelSize2 / Math.max(1, icon.getHeight());
                double scale = Math.min(widthRatio, heightRatio);
                int newWidth = (int) Math.ceil(scale * icon.getWidth());
                int newHeight = (int) Math.ceil(scale * icon.getHeight());
                icon = Bitmap.createScaledBitmap(icon, newWidth, newHeight, true);
            }
        }
        PorterDuff.Mode mode = IconCompat.DEFAULT_TINT_MODE;
        // On SDK versions below 27 a null icon has already thrown at getWidth. On newer versions
        // this is the first null check.
        Objects.requireNonNull(icon);
        // IconCompat type 1 carries the bitmap in mObj1.
        IconCompat icon2 = new IconCompat(1);
        icon2.mObj1 = icon;
        this.largeIcon = icon2;
    }

    public final void setStyle(BaseStyle style) {
        // Setting the same style again does nothing. Otherwise the style is stored and, if it
        // points at another builder, it is pointed here. The recursive call then finds this.style
        // already equal and returns at once.
        if (this.style != style) {
            this.style = style;
            if (((NotificationCompatBuilder)style.builder) == this) {
                return;
            }
            style.builder = this;
            setStyle(style);
        }
    }
}
