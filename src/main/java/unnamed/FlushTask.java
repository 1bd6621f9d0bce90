/*
 * Runs one of several UI or billing jobs on a stored target, with the job chosen by the kind byte
 * set in the constructor. Kind 18 hides and resets a SearchPanel, 13 hides an InfoPanel, 4 opens
 * the current page's file in a ComicViewer's ComicView, and 2 starts a BillingClient connection.
 * Any other kind does nothing, since the switch has no default. The target must have the type that
 * its kind casts to, or run throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;

import java.io.File;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.InfoPanel;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.SearchPanel;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comicviewer.ComicView;

/** Runnables of one class; kind picks the job and the type of target. */
public final class FlushTask
implements Runnable {
    /**
     * Selects which branch of run executes.
     */
    public final byte kind;
    public final Object target;

    @Override
    public final void run() {
        // each kind is a separate task sharing this runnable
        switch (this.kind) {
            case 18: {
                SearchPanel searchPanel = (SearchPanel)this.target;
                // Hides the panel (8 is View.GONE), then restores full alpha and zero vertical
                // offset.
                searchPanel.setVisibility(8);
                searchPanel.setAlpha(1.0f);
                searchPanel.setTranslationY(0.0f);
                break;
            }
            case 13: {
                ((InfoPanel)this.target).hide(true);
                break;
            }
            case 4: {
                ComicViewer comicViewer = (ComicViewer)this.target;
                // The viewer's context is cast to Activity. A finishing Activity or a null
                // bookFile skips loading and falls through to onNoBook below.
                if (!((Activity)comicViewer.getContext()).isFinishing()) {
                    BookFile2 bookFile = comicViewer.bookFile;
                    if (bookFile != null) {
                        String path = bookFile.getPath(comicViewer.currentPage);
                        // A null or empty path for the current page reports onNoBook and returns
                        // without loading anything.
                        if (TextUtils.isEmpty(path)) {
                            if (comicViewer.openListener != null) {
                                comicViewer.openListener.onNoBook();
                            }
                            return;
                        }
                        comicViewer.showLoading();
                        ComicView comicView = (ComicView)comicViewer.binding.comicView;
                        // Builds a load request for that file that opens at pageIndex. The viewer
                        // itself is registered as the load, page, render and tap listener.
                        ComicLoadRequest request = new ComicLoadRequest(comicView, new FileSource(new File(path)));
                        request.initialPage = comicViewer.pageIndex;
                        request.loadListener = comicViewer;
                        request.pageListener = comicViewer;
                        request.renderListener = comicViewer;
                        request.enabled = true;
                        request.context = App.context;
                        request.spacing = 8;
                        request.tapListener = comicViewer;
                        request.load();
                        return;
                    }
                }
                if (comicViewer.openListener != null) {
                    comicViewer.openListener.onNoBook();
                }
                break;
            }
            case 2: {
                BillingManager billingManager = (BillingManager)this.target;
                BillingClient connection = billingManager.billingClient;
                // With no client there is nothing to connect, so the task ends silently.
                if (connection == null) return;
                try {
                    connection.startConnection(new LoadingBinding(billingManager, (byte)3));
                }
                catch (SecurityException securityException) {
                    // A SecurityException from startConnection is not propagated. A reconnect is
                    // scheduled instead.
                    billingManager.scheduleReconnect();
                }
                break;
            }
        }
    }

    public FlushTask(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
