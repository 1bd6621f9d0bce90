package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.lang.ref.Reference;
import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;

/**
 * The consent (UMP) state shared by all ad coordinators: one consent-info request at a time, and
 * the listeners waiting for its end.
 */
public final class ConsentFlow {
    public static final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(App.getInstance());
    // a request is running
    public static boolean requestRunning;
    // the last request has ended
    public static boolean requestEnded;
    // id of the last request
    public static int lastRequestId;
    // activity of the running request
    public static Reference requestActivity;
    // listeners to run once the request ends
    public static final ArrayList<Runnable> listeners = new ArrayList<>();

    // Ends request requestId, unless a newer one replaced it, and runs the waiting listeners.
    public static void finish(int requestId) {
        if (requestId != lastRequestId) {
            return;
        }
        requestRunning = false;
        requestEnded = true;
        requestActivity = null;
        ArrayList<Runnable> waiting = new ArrayList<>(listeners);
        listeners.clear();
        for (Runnable listener : waiting) {
            listener.run();
        }
    }
}
