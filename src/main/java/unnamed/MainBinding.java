/*
 * Builds the main screen's binding. bind looks up each required view by id under the root, wraps
 * composite panels in their own binding classes, and passes everything to the private constructor.
 * The first id that isn't found ends the lookups with a NullPointerException naming that resource.
 * inflate inflates the layout with no parent and hands the result to bind. The root view is stored
 * twice, as root and as contentRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator.CoverCropper;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.InfoPanel;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.MainTabsView;

/** View binding of res/layout/activity_main.xml. */
public final class MainBinding implements ViewBinding {
    /**
     * The inflated activity_main root, returned by getRoot.
     */
    public final FrameLayout root;
    /**
     * The same FrameLayout as root; bind passes the cast root view for both.
     */
    public final FrameLayout contentRoot;
    public final AppBackgroundBinding background;
    public final ToolbarBinding toolbar;
    /**
     * Built in bind from nine lookups inside the tabs panel rather than by a bind method of its
     * own.
     */
    public final TabsLayoutBinding tabsLayout;
    public final ComicViewer comicViewer;
    /**
     * settings and readerOptions are two bindings over the one settings view.
     */
    public final SettingsBinding settings;
    public final ReaderOptionsBinding readerOptions;
    public final FiltersBinding filters;
    public final BookmarksBinding bookmarks;
    public final PermissionBinding permission;
    public final OnboardingBinding onboarding;
    public final PremiumBinding premium;
    public final ProfileBinding profile;
    public final PatronBinding patron;
    public final ConverterBinding converterPanel;
    public final BookDetailBinding bookDetail;
    public final SearchHistoryBinding searchHistory;
    public final SupportBinding supportProject;
    public final CollectionDetailBinding collectionDetail;
    public final CoverCropper coverCropper;
    public final NewBooksBinding newBooks;
    public final BottomBarBinding bottomBar;
    public final FrameLayout adContainer;
    public final ImageView adsButton;
    public final InfoPanel infoPanel;
    public final LoadingOverlayBinding loadingLayout;
    public final LinearProgressIndicator progressBar;

    /**
     * Private: only bind calls it, after each required lookup has come back non-null.
     */
    private MainBinding(FrameLayout root, FrameLayout contentRoot, AppBackgroundBinding background, ToolbarBinding toolbar, TabsLayoutBinding tabsLayout, ComicViewer comicViewer, SettingsBinding settings, ReaderOptionsBinding readerOptions, FiltersBinding filters, BookmarksBinding bookmarks, PermissionBinding permission, OnboardingBinding onboarding, PremiumBinding premium, ProfileBinding profile, PatronBinding patron, ConverterBinding converterPanel, BookDetailBinding bookDetail, SearchHistoryBinding searchHistory, SupportBinding supportProject, CollectionDetailBinding collectionDetail, CoverCropper coverCropper, NewBooksBinding newBooks, BottomBarBinding bottomBar, FrameLayout adContainer, ImageView adsButton, InfoPanel infoPanel, LoadingOverlayBinding loadingLayout, LinearProgressIndicator progressBar) {
        // Fields are final and assigned once, so the binding's views can't be swapped after bind.
        this.root = root;
        this.contentRoot = contentRoot;
        this.background = background;
        this.toolbar = toolbar;
        this.tabsLayout = tabsLayout;
        this.comicViewer = comicViewer;
        this.settings = settings;
        this.readerOptions = readerOptions;
        this.filters = filters;
        this.bookmarks = bookmarks;
        this.permission = permission;
        this.onboarding = onboarding;
        this.premium = premium;
        this.profile = profile;
        this.patron = patron;
        this.converterPanel = converterPanel;
        this.bookDetail = bookDetail;
        this.searchHistory = searchHistory;
        this.supportProject = supportProject;
        this.collectionDetail = collectionDetail;
        this.coverCropper = coverCropper;
        this.newBooks = newBooks;
        this.bottomBar = bottomBar;
        this.adContainer = adContainer;
        this.adsButton = adsButton;
        this.infoPanel = infoPanel;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the stored root, with the return type narrowed from ViewBinding's View to
        // FrameLayout.
        return root;
    }

