package ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.canhub.cropper.CropImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import unnamed.BookFiles;
import unnamed.ClickActionListener;
import unnamed.ConfirmListener;

/**
 * Screen 16: crops the picture chosen for one cover slot (position) of a collection. The spinner
 * shows while the picture loads; the save button crops (ClickActionListener 1), the crop is written
 * as the collection's cover PNG and then goes to the listener.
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
        root.findViewById(R.id.crop_save).setOnClickListener(new ClickActionListener(this, (byte) 1));
    }

    public final void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        Bitmap bitmap = result.getBitmap();
        if (bitmap == null) {
            return;
        }
        File file = BookFiles.getCoverFile(getContext(), "collection_" + position);
        App.bookLoader.executorHolder.executor.execute(() -> {
            // PNG is lossless, so the quality of 100 has no effect.
            file.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (IOException e) {
                file.delete();
            }
            App.bookLoader.handlerHolder.handler.post(() -> {
                if (listener != null) {
                    listener.accept(result);
                }
            });
        });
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
