package unnamed;

import java.util.List;

/** Input of the file picker contract FilePickerContract: the collection position, the picker title and its books. */
public final class CollectionPathsRequest {
    public final int position;
    public final String title;
    public final List paths;

    public CollectionPathsRequest(int position, String title, List paths) {
        this.position = position;
        this.title = title;
        this.paths = paths;
    }
}
