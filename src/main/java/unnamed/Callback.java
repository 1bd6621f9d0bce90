package unnamed;

public interface Callback {
    void onStart();

    void onStop();
}
