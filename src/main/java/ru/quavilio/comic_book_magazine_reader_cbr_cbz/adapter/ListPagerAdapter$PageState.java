package ru.quavilio.comic_book_magazine_reader_cbr_cbz.adapter;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This set is package-private, unlike the others. Its values are strings equal to their own names,
 * not ints.
 */
@Retention(RetentionPolicy.SOURCE)
@Keep
@interface ListPagerAdapter$PageState {

  /**
   * The list is in 'show empty search' state.
   */
  String SHOW_EMPTY_SEARCH = "SHOW_EMPTY_SEARCH";
  /**
   * The list is in 'hide' state.
   */
  String HIDE_LIST = "HIDE_LIST";
  /**
   * The list is in 'show progress' state.
   */
  String SHOW_PROGRESS = "SHOW_PROGRESS";
  /**
   * The list is in 'show list' state.
   */
  String SHOW_LIST = "SHOW_LIST";
}
