package ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.InfoPanel;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import unnamed.ActivityLauncher;
import unnamed.ActivityTask;
import unnamed.AdCallback;
import unnamed.AdDismissListener;
import unnamed.AdManager;
import unnamed.AdRewardListener;
import unnamed.AdSlot;
import unnamed.AppSettings;
import unnamed.BaseActivity;
import unnamed.BookOpener;
import unnamed.ClickActionListener;
import unnamed.ContentType;
import unnamed.CoverCache;
import unnamed.CoverEntry;
import unnamed.DrawableLoader;
import unnamed.FileOpener;
import unnamed.InterstitialLoader;
import unnamed.LayoutChangeListener;
import unnamed.MainBinding;
import unnamed.MainTask;
import unnamed.MenuHelper;
import unnamed.OpenBookTask;
import unnamed.PopupSortBinding;
import unnamed.ScrollableListBinding;
import unnamed.ServiceSettings;
import unnamed.StreamUtils;
import unnamed.SystemHelper;
import unnamed.ToastHelper;

// Main screen activity: side menu, pro activation, incoming intent handling
// and storage access checks.
public class MainActivity extends BaseActivity {

    public MainBinding binding;

    public ScrollableListBinding drawerHelper;

    public final BookOpener bookOpener;

    public final CoverCache filePicker;

    public final MenuHelper menuHelper;

    public final Handler handler;

    public int currentMode, listMode;

    public int lastOpenPos;

    public boolean openingFromIntent;

    public final FileOpener fileOpener;

    /**
     * Отложенное действие; выполняется, если реклама недоступна.
     */
    public Runnable pendingAction;

    public final ActivityLauncher nextPageLauncher;

    public final ActivityLauncher menuLauncher;

    public final ActivityLauncher permissionLauncher;

    public final ActivityLauncher proPurchaseLauncher;

    public final ActivityLauncher settingsLauncher;

    public final ActivityLauncher backupLauncher;

    public ServiceSettings backupLoader;

    public InterstitialLoader adManager;

    public boolean storageGranted;

    public boolean dialogShowing;

    public Intent pendingIntent = null;

    // Закрывает список и возвращает предыдущий экран
    public final void closeContentList() {
        ((RecyclerView) binding.listLayout.recycler).setAdapter(null);
        // listMode is read before being reset. Mode 1 goes back to the first screen and any other
        // mode switches back to that screen; afterwards it is always 1.
        int mode = listMode;
        if (mode == 1) {
            showFirstScreen();
        } else {
            switchScreen(mode);
        }
        listMode = 1;
    }

    /**
     * Активирует PRO; при первой активации отключает рекламу и сбрасывает счётчик запусков.
     */
    public final void activatePro() {
        // Read before the flag is set, so the block below runs only on the first activation;
        // repeat calls skip the message, the ads switch and the counter reset.
        boolean wasActivated = AppSettings.getInstance().proActivated;
        AppSettings settings = AppSettings.getInstance();
        settings.proActivated = true;
        Boolean enabled = Boolean.TRUE;
        settings.save("PREF_PRO_ACTIVATED", enabled);

        if (!wasActivated) {
            InfoPanel infoPanel = binding.infoPanel;
            String message = infoPanel.getContext().getString(2131886733);
            infoPanel.show(message, 3000L, null, null);

            AppSettings adsSettings = AppSettings.getInstance();
            adsSettings.disablingAds = true;
            adsSettings.save("PREF_SETTINGS_DISABLING_ADS", enabled);
            binding.settingsPanel.disableAdsSwitch.setChecked(true);
            adManager.release();

            AppSettings counterSettings = AppSettings.getInstance();
            counterSettings.launchCounter = 0;
            counterSettings.saveInt(0, "PREF_APP_LAUNCH_COUNTER");
        }

        updateFilterIcons();

        applyPremiumStyle();

        if (currentMode == 9) {
            refreshProScreen();
        }
    }

    public final void checkStorageAccess() {
        storageGranted = SystemHelper.hasAllFilesAccess(this);

        if (storageGranted) {
            switchScreen(2);
            addAndroidFolderOnFirstRun();
            loadRecents();

            // A saved intent is handled only after access is granted, then cleared so it runs
            // once.
            if (pendingIntent != null) {
                handleIntent(pendingIntent);
                pendingIntent = null;
            }
        } else {
            showInfoMessage(2131886319);
        }
    }

