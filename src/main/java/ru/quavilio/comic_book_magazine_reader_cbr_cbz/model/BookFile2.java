package ru.quavilio.comic_book_magazine_reader_cbr_cbz.model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A book of the library: one file content (by SHA-1) found at one or more paths. Name, extension,
 * size and date are those of the first path. Books are equal when their SHA-1 is.
 */
public class BookFile2 implements Serializable {

    private final String sha1;
    private final ArrayList<String> paths = new ArrayList<>();

    public BookFile2(String sha1) {
        this.sha1 = sha1;
    }

    public static BookFile2 copy(BookFile2 book) {
        BookFile2 copy = new BookFile2(book.sha1);
        copy.paths.addAll(book.paths);
        return copy;
    }

    public String getSha1() {
        return sha1;
    }

    public List<String> getPaths() {
        return paths;
    }

    public String getPath(int index) {
        return index >= 0 && index < paths.size() ? paths.get(index) : "";
    }

    public String getFirstPath() {
        return getPath(0);
    }

    public void addPath(String path) {
        if (!paths.contains(path)) {
            paths.add(path);
        }
    }

    public void removePath(String path) {
        paths.remove(path);
    }

    public void updatePath(String oldPath, String newPath) {
        int index = paths.indexOf(oldPath);
        if (index != -1) {
            paths.set(index, newPath);
        }
    }

    public boolean isEmptyPaths() {
        return paths.isEmpty();
    }

    public String getFilename() {
        return new File(getFirstPath()).getName();
    }

    /** The name after its last dot, as written ("CBZ", "cbr"), or "" when there is no dot. */
    public String getExt() {
        String name = getFilename();
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }

    public long getSize() {
        return new File(getFirstPath()).length();
    }

    public long getLastModified() {
        return new File(getFirstPath()).lastModified();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BookFile2 && sha1.equals(((BookFile2) other).sha1);
    }

    @Override
    public int hashCode() {
        return sha1.hashCode();
    }
}
