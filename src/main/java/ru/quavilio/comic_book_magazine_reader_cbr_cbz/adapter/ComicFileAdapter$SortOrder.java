/*
 * Source-only annotation with two sort-order codes, DESCENDING = -1 and ASCENDING = 1, equal in
 * size and opposite in sign.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.adapter;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface ComicFileAdapter$SortOrder {

  int DESCENDING = -1;
  int ASCENDING = 1;
}
