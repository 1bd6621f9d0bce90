package ru.quavilio.comic_book_magazine_reader_cbr_cbz.model;

import java.io.Serializable;

/** One converted page file in the converter's grid and whether it is selected. */
public final class PageImage implements Serializable {
    private final String filename;
    private boolean checked;

    public PageImage(String filename, boolean checked) {
        this.filename = filename;
        this.checked = checked;
    }

    public String getFilename() {
        return filename;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
