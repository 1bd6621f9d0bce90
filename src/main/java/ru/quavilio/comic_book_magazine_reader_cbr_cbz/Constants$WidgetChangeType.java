/*
 * Source-only annotation of eight int codes, 0 to 7, ranging from never to one hour; a code is an
 * index, not a duration, so CHANGE_10_SEC is 1.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface Constants$WidgetChangeType {

  int CHANGE_NEVER = 0;
  int CHANGE_10_SEC = 1;
  int CHANGE_30_SEC = 2;
  int CHANGE_1_MIN = 3;
  int CHANGE_5_MIN = 4;
  int CHANGE_15_MIN = 5;
  int CHANGE_30_MIN = 6;
  int CHANGE_1_HOUR = 7;
}
