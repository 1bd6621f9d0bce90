/*
 * Click handler that closes the activity's popup dialog, if any, then stores a fixed value into
 * one of three option fields of the activity, chosen by the action type.
 */
package unnamed;

import android.view.View;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.WidgetComicActivity;

public final class WidgetOptionClickListener implements View.OnClickListener {
    public final WidgetComicActivity activity;
    public final byte actionType;
    public final int value;

    public WidgetOptionClickListener(WidgetComicActivity activity, int type, int value) {
        this.activity = activity;
        // Only the low byte is kept, so a type of 256 acts as 0.
        this.actionType = (byte) type;
        this.value = value;

    }

    @Override
    public final void onClick(View widget) {
        int MENU_ID = WidgetComicActivity.MENU_ID;
        WidgetComicActivity activity = this.activity;
        PopupDialog popupDialog = activity.popupDialog;
        if (popupDialog != null)
            popupDialog.dismiss();
        // Types other than 0, 1 or 2 only dismiss the popup.
        switch (this.actionType) {
            case 0:
                activity.optionZero = this.value;
                break;
            case 1:
                activity.optionOne = this.value;
                break;
            case 2:
                activity.optionTwo = this.value;
                break;


        }
    }

}
