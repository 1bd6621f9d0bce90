package ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Rank;
import unnamed.BaseActivity;
import unnamed.PendingAction;
import unnamed.ValuePair;
import unnamed.ErrorReporter;
import unnamed.ComparatorAdapter;
import unnamed.DisplayTypeRequest;
import unnamed.Config;
import unnamed.ComparatorWrapper;
import unnamed.ClickActionListener;
import unnamed.CollectionSnapshot;
import unnamed.CollectionComparator;
import unnamed.ViewBinder;
import unnamed.MainBinding;
import unnamed.DispatchingClickListener;
import unnamed.ListHelpers;
import unnamed.ActionClickListener;
import unnamed.DialogParams;
import unnamed.IterableHelpers;
import unnamed.BackgroundImage;
import unnamed.Closeables;
import unnamed.CollectionCheckListener;
import unnamed.PageLayout;
import unnamed.SortDirections;
import unnamed.PopupUtils;
import unnamed.BookCollectionStore;
import unnamed.SampleTable;
import unnamed.PopupDialog;
import unnamed.SortOrder;
import unnamed.ReaderOptionsBinding;
import unnamed.MatchResultHolder;
import unnamed.StringUtils;
import unnamed.AppPreferences;
import unnamed.AppIconManager;
import unnamed.BookLoader;
import unnamed.ActivityLauncher;
import unnamed.OnboardingCallback;
import unnamed.ActionController;
import unnamed.ExecutorHolder;
import unnamed.ReaderTabController;
import unnamed.Preconditions;
import unnamed.DismissClickListener;
import unnamed.SortDirection;
import unnamed.BookFileAdapter;
import unnamed.ThumbnailLoader;

/**
 * Main screen. It holds the library and tab book lists, the comic viewer, the reader options panel
 * with background and icon pickers, and the rank and collection dialogs. currentMode 3 marks the
 * comic view and gates volume-key paging.
 */
public class MainActivity extends BaseActivity {
    public final Handler handler;
    public final ActivityLauncher bookLoader;
    public MainBinding binding;
    public BookFileAdapter bookAdapter2;
    public ReaderTabController bookAdapter;
    /**
     * Текущий режим экрана (3 — просмотр комикса)
     */
    public int currentMode;
    public final OnboardingCallback onboardingCallback;
    public long lastClickTime = 0;
    public long lastScrollTime = 0;
    public BookCollectionStore bookCollections;
    public MatchResultHolder coverLoader2;
    public boolean openingFromIntent;

    public final void initBookList() {
        RecyclerView.LayoutManager layoutManager;
        // View type 1 gives a grid whose column count comes from Closeables.getSpanCount. Any
        // other value gives a vertical list.
        if (AppPreferences.getInstance().bookListViewType == 1) {
            int spanCount = Closeables.getSpanCount(this);
            layoutManager = new GridLayoutManager(this, spanCount);
        } else {
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        }
        ((RecyclerView) binding.libraryLayout.recyclerView).setLayoutManager(layoutManager);
        ((RecyclerView) binding.libraryLayout.recyclerView).setAdapter(bookAdapter2);
    }

