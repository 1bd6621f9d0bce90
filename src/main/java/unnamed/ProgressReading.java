package unnamed;

/** A change of one book item, sent as a RecyclerView payload so only that part rebinds. */
public interface ProgressReading {
}
