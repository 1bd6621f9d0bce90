/*
 * Source-only codes for pendingRewardedType. Only AD_VIEW_COUNTER lets handleRewardedResult raise
 * the stored counter.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.ads;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface RewardedType {
  int NONE = -1;
  int AD_VIEW_COUNTER = 0;
}