    /**
     * Shows the reader and patron rank dialog. It appears only when the reader level has risen
     * above the last level shown, or when showNew forces it.
     */
    public final void showRankDialog(final boolean showNew) {
        final int readCount = AppPreferences.getInstance().readComics.size();
        final Rank newRanks = Rank.READER;
        AppPreferences prefs = AppPreferences.getInstance();
        SharedPreferences newPrefs = prefs.preferences;
        // This value is read before the flag below is saved, so dialogShown still holds the old
        // value. The first call after install therefore shows the first-comic title and text.
        boolean dialogShown = newPrefs.getBoolean("PREF_FIRST_COMIC_DIALOG_SHOWN", false);
        if (!dialogShown) {
            // The flag is saved even when the level check below keeps the dialog hidden. The
            // first-comic wording can be missed that way.
            prefs.saveBoolean("PREF_FIRST_COMIC_DIALOG_SHOWN", Boolean.TRUE);
        }

        final int level = Rank.level(newRanks, readCount);
        // -1 when nothing has been shown yet, so a computed level of 0 or more passes the check on
        // first use.
        final int lastShownLevel = newPrefs.getInt("PREF_LAST_SHOWN_READER_RANK", -1);
        if (level > lastShownLevel || showNew) {
            // The level is stored before any view is looked up. It stays stored even if the layout
            // check below fails.
            prefs.saveInt(level, "PREF_LAST_SHOWN_READER_RANK");
            String nextRank = "";
            // At the top reader level there is no next rank. The string stays empty and its view
            // is hidden further down.
            if (!Rank.isMaxLevel(newRanks, level)) {
                nextRank = getString(2131886284,
                        Rank.name(newRanks, this, level + 1), Rank.threshold(newRanks, level + 1));
            }

            final int icon = Rank.icon(newRanks, level);
            final String readerName = Rank.name(newRanks, this, level);
            // The patron rank is derived from the stored coffee count, not from read comics. It is
            // always shown, whatever triggered the dialog.
            final int patronLevel = Rank.level(Rank.PATRON, prefs.getPatronCoffeeCount());
            final String patronName = Rank.name(Rank.PATRON, this, patronLevel);
            final int patronIcon = Rank.icon(Rank.PATRON, patronLevel);

            String nextRank2 = "";
            if (!Rank.isMaxLevel(Rank.PATRON, patronLevel)) {
                nextRank2 = getString(2131886283,
                        Rank.name(Rank.PATRON, this, patronLevel + 1),
                        Rank.threshold(Rank.PATRON, patronLevel + 1));
            }

            final ActionController ads = ActionController.getInstance();
            final PendingAction aboutAction = new PendingAction(this, (byte) 3);
            final PendingAction donationAction = new PendingAction(this, (byte) 17);
            final PendingAction rankFrameAction = new PendingAction(this, (byte) 18);
            // Closes the controller's current dialog first. The new one is shown centered through
            // the same controller.
            ads.dismissDialog(this);
            final View root = LayoutInflater.from(this).inflate(2131492942, null, false);
            // id первого ненайденного элемента разметки
            int missingId = 2131296498;
            // Every view is required. On each miss, missingId is set to the id of the first view
            // not found and the method falls through to the failure report. Nothing is shown in
            // that case.
            View rankFrameButton = (LinearLayout) ViewBinder.findChildViewById(root, 2131296498);
            if (rankFrameButton != null) {
                missingId = 2131296499;
                View aboutButton = (LinearLayout) ViewBinder.findChildViewById(root, 2131296499);
                if (aboutButton != null) {
                    View donationButton = (LinearLayout) ViewBinder.findChildViewById(root, 2131296500);
                    if (donationButton != null) {
                        ImageView patronIconView = (ImageView) ViewBinder.findChildViewById(root, 2131296764);
                        if (patronIconView != null) {
                            ImageView readerIconView = (ImageView) ViewBinder.findChildViewById(root, 2131296765);
                            if (readerIconView != null) {
                                TextView patronNameView = (TextView) ViewBinder.findChildViewById(root, 2131297266);
                                if (patronNameView != null) {
                                    View firstComicView = (TextView) ViewBinder.findChildViewById(root, 2131297297);
                                    if (firstComicView != null) {
                                        View closeButton = (TextView) ViewBinder.findChildViewById(root, 2131297301);
                                        if (closeButton != null) {
                                            TextView patronNextView = (TextView) ViewBinder.findChildViewById(root, 2131297302);
                                            if (patronNextView != null) {
                                                TextView readerRankView = (TextView) ViewBinder.findChildViewById(root, 2131297303);
                                                if (readerRankView != null) {
                                                    TextView readerNextView = (TextView) ViewBinder.findChildViewById(root, 2131297304);
                                                    if (readerNextView != null) {
                                                        TextView titleView = (TextView) ViewBinder.findChildViewById(root, 2131297305);
                                                        if (titleView != null) {
                                                            LinearLayout layout = (LinearLayout) root;
                                                            titleView.setText(!dialogShown ? 2131886277 : 2131886282);
                                                            readerIconView.setImageResource(icon);
                                                            readerRankView.setText(!dialogShown ? getString(2131886276, readerName)
                                                                    : getString(2131886280, readerName));
                                                            firstComicView.setVisibility(!dialogShown ? View.VISIBLE : View.GONE);
                                                            // An empty next-rank string means the maximum level.
                                                            // The line is hidden rather than left blank.
                                                            if (nextRank.isEmpty()) {
                                                                readerNextView.setVisibility(View.GONE);
                                                            } else {
                                                                readerNextView.setText(nextRank);
                                                            }
                                                            patronIconView.setImageResource(patronIcon);
                                                            patronNameView.setText(patronName);
                                                            if (nextRank2.isEmpty()) {
                                                                patronNextView.setVisibility(View.GONE);
                                                            } else {
                                                                patronNextView.setText(nextRank2);
                                                            }
                                                            SampleTable builder = new SampleTable(this);
                                                            ((DialogParams) builder.params).view = layout;
                                                            donationButton.setOnClickListener(new DispatchingClickListener(ads, this,
                                                                    donationAction, (byte) 6));
                                                            aboutButton.setOnClickListener(new DispatchingClickListener(ads, this,
                                                                    aboutAction, (byte) 7));
                                                            rankFrameButton.setOnClickListener(new DispatchingClickListener(ads, this,
                                                                    rankFrameAction, (byte) 8));
                                                            closeButton.setOnClickListener(new ActionClickListener(ads, this, (byte) 1));
                                                            ads.showCenteredDialog(this, builder);
                                                            return;
                                                        }
                                                        missingId = 2131297305;
                                                    } else {
                                                        missingId = 2131297304;
                                                    }
                                                } else {
                                                    missingId = 2131297303;
                                                }
                                            } else {
                                                missingId = 2131297302;
                                            }
                                        } else {
                                            missingId = 2131297301;
                                        }
                                    } else {
                                        missingId = 2131297297;
                                    }
                                } else {
                                    missingId = 2131297266;
                                }
                            } else {
                                missingId = 2131296765;
                            }
                        } else {
                            missingId = 2131296764;
                        }
                    } else {
                        missingId = 2131296500;
                    }
                }
            }
            // Reached only when a required view is absent. The report names the first missing
            // resource.
            ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Shows the custom background slot only when its file exists. It then marks the selected
     * background and the locked ones.
     */
    public final void refreshBackgroundImages() {
        final BackgroundImage prefImage = AppPreferences.getInstance().backgroundImage;
        if (StringUtils.getCustomBackgroundFile(this).exists()) {
            binding.readerOptions.customBackgroundLayout.setVisibility(View.VISIBLE);
            // Detaches the previous loader's callback before replacing it. A thumbnail load still
            // running for the old holder then has nowhere to report.
            if (coverLoader2 != null) {
                coverLoader2.callback = null;
                coverLoader2 = null;
            }
            coverLoader2 = new MatchResultHolder(App.bookLoader, new DisplayTypeRequest(this, (byte) 20));
            // The thumbnail is decoded at one eighth of the screen in each dimension, with integer
            // division. For example, 1080x2400 gives 135x300.
            final int width = Preconditions.getScreenWidth() / 8;
            final int height = Preconditions.getScreenHeight() / 8;
            final ThumbnailLoader t = new ThumbnailLoader(coverLoader2,
                    width, height);
            ((ExecutorHolder) App.bookLoader.first).executor.execute(t);
        } else {
            binding.readerOptions.customBackgroundLayout.setVisibility(View.GONE);
        }

        final Map<BackgroundImage, ImageView> map = new HashMap<>();
        map.put(BackgroundImage.DEFAULT_IMAGE, binding.readerOptions.backgroundDefault);
        map.put(BackgroundImage.IMAGE_1, binding.readerOptions.background1);
        map.put(BackgroundImage.IMAGE_2, binding.readerOptions.background2);
        map.put(BackgroundImage.IMAGE_3, binding.readerOptions.background3);
        map.put(BackgroundImage.IMAGE_4, binding.readerOptions.background4);
        map.put(BackgroundImage.IMAGE_5, binding.readerOptions.background5);
        map.put(BackgroundImage.IMAGE_6, binding.readerOptions.background6);
        map.put(BackgroundImage.IMAGE_7, binding.readerOptions.background7);
        map.put(BackgroundImage.IMAGE_8, binding.readerOptions.background8);
        map.put(BackgroundImage.IMAGE_9, binding.readerOptions.background9);
        map.put(BackgroundImage.IMAGE_10, binding.readerOptions.background10);
        map.put(BackgroundImage.IMAGE_11, binding.readerOptions.background11);
        map.put(BackgroundImage.CUSTOM_IMAGE, binding.readerOptions.backgroundCustom);

        // The map's iteration order is not fixed. Each view is updated on its own, so order does
        // not matter. Only the entry equal to the saved background is marked active.
        for (Map.Entry<BackgroundImage, ImageView> e : map.entrySet()) {
            final BackgroundImage key = e.getKey();
            final boolean isActive = key == prefImage;
            updateIconDrawable(e.getValue(), isActive, BackgroundImage.isLocked(key));
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // With the preference off, which defaults to on, volume keys behave normally.
        if (!AppPreferences.getInstance().preferences.getBoolean("PREF_SCROLL_VOLUME", true))
            return super.dispatchKeyEvent(event);
        final int action = event.getAction();
        final int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume up goes one page back. Only ACTION_DOWN moves, so one press turns one
                // page, not two.
                if (action == KeyEvent.ACTION_DOWN && currentMode == 3) {
                    // Лево
                    ComicViewer main = binding.comicViewer;
                    final int newPos = main.currentPage - 1;
                    // Already on page 0, the key does nothing.
                    if (newPos >= 0) {
                        main.scrollToPage(newPos, true);
                    }
                }
                // Returned in every mode while the preference is on. The volume keys never change
                // the volume then, even outside the comic view.
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN && currentMode == 3) {
                    // Право
                    ComicViewer main = binding.comicViewer;
                    final int newPos = main.currentPage + 1;
                    // The upper bound keeps paging from running past the last page.
                    if (newPos >= 0 && newPos < main.pageCount) {
                        main.scrollToPage(newPos, true);
                    }
                }
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public final void setBackgroundImage(BackgroundImage image) {
        // Locked backgrounds only show a message. The saved preference stays unchanged.
        if (BackgroundImage.isLocked(image)) {
            // изображение недоступно
            ActionController.getInstance().showMessageDialog(this,
                    2131886583,
                    2131886584, 2131165523);
        } else {
            final AppPreferences preferences = AppPreferences.getInstance();
            // обновляем prefs
            preferences.backgroundImage = image;
            // The value is kept in memory and in preferences. The in-memory copy is what
            // refreshBackgroundImages compares against.
            preferences.saveInt(image.value, "PREF_APP_BACKGROUND_IMAGE");
            // применяем обои на экран
            applyBackgroundImage();

            // Runs after applying, so the active mark follows the image just saved.
            refreshBackgroundImages();
        }
    }

    public final void refreshThemeSelection() {
        final PageLayout selectedTheme = AppIconManager.getCurrentIcon(this);

        final ReaderOptionsBinding binding1 = binding.readerOptions;
        @SuppressWarnings("unchecked")
        final Map.Entry<PageLayout, ImageView>[] entries = new Map.Entry[]{
                new AbstractMap.SimpleEntry<>(PageLayout.DEFAULT, binding1.iconDefault),
                new AbstractMap.SimpleEntry<>(PageLayout.CLASSIC, binding1.iconClassic),
                new AbstractMap.SimpleEntry<>(PageLayout.FILL, binding1.iconFill),
                new AbstractMap.SimpleEntry<>(PageLayout.OCEAN, binding1.iconOcean),
                new AbstractMap.SimpleEntry<>(PageLayout.SUNSET, binding1.iconSunset),
                new AbstractMap.SimpleEntry<>(PageLayout.BLACK_WHITE, binding1.iconBlackWhite),
                new AbstractMap.SimpleEntry<>(PageLayout.PREMIUM, binding1.iconPremium),
                new AbstractMap.SimpleEntry<>(PageLayout.STARS, binding1.iconStars),
                new AbstractMap.SimpleEntry<>(PageLayout.COMIC, binding1.iconComic),
                new AbstractMap.SimpleEntry<>(PageLayout.DAY, binding1.iconDay)};

        final HashMap<PageLayout, ImageView> map = new HashMap<>(10);
        // The count 10 must match the entries array. Adding an icon means changing both.
        for (int i = 0; i < 10; i++) {
            final Map.Entry<PageLayout, ImageView> entry = entries[i];
            final PageLayout key = entry.getKey();
            // A null key or view throws here, before any icon is redrawn.
            Objects.requireNonNull(key);
            final ImageView value = entry.getValue();
            Objects.requireNonNull(value);
            // A duplicate key reports a failure and returns. No icon selection is updated then.
            if (map.put(key, value) != null) {
                ErrorReporter.failWithValue(key, "duplicate key: ");
                return;
            }
        }

        for (Map.Entry<PageLayout, ImageView> e : Collections.unmodifiableMap(map).entrySet()) {
            final PageLayout key = e.getKey();
            final boolean isActive = key == selectedTheme;
            // Pro-only icons are drawn locked until pro is activated.
            updateIconDrawable(e.getValue(), isActive,
                    key.proOnly && !AppPreferences.getInstance().proActivated);
        }
    }

    public final void setAppIcon(final PageLayout newIcon) {
        // Pro-only icons are refused without pro. The launcher components stay untouched.
        if (newIcon.proOnly && !AppPreferences.getInstance().proActivated) {
            // выбрана тема для PRO, но она недоступна
            ActionController.getInstance().showMessageDialog(this,
                    2131886585, 2131886586, 2131165524);
        } else {
            final PageLayout currentIcon = AppIconManager.getCurrentIcon(this);
            // Choosing the current icon toggles nothing, but the selection marks are still
            // refreshed.
            if (currentIcon != newIcon) {
                PackageManager packageManager = getPackageManager();
                // The chosen component is enabled before the current one is disabled. At no point
                // are both disabled. DONT_KILL_APP keeps the running process alive through the
                // switch.
                ComponentName offComponent = new ComponentName(this, newIcon.componentName);
                packageManager.setComponentEnabledSetting(offComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);

                ComponentName onComponent = new ComponentName(this, currentIcon.componentName);
                packageManager.setComponentEnabledSetting(onComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            }
            refreshThemeSelection();
        }
    }

    public final void setCountBadge(TextView counter, final int count) {
        // Zero and negative counts share one background. Only positive counts get the other.
        counter.setBackground(getDrawable(count > 0 ? 2131165406 : 2131165405));
        counter.setText(String.valueOf(count));
    }

    /**
     * Lets the user tick which collections contain the book at path. Pro is required for this.
     */
    public final void showAddToCollectionDialog(final String path) {
        if (!AppPreferences.getInstance().proActivated) {
            ActionController.getInstance().showMessageDialog(this,
                    2131886590, 2131886589, 2131165526);
            return;
        }
        // With no collections there is nothing to tick. Creation is offered directly, with false
        // passed on.
        if (bookCollections.collections.isEmpty()) {
            // нет коллекций, создаём
            showNewCollectionDialog(path, false);
            return;
        }
        final View root = getLayoutInflater().inflate(2131492951, null, false);
        // id первого ненайденного элемента разметки
        int missingId = 2131296406;
        final View newCollectionButton = (LinearLayout) ViewBinder.findChildViewById(root, 2131296406);
        if (newCollectionButton != null) {
            missingId = 2131296407;
            final View cancelButton = (TextView) ViewBinder.findChildViewById(root, 2131296407);
            if (cancelButton != null) {
                missingId = 2131297063;
                final ViewGroup collectionsList = (LinearLayout) ViewBinder.findChildViewById(root, 2131297063);
                if (collectionsList != null) {
                    final LinearLayout layout = (LinearLayout) root;
                    final SampleTable builder = new SampleTable(this);
                    ((DialogParams) builder.params).view = layout;
                    // The popup is already showing while rows are added to its list below.
                    final PopupDialog popupDialog = PopupUtils.show(this, builder);

                    final ArrayList collections = bookCollections.collections;
                    final SortOrder sortOrder = Config.sortOrderOf(AppPreferences.getInstance().collectionsSortType);
                    final SortDirection sortDirection =
                            SortDirections.fromValue(AppPreferences.getInstance().collectionsSortDirection);
                    final CollectionComparator comparator = new CollectionComparator(sortOrder, sortDirection);
                    // Each collection is paired with a snapshot of its id, name, creation date and
                    // books. The comparator sorts the snapshots, and the pair maps the result back
                    // to the collection.
                    final ArrayList<ValuePair> pairs = new ArrayList<>(IterableHelpers.sizeOrDefault(collections));
                    final int size = collections.size();
                    for (int i = 0; i < size; i++) {
                        final BookCollection collection = (BookCollection) collections.get(i);
                        final List books = ListHelpers.toList(collection.getBooks());
                        final CollectionSnapshot snapshot = new CollectionSnapshot(collection.getId(),
                                collection.getName(), collection.getCreationDate(), books);
                        pairs.add(new ValuePair(collection, snapshot));
                    }
                    // Sort order and direction come from the saved collections sort settings, so
                    // the dialog matches the collections list.
                    final Iterable sortedPairs = ListHelpers.sortedWith(pairs,
                            new ComparatorWrapper(new ComparatorAdapter(comparator, (byte) 1), (byte) 0));
                    final List<BookCollection> sorted = new ArrayList<>(IterableHelpers.sizeOrDefault(sortedPairs));
                    for (ValuePair pair : (Iterable<ValuePair>) sortedPairs) {
                        sorted.add((BookCollection) pair.first);
                    }

                    for (final BookCollection collection : sorted) {
                        final View rowView = getLayoutInflater().inflate(2131492950, null, false);
                        int rowMissingId = 2131296524;
                        final CheckBox checkBox = (CheckBox) ViewBinder.findChildViewById(rowView, 2131296524);
                        if (checkBox != null) {
                            rowMissingId = 2131297318;
                            final TextView nameView = (TextView) ViewBinder.findChildViewById(rowView, 2131297318);
                            if (nameView != null) {
                                final BookLoader row = new BookLoader((LinearLayout) rowView, checkBox, nameView);
                                nameView.setText(collection.getName());

                                // книга уже есть в этой коллекции?
                                final int id = collection.getId();
                                // Membership is found by scanning all collections for the same id
                                // that holds path.
                                boolean hasBook = false;
                                for (Object item : bookCollections.collections) {
                                    final BookCollection other = (BookCollection) item;
                                    if (other.getId() == id && other.hasBook(path)) {
                                        hasBook = true;
                                        break;
                                    }
                                }
                                // Set before the listener is attached, so the initial state does
                                // not reach CollectionCheckListener.
                                checkBox.setChecked(hasBook);
                                ((CheckBox) row.second).setOnCheckedChangeListener(new CollectionCheckListener(this,
                                        collection, path));
                                final View rowRoot = (LinearLayout) row.first;
                                // A tap anywhere on the row goes through the row listener, not
                                // only on the checkbox.
                                rowRoot.setOnClickListener(new ClickActionListener(row, (byte) 4));

                                collectionsList.addView(rowRoot);
                                continue;
                            }
                        }
                        // A row missing its checkbox or name stops the method here. The row and
                        // button listeners after this point are not attached.
                        ErrorReporter.fail("Missing required view with ID: "
                                .concat(rowView.getResources().getResourceName(rowMissingId)));
                        return;
                    }

                    newCollectionButton.setOnClickListener(new DispatchingClickListener(this, popupDialog, path, (byte) 13));
                    cancelButton.setOnClickListener(new DismissClickListener(popupDialog, (byte) 3));
                    return;
                }
            }
        }
        // Reached only when a required dialog view is absent. The report names the first one
        // missing.
        ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Tab list counterpart of initBookList. Only the layout manager is swapped, and the adapter is
     * kept.
     */
    public final void resetLayoutManager() {
        if (AppPreferences.getInstance().bookListViewType == 1) {
            final int spanCount = Closeables.getSpanCount(this);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, spanCount);
            ((RecyclerView) this.binding.tabsLayout.recyclerView).setLayoutManager(layoutManager);
        } else {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            ((RecyclerView) this.binding.tabsLayout.recyclerView).setLayoutManager(layoutManager);
        }
        // Every item from position 0 to the adapter total is marked changed, so the rows rebind
        // for the new grid or list layout.
        bookAdapter.notifyItemsChanged(0, bookAdapter.getItemTotal());
    }

}
