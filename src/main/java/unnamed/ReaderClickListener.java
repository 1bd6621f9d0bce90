/*
 * Dispatches clicks on the reader's buttons by kind, acting on the ComicViewer it was built with.
 * Cases 1 and 2 reach the hosting activity through viewer.openListener and do nothing while that
 * listener is null. Every other kind builds the options popup: it inflates the menu layout, shows
 * it anchored to the clicked view, and gives each menu item its own listener, each of which is
 * handed the popup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;

/**
 * The reader's own buttons. 0: the controls layout hides the bars, 1: back, 2: the donate button
 * opens the premium screen, 3: the options button opens the reader menu (its bookmark-list item
 * opens the bookmarks screen).
 */
public final class ReaderClickListener implements View.OnClickListener {
    public final ComicViewer viewer;
    public final byte kind;

    public ReaderClickListener(ComicViewer viewer, byte kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                viewer.hideControls();
                return;
            case 1:
                // The viewer may have no open listener yet; the click is then ignored.
                if (viewer.openListener != null) {
                    viewer.openListener.activity.handleBack(false);
                }
                return;
            case 2:
                if (viewer.openListener != null) {
                    viewer.openListener.activity.loadBookList();
                }
                return;
            // Every kind above 2 lands here, not only 3.
            default: {
                Context context = viewer.getContext();
                // Inflated without a parent because the PopupWindow hosts it; the layout's root
                // must be a ScrollView or this cast fails.
                ScrollView root = (ScrollView) LayoutInflater.from(context).inflate(R.layout.popup_reader_menu, null, false);
                PopupWindow popup = PopupHelper.showPopup(view, root, true);
                root.findViewById(R.id.menu_add_bookmark).setOnClickListener(new PopupMenuClickListener(viewer, popup, (byte) 0));
                // The popup is dismissed even when no open listener is set, so the menu closes
                // either way.
                root.findViewById(R.id.menu_bookmarks).setOnClickListener(v -> {
                    popup.dismiss();
                    if (viewer.openListener != null) {
                        viewer.openListener.activity.updateBookmarksVisibility();
                    }
                });
                // The other items share listener classes and differ only by their code: add
                // bookmark 0, book info 1, page scale 2, night mode 3, vertical scrolling 4,
                // horizontal scrolling 5.
                root.findViewById(R.id.menu_go_to_page).setOnClickListener(new ClickListener(popup, context, (byte) 3));
                root.findViewById(R.id.menu_file_info).setOnClickListener(new DispatchingClickListener(viewer, popup, context, (byte) 1));
                root.findViewById(R.id.menu_book_info).setOnClickListener(new PopupMenuClickListener(viewer, popup, (byte) 1));
                root.findViewById(R.id.menu_page_scale).setOnClickListener(new PopupMenuClickListener(viewer, popup, (byte) 2));
                root.findViewById(R.id.menu_night_mode).setOnClickListener(new PopupMenuClickListener(viewer, popup, (byte) 3));
                root.findViewById(R.id.menu_scroll_vertical).setOnClickListener(new PopupMenuClickListener(viewer, popup, (byte) 4));
                root.findViewById(R.id.menu_scroll_horizontal).setOnClickListener(new PopupMenuClickListener(viewer, popup, (byte) 5));
            }
        }
    }
}
