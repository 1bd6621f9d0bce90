/*
 * Source-only annotation with four int cover codes, NONE = 0 through LARGE = 3, ordered as named.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface Constants$WidgetCoverType {

  int NONE = 0;
  int SMALL = 1;
  int MEDIUM = 2;
  int LARGE = 3;
}
