/*
 * Handles taps on the reader's popup menu, with each listener instance carrying an action code
 * that picks one branch of onClick. Every branch first dismisses the popup. It then adds a
 * bookmark, reopens the current book from its first path, toggles night mode, switches the
 * viewer's scroll type, or builds a settings dialog. The dialog branch inflates a layout and looks
 * up its required child views. It wraps them in a ReaderSettingsDialogBinding, seeds them from
 * AppSettings and wires ScaleOptionsListener, DialogClickListener and DispatchingClickListener
 * onto them before the shared ActionController shows it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

public final class PopupMenuClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed; 0 to 4 select the named cases, and any other value,
     * including negative bytes, falls to the default branch that sets scroll type 1.
     */
    public final byte actionCode;
    public final ComicViewer viewer;
    public final PopupWindow popup;

    public PopupMenuClickListener(final ComicViewer viewer, final PopupWindow popup, final byte actionCode) {
        this.actionCode = actionCode;
        this.viewer = viewer;
        this.popup = popup;
    }

    @Override
    public void onClick(final View v) {
        switch (actionCode) {

            case 0:
                popup.dismiss();
                // Bookmarking goes through the open listener's activity, so with no listener the
                // tap only closes the popup.
                if (null != viewer.openListener)
                    viewer.openListener.activity.addBookmark();
                break;

            case 1: {
                popup.dismiss();
                // Read into a local once so the null check and the getFirstPath call use the same
                // book object.
                final BookFile2 bookFile = viewer.bookFile;
                if (null != bookFile && null != viewer.openListener)
                    viewer.openListener.activity.openBook(bookFile.getFirstPath());
                break;
            }

            case 2: {
                popup.dismiss();
                final ActionController dialogManager = ActionController.getInstance();
                // The viewer's context is cast directly, so this branch throws ClassCastException
                // if the viewer's context is not an Activity.
                final Activity activity = (Activity) viewer.getContext();
                final ErrorListener callback = new ErrorListener(viewer);
                // Called on the controller before the new dialog is built, which is shown by
                // showCenteredDialog at the end of this branch.
                dialogManager.dismissDialog(activity);
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final View root = LayoutInflater.from(activity).inflate(2131492936, null, false);
                // Each lookup first stores its id here, so when a lookup returns null and breaks
                // out, this holds the id of the missing view. For example, a null seek bar leaves
                // the seek bar's id here for the error message.
                int missingId = 2131296396;
                // Bind the dialog's views; a missing one is reported by its resource name
                bind:
                {
                    final LinearLayout switchRow = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                    if (null == switchRow) break bind;
                    missingId = 2131296407;
                    final TextView cancelButton = (TextView) ViewBindings.findChildViewById(root, missingId);
                    if (null == cancelButton) break bind;
                    missingId = 2131296408;
                    final TextView applyButton = (TextView) ViewBindings.findChildViewById(root, missingId);
                    if (null == applyButton) break bind;
                    missingId = 2131296426;
                    final LinearLayout fitHeightButton = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                    if (null == fitHeightButton) break bind;
                    missingId = 2131296515;
                    final LinearLayout fitWidthButton = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                    if (null == fitWidthButton) break bind;
                    missingId = 2131296759;
                    final ImageView previewImage = (ImageView) ViewBindings.findChildViewById(root, missingId);
                    if (null == previewImage) break bind;
                    missingId = 2131296952;
                    final FrameLayout previewFrame = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
                    if (null == previewFrame) break bind;
                    missingId = 2131297018;
                    final AppCompatSeekBar scaleSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(root, missingId);
                    if (null == scaleSeekBar) break bind;
                    missingId = 2131297111;
                    final SwitchCompat scaleSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, missingId);
                    if (null == scaleSwitch) break bind;
                    missingId = 2131297197;
                    final TextView scaleValueText = (TextView) ViewBindings.findChildViewById(root, missingId);
                    if (null == scaleValueText) break bind;
                    missingId = 2131297212;
                    if (null == (TextView) ViewBindings.findChildViewById(root, missingId)) break bind;

                    // The root is cast to LinearLayout only after every child was found, and the
                    // binding takes the root plus ten of the looked-up views.
                    final LinearLayout rootLayout = (LinearLayout) root;
                    final ReaderSettingsDialogBinding binding = new ReaderSettingsDialogBinding(rootLayout, switchRow,
                            cancelButton, applyButton, fitHeightButton, fitWidthButton, previewImage, previewFrame,
                            scaleSeekBar, scaleSwitch, scaleValueText);
                    builder.setView(rootLayout);
                    // The switch, its row and the seek bar further down all share action code 0,
                    // while the width and height buttons use 1 and 2.
                    scaleSwitch.setOnCheckedChangeListener(new ScaleOptionsListener(binding, (byte) 0));
                    switchRow.setOnClickListener(new ScaleOptionsListener(binding, (byte) 0));
                    // The dialog opens on the saved settings, not on the viewer's state. For
                    // example, a stored scale type of HEIGHT selects only the height button and
                    // gives the preview FIT_CENTER, as does any type other than WIDTH.
                    final boolean scaleEnabled = AppSettings.getInstance().useHorizontalBorders;
                    final ScaleType fitMode = AppSettings.getInstance().horizontalScaleType;
                    final int scaleValue = AppSettings.getInstance().horizontalBorders;
                    fitWidthButton.setSelected(fitMode == ScaleType.WIDTH);
                    fitHeightButton.setSelected(fitMode == ScaleType.HEIGHT);
                    scaleSeekBar.setProgress(scaleValue);
                    scaleValueText.setText(String.valueOf(scaleValue));
                    scaleSwitch.setChecked(scaleEnabled);
                    // GONE rather than INVISIBLE, so the hidden seek bar takes no space while the
                    // switch starts unchecked.
                    scaleSeekBar.setVisibility(scaleEnabled ? View.VISIBLE : View.GONE);
                    ActionController.applyPadding(previewFrame, scaleEnabled, scaleValue, fitMode);
                    previewImage.setScaleType(fitMode == ScaleType.WIDTH
                            ? ImageView.ScaleType.CENTER_CROP
                            : ImageView.ScaleType.FIT_CENTER);
                    fitWidthButton.setOnClickListener(new ScaleOptionsListener(binding, (byte) 1));
                    fitHeightButton.setOnClickListener(new ScaleOptionsListener(binding, (byte) 2));
                    scaleSeekBar.setOnSeekBarChangeListener(new ScaleOptionsListener(binding, (byte) 0));
                    cancelButton.setOnClickListener(new DialogClickListener(dialogManager, (byte) 15));
                    applyButton.setOnClickListener(new DispatchingClickListener(dialogManager, binding, callback,
                            (byte) 10));
                    // Returning here skips the failure report below, which is reached only by a
                    // break out of the bind block.
                    dialogManager.showCenteredDialog(activity, builder);
                    return;
                }
                BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                break;
            }

            case 3:
                // Переключаем режим день ночь
                popup.dismiss();
                // The new value negates the stored NIGHT_MODE flag, read with false as default, so
                // with no stored flag this switches to night mode; nothing changes when the viewer
                // has no open listener.
                if (null != viewer.openListener)
                    MainActivity.setNightMode(!AppSettings.getInstance().preferences.getBoolean("NIGHT_MODE", false));
                break;

            case 4:
                popup.dismiss();
                // Scroll type 0 is saved under PREF_READER_SCROLL_TYPE and the book reopened only
                // when the value actually changes; picking the current type just closes the popup.
                if (viewer.scrollType != 0) {
                    viewer.scrollType = 0;
                    AppSettings.getInstance().saveInt(viewer.scrollType, "PREF_READER_SCROLL_TYPE");
                    viewer.openCurrentBook();
                }
                break;

            default:
                popup.dismiss();
                // Mirrors case 4 for scroll type 1.
                if (viewer.scrollType != 1) {
                    viewer.scrollType = 1;
                    AppSettings.getInstance().saveInt(viewer.scrollType, "PREF_READER_SCROLL_TYPE");
                    viewer.openCurrentBook();
                }
                break;
        }
    }

}
