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
public final class o60 {
    public static final ConsentInformation a = UserMessagingPlatform.getConsentInformation(App.getInstance());
    // a request is running
    public static boolean b;
    // the last request has ended
    public static boolean c;
    // id of the last request
    public static int d;
    // activity of the running request
    public static Reference e;
    // listeners to run once the request ends
    public static final ArrayList<Runnable> f = new ArrayList<>();

    // Ends request requestId, unless a newer one replaced it, and runs the waiting listeners.
    public static void finish(int requestId) {
        if (requestId != d) {
            return;
        }
        b = false;
        c = true;
        e = null;
        ArrayList<Runnable> listeners = new ArrayList<>(f);
        f.clear();
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
