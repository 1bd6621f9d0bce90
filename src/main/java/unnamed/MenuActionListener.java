/*
 * Runs one of 29 numbered UI actions on the main activity, or a default action, for each click,
 * chosen by the action id fixed at construction, so one listener class serves many buttons,
 * switches and menu anchors. Most ids change a background image, an app icon layout or a stored
 * preference: they read the matching switch from the activity's settings binding and write through
 * the AppSettings singleton. Pro-only actions check AppSettings.proActivated first and show a
 * message dialog when it is false. Page actions take the selection from the PageImageAdapter of
 * the converter panel's pages list, then share it through an intent, hand it to a background
 * ShareTask, or toggle select-all. Menu actions inflate a popup layout, bind its views one by one
 * and attach further listeners that receive the popup window.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.PageImage;

public final class MenuActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: ids 0 to 28 each have their own case, and any other value,
     * negatives included, falls to the default, which sets the FILL app icon layout.
     */
    public final byte actionId;

    /**
     * Activity whose views, settings binding, launchers and fields every branch reads or changes;
     * it must be non-null because each branch dereferences it.
     */
    public final MainActivity activity;

    /**
     * Stores the pair without checks; nothing happens until a click reaches onClick.
     */
    public MenuActionListener(MainActivity activity, byte actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Runs the action for actionId once per click; the clicked view is used only by the popup menu
     * branch, where it is passed to PopupHelper.showPopup.
     */
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                int i = MainActivity.SCREEN_MODE;
                // Ids 0 to 6 and 8 to 11 each pick one fixed BackgroundImage and 12 picks the
                // custom image; for example, id 8 gives IMAGE_8 while id 6 gives IMAGE_7, because
                // id 7 opens the display type choice instead.
                activity.setBackgroundImage(BackgroundImage.IMAGE_1);
                break;
            case 1:
                int i1 = MainActivity.SCREEN_MODE;
                activity.setBackgroundImage(BackgroundImage.IMAGE_2);
                break;
            case 2:
                int i2 = MainActivity.SCREEN_MODE;
                activity.setBackgroundImage(BackgroundImage.IMAGE_3);
                break;
            case 3:
                int i3 = MainActivity.SCREEN_MODE;
                activity.setBackgroundImage(BackgroundImage.IMAGE_4);
                break;
            case 4:
                int i4 = MainActivity.SCREEN_MODE;
                activity.setBackgroundImage(BackgroundImage.IMAGE_5);
                break;
            case 5:
                int i5 = MainActivity.SCREEN_MODE;
                activity.setBackgroundImage(BackgroundImage.IMAGE_6);
                break;
            case 6:
                int i6 = MainActivity.SCREEN_MODE;
                activity.setBackgroundImage(BackgroundImage.IMAGE_7);
                break;
            case 7:
                int i7 = MainActivity.SCREEN_MODE;
                // Passes the stored filesDisplayType as the current choice; the answer is handled
                // by a ConfirmListener in its mode 3.
                ActionController.getInstance().showChoiceDialog(activity, R.string.choice_display_type, AppSettings.getInstance().filesDisplayType, new ConfirmListener(activity, (byte) 3));
                break;
            case 8:
                int i8 = MainActivity.SCREEN_MODE;
                activity.setBackgroundImage(BackgroundImage.IMAGE_8);
                break;
            case 9:
                int i9 = MainActivity.SCREEN_MODE;
                activity.setBackgroundImage(BackgroundImage.IMAGE_9);
                break;
            case 10:
                int i10 = MainActivity.SCREEN_MODE;
                activity.setBackgroundImage(BackgroundImage.IMAGE_10);
                break;
            case 11:
                int i11 = MainActivity.SCREEN_MODE;
                activity.setBackgroundImage(BackgroundImage.IMAGE_11);
                break;
            case 12:
                int i12 = MainActivity.SCREEN_MODE;
                activity.setBackgroundImage(BackgroundImage.CUSTOM_IMAGE);
                break;
            case 13:
                int i13 = MainActivity.SCREEN_MODE;
                // A switch has already toggled by the time its click listener runs, so its checked
                // state is the requested new value.
                boolean disableAds = activity.binding.settings.disableOpenAdsSwitch.isChecked();
                // The setting changes only with pro active; otherwise the else branch undoes the
                // click.
                if (AppSettings.getInstance().proActivated) {
                    AppSettings adSettings = AppSettings.getInstance();
                    adSettings.disablingAds = disableAds;
                    // Kept both in memory and under its preference key, so it survives a restart.
                    adSettings.saveBoolean("PREF_SETTINGS_DISABLING_ADS", disableAds);
                    if (disableAds) {
                        // Turning the switch on releases the activity's ad manager.
                        activity.adManager.release();
                    } else {
                        // Turning it off reloads the interstitial and then the other ad, each
                        // guarded by its own SystemHelper.isProEnabled check, so neither loads
                        // while pro is reported as enabled.
                        if (!SystemHelper.isProEnabled()) {
                            activity.adManager.adManager.loadInterstitial();
                        }
                        if (!SystemHelper.isProEnabled()) {
                            activity.adManager.adManager.load();
                        }
                    }
                } else {
                    // Flips the switch back to its state before the click, so the screen matches
                    // the unchanged setting, then explains that pro is required.
                    activity.binding.settings.disableOpenAdsSwitch.setChecked(!disableAds);
                    ActionController.getInstance().showMessageDialog(activity, R.string.dialog_pro_required_title, R.string.dialog_pro_required_message, R.drawable.ic_disable_ads);
                }
                break;
            case 14:
                int i14 = MainActivity.SCREEN_MODE;
                if (AppSettings.getInstance().proActivated) {
                    // With pro, offers the collections display type choice with the stored
                    // bookCollectionsDisplayType as the current value, handled by ConfirmListener
                    // mode 2; without pro, a message dialog with the collections icon is shown
                    // instead.
                    ActionController.getInstance().showChoiceDialog(activity, 2131886223, AppSettings.getInstance().bookCollectionsDisplayType, new ConfirmListener(activity, (byte) 2));
                } else {
                    ActionController.getInstance().showMessageDialog(activity, 2131886590, 2131886589, R.drawable.ic_book_collections);
                }
                break;
            case 15:
                int i15 = MainActivity.SCREEN_MODE;
                // Id 15 is the switch itself: its new checked state becomes the setting and is
                // saved.
                boolean immersiveReadingMode = activity.binding.settings.immersiveSwitch.isChecked();
                AppSettings readingSettings = AppSettings.getInstance();
                readingSettings.immersiveReadingMode = immersiveReadingMode;
                readingSettings.saveBoolean("PREF_IMMERSIVE_READING_MODE", immersiveReadingMode);
                break;
            case 16:
                int i16 = MainActivity.SCREEN_MODE;
                // Id 16 is a second control for the same setting: it inverts the stored value and
                // updates the switch before saving, so both stay in step. Example: stored true
                // gives false, the switch unchecks and false is saved.
                boolean immersiveReadingMode2 = !AppSettings.getInstance().immersiveReadingMode;
                activity.binding.settings.immersiveSwitch.setChecked(immersiveReadingMode2);
                AppSettings toggledSettings = AppSettings.getInstance();
                toggledSettings.immersiveReadingMode = immersiveReadingMode2;
                toggledSettings.saveBoolean("PREF_IMMERSIVE_READING_MODE", immersiveReadingMode2);
                break;
            case 17:
                int i17 = MainActivity.SCREEN_MODE;
                // The night mode switch's new state is applied through MainActivity.setNightMode.
                MainActivity.setNightMode(activity.binding.settings.nightModeSwitch.isChecked());
                break;
            case 18:
                int i18 = MainActivity.SCREEN_MODE;
                ActivityResultLauncher permissionLauncher = activity.permissionLauncher;
                ActivityResultLauncher settingsLauncher = activity.proPurchaseLauncher;
                // On API 30 and later, the all-files access request goes through
                // permissionLauncher; earlier releases open this app's details screen in system
                // settings through the second launcher.
                if (Build.VERSION.SDK_INT >= 30) {
                    SystemHelper.requestAllFilesAccess(activity, permissionLauncher);
                } else {
                    // The package: scheme URI makes the settings screen show this app's details.
                    Uri packageUri = Uri.parse("package:" + activity.getPackageName());
                    Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    settingsIntent.setData(packageUri);

                    try {
                        // If no activity handles the settings intent, ActivityNotFoundException is
                        // caught and a long toast (duration 1) is shown instead of a crash.
                        settingsLauncher.launch(settingsIntent, null);
                    } catch (ActivityNotFoundException e) {
                        UiUtils.showToast(
                                activity,
                                R.string.app_settings_not_found,
                                1
                        );
                    }
                }
                break;
            case 19:
                int i19 = MainActivity.SCREEN_MODE;
                // Stays empty unless the pages list is shown (currentView 11) and has an adapter;
                // an empty list means nothing is shared.
                ArrayList<Uri> uris = new ArrayList<>();
                // The indefinite snackbar stays until dismissed, and both exit paths of this case,
                // the early return and the normal end, dismiss it.
                Snackbar sharingNotice = Snackbar.make(activity.binding.contentRoot, R.string.shareing_pages, Snackbar.LENGTH_INDEFINITE);
                sharingNotice.show();
                if (activity.currentView == 11 && ((RecyclerView) activity.binding.converterPanel.pagesList).getAdapter() != null) {
                    List<PageImage> pageImages = ((PageImageAdapter) ((RecyclerView) activity.binding.converterPanel.pagesList).getAdapter()).getSelectedPages();
                    // With the pages list shown but nothing selected, the user is told and the
                    // case returns before any share intent is built.
                    if (pageImages.isEmpty()) {
                        sharingNotice.dismiss();
                        Toast.makeText(activity.getApplicationContext(), R.string.page_selected_not, Toast.LENGTH_LONG).show();
                        return;
                    }
                    Iterator<PageImage> pageIterator = pageImages.iterator();
                    while (pageIterator.hasNext()) {
                        PageImage pageImage = pageIterator.next();
                        // Each path is the adapter's directory, a separator and the page's file
                        // name; FileProvider turns it into a content URI under the app's provider
                        // authority, which the share intent can grant to the receiving app.
                        String path = ((PageImageAdapter) ((RecyclerView) activity.binding.converterPanel.pagesList).getAdapter()).directory + File.separator + pageImage.getFilename();
                        File pageFile = new File(path);
                        Uri pageUri = FileProvider.getUriForFile(activity.getApplicationContext(), "ru.quavilio.comic_book_magazine_reader_cbr_cbz.provider", pageFile);
                        uris.add(pageUri);
                    }
                }
                sharingNotice.dismiss();
                if (!uris.isEmpty()) {
                    Intent shareIntent = new Intent();
                    // One URI uses SEND with a single stream extra; two or more use SEND_MULTIPLE
                    // with a list extra. Example: three selected pages give three URIs and
                    // SEND_MULTIPLE.
                    if (uris.size() == 1) {
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.STREAM", uris.get(0));
                    } else {
                        shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList<>(uris));
                    }
                    // One wildcard image type covers every shared page, whatever its file format.
                    shareIntent.setType("image/*");
                    // Lets the receiving app read the shared files
                    shareIntent.addFlags(1);
                    activity.startActivity(shareIntent);
                }
                break;
            case 20:
                int i20 = MainActivity.SCREEN_MODE;
                // Ids 20 and 27 and the default choose the DEFAULT, CLASSIC and FILL PageLayout
                // for the app icon.
                activity.setAppIcon(PageLayout.DEFAULT);
                break;
            case 21:
                int i21 = MainActivity.SCREEN_MODE;
                // Does nothing when the pages list has no adapter yet.
                if (((RecyclerView) activity.binding.converterPanel.pagesList).getAdapter() != null) {
                    List<PageImage> pageImages = ((PageImageAdapter) ((RecyclerView) activity.binding.converterPanel.pagesList).getAdapter()).getSelectedPages();
                    // The selection is copied so that later changes in the adapter do not alter
                    // the list that is checked here and given to the task.
                    List<PageImage> selectedPages = new ArrayList<>(pageImages);
                    if (selectedPages.isEmpty()) {
                        UiUtils.showToast(activity, R.string.page_selected_export_not, Toast.LENGTH_LONG);
                    } else {
                        // Detaches an earlier export task by removing its callback and clearing
                        // its activity reference, so the earlier task no longer holds either one.
                        ShareTask previousTask = activity.shareTask;
                        if (previousTask != null) {
                            previousTask.callback = null;
                            ((WeakReference) previousTask.activityRef).clear();
                        }

                        BookLoader bookLoader = App.bookLoader;
                        // The new task starts neither cancelled nor completed, holds the activity
                        // only through a weak reference, and uses the app-wide book loader.
                        ShareTask newTask = new ShareTask();
                        newTask.cancelled = false;
                        newTask.completed = false;
                        newTask.activityRef = new WeakReference<>(activity);
                        newTask.loader = bookLoader;
                        // The task is stored on the activity before its callback, directory and
                        // pages are set; the later steps read it back from activity.shareTask.
                        activity.shareTask = newTask;
                        newTask.setCallback(activity.onboardingCallback);
                        ShareTask task = activity.shareTask;
                        task.directory = ((PageImageAdapter) ((RecyclerView) activity.binding.converterPanel.pagesList).getAdapter()).directory;
                        // The task receives its own copy of the pages, separate from the list
                        // checked above.
                        task.pages = new ArrayList<>(selectedPages);
                        BookLoader taskLoader = (BookLoader) task.loader;
                        // ShareRunnable in mode 0 wraps the task and is submitted to the executor
                        // held by the task's loader.
                        ShareRunnable runnable = new ShareRunnable(task, (byte) 0);
                        ((ExecutorHolder) taskLoader.executorHolder).executor.execute(runnable);
                    }
                }
                break;
            case 22:
                int i22 = MainActivity.SCREEN_MODE;
                if (((RecyclerView) activity.binding.converterPanel.pagesList).getAdapter() != null) {
                    // loadingSearch serves here as the select-all flag: when it is true, a click
                    // unchecks every page; when it is false, a click checks every page. Each click
                    // flips the flag.
                    if (activity.loadingSearch) {
                        activity.loadingSearch = false;
                        PageImageAdapter imageAdapter = (PageImageAdapter) ((RecyclerView) activity.binding.converterPanel.pagesList).getAdapter();
                        Iterator<PageImage> it = imageAdapter.items.iterator();
                        while (it.hasNext()) {
                            PageImage pageImage = it.next();
                            // Only pages whose state actually changes are notified, each at its
                            // index in items with the UPDATE_ITEM payload.
                            if (pageImage.isChecked()) {
                                pageImage.setChecked(false);
                                imageAdapter.notifyItem(imageAdapter.items.indexOf(pageImage), "UPDATE_ITEM");
                            }
                        }
                        // After clearing, the icon returns to plain select-all and the subtitle
                        // count is 0.
                        activity.binding.toolbar.converterRunButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_select_all, activity.getTheme()));
                        activity.binding.toolbar.subtitleView.setText(activity.getString(R.string.label_page_selected, 0));
                    } else {
                        activity.loadingSearch = true;
                        PageImageAdapter imageAdapter = (PageImageAdapter) ((RecyclerView) activity.binding.converterPanel.pagesList).getAdapter();
                        Iterator<PageImage> it = imageAdapter.items.iterator();
                        while (it.hasNext()) {
                            PageImage pageImage = it.next();
                            if (!pageImage.isChecked()) {
                                pageImage.setChecked(true);
                                imageAdapter.notifyItem(imageAdapter.items.indexOf(pageImage), "UPDATE_ITEM");
                            }
                        }
                        activity.binding.toolbar.converterRunButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_select_all_enabled, activity.getTheme()));
                        // The count is read back from the adapter after checking, so a list of 12
                        // pages shows 12.
                        activity.binding.toolbar.subtitleView.setText(activity.getString(R.string.label_page_selected, ((PageImageAdapter) ((RecyclerView) activity.binding.converterPanel.pagesList).getAdapter()).getSelectedPages().size()));
                    }
                }
                break;
            case 23:
                int i23 = MainActivity.SCREEN_MODE;
                // Ordinal 1 (mode 2) shows the collections sort popup or the main menu, 14 (mode
                // 15) shows the collection menu; any other value shows nothing.
                int id = StringFormatter.ordinal(activity.currentView);
                if (id == 1) {
                    // In that mode, the collections tab gets the sort popup and any other tab gets
                    // the main menu.
                    if (activity.getCurrentContentType() == ContentType.COLLECTIONS) {
                        // No popup is built for an activity that is finishing.
                        if (!activity.isFinishing()) {
                            View popupView = activity.getLayoutInflater().inflate(2131493051, null, false);
                            // Id of the view whose lookup failed, named in the error below
                            int missingId = 2131296478;
                            // Each lookup first stores its id in missingId, so if a view is null
                            // the chain falls through to the error call, which names that id.
                            LinearLayout toggleItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296478);
                            if (toggleItem != null) {
                                missingId = 2131296479;
                                LinearLayout creationDateItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296479);
                                if (creationDateItem != null) {
                                    missingId = 2131296480;
                                    LinearLayout nameItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296480);
                                    if (nameItem != null) {
                                        missingId = 2131296481;
                                        LinearLayout readingDateItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296481);
                                        if (readingDateItem != null) {
                                            missingId = 2131296755;
                                            ImageView toggleIcon = (ImageView) ViewBindings.findChildViewById(popupView, 2131296755);
                                            if (toggleIcon != null) {
                                                missingId = 2131297080;
                                                LinearLayout extraItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131297080);
                                                if (extraItem != null) {
                                                    ScrollView scrollView = (ScrollView) popupView;
                                                    PopupSortBinding binding = new PopupSortBinding(scrollView, toggleItem, creationDateItem, nameItem, readingDateItem, toggleIcon, extraItem);
                                                    // The stored collectionsSortType is mapped to a
                                                    // SortOrder, and only the item matching it, if any,
                                                    // is marked selected.
                                                    int sortOrderIndex = AppSettings.getInstance().collectionsSortType;
                                                    SortOrder sortOrder = SortOrder.fromValue(sortOrderIndex);
                                                    nameItem.setSelected(sortOrder == SortOrder.NAME);
                                                    creationDateItem.setSelected(sortOrder == SortOrder.CREATION_DATE);
                                                    readingDateItem.setSelected(sortOrder == SortOrder.READING_DATE);
                                                    // The extra item of this layout is not offered in
                                                    // the collections sort popup.
                                                    extraItem.setVisibility(View.GONE);
                                                    // The popup is shown before the listeners are
                                                    // attached, because every listener needs the
                                                    // returned window.
                                                    PopupWindow popupWindow = PopupHelper.showPopup(view, scrollView, true);
                                                    // The toggle item gets the binding as well as the
                                                    // window, through DispatchingClickListener mode 11;
                                                    // the name, creation date and reading date items use
                                                    // MenuClickListener modes 3, 4 and 5.
                                                    toggleItem.setOnClickListener(new DispatchingClickListener(activity, binding, popupWindow, (byte) 11));
                                                    nameItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 3));
                                                    creationDateItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 4));
                                                    readingDateItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 5));
                                                    // Returning here skips the missing-view error below.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when one of the lookups above returned null.
                            BindingErrors.fail("Missing required view with ID: ".concat(popupView.getResources().getResourceName(missingId)));
                        }
                    } else if (!activity.isFinishing()) {
                        // The tab is read first because it decides which menu items are visible.
                        ContentType currentTab = activity.getCurrentContentType();
                        View popupView = activity.getLayoutInflater().inflate(2131493054, null, false);
                        int missingId = 2131296452;
                        LinearLayout clearItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296452);
                        if (clearItem != null) {
                            missingId = 2131296453;
                            LinearLayout refreshItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296453);
                            if (refreshItem != null) {
                                missingId = 2131296458;
                                LinearLayout nightModeItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296458);
                                if (nightModeItem != null) {
                                    missingId = 2131296467;
                                    LinearLayout createFolderItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296467);
                                    if (createFolderItem != null) {
                                        missingId = 2131296468;
                                        LinearLayout proItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296468);
                                        if (proItem != null) {
                                            missingId = 2131296469;
                                            LinearLayout settingsItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296469);
                                            if (settingsItem != null) {
                                                missingId = 2131296475;
                                                LinearLayout aboutItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296475);
                                                if (aboutItem != null) {
                                                    missingId = 2131296477;
                                                    LinearLayout sortItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296477);
                                                    if (sortItem != null) {
                                                        missingId = 2131296482;
                                                        LinearLayout exitItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296482);
                                                        if (exitItem != null) {
                                                            missingId = 2131296749;
                                                            ImageView proIcon = (ImageView) ViewBindings.findChildViewById(popupView, 2131296749);
                                                            if (proIcon != null) {
                                                                missingId = 2131296753;
                                                                ImageView nightModeIcon = (ImageView) ViewBindings.findChildViewById(popupView, 2131296753);
                                                                if (nightModeIcon != null) {
                                                                    missingId = 2131297272;
                                                                    TextView nightModeLabel = (TextView) ViewBindings.findChildViewById(popupView, 2131297272);
                                                                    if (nightModeLabel != null) {
                                                                        ScrollView scrollView = (ScrollView) popupView;
                                                                        // The clear item appears only on the FAVORITE and
                                                                        // RECENT tabs.
                                                                        if (currentTab != ContentType.FAVORITE && currentTab != ContentType.RECENT) {
                                                                            clearItem.setVisibility(View.GONE);
                                                                        } else {
                                                                            clearItem.setVisibility(View.VISIBLE);
                                                                        }
                                                                        // The sort and create-folder items appear only on
                                                                        // the FILES tab.
                                                                        if (currentTab == ContentType.FILES) {
                                                                            sortItem.setVisibility(View.VISIBLE);
                                                                            createFolderItem.setVisibility(View.VISIBLE);
                                                                        } else {
                                                                            sortItem.setVisibility(View.GONE);
                                                                            createFolderItem.setVisibility(View.GONE);
                                                                        }
                                                                        // The night mode item's icon and label follow the
                                                                        // NIGHT_MODE preference, which counts as off when it
                                                                        // is absent.
                                                                        if (AppSettings.getInstance().preferences.getBoolean("NIGHT_MODE", false)) {
                                                                            nightModeIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131165490, activity.getTheme()));
                                                                            nightModeLabel.setText(2131886259);
                                                                        } else {
                                                                            nightModeIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131165492, activity.getTheme()));
                                                                            nightModeLabel.setText(2131886533);
                                                                        }
                                                                        // The pro item is hidden once pro is active, and the
                                                                        // pro icon changes with it.
                                                                        if (AppSettings.getInstance().proActivated) {
                                                                            proIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131165447, activity.getTheme()));
                                                                            proItem.setVisibility(View.GONE);
                                                                        } else {
                                                                            proIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131165485, activity.getTheme()));
                                                                            proItem.setVisibility(View.VISIBLE);
                                                                        }
                                                                        // Listener modes: create folder 7, sort 8, about 9,
                                                                        // refresh 10, pro 11, settings 12, exit 13, clear
                                                                        // 14; the night mode item uses a ClickActionListener
                                                                        // instead.
                                                                        PopupWindow popupWindow = PopupHelper.showPopup(view, scrollView, true);
                                                                        createFolderItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 7));
                                                                        sortItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 8));
                                                                        aboutItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 9));
                                                                        nightModeItem.setOnClickListener(new ClickActionListener(activity, popupWindow));
                                                                        refreshItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 10));
                                                                        proItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 11));
                                                                        settingsItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 12));
                                                                        exitItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 13));
                                                                        clearItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 14));
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        BindingErrors.fail("Missing required view with ID: ".concat(popupView.getResources().getResourceName(missingId)));
                    }
                } else if (id == 14) {
                    if (!activity.isFinishing()) {
                        // Collection menu: share, export and sort use MenuClickListener modes 0, 1
                        // and 2, with the same missingId chain as the menus above.
                        View popupView = activity.getLayoutInflater().inflate(2131493050, null, false);
                        int missingId = 2131296447;
                        LinearLayout shareItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296447);
                        if (shareItem != null) {
                            missingId = 2131296448;
                            LinearLayout exportItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296448);
                            if (exportItem != null) {
                                missingId = 2131296477;
                                LinearLayout sortItem = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296477);
                                if (sortItem != null) {
                                    PopupWindow popupWindow = PopupHelper.showPopup(view, (ScrollView) popupView, true);
                                    shareItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 0));
                                    exportItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 1));
                                    sortItem.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 2));
                                    return;
                                }
                            }
                        }
                        // Reached only when the share, export or sort view is missing from the
                        // layout.
                        BindingErrors.fail("Missing required view with ID: ".concat(popupView.getResources().getResourceName(missingId)));
                    }
                }
                break;
            case 24:
                int i24 = MainActivity.SCREEN_MODE;
                // Stores the current mode in searchFrom before the controls and history list are
                // shown.
                activity.searchFrom = activity.currentView;
                // The search panel is shown before mode 13 is opened.
                activity.showSearchPanel();
                activity.openMode13();
                break;
            case 25:
                int i25 = MainActivity.SCREEN_MODE;
                // Id 25 reloads the book list.
                activity.loadBookList();
                break;
            case 26:
                int i26 = MainActivity.SCREEN_MODE;
                // Id 26 acts as the back action, with false passed to handleBack.
                activity.handleBack(false);
                break;
            case 27:
                int i27 = MainActivity.SCREEN_MODE;
                activity.setAppIcon(PageLayout.CLASSIC);
                break;
            case 28:
                int i28 = MainActivity.SCREEN_MODE;
                // Id 28 explains why storage permission is requested.
                ActionController.getInstance().showInfoDialog(activity, R.string.dialog_why_storage_permission_title, R.string.dialog_why_storage_permission_message, R.drawable.ic_why_ask);
                break;
            default:
                int i29 = MainActivity.SCREEN_MODE;
                activity.setAppIcon(PageLayout.FILL);
                break;
        }
    }
}