    public final void addMenuItem(ViewGroup container, int iconRes, int titleRes, Runnable onClick) {
        PopupSortBinding itemBinding =
                PopupSortBinding.inflate(LayoutInflater.from(this), null);
        LinearLayout itemView = (LinearLayout) itemBinding.root;
        TextView titleText = (TextView) itemBinding.title;
        titleText.setText(titleRes);

        // Оборачиваем текст на 2 строки
        titleText.setMaxLines(2);
        // A fixed two lines keeps items the same height even when a title fits on one line.
        titleText.setLines(2);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);

        // Уменьшаем шрифт
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        // fitText needs the view's final size. If the view is not laid out yet, or a layout is
        // pending, a layout change listener is attached instead.
        if (titleText.isLaidOut() && !titleText.isLayoutRequested()) {
            StreamUtils.fitText(titleText);
        } else {
            titleText.addOnLayoutChangeListener(new LayoutChangeListener((byte) 1));
        }

        ((ImageView) itemBinding.icon).setImageDrawable(DrawableLoader.getDrawable(getResources(), iconRes, getTheme()));

        // Растягиваем по ширине
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setMinimumHeight(getResources().getDimensionPixelSize(2131100768));
        itemView.setGravity(Gravity.CENTER);
        itemView.setClickable(true);
        itemView.setFocusable(true);
        // The item is a custom icon-plus-text row, so it gets the title as its accessibility
        // description.
        itemView.setContentDescription(getString(titleRes));
        itemView.setBackgroundResource(2131165751);

