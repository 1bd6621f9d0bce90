/*
 * Serializes any object with one shared Gson and parses JSON arrays into ArrayLists of five
 * element types.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookInfo;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;

/** JSON of the stored lists (Gson). Text that doesn't parse throws JsonSyntaxException. */
public final class JsonUtils {

    /**
     * Gson instances are thread-safe, so this one serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static ArrayList<BookFile2> fromJson(String json) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds BookFile2 objects instead of maps; the other parsers follow the same pattern. A
        // null input returns null, not an empty list.
        return GSON.fromJson(json, new TypeToken<ArrayList<BookFile2>>() {}.getType());
    }

    public static ArrayList<BookCollection> parseCollections(String json) {
        return GSON.fromJson(json, new TypeToken<ArrayList<BookCollection>>() {}.getType());
    }

    public static ArrayList<Bookmark> parseBookmarks(String json) {
        return GSON.fromJson(json, new TypeToken<ArrayList<Bookmark>>() {}.getType());
    }

    public static ArrayList<String> parseStrings(String json) {
        // For example, ["a","b"] gives a two-element list.
        return GSON.fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static ArrayList<BookInfo> parseBookInfos(String json) {
        return GSON.fromJson(json, new TypeToken<ArrayList<BookInfo>>() {}.getType());
    }
}
