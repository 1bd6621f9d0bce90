/*
 * Single click listener whose tag picks the action applied to the stored target: open the
 * new-collection dialog, start an asynchronous PNG crop, run a Runnable, dismiss a popup and flip
 * night mode, or toggle a row checkbox.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.canhub.cropper.CropImageView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator.CoverCropper;

public final class ClickActionListener implements View.OnClickListener {
    public final byte tag;
    public final Object target;

    /**
     * Fixes tag 3, so a click dismisses this popup and inverts night mode.
     */
    public ClickActionListener(MainActivity activity, PopupWindow popupWindow) {
        this.tag = 3;
        this.target = popupWindow;
    }

    /**
     * The target's type must match what onClick casts it to for that tag, or the click throws
     * ClassCastException.
     */
    public ClickActionListener(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0: {
                ListDisplayModel adapter = (ListDisplayModel) target;
                // Reaches the activity through the model's callback target, which must be a
                // FileCategoryAdapter.
                MainActivity activity = ((FileCategoryAdapter) adapter.callback.target).listener.activity;
                activity.showNewCollectionDialog(null, true);
                break;
            }
            case 1: {
                // Crops at full PNG quality; the crop view delivers the cropped result
                // asynchronously, so nothing is returned here.
                CoverCropper coverCropper = (CoverCropper) target;
                ((CropImageView) coverCropper.binding.cropImageView)
                        .croppedImageAsync(
                                Bitmap.CompressFormat.PNG,
                                100,
                                0,
                                0,
                                CropImageView.RequestSizeOptions.RESIZE_INSIDE,
                                null
                        );
                break;
            }
            case 2: {
                Runnable runnable = (Runnable) target;
                runnable.run();
                break;
            }
            case 3: {
                PopupWindow popupWindow = (PopupWindow) target;
                popupWindow.dismiss();
                // Reads the stored flag, defaulting to false, and applies its opposite.
                boolean currentNightMode = AppSettings.getInstance().preferences.getBoolean("NIGHT_MODE", false);
                MainActivity.setNightMode(!currentNightMode);
                break;
            }
            // Tags other than 0 to 3 expect a CollectionRowBinding and flip its checkbox.
            default: {
                CollectionRowBinding task = (CollectionRowBinding) target;
                CompoundButton checkBox = (CheckBox) task.checkBox;
                checkBox.setChecked(!checkBox.isChecked());
            }
        }
    }
}
