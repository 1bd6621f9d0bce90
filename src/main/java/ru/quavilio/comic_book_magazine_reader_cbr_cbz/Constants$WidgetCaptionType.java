/*
 * Source-only annotation whose four int constants, 0 through 3, are the allowed caption-type
 * values, unchecked at runtime.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface Constants$WidgetCaptionType {

  int NONE = 0;
  int WHITE = 1;
  int BLACK = 2;
  int TRANSPARENT = 3;
}
