/*
 * Records a crash. It serializes the throwable, stores the current session state with code 3 and
 * writes out the updated session list. It then gathers system state, tags, disk and heap figures
 * and all thread stack traces into a report for the sender. If the sender returns a request, the
 * request is posted for delivery and the handler waits, up to a timeout, on a condition variable
 * and on a latch. It returns early when r31.b is set, when FieldTag.l is null, or when
 * FieldTag.b(Defaults.c) is true.
 */
package unnamed;

import android.content.Context;
import android.os.ConditionVariable;
import android.os.Looper;
import android.os.StatFs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        try {
            ScrollableListBinding tagsContext;
            List list;
            p31 event;
            if (r31.b) {
                return;
            }
            ActivityBinding ravenClient;
            try {
                ravenClient = FieldTag.l;
                // A missing client raises an IllegalStateException that is caught just below, so
                // the handler then returns and does nothing.
                if (ravenClient == null) {
                    throw new IllegalStateException("Required value was null.");
                }
            }
            catch (IllegalStateException illegalStateException) {
                return;
            }

            byte[] body = FieldTag.a(th);
            // r31.b is read again after serialization, and the crash is not recorded if it is set
            // by then.
            if (r31.b) {
                return;
            }

            ReportSession sessionManager = (ReportSession) ravenClient.g;
            aw0 currentStateData = sessionManager.k;
            if (currentStateData == null) {
                // r90.z is called with the name of the missing field; if it returns, throw null
                // still ends the method with a NullPointerException.
                r90.z("currentSessionStateData");
                throw null;
            }
            uw0 eventName = currentStateData.g;
            // The state rebuild and the writing of the session list both run while holding
            // sessionManager.b, so reading and replacing k and j happen together.
            synchronized (sessionManager.b) {
                sessionManager.b();
                aw0 sessionStateData = sessionManager.k;
                if (sessionStateData == null) {
                    r90.z("currentSessionStateData");
                    throw null;
                }
                // aw0.a rebuilds the state with code 3 and the event name that was read before the
                // lock was taken.
                sessionManager.k = aw0.a(sessionStateData, 3, eventName, 31);
                final List storedSessions = hj.c0(1, sessionManager.j);
                aw0 updatedSessionStateData = sessionManager.k;
                if (updatedSessionStateData == null) {
                    r90.z("currentSessionStateData");
                    throw null;
                }
                ArrayList sessionList = (ArrayList)
                        (sessionManager.j = hj.j0(storedSessions, updatedSessionStateData));
                // The list built from j by hj.c0 and extended by hj.j0 with the updated state
                // becomes the new j, is passed to el2.p with sessionManager.c, and is followed by
                // c.v().
                el2.p(sessionManager.c, sessionList);
                sessionManager.c.v();
            }

            if (FieldTag.b(Defaults.c)) {
                return;
            }

            Object sender = ravenClient.f;
            Object systemSessionManager = ravenClient.g;
            final ReportSession reportSession = (ReportSession) systemSessionManager;
            reportSession.b();
            u11 systemStateData = reportSession.f;
            if (systemStateData == null) {
                r90.z("currentSystemStateData");
                throw null;
            }
            tagsContext = (ScrollableListBinding) ravenClient.h;
            // The tag list is read through hj.n0 while holding that list's own monitor.
            synchronized ((ArrayList) tagsContext.j) {

                list = hj.n0((ArrayList) tagsContext.j);
            }

            final Date now = new Date();
            Method buildProvider = p31.d;
            event = ApiLevelCheck.b();
            r31 settings = r31.a;
            final Context appContext = r31.c();
            // Either figure stays -1 when its lookup throws, and the report is still built.
            long freeMemoryBytes = -1;
            long maxAppSpaceBytes = -1;
            try {
                // This is the space left on the file system that holds the app's files directory.
                maxAppSpaceBytes = new StatFs(appContext.getFilesDir().getPath()).getAvailableBytes();
            }
            catch (Exception exception) {
                // ignore
            }
            try {
                final Runtime runtime = Runtime.getRuntime();
                long maxHeap = runtime.maxMemory();
                long totalHeap = runtime.totalMemory();
                // Free heap is the memory not yet claimed from the maximum plus the free space
                // inside the claimed heap. For example, max 512 MB, total 200 MB and free 50 MB
                // give 362 MB.
                freeMemoryBytes = (maxHeap - totalHeap) + runtime.freeMemory();
            }
            catch (Exception exception) {
                // ignore
            }
            // context builder
            JSONObject contextData = ReportBuilder.e(
                    systemStateData,
                    list,
                    now,
                    event,
                    maxAppSpaceBytes,
                    freeMemoryBytes,
                    20
            );

            final Map stackTraces = Thread.getAllStackTraces();

            // The sender gets the serialized throwable, the context JSON, every thread's stack
            // trace and the items in the session provider's i field. A null result skips delivery.
            ip request = ((ReportSender) sender).c(1, body, contextData, stackTraces,
                hj.n0(((SessionProvider) ravenClient.i).i));
            if (request != null) {
                final CountDownLatch latch = new CountDownLatch(1);
                // The latch handed over with the request is the one the await below waits on.
                c41.b(new kp(ravenClient, request, latch, (byte) 0));

                final Looper currentLooper = Looper.myLooper();
                final Looper mainLooper = Looper.getMainLooper();

                // On the main thread each wait is capped at 5000 ms. On any other thread the cap
                // is 100000000 ms, about 27.8 hours.
                long timeoutMs = !r90.b(currentLooper, mainLooper) ? 100000000L : 5000L;
                try {
                    ConditionVariable condition = (ConditionVariable) ((ew0) ravenClient.j).d;
                    if (condition != null) {
                        // The condition wait and the latch wait each get the full timeout, so
                        // together they can take up to twice that value.
                        condition.block(timeoutMs);
                    }
                }
                catch (Exception exception) {
                    // ignore
                }
                latch.await(timeoutMs, TimeUnit.MILLISECONDS);
            }
        }
        catch (Throwable varied) {
            // Any failure while reporting leaves the handler as the same throwable, including an
            // InterruptedException from the await.
            throw rethrow(varied);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
