/*
 * Routes clicks from many unrelated buttons through one listener class. Each instance stores an
 * action id and three untyped objects, and onClick casts those objects to the types that id
 * expects before it acts. The actions include opening a bookmark item's menu popup, showing file
 * info, dismissing a dialog before running a task, and saving display-type or sort preferences.
 * Others delete a file and rescan media, save horizontal reader scaling, expand the sort popup, or
 * open a book. Callers must pair each id with objects of the matching types, because a mismatch
 * only fails with a ClassCastException at click time.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import java.io.File;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;

/**
 * The fields are final, so an instance is fixed once built, and what owner, payload and data mean
 * is set entirely by the case that actionId selects in onClick.
 */
public final class DispatchingClickListener implements View.OnClickListener {
   /**
    * Values 0 to 12 have their own cases; every other byte, including negative ones, falls to the
    * default branch, which opens a book from a dialog.
    */
   public final byte actionId;

   /**
    * Usually the object whose method or state the action uses, for example the item holder, the
    * dialog manager, the viewer or the activity.
    */
   public final Object owner;

   /**
    * Second argument whose type depends on actionId, for example a popup, an activity, a view
    * binding or a file name.
    */
   public final Object payload;

   /**
    * Third argument whose type depends on actionId, for example bookmark data, a task, a confirm
    * listener or a file path.
    */
   public final Object data;

