/*
 * One class serves the dialog's click, switch and seek bar callbacks, and only the click callback
 * depends on kind. Every callback redraws the preview except the kind 0 click, which toggles the
 * switch; that redraw then comes from onCheckedChanged if this listener is registered on the
 * switch. updatePreview reads the current state from the views and not from the callback
 * arguments, so every caller gets the same result for the same widget state.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The page-scale dialog's controls: kind 0 the border switch (its row toggles it) and seek bar,
 * kind 1 the fit-width and kind 2 the fit-height choice. Each change redraws the preview.
 */
public final class ScaleOptionsListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    public final ReaderSettingsDialogBinding binding;
    public final byte kind;

    public ScaleOptionsListener(ReaderSettingsDialogBinding binding, byte kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The row toggles the switch rather than drawing anything itself.
        if (kind == 0) {
            ((SwitchCompat) binding.borderSwitch).toggle();
            return;
        }
        ((View) binding.widthToggle).setSelected(kind == 1);
        ((View) binding.heightToggle).setSelected(kind == 2);
        updatePreview();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ((View) binding.borderSeekBar).setVisibility(checked ? View.VISIBLE : View.GONE);
        updatePreview();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((TextView) binding.borderValueText).setText(String.valueOf(progress));
        updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void updatePreview() {
        // HEIGHT is used whenever the width toggle is not selected, including when neither toggle
        // is selected.
        ScaleType scaleType = ((View) binding.widthToggle).isSelected() ? ScaleType.WIDTH : ScaleType.HEIGHT;
        ActionController.applyPadding((View) binding.previewFrame, ((SwitchCompat) binding.borderSwitch).isChecked(),
                ((SeekBar) binding.borderSeekBar).getProgress(), scaleType);
        ((ImageView) binding.previewImage).setScaleType(scaleType == ScaleType.WIDTH ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }
}
