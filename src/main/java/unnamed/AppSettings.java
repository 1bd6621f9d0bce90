/*
 * Loads every app preference from the private "MainPrefs" SharedPreferences into public fields
 * once, in the constructor of a lazily created singleton, then migrates a few legacy keys. Lists
 * are stored either as ';'-joined strings (bought SKUs, directory filters, palette) or as JSON
 * (search history, book lists, collections). The save helpers write one key at a time with apply()
 * and never touch the fields, while the fields are never re-read after construction. A caller that
 * changes a setting must therefore update both the field and the stored value.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.enums.EnumEntries;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;

public final class AppSettings {

    /**
     * The field is volatile so that, under double-checked locking, a thread reading it without the
     * lock never sees a half-built instance.
     */
    public static volatile AppSettings instance;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both passed the first check from building two instances. The
     * constructor needs App.getInstance() to already have a context.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public final SharedPreferences preferences;

    public boolean proActivated;      // PREF_PRO_ACTIVATED
    public boolean adsRemoved;        // PREF_ADS_REMOVED
    public boolean disablingAds;      // PREF_SETTINGS_DISABLING_ADS
    public boolean debugPurchases;    // PREF_DEBUG_PURCHASES
    public boolean debugAds;          // PREF_DEBUG_ADS

    /**
     * This is the only final setting. It is read once from PREF_SHOW_PREVIEW (default true) and
     * has no save path in this class.
     */
    public final boolean showPreview; // PREF_SHOW_PREVIEW

    public int currentTab;            // PREF_CURRENT_TAB
    public int filesDisplayType;      // PREF_FILES_DISPLAY_TYPE
    public int bookCollectionsDisplayType; // PREF_BOOK_COLLECTIONS_DISPLAY_TYPE

    public int comicSortType;         // PREF_COMIC_SORT_TYPE
    public int comicSortOrder;        // PREF_COMIC_SORT_ORDER

    public int collectionsSortType;        // PREF_COLLECTIONS_SORT_TYPE
    public int collectionsSortOrder; // PREF_COLLECTIONS_SORT_ORDER

    /**
     * Loaded from PREF_COLLECTION_BOOKS_SORT_TYPE and narrowed to a byte, so a stored value
     * outside -128..127 wraps; for example, 200 becomes -56.
     */
    public byte stateFlag;
    public int stateValue;

    public int launchCounter;         // PREF_APP_LAUNCH_COUNTER
    public int supportProjectShowCount;
    public int donate1DollarCounter;
    public int donate3DollarsCounter;
    public int donate5DollarsCounter;
    public int donate10DollarsCounter;
    public int donate15DollarsCounter;
    public int donate30DollarsCounter;
    public int donate50DollarsCounter;
    public int donate100DollarsCounter;
    public int bookCollectionIdCounter;

    /**
     * These false initializers only hold until the constructor runs, which then applies the stored
     * defaults of true for all, downloads and autorun.
     */
    public boolean fileScanAll = false;       // PREF_FILE_SCAN_ALL
    public boolean fileScanDownloads = false; // PREF_FILE_SCAN_DOWNLOADS
    public boolean fileScanHidden = false;    // PREF_FILE_SCAN_HIDDEN
    public boolean fileScanAutorun = false;   // PREF_FILE_SCAN_AUTORUN
    public boolean fileScanFilter = false;    // PREF_FILE_SCAN_FILTER

    /**
     * -1 here and as the stored default marks that no review prompt kind has been recorded.
     */
    public int reviewPromptLastKind = -1;
    public int reviewPromptLastLaunch;
    public int reviewPromptAutoCount;
    public boolean reviewPromptDoNotShow;

    /**
     * Index 0 is the newest entry, as kept by addSearchEntry.
     */
    public final ArrayList searchHistory = new ArrayList();  // PREF_SEARCH_HISTORY
    public final ArrayList dirFilterList = new ArrayList();  // DIR_FILTER_LIST
    public final ArrayList boughtSkus = new ArrayList();     // PREF_BOUGHT_SKUS
    /**
     * Holds Integer values parsed from PREF_SETTINGS_COLOR_PALETTE; this class has no method that
     * writes the palette back.
     */
    public final ArrayList colorPalette = new ArrayList();
    public final HashSet openedComics = new HashSet();       // PREF_OPENED_COMICS

    // Reader
    public boolean immersiveReadingMode; // PREF_IMMERSIVE_READING_MODE
    public int horizontalBorders = 0;    // PREF_READER_HORIZONTAL_BORDERS
    /**
     * The constructor always replaces this initializer. A stored index of 0 picks the first
     * ScaleType entry, while a bad index gives HEIGHT, not WIDTH.
     */
    public ScaleType horizontalScaleType = ScaleType.WIDTH;  // PREF_READER_HORIZONTAL_SCALE_TYPE
    public boolean useHorizontalBorders; // PREF_READER_USE_HORIZONTAL_BORDERS
    public boolean memorySaver;          // PREF_MEMORY_SAVER
    /**
     * An epoch time in milliseconds that isRewardedActive compares with the current clock; 0 means
     * no reward was ever granted.
     */
    public long rewardedExpiryTime = 0;  // PREF_REWARDED_EXPIRY_TIME

    // Backgrounds
    public int appBackgroundColor; // PREF_APP_BACKGROUND_COLOR
    public BackgroundImage backgroundImage; // PREF_APP_BACKGROUND_IMAGE

    public AppSettings() {
        // MODE_PRIVATE keeps the file readable only by this app, and every key below lives in this
        // single file.
        preferences = App.getInstance().getApplicationContext().getSharedPreferences(
                "MainPrefs", Context.MODE_PRIVATE);
        proActivated = preferences.getBoolean("PREF_PRO_ACTIVATED", false);
        adsRemoved = preferences.getBoolean("PREF_ADS_REMOVED", false);
        disablingAds = preferences.getBoolean("PREF_SETTINGS_DISABLING_ADS", false);
        debugPurchases = preferences.getBoolean("PREF_DEBUG_PURCHASES", false);
        debugAds = preferences.getBoolean("PREF_DEBUG_ADS", false);
        // Files / Book List
        showPreview = preferences.getBoolean("PREF_SHOW_PREVIEW", true);
        currentTab = preferences.getInt("PREF_CURRENT_TAB", 0);
        filesDisplayType = preferences.getInt("PREF_FILES_DISPLAY_TYPE", 1);
        bookCollectionsDisplayType = preferences.getInt("PREF_BOOK_COLLECTIONS_DISPLAY_TYPE", 0);
        // Unlike the other sort types, the comic sort type defaults to -1.
        comicSortType = preferences.getInt("PREF_COMIC_SORT_TYPE", -1);
        comicSortOrder = preferences.getInt("PREF_COMIC_SORT_ORDER", 1);
        collectionsSortType = preferences.getInt("PREF_COLLECTIONS_SORT_TYPE", 0);
        collectionsSortOrder = preferences.getInt("PREF_COLLECTIONS_SORT_ORDER", 1);
        stateFlag = (byte) preferences.getInt("PREF_COLLECTION_BOOKS_SORT_TYPE", 0);
        stateValue = preferences.getInt("PREF_COLLECTION_BOOKS_SORT_ORDER", 1);
        // Counters
        launchCounter = preferences.getInt("PREF_APP_LAUNCH_COUNTER", 0);
        supportProjectShowCount = preferences.getInt("PREF_SUPPORT_PROJECT_SHOW_COUNT", 0);
        donate1DollarCounter = preferences.getInt("PREF_DONATE_1_DOLLAR_COUNTER", 0);
        donate3DollarsCounter = preferences.getInt("PREF_DONATE_3_DOLLARS_COUNTER", 0);
        donate5DollarsCounter = preferences.getInt("PREF_DONATE_5_DOLLARS_COUNTER", 0);
        donate10DollarsCounter = preferences.getInt("PREF_DONATE_10_DOLLARS_COUNTER", 0);
        donate15DollarsCounter = preferences.getInt("PREF_DONATE_15_DOLLARS_COUNTER", 0);
        donate30DollarsCounter = preferences.getInt("PREF_DONATE_30_DOLLARS_COUNTER", 0);
        donate50DollarsCounter = preferences.getInt("PREF_DONATE_50_DOLLARS_COUNTER", 0);
        donate100DollarsCounter = preferences.getInt("PREF_DONATE_100_DOLLARS_COUNTER", 0);
        bookCollectionIdCounter = preferences.getInt("PREF_BOOK_COLLECTION_ID_COUNTER", 0);
        // File scanner
        fileScanAll = preferences.getBoolean("PREF_FILE_SCAN_ALL", true);
        fileScanDownloads = preferences.getBoolean("PREF_FILE_SCAN_DOWNLOADS", true);
        fileScanHidden = preferences.getBoolean("PREF_FILE_SCAN_HIDDEN", false);
        fileScanAutorun = preferences.getBoolean("PREF_FILE_SCAN_AUTORUN", true);
        fileScanFilter = preferences.getBoolean("PREF_FILE_SCAN_FILTER", false);
        // Review prompt
        reviewPromptLastKind = preferences.getInt("PREF_REVIEW_PROMPT_LAST_KIND", -1);
        reviewPromptLastLaunch = preferences.getInt("PREF_REVIEW_PROMPT_LAST_LAUNCH", 0);
        reviewPromptAutoCount = preferences.getInt("PREF_REVIEW_PROMPT_AUTO_COUNT", 0);
        reviewPromptDoNotShow = preferences.getBoolean("PREF_REVIEW_PROMPT_DO_NOT_SHOW", false);
        // Reader
        immersiveReadingMode = preferences.getBoolean("PREF_IMMERSIVE_READING_MODE", true);
        horizontalBorders = preferences.getInt("PREF_READER_HORIZONTAL_BORDERS", 0);
        // The stored value is a position in ScaleType.getEntries(), so reordering the enum changes
        // which scale type an existing install loads.
        int index = preferences.getInt("PREF_READER_HORIZONTAL_SCALE_TYPE", 0);
        EnumEntries scaleTypes = ScaleType.getEntries();
        // Out-of-range indices fall back to HEIGHT
        ScaleType scaleType = (ScaleType) (index >= 0 && index < scaleTypes.size() ? scaleTypes.get(index) : null);
        if (scaleType == null) scaleType = ScaleType.HEIGHT;
        horizontalScaleType = scaleType;
        useHorizontalBorders = preferences.getBoolean("PREF_READER_USE_HORIZONTAL_BORDERS", false);
        // Memory Saver
        Context applicationContext = App.getInstance().getApplicationContext();
        ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        // By default, memory saver is on when the per-app heap limit (getMemoryClass, in MB) is
        // below 192: a 128 MB device gets true, a 256 MB device false. An explicitly stored value
        // always wins.
        memorySaver = preferences.getBoolean("PREF_MEMORY_SAVER", activityManager.getMemoryClass() < 192);
        rewardedExpiryTime = preferences.getLong("PREF_REWARDED_EXPIRY_TIME", 0);
        // Backgrounds
        appBackgroundColor = preferences.getInt("PREF_APP_BACKGROUND_COLOR", 0);
        // Images are matched by their id field, not by enum position. The first match wins, and an
        // id with no match (for example, one for a removed image) falls back to DEFAULT_IMAGE.
        int imageId = preferences.getInt("PREF_APP_BACKGROUND_IMAGE", 0);
        Object matchingImage = null;
        Iterator iterator = BackgroundImage.getEntries().iterator();
        while (iterator.hasNext()) {
            Object image = iterator.next();
            if (((BackgroundImage) image).id == imageId) {
                matchingImage = image;
                break;
            }
        }
        backgroundImage = (BackgroundImage) matchingImage;
        if (backgroundImage == null) backgroundImage = BackgroundImage.DEFAULT_IMAGE;
        // Search History: a JSON list, newest first; the older string set kept no order
        String searchHistoryJson = preferences.getString("PREF_SEARCH_HISTORY_V2", null);
        Set searchHistorySet = preferences.getStringSet("PREF_SEARCH_HISTORY", new HashSet());
        // When the V2 JSON key exists, it wins even if it holds an empty list, and the legacy set
        // is ignored. The set is only copied when there is no V2 key.
        searchHistory.addAll(searchHistoryJson != null ? JsonUtils.parseStrings(searchHistoryJson)
                : (searchHistorySet == null || searchHistorySet.isEmpty()) ? new ArrayList() : new ArrayList(searchHistorySet));
        // Bought SKUs
        String boughtSkusString = preferences.getString("PREF_BOUGHT_SKUS", "");
        ArrayList boughtSkuList = new ArrayList();
        // The empty check is needed because "".split(";") returns one empty string, which would
        // otherwise be added as a bogus SKU.
        if (!TextUtils.isEmpty(boughtSkusString)) {
            // split drops trailing empty pieces but keeps inner ones: "a;b;" gives [a, b], while
            // "a;;b" gives [a, "", b].
            for (String sku : boughtSkusString.split(";")) {
                boughtSkuList.add(String.valueOf(sku));
            }
        }
        boughtSkus.addAll(boughtSkuList);
        // Palette
        String paletteString = preferences.getString("PREF_SETTINGS_COLOR_PALETTE", "");
        ArrayList paletteList = new ArrayList();
        if (!TextUtils.isEmpty(paletteString)) {
            for (String color : paletteString.split(";")) {
                // Each piece must be a decimal int, such as "-16777216;-1", which gives two
                // colors. Integer.valueOf throws NumberFormatException on any other text, and that
                // aborts the whole constructor.
                paletteList.add(Integer.valueOf(color));
            }
        }
        colorPalette.addAll(paletteList);
        // Directory filter
        String dirFilterString = preferences.getString("DIR_FILTER_LIST", "");
        ArrayList dirFilters;
        if (TextUtils.isEmpty(dirFilterString)) {
            dirFilters = new ArrayList();
        } else {
            dirFilters = new ArrayList(Arrays.asList(dirFilterString.split(";")));
        }
        dirFilterList.addAll(dirFilters);
        // Opened Comics
        openedComics.addAll(new HashSet(preferences.getStringSet("PREF_OPENED_COMICS", Collections.emptySet())));

        // Legacy
        if (preferences.contains("AD_REMOVED")) {
            proActivated = preferences.getBoolean("AD_REMOVED", false);
            saveBoolean("PREF_PRO_ACTIVATED", proActivated);
            if (!boughtSkus.contains("remove_ads_v1")) {
                boughtSkus.add("remove_ads_v1");
                saveBoughtSkus();
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("AD_REMOVED").apply();
        }

        // Legacy
        String boughtSku = preferences.getString("PREF_BOUGHT_SKU", "");
        if (!TextUtils.isEmpty(boughtSku)) {
            if (!boughtSkus.contains(boughtSku)) {
                boughtSkus.add(boughtSku);
                saveBoughtSkus();
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("PREF_BOUGHT_SKU").apply();
        }

        // This one-time flag defaults to true, so it also runs on a fresh install. It runs after
        // the AD_REMOVED migration, so a pro status restored from that legacy key also turns on
        // disablingAds. Later launches return here.
        if (!preferences.getBoolean("PREF_CHECK_DISABLING_ADS", true)) {
            return;
        }

        if (proActivated) {
            disablingAds = true;
            saveBoolean("PREF_SETTINGS_DISABLING_ADS", true);
        }
        saveBoolean("PREF_CHECK_DISABLING_ADS", false);
    }

    /**
     * Moves the entry to the front without duplicating it: [b, a, c] plus "c" gives [c, b, a]. The
     * whole list is then rewritten under the V2 key.
     */
    public final void addSearchEntry(String str) {
        searchHistory.remove(str);
        searchHistory.add(0, str);
        saveString("PREF_SEARCH_HISTORY_V2", JsonUtils.toJson(searchHistory));
    }

    /**
     * Kind 1 reads all files, 2 recent, and 3 favorites; any other value throws. This mapping must
     * match saveBookFiles. A missing key returns a new empty list.
     */
    public final List loadBookList(int i) {
        final String str;
        int u = i - 1;
        if (u != 0) {
            if (u != 1) {
                if (u != 2) {
                    throw new RuntimeException(null, null);
                }
                str = "PREF_BOOK_FAVORITE_FILES_V2";
            } else {
                str = "PREF_BOOK_RECENT_FILES_V2";
            }
        } else {
            str = "PREF_BOOK_ALL_FILES_V2";
        }
        String string = preferences.getString(str, null);
        return (string == null ? new ArrayList() : JsonUtils.fromJson(string));
    }

    /**
     * Reads straight from preferences on each call instead of caching the value in a field.
     */
    public final int getPatronCoffeeCount() {
        String str = "PREF_PATRON_COFFEE_COUNT";
        return preferences.getInt(str, 0);
    }

    /**
     * The comparison is strict, and the default expiry of 0 makes this false for any real clock.
     */
    public final boolean isRewardedActive() {
        long currentTimeMillis = System.currentTimeMillis();
        return (currentTimeMillis < rewardedExpiryTime);
    }

    public final void saveBookCollections(List list) {
        saveString("PREF_BOOK_COLLECTIONS", JsonUtils.toJson(list));
    }

    /**
     * Uses the same kind-to-key mapping as loadBookList (1 all, 2 recent, 3 favorites), so a list
     * saved here can be read back there.
     */
    public final void saveBookFiles(int i, ArrayList arrayList) {
        final String str1;
        int u = i - 1;
        if (u != 0) {
            if (u != 1) {
                if (u != 2) {
                    throw new RuntimeException(null, null);
                }
                str1 = "PREF_BOOK_FAVORITE_FILES_V2";
            } else {
                str1 = "PREF_BOOK_RECENT_FILES_V2";
            }
        } else {
            str1 = "PREF_BOOK_ALL_FILES_V2";
        }
        saveString(str1, JsonUtils.toJson(arrayList));
    }

    /**
     * Joins with ';' and no trailing separator: [a, b] gives "a;b", and an empty list gives "",
     * which the constructor reads back as empty. A SKU containing ';' would split into two on
     * reload.
     */
    public final void saveBoughtSkus() {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < boughtSkus.size()) {
            builder.append((String) boughtSkus.get(i));
            int i2 = i + 1;
            if (i2 < boughtSkus.size()) builder.append(";");
            i = i2;
        }
        saveString("PREF_BOUGHT_SKUS", builder.toString());
    }

    /**
     * Uses the same format as saveBoughtSkus: [x, y] gives "x;y", and each entry must not contain
     * ';' to survive the split in the constructor.
     */
    public final void saveDirFilterList() {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < dirFilterList.size()) {
            builder.append((String) dirFilterList.get(i));
            int i2 = i + 1;
            if (i2 < dirFilterList.size()) builder.append(";");
            i = i2;
        }
        saveString("DIR_FILTER_LIST", builder.toString());
    }

    /**
     * The value comes before the key here, unlike saveBoolean and saveString.
     */
    public final void saveInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws a NullPointerException.
     */
    public final void saveBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public final void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