   /**
    * The arguments are not checked here, so a wrong type or null only shows up when the view is
    * clicked.
    */
   public DispatchingClickListener(Object owner, Object payload, Object data, byte actionId) {
      this.actionId = actionId;
      this.owner = owner;
      this.payload = payload;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      byte actionId = this.actionId;
      Object data = this.data;
      Object payload = this.payload;
      Object owner = this.owner;
      // actionId selects which of the shared click handlers this instance performs
      switch (actionId) {
         case 0: {
            // Action 0 shows the two-option menu for a bookmark item, anchored to that item's menu
            // button.
            BookmarkItemHolder holder = (BookmarkItemHolder) owner;
            ActivityHolder activityHolder = (ActivityHolder) payload;
            Bookmark.BookmarkData bookmarkData = (Bookmark.BookmarkData) data;
            ImageView menuButton = holder.menuButton;
            MainActivity activity = activityHolder.activity;
            int screenMode = MainActivity.SCREEN_MODE;
            // A finishing activity gets no popup, and the click then does nothing.
            if (!activity.isFinishing()) {
               // The layout is inflated with no parent, so its root is cast to a ScrollView and
               // handed to the popup helper.
               View root = activity.getLayoutInflater().inflate(2131493048, null, false);
               // missingId is set before each lookup, so if a lookup fails the error message names
               // the view that was not found.
               int missingId = 2131296449;
               LinearLayout secondButton = (LinearLayout) ViewBindings.findChildViewById(root, 2131296449);
               if (secondButton != null) {
                  missingId = 2131296450;
                  LinearLayout firstButton = (LinearLayout) ViewBindings.findChildViewById(root, 2131296450);
                  if (firstButton != null) {
                     PopupWindow popup = PopupHelper.showPopup(menuButton, (ScrollView) root, true);
                     // Both option listeners share the same popup and bookmark data and differ
                     // only in their action byte, so each option can dismiss the popup it belongs
                     // to.
                     firstButton.setOnClickListener(new ViewerClickListener(activity, popup, bookmarkData, (byte) 0));
                     secondButton.setOnClickListener(new ViewerClickListener(activity, popup, bookmarkData, (byte) 1));
                     // This break leaves the outer switch, so the failure below is reached only
                     // when one of the two views is absent.
                     break;
                  }
               }

               BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            break;
         }
         case 1: {
            ComicViewer viewer = (ComicViewer) owner;
            PopupWindow popup = (PopupWindow) payload;
            Context context = (Context) data;
            int defaultScrollType = ComicViewer.DEFAULT_SCROLL_TYPE;
            // The popup is closed even when the viewer has no book file and no dialog follows.
            popup.dismiss();
            if (viewer.bookFile != null) {
               ActionController.getInstance().showFileInfoDialog(context, viewer.bookFile);
            }
            break;
         }
         case 2: {
            ActionController dialogManager = (ActionController) owner;
            MainActivity activity = (MainActivity) payload;
            MainTask task = (MainTask) data;
            // Actions 2, 4, 6, 7, 8 and 9 all do the same thing: close the controller's dialog for
            // the activity first, then run the queued task.
            dialogManager.dismissDialog(activity);
            task.run();
            break;
         }
         case 3: {
            ActionController dialogManager = (ActionController) owner;
            ScrollPanelBinding views = (ScrollPanelBinding) payload;
            ConfirmListener listener = (ConfirmListener) data;
            DisplayType displayType;
            // A selected grid toggle means grid for the display-type kinds, and for the sort kinds
            // it means the ascending panel.
            if (((LinearLayout) views.gridToggle).isSelected()) {
               displayType = DisplayType.GRID;
            } else {
               displayType = DisplayType.LIST;
            }

            switch (listener.kind) {
               case 2: {
                  MainActivity activity = listener.activity;
                  int screenMode = MainActivity.SCREEN_MODE;
                  int typeValue = displayType.grid ? 1 : 0;
                  AppSettings currentSettings = AppSettings.getInstance();
                  // The value is saved and the UI refreshed only when it differs from the stored
                  // one, so confirming an unchanged choice does no redraw.
                  if (typeValue != currentSettings.bookCollectionsDisplayType) {
                     AppSettings settings = AppSettings.getInstance();
                     settings.bookCollectionsDisplayType = typeValue;
                     settings.saveInt(typeValue, "PREF_BOOK_COLLECTIONS_DISPLAY_TYPE");
                     FileCategoryAdapter categoryAdapter = activity.bookService;
                     ListDisplayModel collectionList = categoryAdapter.collectionList;
                     int storedType = AppSettings.getInstance().bookCollectionsDisplayType;
                     // The stored int indexes DisplayType.VALUES, so 0 and 1 must map to the list
                     // and grid entries in that order.
                     collectionList.displayType = (DisplayType) DisplayType.VALUES.get(storedType);
                     if (categoryAdapter.sections.containsKey(ContentType.COLLECTIONS)) {
                        // Position 3 is refreshed only when the collections section exists, which
                        // keeps the notify inside the adapter's current items.
                        categoryAdapter.notifyItemRangeChanged(3, 1, null);
                     }
                  }
                  break;
               }
               // The sort choices instead (MenuClickListener 15 to 20): kinds 30 to 32 the files' type,
               // 33 to 35 that of a collection's books; the first panel is ascending.
               case 30: case 31: case 32: case 33: case 34: case 35: {
                  MainActivity activity = listener.activity;
                  // The modulo folds both groups of three onto the same sort types; for example,
                  // kind 34 gives (34 - 30) % 3 = 1, and kind 31 also gives 1.
                  int type = (listener.kind - 30) % 3;
                  int order = (displayType.grid ? SortDirection.ASCENDING : SortDirection.DESCENDING).value;
                  AppSettings settings = AppSettings.getInstance();
                  BookListAdapter books = activity.bookAdapter2;
                  // Kinds 30 to 32 store the comic sort and re-filter the files list, while kinds
                  // 33 to 35 store the collection-books sort and re-filter bookAdapter2.
                  if (listener.kind < 33) {
                     settings.saveInt(settings.comicSortType = type, "PREF_COMIC_SORT_TYPE");
                     settings.saveInt(settings.comicSortOrder = order, "PREF_COMIC_SORT_ORDER");
                     books = activity.bookService.filesList;
                  } else {
                     settings.saveInt(settings.stateFlag = (byte) type, "PREF_COLLECTION_BOOKS_SORT_TYPE");
                     settings.saveInt(settings.stateValue = order, "PREF_COLLECTION_BOOKS_SORT_ORDER");
                  }
                  // Running the filter again with the adapter's current query re-applies the newly
                  // saved sort without changing what is shown.
                  books.filter.filter(books.query);
                  break;
               }
               default: {
                  MainActivity activity = listener.activity;
                  int screenMode = MainActivity.SCREEN_MODE;
                  int typeValue = displayType.grid ? 1 : 0;
                  AppSettings currentSettings = AppSettings.getInstance();
                  if (typeValue != currentSettings.filesDisplayType) {
                     AppSettings settings = AppSettings.getInstance();
                     settings.filesDisplayType = typeValue;
                     settings.saveInt(typeValue, "PREF_FILES_DISPLAY_TYPE");
                     FileCategoryAdapter categoryAdapter = activity.bookService;
                     BookListAdapter filesList = categoryAdapter.filesList;
                     // Every list that shows files reloads its mode so that all of them follow the
                     // new display type.
                     filesList.reloadSortMode();
                     categoryAdapter.recentList.reloadSortMode();
                     categoryAdapter.favoriteList.reloadSortMode();
                     // Positions 0 and 1 are always refreshed, and position 2 only when a
                     // favorites section is present.
                     categoryAdapter.notifyItemRangeChanged(0, 1, null);
                     categoryAdapter.notifyItemRangeChanged(1, 1, null);
                     if (categoryAdapter.sections.containsKey(ContentType.FAVORITE)) {
                        categoryAdapter.notifyItemRangeChanged(2, 1, null);
                     }

                     activity.bookAdapter2.reloadSortMode();
                     activity.bookAdapter.reloadSortMode();
                     // The main book list is then rebuilt and its layout manager reset so that it
                     // switches between grid and list.
                     activity.initBookList();
                     activity.resetLayoutManager();
                  }
                  break;
               }
            }

            // The settings dialog is closed after every kind, including when nothing changed.
            androidx.appcompat.app.AlertDialog dialog = dialogManager.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            break;
         }
         case 4: {
            ActionController dialogManager = (ActionController) owner;
            Activity activity = (Activity) payload;
            MainTask task = (MainTask) data;
            dialogManager.dismissDialog(activity);
            task.run();
            break;
         }
         case 5: {
            ActionController dialogManager = (ActionController) owner;
            String name = (String) payload;
            String path = (String) data;
            // Action 5 deletes the file at path and closes the confirmation dialog before the
            // deletion starts.
            androidx.appcompat.app.AlertDialog dialog = dialogManager.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }

            SettingsRefListener helper = dialogManager.settingsListener;
            // Without a settings listener there is no activity to work with, so only the dialog is
            // closed.
            if (helper != null) {
               MainActivity activity = helper.activity;
               int screenMode = MainActivity.SCREEN_MODE;
               File file = new File(path);

               try {
                  // The content URI is built with the app's package name plus ".provider" as
                  // authority; FileProvider throws IllegalArgumentException for a file outside its
                  // configured paths, which leads to the fallback below.
                  Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".provider", file);
                  activity.getContentResolver().delete(uri, null, null);
                  // Scanning the removed path lets the media store drop its entry, and the
                  // listener receives the name and path when the scan ends.
                  MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, new ScanCompletedListener(activity, name, path));
               } catch (IllegalArgumentException e) {
                  // not reachable through the provider, delete the file directly
                  if (file.delete()) {
                     MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, new ScanCompletedListener(activity, name, path));
                  } else {
                     // The toast is shown only when the direct delete also fails, and in that case
                     // no scan is started.
                     UiUtils.showToast(activity, 2131886323, 1);
                  }
               }
            }
            break;
         }
         case 6: {
            ActionController dialogManager = (ActionController) owner;
            MainActivity activity = (MainActivity) payload;
            MainTask task = (MainTask) data;
            dialogManager.dismissDialog(activity);
            task.run();
            break;
         }
         case 7: {
            ActionController dialogManager = (ActionController) owner;
            MainActivity activity = (MainActivity) payload;
            MainTask task = (MainTask) data;
            dialogManager.dismissDialog(activity);
            task.run();
            break;
         }
         case 8: {
            ActionController dialogManager = (ActionController) owner;
            MainActivity activity = (MainActivity) payload;
            MainTask task = (MainTask) data;
            dialogManager.dismissDialog(activity);
            task.run();
            break;
         }
         case 9: {
            ActionController dialogManager = (ActionController) owner;
            Activity activity = (Activity) payload;
            MainTask task = (MainTask) data;
            dialogManager.dismissDialog(activity);
            task.run();
            break;
         }
         case 10: {
            ActionController dialogManager = (ActionController) owner;
            ReaderSettingsDialogBinding views = (ReaderSettingsDialogBinding) payload;
            ErrorListener listener = (ErrorListener) data;
            ScaleType scaleType;
            // A selected width toggle stores the width scale type; otherwise the height scale type
            // is stored.
            if (((LinearLayout) views.widthToggle).isSelected()) {
               scaleType = ScaleType.WIDTH;
            } else {
               scaleType = ScaleType.HEIGHT;
            }

            boolean useBorders = ((SwitchCompat) views.borderSwitch).isChecked();
            // The seek bar value is saved even when the border switch is off, so it is kept for
            // the next time borders are turned on.
            int borders = ((AppCompatSeekBar) views.borderSeekBar).getProgress();
            ComicViewer viewer = listener.viewer;
            int defaultScrollType = ComicViewer.DEFAULT_SCROLL_TYPE;
            AppSettings scaleSettings = AppSettings.getInstance();
            scaleSettings.horizontalScaleType = scaleType;
            // The enum's ordinal is saved, so reordering ScaleType constants would change what
            // already stored values mean.
            scaleSettings.saveInt(scaleType.ordinal(), "PREF_READER_HORIZONTAL_SCALE_TYPE");
            AppSettings borderSettings = AppSettings.getInstance();
            borderSettings.horizontalBorders = borders;
            borderSettings.saveInt(borders, "PREF_READER_HORIZONTAL_BORDERS");
            AppSettings useBorderSettings = AppSettings.getInstance();
            useBorderSettings.useHorizontalBorders = useBorders;
            useBorderSettings.saveBoolean("PREF_READER_USE_HORIZONTAL_BORDERS", useBorders);
            PageAdapter pageAdapter = viewer.pageAdapter;
            // All three settings are written before the page adapter applies scaling and redraws.
            pageAdapter.applyScaleSettings();
            pageAdapter.redraw();
            androidx.appcompat.app.AlertDialog dialog = dialogManager.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            break;
         }
         case 11: {
            MainActivity activity = (MainActivity) owner;
            PopupSortBinding binding = (PopupSortBinding) payload;
            PopupWindow popup = (PopupWindow) data;
            int screenMode = MainActivity.SCREEN_MODE;
            LinearLayout optionsContainer = (LinearLayout) binding.optionsContainer;
            ImageView expandArrow = (ImageView) binding.expandArrow;
            // The values 0 and 8 are View.VISIBLE and View.GONE, so each click toggles the options
            // and switches the arrow icon to match.
            if (optionsContainer.getVisibility() == 0) {
               optionsContainer.setVisibility(8);
               expandArrow.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131165515, activity.getTheme()));
            } else {
               optionsContainer.setVisibility(0);
               expandArrow.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131165513, activity.getTheme()));
            }

            // re-measure the content and resize the popup, capped below the screen height
            ScrollView root = (ScrollView) binding.root;
            // Mode 0 is UNSPECIFIED, so the scroll view reports the full size its content needs
            // after the visibility change.
            root.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            // For example, with a 2000 px screen and 100 dp equal to 300 px, a content height of
            // 1900 is cut to 1700, while a height of 1200 is kept as it is.
            popup.update(root.getMeasuredWidth(), Math.min(UiUtils.getScreenHeight() - PopupHelper.dpToPx(100), root.getMeasuredHeight()));
            break;
         }
         case 12: {
            MainActivity activity = (MainActivity) owner;
            PopupWindow popup = (PopupWindow) payload;
            String path = (String) data;
            int screenMode = MainActivity.SCREEN_MODE;
            // The popup is dismissed before the book at path is loaded.
            popup.dismiss();
            activity.loadBook(path);
            break;
         }
         default: {
            MainActivity activity = (MainActivity) owner;
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) payload;
            String path = (String) data;
            int screenMode = MainActivity.SCREEN_MODE;
            dialog.dismiss();
            // After the dialog closes, opening the book is posted as an OpenBookTask with action
            // byte 24 instead of being run within this click.
            activity.postDelayedAction(new OpenBookTask(activity, path, (byte) 24));
            break;
         }
      }
   }
}
