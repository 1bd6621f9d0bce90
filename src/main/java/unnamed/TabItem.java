package unnamed;

/** A main tab: its title and icon resources. */
public final class TabItem {
    public final int titleRes;
    public final int iconRes;

    public TabItem(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
