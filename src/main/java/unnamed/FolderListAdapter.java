/*
 * Shows search-history strings as tappable rows. The constructor copies the stored history into
 * items once, and getItemCount and binding read only that copy. Each row reuses the text-row
 * layout with its remove control hidden, and each bind attaches a ClickListener that carries the
 * row's text back to the ConfirmListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** The search history (screen 13), newest first; a tap searches that text again (ClickListener 11). */
public final class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ConfirmListener listener;
    public final ArrayList<String> items;

    public FolderListAdapter(ConfirmListener listener) {
        this.listener = listener;
        // A copy, so later changes to the stored history don't show until a new adapter is made.
        this.items = new ArrayList<>(AppSettings.getInstance().searchHistory);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
        // Hidden once at creation, so rows in this list offer no removal.
        view.findViewById(R.id.row_remove).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String text = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.row_text)).setText(text);
        holder.itemView.setOnClickListener(new ClickListener(listener, text, (byte) 11));
    }
}
