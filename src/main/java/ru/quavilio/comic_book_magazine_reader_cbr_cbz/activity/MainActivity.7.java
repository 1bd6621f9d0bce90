package ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator.CoverCropper;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.MainTabsView;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Rank;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.MainTask;
import unnamed.BindingErrors;
import unnamed.PurchaseEvent;
import unnamed.ContentType;
import unnamed.InterstitialLoader;
import unnamed.DialogClickListener;
import unnamed.ShelfAdapter;
import unnamed.FileCategoryAdapter;
import unnamed.ViewBinder;
import unnamed.MainBinding;
import unnamed.CollectionUtils;
import unnamed.BookOpenCoordinator;
import unnamed.DialogParams;
import unnamed.Closer;
import unnamed.PopupHelper;
import unnamed.DelegatingWrapper;
import unnamed.BookCollectionStore;
import unnamed.SampleTable;
import unnamed.PopupDialog;
import unnamed.ScrollableListBinding;
import unnamed.PageCollector;
import unnamed.AppSettings;
import unnamed.ReaderInfoBinding;
import unnamed.MenuHelper;
import unnamed.ShareTask;
import unnamed.ActivityLauncher;
import unnamed.NavigationBinding;
import unnamed.DialogManager;
import unnamed.BookFileAdapter;
import unnamed.SystemHelper;
import unnamed.DrawableCompat;
import unnamed.StringFormatter;
import unnamed.CallbackList;

public class MainActivity extends BaseActivity {

    public MainBinding binding;

    public BookCollectionStore bookCollections;

    public FileCategoryAdapter bookService;

    public PageCollector pageCollector;

    public ShareTask shareTask;

    public BillingManager bookLoader3;

    public InterstitialLoader adManager;

    public String pendingValue;

    public DelegatingWrapper timerHolder;

    public ScrollableListBinding listBinding;

    public BookFileAdapter listAdapter;

    public BookFile2 currentBook = null;
    public BookCollection currentCollection = null;
    public Intent pendingIntent = null;

    public int currentMode;
    public int lastPage;
    public int modeBeforeOpen;
    public long lastClickTime;

    public final Handler handler;
    public final Handler handler2;
    public final MainTask delayedTask;

    public boolean isRankChecked;
    public boolean exitRequested;

    public int lastRequestId;
    public int lastOpenPos;

    public Runnable pendingAction;

    public final BookOpenCoordinator bookOpener;
    public final ActivityLauncher backupLauncher;
    public final CallbackList callbacks;
    public final MenuHelper menuHelper;


    public final void toggleFavorite(BookFile2 bookFile) {
        // Non-pro users only get the dialog, and the favorites list is left untouched.
        if (!AppSettings.getInstance().proActivated) {
            DialogManager.getInstance().showMessageDialog(
                    this,
                    2131886594,
                    2131886593,
                    2131165528
            );
            return;
        }

        // Membership is checked on favoriteBooks, but the edit goes to the list returned for type
        // 3.
        boolean isFavorite = bookCollections.favoriteBooks.contains(bookFile);

        if (isFavorite) {
            // remove from Favorites
            ArrayList<BookFile2> list =
                    bookCollections.getListByType(3);

            // A null list skips saving, but the confirmation message is still shown.
            if (list != null) {
                list.remove(bookFile);
                bookCollections.saveList(3, list);
            }

            showInfoMessage(
                    2131886646
            );

        } else {
            // add to Favorites
            ArrayList<BookFile2> list =
                    bookCollections.getListByType(3);

            if (list != null) {
                // Skips duplicates, so a book appears at most once in the saved list.
                if (!list.contains(bookFile)) {
                    list.add(bookFile);
                }
                bookCollections.saveList(3, list);
            }

            showInfoMessage(
                    2131886116
            );
        }

    }

