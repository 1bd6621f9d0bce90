package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** "Delete" in the bookmark editor (code 1): closes it and removes the bookmark from the open book. */
public final class BookmarkClickListener implements View.OnClickListener {
    public final ActionController controller;
    public final int bookmarkId;

    public BookmarkClickListener(ActionController controller, int bookmarkId, byte action) {
        this.controller = controller;
        this.bookmarkId = bookmarkId;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = controller.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        SettingsRefListener listener = controller.settingsListener;
        if (listener != null) {
            listener.activity.removeBookmark(bookmarkId);
        }
    }
}
