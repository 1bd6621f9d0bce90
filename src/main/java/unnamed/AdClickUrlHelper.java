/*
 * Adds click-tracking query parameters to ad click URLs asynchronously. A URL is processed only
 * when it contains the token held in the CLICK_URL_TOKEN flag and settings.isEnabled() is false. A
 * random value is always added. When the clock holds no touch event, a no-event marker is added
 * and the result is ready at once. Otherwise the measurement API status future is chained through
 * ClickUrlAppender on the lightweight executor. Every failure is turned into a fallback result on
 * the background executor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;

public final class AdClickUrlHelper {
    public final Context context;
    public final SharedPrefState settings;
    public final MeasurementHolder measurement;
    public final EventHolder clock;
    public final TaskExecutor backgroundExecutor;
    public final TaskExecutor lightweightExecutor;
    public final ScheduledExecutorService scheduler;

    public AdClickUrlHelper(Context context,
                            SharedPrefState settings,
                            MeasurementHolder measurement,
                            EventHolder clock,
                            TaskExecutor backgroundExecutor,
                            TaskExecutor lightweightExecutor,
                            ScheduledExecutorService scheduler) {
        this.context = context;
        this.settings = settings;
        this.measurement = measurement;
        this.clock = clock;
        this.backgroundExecutor = backgroundExecutor;
        this.lightweightExecutor = lightweightExecutor;
        this.scheduler = scheduler;
    }

    /**
     * Returns false for null or empty input; otherwise reports whether the URL contains the
     * flag-configured token.
     */
    public static boolean isClickUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        BooleanFlag flag = FlagKeys.CLICK_URL_TOKEN;
        CharSequence token = (CharSequence) FlagsHolder.INSTANCE.values.get(flag);
        return url.contains(token);
    }

    /**
     * Empty input comes back unchanged as a ready future. Otherwise the touch event currently held
     * by the clock is used, and any failure from appendClickParameters, including a failed future,
     * is replaced by the result of ClickUrlFallback built from the original URL.
     */
    public final ListenableFuture getClickUrlAsync(String url, Random random) {
        if (TextUtils.isEmpty(url)) {
            return FileExtensions.immediateFuture(url);
        }
        EventHolder clock = this.clock;
        MotionEvent touchEvent = clock.event;
        ListenableFuture appended = appendClickParameters(url, touchEvent, random);
        ClickUrlFallback fallback = new ClickUrlFallback(this, url, (byte) 1);
        return FileExtensions.catching(appended, Throwable.class,
                fallback, backgroundExecutor);
    }

    public final ListenableFuture appendClickParameters(String url, MotionEvent touchEvent, Random random) {
        try {
            BooleanFlag flag = FlagKeys.CLICK_URL_TOKEN;
            FlagsHolder holder = FlagsHolder.INSTANCE;
            FlagValues values = holder.values;
            CharSequence adIdentifier = (CharSequence) values.get(flag);
            FlagValues holder2Values = holder.values;
            // Both conditions are needed: a URL without the token, or with settings enabled, falls
            // through and is returned unchanged.
            if (url.contains(adIdentifier) && !settings.isEnabled()) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                // nextInt(Integer.MAX_VALUE) yields a value from 0 up to Integer.MAX_VALUE - 1,
                // written in decimal under the flag-named parameter.
                long offset = random.nextInt(Integer.MAX_VALUE);
                builder.appendQueryParameter((String) holder2Values.get(FlagKeys.CLICK_RANDOM_PARAM), String.valueOf(offset));

                // With no touch event the measurement API is skipped and the URL, with the random
                // parameter and the no-event parameter set to "11", is returned as a ready future.
                if (touchEvent == null) {
                    builder.appendQueryParameter((String) holder2Values.get(FlagKeys.CLICK_NO_EVENT_PARAM), "11");
                    return FileExtensions.immediateFuture(builder.toString());
                }

                ListenableFuture future;
                MeasurementHolder measurement = this.measurement;
                try {
                    // The created manager is stored on the shared MeasurementHolder. A null
                    // manager or any exception becomes a failed future, so the chain below always
                    // receives a future.
                    MeasurementManagerFutures manager = MeasurementManagerFutures.from(measurement.context);
                    measurement.manager = manager;
                    if (manager == null) {
                        future = FileExtensions.immediateFailedFuture(new IllegalStateException("MeasurementManagerFutures is null"));
                    } else {
                        future = manager.getMeasurementApiStatusAsync();
                    }
                } catch (Exception e) {
                    future = FileExtensions.immediateFailedFuture(e);
                }

                // ClickUrlAppender finishes the builder once the status is known; if that step
                // fails, ClickUrlFallbackHandler works from the same builder, which already holds
                // the random parameter.
                ListenableFuture transformed = FileExtensions.transform(
                        FutureUtils.wrap(future),
                        new ClickUrlAppender(this, builder, url, touchEvent, (byte) 1),
                        lightweightExecutor
                );
                return FileExtensions.catching(transformed, Throwable.class,
                        new ClickUrlFallbackHandler(this, builder, (byte) 3),
                        backgroundExecutor);
            }
            return FileExtensions.immediateFuture(url);
        } catch (Exception e) {
            // Exceptions thrown while building the URL are returned as a failed future rather than
            // thrown, so callers only ever see failures through the future.
            return FileExtensions.immediateFailedFuture(e);
        }
    }
}
