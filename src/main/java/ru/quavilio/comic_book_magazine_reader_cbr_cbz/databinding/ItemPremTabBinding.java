/*
 * Typed holder for the item_prem_tab views: inflate builds the tree and may attach it, and the
 * constructor looks up the icon, text and indicator once so callers read them as fields.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** Views of R.layout.item_prem_tab, the premium-style main tab. */
public final class ItemPremTabBinding {
    public final ConstraintLayout root;
    public final ImageView tabIcon;
    public final TextView tabText;
    public final View vTabIndicator;

    private ItemPremTabBinding(ConstraintLayout root) {
        this.root = root;
        this.tabIcon = root.findViewById(R.id.tabIcon);
        this.tabText = root.findViewById(R.id.tabText);
        this.vTabIndicator = root.findViewById(R.id.vTabIndicator);
    }

    public static ItemPremTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters; inflate returns the layout root, so the cast
        // holds only if that root is a ConstraintLayout. With attachToParent true, parent must not
        // be null.
        View view = inflater.inflate(R.layout.item_prem_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemPremTabBinding((ConstraintLayout) view);
    }
}
