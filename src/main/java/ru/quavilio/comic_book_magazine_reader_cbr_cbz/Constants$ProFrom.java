/*
 * Source-only annotation whose int constants 0 to 4 mark the allowed origin codes; nothing checks
 * them at runtime.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface Constants$ProFrom {

  int TOOLBAR = 0;
  int ONBOARDING = 1;
  int MAIN_MENU = 2;
  int READER = 3;
  int PROFILE = 4;
}
