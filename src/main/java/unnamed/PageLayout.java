package unnamed;

/**
 * The launcher icons the app can switch between. Each one is an activity-alias of MainActivity in
 * the manifest; only the alias of the chosen icon is enabled.
 */
public enum PageLayout {
    DEFAULT("ru.quavilio.comic_book_magazine_reader_cbr_cbz.IconDefault", false),
    CLASSIC("ru.quavilio.comic_book_magazine_reader_cbr_cbz.IconClassic", false),
    FILL("ru.quavilio.comic_book_magazine_reader_cbr_cbz.IconFill", false),
    OCEAN("ru.quavilio.comic_book_magazine_reader_cbr_cbz.IconOcean", true),
    SUNSET("ru.quavilio.comic_book_magazine_reader_cbr_cbz.IconSunset", true),
    BLACK_WHITE("ru.quavilio.comic_book_magazine_reader_cbr_cbz.IconBlackWhite", true),
    PREMIUM("ru.quavilio.comic_book_magazine_reader_cbr_cbz.IconPremium", true),
    STARS("ru.quavilio.comic_book_magazine_reader_cbr_cbz.IconStars", true),
    COMIC("ru.quavilio.comic_book_magazine_reader_cbr_cbz.IconComic", true),
    DAY("ru.quavilio.comic_book_magazine_reader_cbr_cbz.IconDay", true);

    public final String componentName;
    public final boolean proOnly;

    PageLayout(String componentName, boolean proOnly) {
        this.componentName = componentName;
        this.proOnly = proOnly;
    }
}
