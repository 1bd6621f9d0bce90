package ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.canhub.cropper.CropImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import unnamed.ConfirmListener;

/**
 * Screen 16: crops the picture chosen for one cover slot (position) of a collection. The spinner
 * shows while the picture loads; the cropped result goes to the listener.
 */
public final class CoverCropper extends FrameLayout implements CropImageView.OnCropImageCompleteListener {
    public final Binding binding;
    public int position;
    public int state;
    public ConfirmListener listener;

    public CoverCropper(Context context) {
        this(context, null);
    }

    public CoverCropper(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.cover_cropper, this, false);
        addView(root);
        binding = new Binding(root.findViewById(R.id.crop_image_view), root.findViewById(R.id.crop_progress));
        binding.cropImageView.setOnCropImageCompleteListener(this);
    }

    public final void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        if (listener != null) {
            listener.accept(result);
        }
    }

    /** The crop view and the loading spinner. */
    public static final class Binding {
        public final CropImageView cropImageView;
        public final CircularProgressIndicator progress;

        public Binding(CropImageView cropImageView, CircularProgressIndicator progress) {
            this.cropImageView = cropImageView;
            this.progress = progress;
        }
    }
}
