/*
 * Runs one of several click actions chosen by a byte kind code, casting the stored target and
 * payload to the types that kind expects. Kinds 0 and 1 hand the view and book file to a
 * repository, 2 jumps the reader to a bookmark, 3 opens a go-to-page dialog, and 5 validates that
 * dialog's number. Kind 6 sets a color wheel, 8 drops a directory filter, 9 hides the info panel,
 * and 10 shows a book popup menu. Any other kind submits a search query. Kind 3 wires its dialog's
 * confirm button to a new instance of kind 5, so the two cases work as one flow.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ColorWheelView;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.InfoPanel;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;

/**
 * A single class serves many buttons, so each creator must pair a kind with a target and payload
 * of the types that case casts to; otherwise onClick throws ClassCastException.
 */
public final class ClickListener implements View.OnClickListener {

    public final Object target;
    public final Object payload;
    /**
     * Selects the branch in onClick, and any value without its own case falls through to the
     * search branch.
     */
    public final byte kind;

    public ClickListener(Object target, Object payload, byte kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CoverRepository repository = (CoverRepository) this.target;
                BookFile2 file = (BookFile2) this.payload;
                // Throws NullPointerException when the view is null, before the repository is
                // called.
                view.getClass();
                repository.handleClick(view, file);
                return;
            // Runs the same steps as kind 0.
            case 1:
                CoverRepository repository2 = (CoverRepository) this.target;
                BookFile2 file2 = (BookFile2) this.payload;
                view.getClass();
                repository2.handleClick(view, file2);
                return;
            case 2:
                ActivityHolder activityHolder = (ActivityHolder) this.target;
                Bookmark.BookmarkData bookmarkData = (Bookmark.BookmarkData) this.payload;
                MainActivity activity = activityHolder.activity;
                // Moves the viewer to the bookmark's page with false as the second argument, where
                // the page dialog passes true, and then clears the bookmarks list adapter.
                activity.binding.comicViewer.goToPage(bookmarkData.getPageNum(), false);
                ((RecyclerView) activity.binding.bookmarks.recyclerView).setAdapter(null);
                activity.refreshStorageState();
                ComicViewer comicViewer = activity.binding.comicViewer;
                // Opens the current book only when the viewer's bookOpened flag is false.
                if (!comicViewer.bookOpened) {
                    comicViewer.openCurrentBook();
                    return;
                }
                return;
            case 3:
                PopupWindow popupWindow = (PopupWindow) this.target;
                Context context = (Context) this.payload;
                int scrollType = ComicViewer.DEFAULT_SCROLL_TYPE;
                // The popup is dismissed and the controller's current dialog is closed before the
                // new dialog is inflated and shown centered.
                popupWindow.dismiss();
                ActionController dialogManager2 = ActionController.getInstance();
                Activity activity2 = (Activity) context;
                dialogManager2.dismissDialog(activity2);
                View dialogView = LayoutInflater.from(activity2).inflate(2131492954, null, false);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity2).setView(dialogView);
                EditText editText = (EditText) dialogView.findViewById(2131296628);
                TextView textView = (TextView) dialogView.findViewById(2131297185);
                TextView textView2 = (TextView) dialogView.findViewById(2131297186);
                // The first text view gets a kind 10 dialog listener on the controller. The second
                // gets a kind 5 ClickListener holding the edit text, so confirming runs the page
                // validation below.
                textView.setOnClickListener(new DialogClickListener(dialogManager2, (byte) 10));
                textView2.setOnClickListener(new ClickListener(dialogManager2, editText, (byte) 5));
                dialogManager2.showCenteredDialog(activity2, dialogBuilder);
                return;
            case 5:
                ActionController dialogManager3 = (ActionController) this.target;
                EditText editText2 = (EditText) this.payload;
                // When the field or its text is null, validation is skipped and only the dialog is
                // dismissed.
                if (editText2 != null && editText2.getText() != null) {
                    String string = editText2.getText().toString();
                    // Each rejection shows a message through the settings listener, if one is set,
                    // and returns with the dialog still open.
                    if (TextUtils.isEmpty(string)) {
                        SettingsRefListener listener = dialogManager3.settingsListener;
                        if (listener != null) listener.showMessage(2131886325);
                        return;
                    }
                    // isDigitsOnly rejects signs and spaces. A digit string beyond int range, such
                    // as 99999999999, still passes it and then fails in parseInt, which lands in
                    // the catch.
                    if (!TextUtils.isDigitsOnly(string)) {
                        SettingsRefListener listener2 = dialogManager3.settingsListener;
                        if (listener2 != null) listener2.showMessage(2131886324);
                        return;
                    }
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt(string);
                    } catch (NumberFormatException unused) {
                        SettingsRefListener listener4 = dialogManager3.settingsListener;
                        if (listener4 != null) listener4.showMessage(2131886329);
                        return;
                    }
                    SettingsRefListener listener3 = dialogManager3.settingsListener;
                    // Zero is rejected. A valid one-based page number becomes a zero-based index,
                    // so typing 1 goes to page 0.
                    if (parseInt <= 0) {
                        if (listener3 != null) listener3.showMessage(2131886329);
                        return;
                    }
                    // With no listener the number is accepted but no jump happens, and the dialog
                    // is still dismissed.
                    if (listener3 != null) {
                        listener3.activity.binding.comicViewer.goToPage(parseInt - 1, true);
                    }
                }
                // Reached after a valid number or a null field, and closes the dialog the
                // controller holds.
                androidx.appcompat.app.AlertDialog popupDialog2 = dialogManager3.dialog;
                if (popupDialog2 != null) {
                    popupDialog2.dismiss();
                    return;
                }
                return;
            case 6:
                ColorPickerBinding navigationBinding = (ColorPickerBinding) this.target;
                Integer num = (Integer) this.payload;
                // Resets the color wheel to the color carried as the payload.
                navigationBinding.colorWheel.setInitialColor(num);
                return;
            case 8:
                ConfirmListener confirmListener = (ConfirmListener) this.target;
                String s = (String) this.payload;
                MainActivity activity5 = confirmListener.activity;
                int filterMode = MainActivity.SCREEN_MODE;
                AppSettings preferences = AppSettings.getInstance();
                ArrayList arrayList = preferences.dirFilterList;
                // The filter list is changed and saved only when it holds the directory, so
                // clicking an entry that is already gone writes nothing.
                if (arrayList.contains(s)) {
                    arrayList.remove(s);
                    preferences.saveDirFilterList();
                }
                // The on-screen list changes only when currentView equals 5 and the filters list
                // has an adapter; otherwise only the stored list changes.
                if (activity5.currentView == 5 && ((RecyclerView) activity5.binding.filters.recyclerView).getAdapter() != null) {
                    CoverWorkerList adapter = (CoverWorkerList) ((RecyclerView) activity5.binding.filters.recyclerView).getAdapter();
                    ArrayList<String> items = adapter.items;
                    Iterator<String> iterator = items.iterator();
                    // Stops at the first matching entry and notifies a one-item removal at its
                    // index, so any later duplicates stay listed.
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (next.equals(s)) {
                            int indexOf = items.indexOf(next);
                            items.remove(next);
                            adapter.notifyItemRangeRemoved(indexOf, 1);
                            break;
                        }
                    }
                }
                // Refreshes the book service after every filter removal, whether or not the list
                // was on screen.
                activity5.bookService.refreshAll();
                return;
            case 9:
                InfoPanel infoPanel = (InfoPanel) this.target;
                ConfirmListener confirmListener2 = (ConfirmListener) this.payload;
                infoPanel.hide(true);
                MainActivity activity6 = confirmListener2.activity;
                // Switches to screen 17 only when there are pending books.
                if (activity6.bookCollections.pendingBooks.size() != 0) activity6.switchScreen(17);
                return;
            case 10:
                MainActivity activity7 = (MainActivity) this.target;
                String str = (String) this.payload;
                int menuMode = MainActivity.SCREEN_MODE;
                // Read before the finishing check, so detailBookFile must be non-null even if the
                // activity is finishing.
                String sha1StringOfPath = activity7.detailBookFile.getSha1();
                if (activity7.isFinishing()) return;
                View inflate = activity7.getLayoutInflater().inflate(2131493047, null, false);
                // missingId tracks the row being looked up, so the failure message names the first
                // of the four rows that was not found.
                int missingId = 2131296461;
                LinearLayout llRecent = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296461);
                if (llRecent != null) {
                    missingId = 2131296462;
                    LinearLayout llFav = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296462);
                    if (llFav != null) {
                        missingId = 2131296464;
                        LinearLayout llDownload = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296464);
                        if (llDownload != null) {
                            missingId = 2131296465;
                            LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296465);
                            if (llInfo != null) {
                                // All four rows share one popup. Recent, download and favourite
                                // use PopupActionListener kinds 0, 1 and 2, with the path and hash
                                // in swapped order for kind 0, and info uses kind 12.
                                PopupWindow popupWindow2 = PopupHelper.showPopup(view, (ScrollView) inflate, true);
                                llRecent.setOnClickListener(new PopupActionListener(activity7, popupWindow2, str, sha1StringOfPath, (byte) 0));
                                llDownload.setOnClickListener(new PopupActionListener(activity7, popupWindow2, sha1StringOfPath, str, (byte) 1));
                                llInfo.setOnClickListener(new DispatchingClickListener(activity7, popupWindow2, str, (byte) 12));
                                llFav.setOnClickListener(new PopupActionListener(activity7, popupWindow2, sha1StringOfPath, str, (byte) 2));
                                return;
                            }
                        }
                    }
                }
                // Any missing row ends here and reports its resource name through
                // BindingErrors.fail.
                BindingErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                return;
            default:
                ConfirmListener confirmListener4 = (ConfirmListener) this.target;
                String text = (String) this.payload;
                MainActivity activity9 = confirmListener4.activity;
                int sortMode = MainActivity.SCREEN_MODE;
                // An ordinal of 1 queries the book service for the current content type, and 14
                // and 16 filter the two book adapters. Any other value applies no query, but the
                // list is still closed and the search field updated.
                int method = StringFormatter.ordinal(activity9.searchFrom);
                if (method != 1) {
                    if (method != 14) {
                        if (method == 16) activity9.bookAdapter.setQuery(text);
                    } else {
                        activity9.bookAdapter2.setQuery(text);
                    }
                } else {
                    activity9.bookService.applyQuery(activity9.getCurrentContentType(), text);
                }
                activity9.closeContentList();
                PopupSortBinding popupSortBinding = activity9.binding.toolbar.searchPanel.binding;
                ((AppCompatEditText) popupSortBinding.editText).clearFocus();
                ((LinearLayout) popupSortBinding.container).requestFocus();
                activity9.binding.toolbar.searchPanel.setText(text);
        }
    }
}
