package ru.quavilio.comic_book_magazine_reader_cbr_cbz.adapter;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * NONE is -1, so the real sort keys start at 0. Each key pairs with a SortOrder for direction.
 */
@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface ComicFileAdapter$SortType {

  /**
   * Keeps the list of files as it is.
   */
  int NONE = -1;
  /**
   * Sort the file list by filename in either ascending or descending order.
   */
  int FILENAME = 0;
  /**
   * Sort the file list by size in either ascending or descending order.
   */
  int SIZE = 1;
  /**
   * Sort the file list by last modified date in either ascending or descending order.
   */
  int LAST_MODIFIED = 2;
}