    public final void updatePatronRank() {
        Rank type = Rank.PATRON;
        int coffeeCount = AppSettings.getInstance().getPatronCoffeeCount();

        int level = Rank.level(type, coffeeCount);

        String rankName = Rank.name(type, this, level);

        binding.patron.rankTitle.setText(rankName);

        binding.patron.rankIcon.setImageResource(Rank.icon(type, level));

        ProgressBar progressBar = binding.patron.rankProgress;
        // At the top level there is no next threshold, so the bar is full and only the raw count
        // is shown.
        if (Rank.isMaxLevel(type, level)) {
            progressBar.setProgress(100);
            binding.patron.rankProgressText.setText(String.format(Locale.getDefault(), "%d", coffeeCount));
            binding.patron.nextRankText.setText(getString(2131886568));
        } else {
            int currentThreshold = Rank.threshold(type, level);
            int nextThreshold = Rank.threshold(type, level + 1);

            int range = nextThreshold - currentThreshold;

            int percentage = 0;

            // A zero or negative gap between the two thresholds would divide by zero, so the bar
            // stays at 0.
            if (range > 0) {
                // The product is widened to long before dividing, so a large coffee count times
                // 100 cannot overflow int. For example, thresholds 10 and 20 with 15 coffees give
                // (15 - 10) * 100 / 10 = 50.
                percentage = (int) ((coffeeCount - currentThreshold) * 100L / range);
            }

            // Clamps the bar to 0..100 when the count lies outside the current level's range.
            int resultPercentage = (int) Math.min(100, Math.max(percentage, 0));

            progressBar.setProgress(resultPercentage);
            binding.patron.rankProgressText.setText(getString(2131886567, coffeeCount, nextThreshold));
            binding.patron.nextRankText.setText(getString(
                    2131886569,
                    Rank.name(type, this, level + 1),
                    nextThreshold - coffeeCount
            ));
        }

        if (coffeeCount == 0) {
            binding.patron.coffeeCountText.setText(
                    getString(2131886566)
            );
        } else {
            binding.patron.coffeeCountText.setText(
                    getString(2131886575, coffeeCount)
            );
        }
    }

    public final void openBook(BookFile2 bookFile, boolean ttcEnabled, int source) {
        loadCurrentBook();

        // Clears the list search query before leaving the list.
        listAdapter.setQuery("");

        if (ttcEnabled) {
            // The current mode is saved so the previous screen can be restored after screen 12.
            modeBeforeOpen = currentMode;
            switchScreen(12);
            openBookScreen(bookFile);
        } else {
            // Without ttcEnabled, the book opens at page 0 and the source becomes the request id.
            openComic(bookFile, 0, source);

        }
    }

    public final void setSortMode(int position) {
        lastOpenPos = position;

        ((ReaderInfoBinding) binding.premium.plans).weeklyOption.setSelected(lastOpenPos == 2);
        ((ReaderInfoBinding) binding.premium.plans).yearlyOption.setSelected(lastOpenPos == 3);
        ((ReaderInfoBinding) binding.premium.plans).lifetimeOption.setSelected(lastOpenPos == 4);

        int textRes;

        // lastOpenPos must map to ordinal 0..3. Any other value throws.
        switch (StringFormatter.ordinal(lastOpenPos)) {
            case 0:
            case 1:
                textRes = 2131886717;
                break;
            case 2:
                textRes = 2131886715;
                break;
            case 3:
                textRes = 2131886167;
                break;
            default:
                throw new RuntimeException(null, null);
        }

        ((TextView) binding.premium.planDescription).setText(textRes);
        // The subscribe button text depends on lastOpenPos, so it is refreshed after every change.
        updateTitleText();
    }

    public final void openLink(String productId) {
        // With debug purchases on, billing is bypassed and the product is handled as a completed
        // purchase with status 1.
        if (AppSettings.getInstance().debugPurchases) {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(productId);
            finishAdRemoval(1, ids);

        } else {
            bookLoader3.launchPurchase(this, productId);
        }
    }

