package unnamed;

import java.util.HashMap;

/** Zoom and offsets of each page of the horizontal reader, by page index. */
public final class ViewState {
    public final HashMap<Integer, DocState> states = new HashMap<>();
}
