/*
 * Source-only annotation with three int codes, 0 to 2, naming caption, cover and change settings.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface Constants$WidgetConfigType {

  int CAPTION = 0;
  int COVER = 1;
  int CHANGE = 2;
}
