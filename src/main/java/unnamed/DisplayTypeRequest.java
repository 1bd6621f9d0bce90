package unnamed;

import android.graphics.Bitmap;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * Result callbacks of MainActivity's background loaders and the converter's page list; kind
 * picks the case.
 */
public final class DisplayTypeRequest implements ValueConsumer {
    public final MainActivity activity;
    public final byte kind;

    public DisplayTypeRequest(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // The converter's page selection changed: the bar shows the count, and the
                // select-all button shows whether every page is selected.
                PageImageAdapter adapter = (PageImageAdapter) activity.binding.converterPanel.pagesList.getAdapter();
                if (adapter == null) {
                    return;
                }
                int selected = adapter.getSelectedPages().size();
                activity.loadingSearch = selected == adapter.items.size();
                activity.binding.toolbar.converterRunButton.setImageResource(activity.loadingSearch ? R.drawable.ic_select_all_enabled : R.drawable.ic_select_all);
                activity.binding.toolbar.subtitleView.setText(activity.getString(R.string.label_page_selected, selected));
                return;
            }
            case 1:
                // The premium screen picture.
                activity.binding.premium.background.setImageBitmap((Bitmap) value);
                return;
            case 6:
                // The custom background, decoded at screen size.
                activity.binding.background.imageView.setImageBitmap((Bitmap) value);
                return;
            default:
                // The custom background's thumbnail in the background picker.
                activity.binding.readerOptions.backgroundCustom.setImageBitmap((Bitmap) value);
        }
    }
}
