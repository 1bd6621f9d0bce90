package io.github.obriza.androidfilepicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.github.obriza.androidfilepicker.ui.FilePickerActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

@RunWith(RobolectricTestRunner.class)
public class FolderPickTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // folders only are listed; an empty folder shows EmptyRecyclerView's empty view; Select returns the folder
    @Test
    public void picksFolder() throws Exception {
        File root = tmp.getRoot();
        new File(root, "b").mkdir();
        File a = new File(root, "a");
        a.mkdir();
        new File(root, "book.cbz").createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePickerActivity.class)
                .putExtra(FilePickerActivity.ARG_START_PATH, root.getPath());
        Activity picker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.afp_list);
        list.measure(0, 0);
        list.layout(0, 0, 320, 400);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("a", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.afp_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        picker.findViewById(R.id.afp_select).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertEquals(a.getPath(), Shadows.shadowOf(picker).getResultIntent().getStringExtra(FilePickerActivity.RESULT_FILE_PATH));
    }
}
