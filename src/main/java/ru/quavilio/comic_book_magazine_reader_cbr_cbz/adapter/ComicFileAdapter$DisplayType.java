/*
 * Source-only annotation with two int layout codes, LIST = 0 and GRID = 1, for display-type
 * values.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.adapter;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface ComicFileAdapter$DisplayType {

  int LIST = 0;
  int GRID = 1;
}
