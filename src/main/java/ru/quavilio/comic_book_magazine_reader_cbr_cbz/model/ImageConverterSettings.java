package ru.quavilio.comic_book_magazine_reader_cbr_cbz.model;

import android.graphics.Bitmap;

/** The convert dialog's choice: output folder name, the book file, image format and quality. */
public record ImageConverterSettings(String filename, String filepath, Bitmap.CompressFormat format, int quality) {
}
