/*
 * Source-only annotation with three int tab codes numbered from zero: FILES = 0, RECENT = 1,
 * FAVORITE = 2.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.adapter;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface ListPagerAdapter$TabPage {

  int FILES = 0;
  int RECENT = 1;
  int FAVORITE = 2;
}