    /**
     * The only entry point that also inflates; callers that already have the view use bind.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root unattached, and that root's XML
        // layout_ attributes are ignored because no parent supplies layout params.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Either every field is set or an exception is thrown, so a caller never gets a partly filled
     * binding.
     */
    public static MainBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block to the single throw after it, with
        // id still holding the id that failed.
        missingId: {
            // The root itself is the content root, so no lookup is made; a root that isn't a
            // FrameLayout throws ClassCastException here.
            FrameLayout contentRoot = (FrameLayout) rootView;
            // Lookups run in a fixed order, so when several views are missing only the first in
            // this order is reported.
            id = R.id.background;
            // findChildViewById searches the views under rootView, not rootView itself.
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }
            // The panel's presence is checked first; its own binding class then takes the view.
            AppBackgroundBinding background = AppBackgroundBinding.bind(backgroundView);
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.tabs_layout;
            View tabsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (tabsLayoutView == null) {
                break missingId;
            }
            // The tabs panel root is a SwipeRefreshLayout; its children are searched within it,
            // not across the whole screen.
            SwipeRefreshLayout tabsLayoutRoot = (SwipeRefreshLayout) tabsLayoutView;
            id = R.id.view_pager;
            ViewPager2 tabsLayoutViewPager = ViewBindings.findChildViewById(tabsLayoutView, id);
            if (tabsLayoutViewPager == null) {
                break missingId;
            }
            // Each child of the tabs panel is checked in turn, and the first missing one is
            // reported even though the panel itself was found.
            id = R.id.tabs;
            MainTabsView tabsLayoutTabs = ViewBindings.findChildViewById(tabsLayoutView, id);
            if (tabsLayoutTabs == null) {
                break missingId;
            }
            // phone_sidebar, side_tabs_container and tablet_sidebar are all required, so whichever
            // version of the layout is inflated must hold all three ids.
            id = R.id.phone_sidebar;
            FrameLayout tabsLayoutPhoneSidebar = ViewBindings.findChildViewById(tabsLayoutView, id);
            if (tabsLayoutPhoneSidebar == null) {
                break missingId;
            }
            id = R.id.side_tabs_container;
            FrameLayout tabsLayoutSideTabsContainer = ViewBindings.findChildViewById(tabsLayoutView, id);
            if (tabsLayoutSideTabsContainer == null) {
                break missingId;
            }
            id = R.id.tablet_sidebar;
            ScrollView tabsLayoutTabletSidebar = ViewBindings.findChildViewById(tabsLayoutView, id);
            if (tabsLayoutTabletSidebar == null) {
                break missingId;
            }
            id = R.id.menu_buttons;
            LinearLayout tabsLayoutMenuButtons = ViewBindings.findChildViewById(tabsLayoutView, id);
            if (tabsLayoutMenuButtons == null) {
                break missingId;
            }
            id = R.id.empty_panel;
            InfoPanel tabsLayoutEmptyPanel = ViewBindings.findChildViewById(tabsLayoutView, id);
            if (tabsLayoutEmptyPanel == null) {
                break missingId;
            }
            // The SwipeRefreshLayout is passed as both of the first two arguments.
            TabsLayoutBinding tabsLayout = new TabsLayoutBinding(tabsLayoutRoot, tabsLayoutRoot, tabsLayoutViewPager, tabsLayoutTabs, tabsLayoutPhoneSidebar, tabsLayoutSideTabsContainer, tabsLayoutTabletSidebar, tabsLayoutMenuButtons, tabsLayoutEmptyPanel);
            id = R.id.comic_viewer;
            // Custom view types come back typed from the generic lookup, so a view of another
            // class under this id fails with ClassCastException at this assignment.
            ComicViewer comicViewer = ViewBindings.findChildViewById(rootView, id);
            if (comicViewer == null) {
                break missingId;
            }
            id = R.id.settings;
            View settingsView = ViewBindings.findChildViewById(rootView, id);
            if (settingsView == null) {
                break missingId;
            }
            SettingsBinding settings = SettingsBinding.bind(settingsView);
            // A second binding over the same settings view, so both bindings refer to the one set
            // of views.
            ReaderOptionsBinding readerOptions = ReaderOptionsBinding.bind(settingsView);
            id = R.id.filters;
            View filtersView = ViewBindings.findChildViewById(rootView, id);
            if (filtersView == null) {
                break missingId;
            }
            // Each panel from here on follows the same pattern of presence check, then binding; an
            // exception thrown inside a panel's own bind passes straight out of this method.
            FiltersBinding filters = FiltersBinding.bind(filtersView);
            id = R.id.bookmarks;
            View bookmarksView = ViewBindings.findChildViewById(rootView, id);
            if (bookmarksView == null) {
                break missingId;
            }
            BookmarksBinding bookmarks = BookmarksBinding.bind(bookmarksView);
            id = R.id.permission;
            View permissionView = ViewBindings.findChildViewById(rootView, id);
            if (permissionView == null) {
                break missingId;
            }
            PermissionBinding permission = PermissionBinding.bind(permissionView);
            id = R.id.onboarding;
            View onboardingView = ViewBindings.findChildViewById(rootView, id);
            if (onboardingView == null) {
                break missingId;
            }
            OnboardingBinding onboarding = OnboardingBinding.bind(onboardingView);
            id = R.id.premium;
            View premiumView = ViewBindings.findChildViewById(rootView, id);
            if (premiumView == null) {
                break missingId;
            }
            PremiumBinding premium = PremiumBinding.bind(premiumView);
            id = R.id.profile;
            View profileView = ViewBindings.findChildViewById(rootView, id);
            if (profileView == null) {
                break missingId;
            }
            ProfileBinding profile = ProfileBinding.bind(profileView);
            id = R.id.patron;
            View patronView = ViewBindings.findChildViewById(rootView, id);
            if (patronView == null) {
                break missingId;
            }
            PatronBinding patron = PatronBinding.bind(patronView);
            id = R.id.converter_panel;
            View converterPanelView = ViewBindings.findChildViewById(rootView, id);
            if (converterPanelView == null) {
                break missingId;
            }
            ConverterBinding converterPanel = ConverterBinding.bind(converterPanelView);
            id = R.id.book_detail;
            View bookDetailView = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailView == null) {
                break missingId;
            }
            BookDetailBinding bookDetail = BookDetailBinding.bind(bookDetailView);
            id = R.id.search_history;
            View searchHistoryView = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryView == null) {
                break missingId;
            }
            SearchHistoryBinding searchHistory = SearchHistoryBinding.bind(searchHistoryView);
            id = R.id.support_project;
            View supportProjectView = ViewBindings.findChildViewById(rootView, id);
            if (supportProjectView == null) {
                break missingId;
            }
            SupportBinding supportProject = SupportBinding.bind(supportProjectView);
            id = R.id.collection_detail;
            View collectionDetailView = ViewBindings.findChildViewById(rootView, id);
            if (collectionDetailView == null) {
                break missingId;
            }
            CollectionDetailBinding collectionDetail = CollectionDetailBinding.bind(collectionDetailView);
            id = R.id.cover_cropper;
            // Found directly and kept as the custom view, with no binding class around it.
            CoverCropper coverCropper = ViewBindings.findChildViewById(rootView, id);
            if (coverCropper == null) {
                break missingId;
            }
            id = R.id.new_books;
            View newBooksView = ViewBindings.findChildViewById(rootView, id);
            if (newBooksView == null) {
                break missingId;
            }
            NewBooksBinding newBooks = NewBooksBinding.bind(newBooksView);
            id = R.id.bottom_bar;
            View bottomBarView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarView == null) {
                break missingId;
            }
            BottomBarBinding bottomBar = BottomBarBinding.bind(bottomBarView);
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.ads_button;
            ImageView adsButton = ViewBindings.findChildViewById(rootView, id);
            if (adsButton == null) {
                break missingId;
            }
            // Stored as infoPanel but looked up by message_panel.
            id = R.id.message_panel;
            InfoPanel infoPanel = ViewBindings.findChildViewById(rootView, id);
            if (infoPanel == null) {
                break missingId;
            }
            id = R.id.loading_layout;
            View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayoutView == null) {
                break missingId;
            }
            // The overlay's binding casts this view to LinearLayout, so the view under
            // loading_layout must be one.
            LoadingOverlayBinding loadingLayout = LoadingOverlayBinding.bind(loadingLayoutView);
            // The progress bar is looked up under the main root, not inside the loading overlay.
            id = R.id.loading_progress;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Reached only after every lookup succeeded. The arguments must follow the
            // constructor's parameter order exactly, since several share a type.
            return new MainBinding((FrameLayout) rootView, contentRoot, background, toolbar, tabsLayout, comicViewer, settings, readerOptions, filters, bookmarks, permission, onboarding, premium, profile, patron, converterPanel, bookDetail, searchHistory, supportProject, collectionDetail, coverCropper, newBooks, bottomBar, adContainer, adsButton, infoPanel, loadingLayout, progressBar);
        }
        // Turns the failed id into its full resource name, of the form package:id/name, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time, when the screen is built, rather than at the first
        // use of its field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
