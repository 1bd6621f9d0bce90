/*
 * Shows the folder paths from the settings' dirFilterList as text rows. Each bound row wires its
 * remove view to a ClickListener carrying the confirm listener, that row's path and code 8.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** The folder list of the scan settings (screen 5); a row's cross takes the folder off (ClickListener 8). */
public final class CoverWorkerList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ConfirmListener listener;
    public final ArrayList<String> items;

    public CoverWorkerList(ConfirmListener listener) {
        this.listener = listener;
        // A copy taken once, so the rows and their count stay fixed until a new adapter is built.
        this.items = new ArrayList<>(AppSettings.getInstance().dirFilterList);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
        // An anonymous subclass, since ViewHolder is abstract; binding looks the views up by id
        // each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.row_text)).setText(path);
        // Set on every bind, so a recycled row's button always carries the path it now shows.
        holder.itemView.findViewById(R.id.row_remove).setOnClickListener(new ClickListener(listener, path, (byte) 8));
    }
}
