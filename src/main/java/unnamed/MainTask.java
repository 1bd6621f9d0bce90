/*
 * Runs one of many MainActivity actions chosen by a byte code, so the activity can post work to
 * its handler or pass it to dialogs and click listeners as a plain Runnable. Codes chain by
 * creating new MainTask instances: 18 parks 20 as the pending action and posts 8 after 200 ms; 8
 * shows the rate dialog, whose listeners carry 14 and 15; 15 runs and clears the pending action;
 * 20 posts 21 after 500 ms; and 21 reopens the rank dialog. Many cases first check isFinishing, so
 * a delayed post does nothing once the activity is closing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.ActivityNotFoundException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.InfoPanel;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Rank;

public final class MainTask implements Runnable {
    /**
     * Selects the branch in run. Codes 0 to 23 each have their own case, and any other value falls
     * to the default, which restores the saved tab.
     */
    public final byte action;
    /**
     * Every branch reads or calls this activity, and the task holds a strong reference to it until
     * it runs.
     */
    public final MainActivity hostActivity;

    public MainTask(MainActivity hostActivity, byte action) {
        this.action = action;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void run() {
        byte action = this.action;
        MainActivity host = this.hostActivity;
        switch (action) {
            case 0:
                int screenMode3 = MainActivity.SCREEN_MODE;
                // The profile launcher starts only when storage permission is granted; otherwise
                // this code does nothing.
                if (host.storageGranted) {
                    LaunchRequest message = new LaunchRequest(PopupHelper.LAUNCHER_INPUT);
                    host.profileLauncher.launch(message, null);
                }
                break;
            case 1:
                int screenMode9 = MainActivity.SCREEN_MODE;
                // Importing needs pro. Without it a message dialog is shown; with it, storage
                // permission is still required before the document picker opens.
                if (AppSettings.getInstance().proActivated) {
                    if (!host.storageGranted) {
                        host.showInfoMessage(2131886319);
                    } else {
                        try {
                            host.importDocumentLauncher.launch(new String[]{"*/*"}, null);
                        } catch (ActivityNotFoundException e) {
                            UiUtils.showToast(host, 2131886314, 1);
                        }
                    }
                } else {
                    ActionController.getInstance().showMessageDialog(host, 2131886588, 2131886587, 2131165525);
                }
                break;
            case 2:
                int screenMode14 = MainActivity.SCREEN_MODE;
                host.hideSearchPanel();
                host.switchScreen(4);
                break;
            case 3:
                int screenMode8 = MainActivity.SCREEN_MODE;
                host.openMode10();
                break;
            case 4:
                int screenMode6 = MainActivity.SCREEN_MODE;
                host.loadBookList();
                break;
            case 5:
                int screenMode10 = MainActivity.SCREEN_MODE;
                host.openMode14();
                break;
            case 6:
                int screenMode16 = MainActivity.SCREEN_MODE;
                if (!host.isFinishing()) {
                    ((AppCompatEditText) host.binding.toolbar.searchPanel.binding.editText).requestFocus();
                }
                break;
            case 7:
                int screenMode15 = MainActivity.SCREEN_MODE;
                if (!host.isFinishing()) {
                    // The stored last-open book is removed and resumeFlag is set before any screen
                    // change.
                    AppSettings.getInstance().preferences.edit().remove("PREF_LAST_OPEN_BOOK").apply();
                    SessionFlags.getInstance().resumeFlag = true;
                    // A pending intent is handled only once, because the flag is cleared before
                    // onStartWithIntent runs.
                    if (host.openingFromIntent) {
                        host.openingFromIntent = false;
                        host.onStartWithIntent();
                    } else {
                        // The ordinal of readerFrom picks the return screen: 0 shows the first
                        // screen, 1 goes to screen 12, 2 to 15 and 3 to 17. Any other ordinal
                        // leaves the screen unchanged.
                        int resolved = StringFormatter.ordinal(host.readerFrom);
                        if (resolved != 0) {
                            if (resolved != 1) {
                                if (resolved != 2) {
                                    if (resolved == 3) {
                                        host.switchScreen(17);
                                    }
                                } else {
                                    host.switchScreen(15);
                                }
                            } else {
                                host.switchScreen(12);
                            }
                        } else {
                            host.showFirstScreen();
                        }
                    }
                    // The viewer model is reset and book info saved, then the book file is fetched
                    // before closeBook, so the progress updates below use the file the reader had
                    // open.
                    host.binding.comicViewer.resetViewModel();
                    host.binding.comicViewer.saveBookInfo();
                    final BookFile2 bookFile2 = host.binding.comicViewer.getBookFile();
                    if (bookFile2 != null) {
                        // The sha1 value keys the book in every list, and each list gets its own
                        // UpdateProgressReading callback for that key.
                        final String targetFileName = bookFile2.getSha1();
                        FileCategoryAdapter screenState = host.bookService;
                        screenState.filesList.updateItemWithCallback(targetFileName, new UpdateProgressReading(targetFileName));
                        screenState.recentList.updateItemWithCallback(targetFileName, new UpdateProgressReading(targetFileName));
                        screenState.favoriteList.updateItemWithCallback(targetFileName, new UpdateProgressReading(targetFileName));
                        ListDisplayModel collections = screenState.collectionList;
                        Iterable collectionItems = collections.getCurrentList();
                        // Refresh every collection section that contains the book
                        int idx = 0;
                        for (Object entry : collectionItems) {
                            ListItem item = (ListItem) entry;
                            if (item instanceof ListSection) {
                                List items = ((ListSection) item).items;
                                for (Object file : items) {
                                    if (java.util.Objects.equals(((BookCollection.Item) file).getSha1(), targetFileName)) {
                                        // The section is swapped for a new FilteredSection over
                                        // the same items, and break leaves only the inner loop, so
                                        // the scan goes on to later sections. Example: for
                                        // [header, section A with the book, section B without it],
                                        // only index 1 is replaced.
                                        collections.replaceAt(idx, new FilteredSection(items));
                                        break;
                                    }
                                }
                            }
                            idx++;
                        }
                        final BookFileAdapter adapterData = host.bookAdapter2;
                        adapterData.updateItemWithCallback(targetFileName, new UpdateProgressReading(targetFileName));
                    }
                    host.binding.comicViewer.closeBook();
                    // After the book closes, readerFrom is reset to 1 and the rank dialog is
                    // requested with false.
                    host.readerFrom = 1;
                    host.showRankDialog(false);
                }
                break;
            case 8:
                int screenMode13 = MainActivity.SCREEN_MODE;
                if (!host.isFinishing()) {
                    ActionController controller = ActionController.getInstance();
                    boolean checked = host.isRankChecked;
                    // Code 14 calls runWithAd with COFFEE, and code 15 runs the pending action.
                    // Both are handed to the dialog's listeners rather than run here.
                    MainTask onSubmit = new MainTask(host, (byte) 14);
                    MainTask onCoffeeClick = new MainTask(host, (byte) 15);
                    // Any dialog the controller is showing is dismissed before the new layout is
                    // inflated.
                    controller.dismissDialog(host);
                    final View view = LayoutInflater.from(host).inflate(2131492957, null, false);
                    // i always holds the ID being looked up, so when a lookup returns null and the
                    // labeled block is left, the failure message names that ID.
                    int i = R.id.toggle_background;
                    // Leaving this block early reports the first missing view
                    views:
                    {
                        LinearLayout toggleBackground = (LinearLayout) ViewBindings.findChildViewById(view, R.id.toggle_background);
                        if (toggleBackground == null) break views;
                        i = R.id.toggle_circle;
                        ProgressBar toggleCircle = (ProgressBar) ViewBindings.findChildViewById(view, R.id.toggle_circle);
                        if (toggleCircle == null) break views;
                        i = R.id.toggle_text_sub;
                        TextView toggleTextSub = (TextView) ViewBindings.findChildViewById(view, R.id.toggle_text_sub);
                        if (toggleTextSub == null) break views;
                        i = R.id.toggle_text_title;
                        TextView toggleTextTitle = (TextView) ViewBindings.findChildViewById(view, R.id.toggle_text_title);
                        if (toggleTextTitle == null) break views;
                        i = R.id.top_arrow;
                        TextView topArrow = (TextView) ViewBindings.findChildViewById(view, R.id.top_arrow);
                        if (topArrow == null) break views;
                        LinearLayout root = (LinearLayout) view;
                        final ToggleRowBinding dialogBinding = new ToggleRowBinding(root, toggleBackground, toggleCircle, toggleTextSub, toggleTextTitle, topArrow);
                        // Storing the binding on the controller keeps the toggle row reachable
                        // after this method returns.
                        controller.firstToggleRow = dialogBinding;
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(host);
                        builder.setView(root);
                        DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(controller, host, onCoffeeClick, (byte) 4);
                        toggleTextTitle.setOnClickListener(dispatchingClickListener);
                        RateClickListener toggleClickListener = new RateClickListener(controller, dialogBinding, host, onSubmit, (byte) 5);
                        toggleBackground.setOnClickListener(toggleClickListener);
                        // The toggle's initial look follows host.isRankChecked, which was read
                        // before the dialog was built.
                        ActionController.updateToggleStateA(dialogBinding, checked);
                        controller.showCenteredDialog(host, builder);
                        DismissListener dismissListener = new DismissListener(controller, host, onCoffeeClick, (byte) 1);
                        // controller.dialog is read only after showCenteredDialog, so the dismiss
                        // listener goes on the dialog just shown.
                        controller.dialog.setOnDismissListener(dismissListener);
                        // This break skips the failure call below; only an early break out of the
                        // labeled block reaches it.
                        break;
                    }
                    BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                }
                break;
            case 9:
                int screenMode12 = MainActivity.SCREEN_MODE;
                // Codes 9 and 11 both start the DISABLING_ADS flow.
                host.runWithAd(ProductType.DISABLING_ADS);
                break;
            case 10:
                host.finish();
                break;
            case 11:
                int screenMode11 = MainActivity.SCREEN_MODE;
                host.runWithAd(ProductType.DISABLING_ADS);
                break;
            case 12:
                int screenMode4 = MainActivity.SCREEN_MODE;
                if (!host.isFinishing()) {
                    ((SwipeRefreshLayout) host.binding.tabsLayout.swipeRefresh).setRefreshing(false);
                    // The pull-to-refresh spinner is stopped before the scan restarts.
                    host.restartScan();
                }
                break;
            case 13:
                int screenMode7 = MainActivity.SCREEN_MODE;
                if (!host.isFinishing()) {
                    // The scan start time is recorded in lastClickTime, then the number of type-1
                    // items at that moment is logged.
                    host.lastClickTime = System.currentTimeMillis();
                    AppLogger.logInfo("Запуск сканирования файлов. На момент запуска файлов: " + host.bookCollections.getCountByType(1));
                    InfoPanel panel = (InfoPanel) host.binding.tabsLayout.emptyPanel;
                    String string = panel.getContext().getString(2131886684);
                    // The panel gets the scanning text with -1L and no extra arguments. It is
                    // forced visible only when the empty-files message is already showing.
                    panel.show(string, -1L, null, null);
                    if (host.isFilesEmptyMessageShown()) {
                        ((InfoPanel) host.binding.tabsLayout.emptyPanel).showIfHidden();
                    }
                    // With no files yet, the files list switches to SEARCHING_FILES, and code 19
                    // is posted to end that state 3000 ms later.
                    if (host.bookCollections.getCountByType(1) == 0) {
                        FileCategoryAdapter bookService = host.bookService;
                        bookService.searching = true;
                        bookService.updateState(ContentType.FILES, ListState.SEARCHING_FILES);
                        host.handler.postDelayed(new MainTask(host, (byte) 19), 3000L);
                    }
                }
                break;
            case 14:
                int screenMode5 = MainActivity.SCREEN_MODE;
                host.runWithAd(ProductType.COFFEE);
                break;
            case 15:
                int screenMode2 = MainActivity.SCREEN_MODE;
                // The pending action runs at most once, because it is cleared right after running.
                // Example: after code 18, it is a MainTask with code 20.
                Runnable pendingAction = host.pendingAction;
                if (pendingAction != null) {
                    pendingAction.run();
                    host.pendingAction = null;
                }
                break;
            case 16:
                int screenMode = MainActivity.SCREEN_MODE;
                if (host.isFinishing()) {
                    break;
                }
                Rank donationRank = Rank.PATRON;
                final AppSettings currentPrefs = AppSettings.getInstance();
                int coffeeDrinked = currentPrefs.getPatronCoffeeCount();
                int donateRank = Rank.level(donationRank, coffeeDrinked);
                // The default of -1 makes the first computed level of 0 or more count as a rank
                // up. Example: with level 2 and 1 stored, isRankUp is true and 2 is saved; with 2
                // already stored, no rank name is produced.
                final int lastShownRank = currentPrefs.preferences.getInt("PREF_LAST_SHOWN_PATRON_RANK", -1);
                boolean isRankUp = donateRank > lastShownRank;
                if (isRankUp) {
                    currentPrefs.saveInt(donateRank, "PREF_LAST_SHOWN_PATRON_RANK");
                }
                // The rank name is looked up only on a rank up. Otherwise it stays null, and this
                // code makes none of the rank-up widgets below visible.
                String rankName = isRankUp ? Rank.name(donationRank, host, donateRank) : null;
                ActionController controller2 = ActionController.getInstance();
                MainTask callback = new MainTask(host, (byte) 17);
                controller2.dismissDialog(host);
                final View view2 = LayoutInflater.from(host).inflate(2131492929, null, false);
                int j = R.id.button_share;
                // Leaving this block early reports the first missing view
                views:
                {
                    LinearLayout buttonShare = (LinearLayout) ViewBindings.findChildViewById(view2, R.id.button_share);
                    if (buttonShare == null) break views;
                    j = R.id.dialog_close_button;
                    View dialogCloseButton = ViewBindings.findChildViewById(view2, R.id.dialog_close_button);
                    if (dialogCloseButton == null) break views;
                    j = R.id.rank_image;
                    ImageView rankImage = (ImageView) ViewBindings.findChildViewById(view2, R.id.rank_image);
                    if (rankImage == null) break views;
                    j = R.id.text_close_button;
                    TextView textCloseButton = (TextView) ViewBindings.findChildViewById(view2, R.id.text_close_button);
                    if (textCloseButton == null) break views;
                    j = R.id.text_new_rank;
                    TextView textNewRank = (TextView) ViewBindings.findChildViewById(view2, R.id.text_new_rank);
                    if (textNewRank == null) break views;
                    j = R.id.text_old_rank;
                    TextView textOldRank = (TextView) ViewBindings.findChildViewById(view2, R.id.text_old_rank);
                    if (textOldRank == null) break views;
                    j = R.id.text_purchase_count;
                    TextView textPurchaseCount = (TextView) ViewBindings.findChildViewById(view2, R.id.text_purchase_count);
                    if (textPurchaseCount == null) break views;
                    LinearLayout linearLayout = (LinearLayout) view2;
                    // The icon and the purchase count are set on every showing, and the count text
                    // is formatted with the stored coffee count.
                    int rankIcon = Rank.icon(donationRank, donateRank);
                    rankImage.setImageResource(rankIcon);
                    textPurchaseCount.setText(host.getString(2131886272, coffeeDrinked));
                    // On a rank up, the close button, old and new rank texts and share button
                    // become visible. The share button gets a listener carrying code 17, which
                    // shares the stats image.
                    if (isRankUp && rankName != null) {
                        dialogCloseButton.setVisibility(TextView.VISIBLE);
                        textOldRank.setVisibility(TextView.VISIBLE);
                        textNewRank.setVisibility(TextView.VISIBLE);
                        textNewRank.setText(rankName);
                        buttonShare.setVisibility(LinearLayout.VISIBLE);
                        DispatchingClickListener shareClickListener = new DispatchingClickListener(controller2, host, callback, (byte) 9);
                        buttonShare.setOnClickListener(shareClickListener);
                    }
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(host);
                    dialogBuilder.setView(linearLayout);
                    DialogClickListener clickListener = new DialogClickListener(controller2, host, (byte) 3);
                    textCloseButton.setOnClickListener(clickListener);
                    controller2.showCenteredDialog(host, dialogBuilder);
                    // When the current view is 10, the patron rank shown there is refreshed as
                    // well.
                    if (host.currentView == 10) {
                        host.updatePatronRank();
                    }
                    break;
                }
                BindingErrors.fail("Missing required view with ID: ".concat(view2.getResources().getResourceName(j)));
                break;
            case 17:
                int screenMode17 = MainActivity.SCREEN_MODE;
                host.shareStatsImage();
                break;
            case 18:
                int screenMode20 = MainActivity.SCREEN_MODE;
                // Code 20 is parked so that code 15 can run it later. Then ad state is cleared and
                // code 8 is posted after 200 ms to open the rate dialog.
                host.pendingAction = new MainTask(host, (byte) 20);
                host.adManager.clearAdState(true);
                host.handler.postDelayed(new MainTask(host, (byte) 8), 200);
                break;
            case 19:
                int screenMode18 = MainActivity.SCREEN_MODE;
                if (!host.isFinishing()) {
                    FileCategoryAdapter filesState = host.bookService;
                    filesState.searching = false;
                    // Search mode ends, and the list is hidden when the files list is empty and
                    // shown otherwise.
                    filesState.updateState(ContentType.FILES, filesState.filesList.getCurrentList().isEmpty() ? ListState.HIDE_LIST : ListState.SHOW_LIST);
                }
                break;
            case 20:
                int screenMode23 = MainActivity.SCREEN_MODE;
                if (!host.isFinishing()) {
                    // Code 21 is posted only while the activity is not finishing, and code 21
                    // checks again when it runs.
                    host.handler.postDelayed(new MainTask(host, (byte) 21), 500);
                }
                break;
            case 21:
                int screenMode19 = MainActivity.SCREEN_MODE;
                if (!host.isFinishing()) {
                    host.showRankDialog(true);
                }
                break;
            case 22:
                int screenMode21 = MainActivity.SCREEN_MODE;
                if (!host.isFinishing()) {
                    UiUtils.showToast(host, 2131886323, 1);
                }
                break;
            case 23:
                int screenMode24 = MainActivity.SCREEN_MODE;
                // This case is skipped while a rewarded ad is active or the activity is finishing
                // or destroyed.
                if (!host.isFinishing() && !host.isDestroyed() && !AppSettings.getInstance().isRewardedActive()) {
                    InterstitialLoader adHolder = host.adManager;
                    if (adHolder != null) {
                        // Without pro, the ad manager is released and then started again.
                        // Switching to the current view afterwards redraws it.
                        if (!SystemHelper.isProEnabled()) {
                            adHolder.adManager.release();
                        }
                        InterstitialLoader currentHolder = host.adManager;
                        if (!SystemHelper.isProEnabled()) {
                            currentHolder.adManager.start();
                        }
                    }
                    host.switchScreen(host.currentView);
                }
                break;
            default:
                int screenMode22 = MainActivity.SCREEN_MODE;
                if (!host.isFinishing()) {
                    // Tab 2 is kept only with pro. Without pro, it is reset to 0 both in memory
                    // and in PREF_CURRENT_TAB before the pager moves without smooth scrolling.
                    int currentTab = AppSettings.getInstance().currentTab;
                    if (!AppSettings.getInstance().proActivated) {
                        if (currentTab == 2) {
                            AppSettings prefs = AppSettings.getInstance();
                            prefs.currentTab = 0;
                            prefs.saveInt(0, "PREF_CURRENT_TAB");
                            currentTab = 0;
                        }
                    }
                    ((ViewPager2) host.binding.tabsLayout.viewPager).setCurrentItem(currentTab, false);
                }
                break;
        }
    }
}
