package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.Executor;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

public final class InterstitialLoader {
    public boolean loadingBlocked;
    public long lastAttemptTime;
    public boolean networkFailed;
    public boolean pending;
    public uf0 host;
    public long lastRequestTime;
    public int attemptCount;
    public Runnable pendingAction;
    public final z3 adManager;

    public InterstitialLoader(final MainActivity activity, final uf0 host) {
        this.host = host;

        adManager = new z3(
                activity,
                new a4(this, (byte) 0),
                new a4(this, (byte) 1),
                new b4(this, (byte) 0),
                new a4(this, (byte) 2)
        );

        final l gdprCallback = adManager.G;

        en4 consentHelper = o60.a;
        gdprCallback.getClass();
        if (o60.c) {
            gdprCallback.g(null);
        } else {
            o60.f.add(gdprCallback);
            if (!o60.b) {
                o60.b = true;
                o60.e = new WeakReference(activity);
                int requestId = ++o60.d;
                SortOrderResolver factory = new SortOrderResolver();
                en4 consentHelper2 = o60.a;
                l60 consentListener = new l60(requestId, activity);
                ConsentState dataHolder = new ConsentState(requestId);
                synchronized (consentHelper2.c) {
                    consentHelper2.e = true;
                }
                ((Queue) consentHelper2.d.f.get()).add(Long.valueOf(System.currentTimeMillis()));
                TabPagerBinding executor = consentHelper2.b;
                ((Executor) executor.i).execute(
                        new wb1(executor, activity, factory, consentListener, dataHolder, (byte) 7, false));
            } else {
                Reference reference = o60.e;
                Activity previousActivity = reference == null ? null : (Activity)
                        reference.get();
                if (previousActivity == null || previousActivity.isFinishing() || previousActivity.isDestroyed()) {
                    o60.b = true;
                    o60.e = new WeakReference(activity);
                    int requestId2 = ++o60.d;
                    SortOrderResolver factory2 = new SortOrderResolver();
                    en4 consentHelper3 = o60.a;
                    l60 consentListener2 = new l60(requestId2, activity);
                    ConsentState dataHolder2 = new ConsentState(requestId2);
                    synchronized (consentHelper3.c) {
                        consentHelper3.e = true;
                    }
                    ((Queue) consentHelper3.d.f.get()).add(Long.valueOf(System.currentTimeMillis()));
                    TabPagerBinding executor2 = consentHelper3.b;
                    ((Executor) executor2.i).execute(new wb1(
                            executor2, activity, factory2, consentListener2, dataHolder2, (byte) 7, false));
                }

            }
        }

        if (o60.a.a()) {
            adManager.b();
        }
    }

    public final void clearAdState(boolean forceClear) {
        if (SystemHelper.isProEnabled() && !forceClear) return;
        z3 manager = adManager;
        manager.getClass();
        manager.F = forceClear ? "" : "";
        manager.h();
    }

    public final void release() {
        uf0 host = this.host;
        if (host != null && !host.a.isFinishing()) {
            host.a.binding.h.removeAllViews();
        }
        adManager.i();
    }

    public final void showInterstitialOrRun(Activity activity, Runnable runnable) {
        if (pending) {
            return;
        }
        boolean proEnabled = SystemHelper.isProEnabled();
        boolean shouldShowAd = !proEnabled && !loadingBlocked;

        boolean canShowAd = false;
        if (shouldShowAd) {
            Object systemService =
                    App.a().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            systemService.getClass();
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    systemService;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            boolean hasNetwork = activeNetwork != null &&
                    connectivityManager.getNetworkCapabilities(activeNetwork) != null;
            // At most three attempts, at least three minutes apart
            if (hasNetwork && !networkFailed && attemptCount < 3) {
                long timeSinceLastRequest = System.currentTimeMillis() - lastRequestTime;
                if (timeSinceLastRequest >= 180000 &&
                        adManager.C != null) {
                    canShowAd = true;
                }
            }
        }

        if (!canShowAd) {
            runnable.run();
            return;
        }

        pendingAction = runnable;
        pending = true;
        attemptCount++;
        lastAttemptTime = lastRequestTime;
        lastRequestTime = System.currentTimeMillis();

        z3 manager = adManager;
        manager.getClass();
        if (manager.C != null && !SystemHelper.isProEnabled()) {
            yb2 adInstance = manager.C;
            if (adInstance != null) {
                adInstance.b(new x3(manager));
            }

            yb2 adInstance2 = manager.C;
            if (adInstance2 != null) {
                adInstance2.c(activity);
            }
        }
    }
}
