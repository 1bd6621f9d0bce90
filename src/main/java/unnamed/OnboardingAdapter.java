/*
 * Supplies the onboarding pager with one page per entry of three parallel resource arrays. Each
 * page is inflated from onboarding_page. When bound, it takes its image, title and text from the
 * arrays at its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * The three first-run pages of the onboarding pager (mode 8); the dots and the close button
 * around the pager belong to the activity.
 */
public final class OnboardingAdapter extends RecyclerView.Adapter<OnboardingAdapter.PageHolder> {
    /**
     * The arrays must keep the same length and matching order: position indexes all three, but
     * only IMAGES sets the count.
     */
    private static final int[] IMAGES = {R.drawable.onboarding_1, R.drawable.onboarding_2, R.drawable.onboarding_3};
    private static final int[] TITLES = {R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3};
    private static final int[] TEXTS = {R.string.onboarding_text_1, R.string.onboarding_text_2, R.string.onboarding_text_3};

    public final MainActivity activity;

    public OnboardingAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving RecyclerView to add the view itself.
        return new PageHolder(LayoutInflater.from(activity).inflate(R.layout.onboarding_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // Positions run from 0 to 2; if TITLES or TEXTS were shorter than IMAGES, this would throw
        // ArrayIndexOutOfBoundsException.
        holder.image.setImageResource(IMAGES[position]);
        holder.title.setText(TITLES[position]);
        holder.text.setText(TEXTS[position]);
    }

    @Override
    public int getItemCount() {
        // The three images give a count of 3, so the pager shows exactly three pages.
        return IMAGES.length;
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView text;

        /**
         * The child views are looked up once per holder and reused each time the holder is bound.
         */
        PageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.onboarding_image);
            title = view.findViewById(R.id.onboarding_title);
            text = view.findViewById(R.id.onboarding_text);
        }
    }
}
