/*
 * Source-only annotation listing int screen codes from NONE = -1 to 11. AdsManager passes MAIN,
 * PERMISSION and BOOK_DETAIL to showScreen. Values are checked only at compile time.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Screen types
@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface Constants$Screen {

  int NONE = -1;
  int MAIN = 0;
  int READER = 1;
  int SETTINGS = 2;
  int FILTERS = 3;
  int BOOKMARK_LIST = 4;
  int PERMISSION = 5;
  int ONBOARDING = 6;
  int PRO = 7;
  int PROFILE = 8;
  int IMAGE_CONVERTER = 9;
  int BOOK_DETAIL = 10;
  int SEARCH_HISTORY = 11;
}
