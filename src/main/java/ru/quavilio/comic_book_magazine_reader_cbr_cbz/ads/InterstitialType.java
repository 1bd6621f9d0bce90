/*
 * Source-only codes for pendingInterstitialType: NONE means nothing pending, while OPEN_COMIC and
 * CLOSE_COMIC choose what runPendingInterstitialAction does.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.ads;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface InterstitialType {
  int NONE = -1;
  int OPEN_COMIC = 0;
  int CLOSE_COMIC = 1;
}
