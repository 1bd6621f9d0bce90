package ru.quavilio.comic.archive;

/** An archive that can't be opened or an entry that can't be read. */
public class ZipException extends Exception {
    public ZipException(String message) {
        super(message);
    }

    public ZipException(String message, Throwable cause) {
        super(message, cause);
    }
}
