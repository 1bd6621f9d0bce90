/*
 * A plain holder for the page-scale dialog's views. Every field is typed Object, so each user
 * casts a field to the widget type it needs, as ScaleOptionsListener does with View, SwitchCompat,
 * SeekBar, TextView and ImageView. A wrong cast only fails at runtime, with a ClassCastException
 * at the point of use.
 */
package unnamed;

/** Views of the reader's page-scale dialog (layout 0x7f0c0048). */
public final class ReaderSettingsDialogBinding {
    public final Object root;
    public final Object switchRow;
    public final Object cancelButton;
    public final Object applyButton;
    public final Object heightToggle;
    public final Object widthToggle;
    public final Object previewImage;
    public final Object previewFrame;
    public final Object borderSeekBar;
    public final Object borderSwitch;
    public final Object borderValueText;

    /**
     * Because every parameter is an Object, the compiler cannot catch two swapped arguments; the
     * order of the call is the only link between a view and its field.
     */
    public ReaderSettingsDialogBinding(Object root, Object switchRow, Object cancelButton, Object applyButton,
            Object heightToggle, Object widthToggle, Object previewImage, Object previewFrame, Object borderSeekBar,
            Object borderSwitch, Object borderValueText) {
        this.root = root;
        this.switchRow = switchRow;
        this.cancelButton = cancelButton;
        this.applyButton = applyButton;
        this.heightToggle = heightToggle;
        this.widthToggle = widthToggle;
        this.previewImage = previewImage;
        this.previewFrame = previewFrame;
        this.borderSeekBar = borderSeekBar;
        this.borderSwitch = borderSwitch;
        this.borderValueText = borderValueText;
    }
}