    public final void updateFilterIcons() {
        // An owned plan shows its check mark and is disabled so it cannot be picked again.
        if (isFavoriteFilter()) {
            ((ReaderInfoBinding) binding.premium.plans).weeklyCheck.setVisibility(View.VISIBLE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).weeklyOption, false);
        } else {
            ((ReaderInfoBinding) binding.premium.plans).weeklyCheck.setVisibility(View.GONE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).weeklyOption, true);
        }

        if (isCollectionFilter()) {
            ((ReaderInfoBinding) binding.premium.plans).yearlyCheck.setVisibility(View.VISIBLE);
            ((ReaderInfoBinding) binding.premium.plans).yearlyDiscount.setVisibility(View.INVISIBLE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).yearlyOption, false);
        } else {
            ((ReaderInfoBinding) binding.premium.plans).yearlyCheck.setVisibility(View.GONE);
            ((ReaderInfoBinding) binding.premium.plans).yearlyDiscount.setVisibility(View.VISIBLE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).yearlyOption, true);
        }

        if (isRecentFilter()) {
            ((ReaderInfoBinding) binding.premium.plans).lifetimeCheck.setVisibility(View.VISIBLE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).lifetimeOption, false);
        } else {
            ((ReaderInfoBinding) binding.premium.plans).lifetimeCheck.setVisibility(View.GONE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).lifetimeOption, true);
        }

        updateTitleText();
    }

    public final void toggleCropView(boolean cropMode) {
        if (cropMode) {
            View cropLayoutView = getLayoutInflater().inflate(
                    2131492949,
                    null,
                    false
            );

            int viewId = 2131296407;

            // Both buttons must exist in the inflated layout. Otherwise BindingErrors.fail is
            // called with the missing resource name.
            TextView button1 = (TextView) ViewBinder.findChildViewById(cropLayoutView, 2131296407);
            if (button1 != null) {
                // viewId is advanced before the second lookup, so the failure message names
                // whichever button is missing.
                viewId = 2131296408;
                TextView button2 = (TextView) ViewBinder.findChildViewById(cropLayoutView, 2131296408);
                if (button2 != null) {
                    LinearLayout root = (LinearLayout) cropLayoutView;

                    SampleTable builder = new SampleTable(this);
                    DialogParams params = (DialogParams) builder.params;
                    params.view = root;

                    PopupDialog dialog = PopupHelper.createDialog(this, builder);

                    // The byte argument tells the shared listener which of the two buttons was
                    // pressed.
                    button1.setOnClickListener(new DialogClickListener(this, dialog, (byte) 0));
                    button2.setOnClickListener(new DialogClickListener(this, dialog, (byte) 1));
                    return;
                }
            }
            String missingId = cropLayoutView.getResources().getResourceName(viewId);
            BindingErrors.fail("Missing required view with ID: ".concat(missingId));

        } else {
            switchScreen(2);
            CoverCropper cropper = binding.coverCropper;
            // Leaving crop mode returns to screen 2, resets the cropper state and clears the crop
            // window.
            cropper.state = 0;
            CropImageView cropImageView = (CropImageView) cropper.binding.cropImageView;
            cropImageView.b();
            CropOverlayView overlay = cropImageView.g;
            if (overlay != null) {
                overlay.setInitialCropWindowRect(null);
            }
        }

    }

    public final void updateTitleText() {
        // Owned plans take precedence in the order recent, collection, favorite. Only without any
        // of them does the selected position choose the text.
        if (isRecentFilter()) {
            ((ReaderInfoBinding) binding.premium.plans).subscribeButton.setText(2131886599);
            return;
        }
        if (isCollectionFilter()) {
            ((ReaderInfoBinding) binding.premium.plans).subscribeButton.setText(2131886603);
            return;
        }
        if (isFavoriteFilter()) {
            ((ReaderInfoBinding) binding.premium.plans).subscribeButton.setText(2131886601);
            return;
        }

        int textRes = 0;
        switch (StringFormatter.ordinal(lastOpenPos)) {
            case 0:
            case 3:
                textRes = 2131886600;
                break;
            case 1:
                textRes = 2131886602;
                break;
            case 2:
                textRes = 2131886598;
                break;
        }

        // A textRes of 0 means no match, and the current button text is kept.
        if (textRes != 0) {
            ((ReaderInfoBinding) binding.premium.plans).subscribeButton.setText(textRes);
        }
    }

    public final void finishAdRemoval(int billingStatus, ArrayList<String> skuList) {
        // When the activity is finishing or destroyed, the message, ad reset and ad release are
        // skipped. The book list and the persisted ads-removed flag are still applied, so the
        // purchase is not lost.
        if (!this.isFinishing() && !this.isDestroyed()) {
            this.showInfoMessage(
                    2131886576
            );
            applyBookList(billingStatus, skuList);
            this.resetAdState();
            AppSettings settings = AppSettings.getInstance();
            // The in-memory flag is set before saving, so code that reads AppSettings right away
            // already sees the ads as removed.
            settings.adsRemoved = true;
            settings.save("PREF_ADS_REMOVED", Boolean.TRUE);
            adManager.release();
        } else {
            applyBookList(billingStatus, skuList);
            AppSettings settings = AppSettings.getInstance();
            settings.adsRemoved = true;
            settings.save("PREF_ADS_REMOVED", Boolean.TRUE);
        }

    }

    public final void applyPremiumStyle() {
        // The pro button appears only in modes 2 and 7, and only while pro is not active.
        binding.toolbar.proButton.setVisibility(currentMode == 2 || currentMode == 7
                ? (AppSettings.getInstance().proActivated ? View.GONE : View.VISIBLE)
                : View.GONE);

        ((MainTabsView) binding.tabs.tabsView).setPremiumStyle(AppSettings.getInstance().proActivated);

        // Favorites and collections tabs are shown only with the pro version
        FileCategoryAdapter adapter = bookService;
        ShelfAdapter shelfAdapter = adapter.shelfAdapter;
        EnumMap categories = adapter.categories;
        boolean proActivated = AppSettings.getInstance().proActivated;
        ContentType collections = ContentType.COLLECTIONS;
        ContentType favorite = ContentType.FAVORITE;
        if (proActivated) {
            adapter.addCategory(favorite);
            adapter.addCategory(collections);
        } else {
            if (categories.containsKey(collections)) {
                // The index is taken before removal, because the key is gone from the map
                // afterwards. EnumMap iterates in enum order, so the index matches the tab
                // position.
                int index = CollectionUtils.indexOf(categories.keySet(), collections);
                categories.remove(collections);
                shelfAdapter.notifyRangeRemoved(index, 1);
            }
            if (categories.containsKey(favorite)) {
                int index = CollectionUtils.indexOf(categories.keySet(), favorite);
                categories.remove(favorite);
                shelfAdapter.notifyRangeRemoved(index, 1);
            }
        }

        // The menu is rebuilt only when the screen is 600 dp or wider.
        if (Closer.screenWidthDp >= 600)
            buildMenu();


        ((ImageView) ((NavigationBinding) binding.comicViewer.binding.navigation).proIcon).setVisibility(
                AppSettings.getInstance().proActivated ? View.GONE : View.VISIBLE
        );
        refreshThemeSelection();
        refreshBackgroundImages();

        int drawableThem = AppSettings.getInstance().proActivated ? 2131165450 : 2131165485;
        DrawableCompat drawable = DrawableCompat.create(getResources(), drawableThem, this.getTheme());
        binding.settings.premiumTitle.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
        );

        int iconResId1 = AppSettings.getInstance().proActivated ? 2131165451 : 2131165485;
        DrawableCompat iconDrawable1 = DrawableCompat.create(
                getResources(),
                iconResId1,
                this.getTheme()
        );
        binding.settings.premiumIcon.setImageDrawable(iconDrawable1);


        int iconResId2 = AppSettings.getInstance().proActivated ? 2131165561 : 2131165485;
        DrawableCompat iconDrawable2 = DrawableCompat.create(
                getResources(),
                iconResId2,
                this.getTheme()
        );
        binding.settings.backgroundsIcon.setImageDrawable(iconDrawable2);

        int iconResId3 = AppSettings.getInstance().proActivated ? 2131165505 : 2131165485;
        DrawableCompat iconDrawable3 = DrawableCompat.create(
                getResources(),
                iconResId3,
                this.getTheme()
        );
        binding.settings.fontsIcon.setImageDrawable(iconDrawable3);
    }

    public final void onDonationEvent(PurchaseEvent event) {
        switch (event.ordinal()) {
            case 1:
                AppSettings settings = AppSettings.getInstance();
                int currentDonations = settings.getPatronCoffeeCount();
                // The count only grows by one per event, and the rank screen reads it from this
                // setting.
                settings.saveInt(currentDonations + 1, "PREF_PATRON_COFFEE_COUNT");

                // A queued action runs once and is then cleared. Without one, the follow-up task
                // is posted 200 ms later.
                if (pendingAction != null) {
                    pendingAction.run();
                    pendingAction = null;
                } else {
                    MainTask task = new MainTask(this, (byte) 16);
                    handler.postDelayed(task, 200L);
                }
                break;

            case 0:
                // hide the donate banner and show it again after 30 minutes
                binding.donateBanner.setVisibility(View.GONE);
                binding.donateButton.setVisibility(View.GONE);


                // The pending callback is removed first, so repeated events keep only one timer
                // (1800000 ms = 30 minutes) instead of stacking several.
                handler2.removeCallbacks(delayedTask);
                handler2.postDelayed(delayedTask, 1800000L);
                break;
        }
    }

    public final void applyPriceLabels(Map priceMap) {
        // A null or empty map leaves every label as it is.
        if (priceMap == null || priceMap.isEmpty()) return;

        ((ReaderInfoBinding) binding.premium.plans).weeklyPrice.setText(
                (CharSequence) priceMap.get(
                        "pao_pro_sub_week"
                )
        );

        ((ReaderInfoBinding) binding.premium.plans).yearlyPrice.setText(
                (CharSequence) priceMap.get(
                        "pao_pro_sub_year"
                )
        );

        ((ReaderInfoBinding) binding.premium.plans).lifetimePrice.setText(
                (CharSequence) priceMap.get(
                        "pao_pro_one_time"
                )
        );

        // A missing key makes get return null, which String.format renders as the text "null".
        String savePrice = String.format(
                Locale.getDefault(),
                "%s / %s",
                priceMap.get("save_price"),
                getString(2131886732)
        );

        ((ReaderInfoBinding) binding.premium.plans).yearlyWeeklyPrice.setText(savePrice);

        String oneWeek = String.format(
                Locale.getDefault(),
                "%s / %s",
                priceMap.get("pao_pro_sub_week"),
                getString(2131886732)
        );

        ((ReaderInfoBinding) binding.premium.plans).weeklyWeeklyPrice.setText(oneWeek);

        binding.donate.price1_5.setText(
                (CharSequence) priceMap.get("donate_1_5_dollar")
        );

        binding.donate.price3.setText(
                (CharSequence) priceMap.get("donate_3_dollars")
        );

        binding.donate.price5.setText(
                (CharSequence) priceMap.get("donate_5_dollars")
        );

        binding.donate.price10.setText(
                (CharSequence) priceMap.get("donate_10_dollars")
        );

        binding.donate.price15.setText(
                (CharSequence) priceMap.get("donate_15_dollars")
        );

        binding.donate.price30.setText(
                (CharSequence) priceMap.get("donate_30_dollars")
        );

        binding.donate.price50.setText(
                (CharSequence) priceMap.get("donate_50_dollars")
        );

        binding.donate.price100.setText(
                (CharSequence) priceMap.get("donate_100_dollars")
        );
    }

    public final void onOnboardingDone() {
        // The flag is saved before navigating, so the onboarding is not shown again even if the
        // next step fails.
        AppSettings.getInstance().save("PREF_SHOW_ONBOARDING", Boolean.FALSE);

        // Non-pro users get the book list, while pro users go straight back to the last book.
        if (!AppSettings.getInstance().proActivated) {
            loadBookList();
        } else {
            restoreLastBook();
        }

        ((ViewPager2) binding.onboarding.pager).setAdapter(null);
    }

    public final void updateHeaderText() {
        // Uses the same precedence as updateTitleText. Only the recent case shows the owned block
        // instead of the purchase block.
        if (isRecentFilter()) {
            binding.patron.headerTitle.setText(2131886738);
            binding.patron.headerSubtitle.setText(2131886617);
            binding.patron.headerDescription.setText(2131886615);
            binding.patron.purchaseBlock.setVisibility(View.GONE);
            binding.patron.ownedBlock.setVisibility(View.VISIBLE);
        } else if (isCollectionFilter()) {
            binding.patron.headerTitle.setText(2131886149);
            binding.patron.headerSubtitle.setText(2131886619);
            binding.patron.headerDescription.setText(2131886621);
            binding.patron.purchaseBlock.setVisibility(View.VISIBLE);
            binding.patron.ownedBlock.setVisibility(View.GONE);
            binding.patron.purchaseButtonText.setText(2131886423);
        } else if (isFavoriteFilter()) {
            binding.patron.headerTitle.setText(2131886148);
            binding.patron.headerSubtitle.setText(2131886618);
            binding.patron.headerDescription.setText(2131886620);
            binding.patron.purchaseBlock.setVisibility(View.VISIBLE);
            binding.patron.ownedBlock.setVisibility(View.GONE);
            binding.patron.purchaseButtonText.setText(2131886421);
        } else {
            binding.patron.headerTitle.setText(2131886737);
            binding.patron.headerSubtitle.setText(2131886616);
            binding.patron.headerDescription.setText(2131886614);
            binding.patron.purchaseBlock.setVisibility(View.VISIBLE);
            binding.patron.ownedBlock.setVisibility(View.GONE);
            binding.patron.purchaseButtonText.setText(2131886718);
        }
    }


    public final void openComic(BookFile2 book, int pageIndex, int requestId) {
        this.lastRequestId = requestId;

        bookCollections.addToRecent(book);

        // The request id and the recents entry are recorded before this early return, so they are
        // updated even when nothing is opened.
        if (isFinishing() || book == null) {
            return;
        }

        refreshStorageState();

        ComicViewer viewer = binding.comicViewer;
        // The viewer is reset and cleared before the new book and start page are assigned, and
        // open() reads both.
        viewer.reset();
        viewer.clear();
        viewer.book = book;
        viewer.startPage = pageIndex;
        viewer.open();

        // Show ad if needed
        InterstitialLoader adManager = this.adManager;
        // The interstitial is shown only when the app is not ad-free.
        if (!SystemHelper.isAdFree()) {
            adManager.interstitial.show();
        }
    }


    public final void updateIconDrawable(ImageView view, boolean hasFavorite, boolean showEmptyIcon) {
        if (hasFavorite) {
            view.setVisibility(View.VISIBLE);
            view.setImageDrawable(
                    DrawableCompat.create(
                            getResources(),
                            2131165560,
                            this.getTheme())
            );
        } else if (showEmptyIcon) {
            view.setVisibility(View.VISIBLE);
            view.setImageDrawable(
                    DrawableCompat.create(
                            getResources(),
                            2131165485,
                            this.getTheme())
            );
        } else {
            // INVISIBLE keeps the icon's space, so neighbouring views do not shift.
            view.setVisibility(View.INVISIBLE);
        }
    }

}
