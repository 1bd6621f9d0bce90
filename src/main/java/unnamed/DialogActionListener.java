package unnamed;

import android.view.View;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** Confirm buttons of ActionController's dialogs; kind picks the dialog. */
public final class DialogActionListener implements View.OnClickListener {
    public final ActionController controller;
    public final MainActivity activity;
    public final ColorPickerBinding binding;
    public final ValueConsumer listener;
    public final byte kind;

    public DialogActionListener(ActionController controller, MainActivity activity, ColorPickerBinding binding, ValueConsumer listener, byte kind) {
        this.controller = controller;
        this.activity = activity;
        this.binding = binding;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                // The colour picker's Apply: the dialog closes and the wheel's colour is handed on.
                controller.dismissDialog(activity);
                listener.accept(binding.colorWheel.getColor());
        }
    }
}