        itemView.setOnClickListener(new ClickActionListener(onClick, (byte) 2));
        container.addView(itemView);
    }

    public final void runWithAd(AdCallback callback) {
        // With debugAds set, the ad step is skipped entirely and the callback goes straight to
        // onDonationEvent.
        if (AppSettings.getInstance().debugAds) {
            onDonationEvent(callback);
            return;
        }
        InterstitialLoader loader = adManager;
        AdManager manager = loader.manager;
        AdSlot interstitial = manager.interstitial;
        // With no interstitial loaded, a load starts unless one is already running, and
        // pendingAction runs once and is cleared. The callback is never invoked on this path.
        if (interstitial == null) {
            if (!manager.loading) {
                manager.load();
            }
            ToastHelper.show(this, 2131886664, 0);
            Runnable action = this.pendingAction;
            if (action != null) {
                action.run();
                this.pendingAction = null;
            }
            return;
        }
        // adShown is reset before each show so the listeners start from a clean state.
        manager.adShown = false;
        AdDismissListener dismissListener = new AdDismissListener(manager, callback);
        interstitial.callbacks.dismissListener = dismissListener;
        interstitial.show(this, new AdRewardListener(manager, (byte) 0));
    }

    public final void handleIntent(Intent intent) {

        String action = intent.getAction();

        if (action == null) {
            return;
        }

        // The action is cleared before dispatch, so a later call with the same Intent object stops
        // at the null check and the request is not handled twice.
        intent.setAction(null);

        switch (action) {

            case "ru.quavilio.basicpdfviewerreader.ACTION_OPEN_FILE" -> {
                // Without the path extra, the method returns before any flag is set; the action is
                // already cleared.
                if (!intent.hasExtra("ru.quavilio.basicpdfviewerreader.EXTRA_FILE_PATH")) {
                    return;
                }

                // All three flags are set before the file search starts.
                dialogShowing = true;
                adManager.openedFromIntent = true;

                openingFromIntent = true;

                String path = intent.getStringExtra("ru.quavilio.basicpdfviewerreader.EXTRA_FILE_PATH");
                if (path != null) {
                    searchBooks(path);
                }

                intent.setAction(null);
            }

            case "ru.quavilio.comic_book_magazine_reader_cbr_cbz.ACTION_OPEN_WIDGET_COMIC",
                    "ru.quavilio.comic_book_magazine_reader_cbr_cbz.ACTION_OPEN_WIDGET_LIST_COMIC" -> {
                BookFile2 book;
                // The typed overload of getSerializableExtra exists only from API 33; older
                // versions need the untyped call and a cast.
                if (Build.VERSION.SDK_INT >= 33) {
                    book = intent.getSerializableExtra("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_WIDGET_COMIC",
                            BookFile2.class);
                } else {
                    book = (BookFile2) intent.getSerializableExtra("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_WIDGET_COMIC");
                }

                // A missing or unreadable book returns early and leaves the flags unchanged.
                if (book == null) {
                    return;
                }

                dialogShowing = true;
                adManager.openedFromIntent = true;
                openingFromIntent = true;

                openComic(book, 0, 1);
            }

            case Intent.ACTION_VIEW -> {
                Uri uri = intent.getData();
                if (uri == null) {
                    return;
                }

                String type = intent.getType();

                dialogShowing = true;
                adManager.openedFromIntent = true;
                openingFromIntent = true;

                fileOpener.open(this, uri, type);

                intent.setAction(null);
            }
            // Refresh clears both intent flags. The folder view reloads only when screen 3 is
            // shown.
            case "ru.quavilio.comic_book_magazine_reader_cbr_cbz.REFRESH_ACTIVITY" -> {
                dialogShowing = false;
                adManager.openedFromIntent = false;

                if (currentMode == 3) {
                    binding.folderView.reset();
                    binding.folderView.reload();
                }

                onStartWithIntent();
            }
            default -> {
            }
        }
    }

    /**
     * @return true, если
     * 1) вкладка FILES является текущей
     * 2) её CoverCache уже инициализирован
     * 3) CoverCache пустой
     * 4) открыт экран 2
     * 5) панель с сообщением содержит текст
     */
    public final boolean isFilesEmptyMessageShown() {
        // Any failed condition returns false. A cache that is not yet initialized (null) also
        // counts as not shown.
        if (getCurrentTab() != ContentType.FILES) {
            return false;
        }

        CoverEntry cache =
                filePicker.cache;
        if (cache == null || !cache.isEmpty()) {
            return false;
        }

        if (currentMode != 2) {
            return false;
        }

        CharSequence text =
                ((TextView) ((InfoPanel) binding.mainContent.emptyPanel).binding.message).getText();

        return text.length() > 0;
    }

    public final void postDelayedAction(Runnable runnable) {
        // The wrapped runnable runs 220 ms later on the handler; each call posts its own task.
        handler.postDelayed(new OpenBookTask(MainActivity.this, runnable, (byte) 23), 220L);
    }

    public final void postPagerSetup() {
        ((ViewPager2) binding.mainContent.pager).post(new MainTask(MainActivity.this, (byte) 24));
    }

    public final void buildMenu() {
        LinearLayout menuButtons = (LinearLayout) binding.mainContent.menuButtons;
        // The menu is rebuilt from empty, so repeated calls do not duplicate items.
        menuButtons.removeAllViews();

        addMenuItem(menuButtons, 2131165502,
                2131886556, new MainTask(this, (byte) 0));

        // The pro state is read at build time, so the menu must be rebuilt for a change to show.
        int iconPro = AppSettings.getInstance().proActivated ? 2131165447
                : 2131165485;
        addMenuItem(menuButtons, iconPro,
                2131886557,
                new MainTask(this, (byte) 1));

        addMenuItem(menuButtons, 2131165494,
                2131886696,
                new MainTask(this, (byte) 2));

        // Ночной режим
        boolean isNightMode = AppSettings.getInstance().preferences.getBoolean("NIGHT_MODE", false);
        int iconNight = isNightMode ? 2131165490 : 2131165492;
        int textNight = isNightMode ? 2131886259 : 2131886533;

        addMenuItem(menuButtons, iconNight, textNight, new ActivityTask(this, (byte) 3));

        addMenuItem(menuButtons, 2131165493,
                2131886613,
                new MainTask(this, (byte) 3));

        // This item is added only while pro is not activated.
        if (!AppSettings.getInstance().proActivated) {
            addMenuItem(menuButtons, 2131165521,
                    2131886612,
                    new MainTask(this, (byte) 4));
        }

        addMenuItem(menuButtons, 2131165568,
                2131886303,
                new MainTask(this, (byte) 5));
    }

}
