package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activity base: an AppCompatActivity, so a ViewModelStoreOwner for the views that host models. */
public class BaseActivity extends AppCompatActivity {
}
