package unnamed;

/** Input of the folder picker contract p2 kind 7: the folder it opens at. */
public final class LaunchRequest {
    public final String startPath;

    public LaunchRequest(String startPath) {
        this.startPath = startPath;
    }
}
