// Stand-in for the folder picker of the io.github.obriza androidfilepicker library (not served
// here). It lists the folders of the current folder (from the arg_start_path extra, else external
// storage); a tap opens one, Up and Back go to the parent, Select returns the current folder as
// RESULT_OK with result_file_path. Back at the top cancels.
package io.github.obriza.androidfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.obriza.androidfilepicker.storage.StorageBean;
import io.github.obriza.androidfilepicker.widget.EmptyRecyclerView;

import java.io.File;
import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

public class FilePickerActivity extends Activity {
    public static final String ARG_START_PATH = "arg_start_path";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private final ArrayList<StorageBean> folders = new ArrayList<>();
    private final FolderAdapter adapter = new FolderAdapter();
    private File current;
    private TextView pathView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afp_activity_file_picker);
        pathView = findViewById(R.id.afp_path);
        EmptyRecyclerView list = findViewById(R.id.afp_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.setEmptyView(findViewById(R.id.afp_empty));
        findViewById(R.id.afp_up).setOnClickListener(v -> goUp());
        findViewById(R.id.afp_select).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, current.getPath()));
            finish();
        });
        String start = getIntent().getStringExtra(ARG_START_PATH);
        open(new File(start != null ? start : Environment.getExternalStorageDirectory().getPath()));
    }

    @Override
    public void onBackPressed() {
        if (!goUp()) {
            super.onBackPressed();
        }
    }

    private boolean goUp() {
        File parent = current.getParentFile();
        if (parent == null) {
            return false;
        }
        open(parent);
        return true;
    }

    private void open(File dir) {
        current = dir;
        pathView.setText(dir.getPath());
        folders.clear();
        File[] dirs = dir.listFiles(File::isDirectory);
        if (dirs != null) {
            for (File f : dirs) {
                StorageBean bean = new StorageBean();
                bean.path = f.getPath();
                bean.name = f.getName();
                bean.isDirectory = true;
                folders.add(bean);
            }
        }
        folders.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        adapter.notifyDataSetChanged();
    }

    private final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StorageBean bean = folders.get(position);
            ((TextView) holder.itemView).setText(bean.name);
            holder.itemView.setOnClickListener(v -> open(new File(bean.path)));
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }
}
