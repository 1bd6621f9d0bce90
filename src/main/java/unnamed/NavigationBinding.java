package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/**
 * Holder of several small view bindings. The callers cast the fields to the view types
 * of their layout. Kind 9 is the reader's navigation bar, kind 4 one page of the main category
 * pager; the other shapes are the empty views, the screen headers and the new-collection dialog.
 */
public final class NavigationBinding {
    public Object root;
    public Object child1;
    public Object child2;
    public Object child3;
    public Object child4;
    public Object icon;
    public Object title;
    public Object titleView;
    public Object inputField;
    public Object positiveButton;
    public Object negativeButton;
    public Object controlsRoot;
    public Object previousButton;
    public Object optionsButton;
    public Object donateButton;

    /** Empty view: its root and its action button (may be absent). */
    public NavigationBinding(Object root, Object child1) {
        this.root = root;
        this.child1 = child1;
    }

    /** Screen header. */
    public NavigationBinding(Object root, Object icon, Object title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    /** New-collection dialog. */
    public NavigationBinding(Object root, Object titleView, Object inputField, Object positiveButton, Object negativeButton) {
        this.root = root;
        this.titleView = titleView;
        this.inputField = inputField;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public NavigationBinding(Object a, Object b, Object c, Object d, Object e, byte kind) {
        if (kind == 9) {
            controlsRoot = a;
            previousButton = b;
            optionsButton = c;
            donateButton = d;
            titleView = e;
        } else {
            root = a;
            child1 = b;
            child2 = c;
            child3 = d;
            child4 = e;
        }
    }

    public static NavigationBinding bind(View view) {
        View button = ViewBindings.findChildViewById(view, R.id.empty_button);
        if (button == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.empty_button)));
        }
        return new NavigationBinding(view, button);
    }

    public static NavigationBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_new_collection, null, false);
        return new NavigationBinding(view, view.findViewById(R.id.title_view), view.findViewById(R.id.input_field),
                view.findViewById(R.id.positive_button), view.findViewById(R.id.negative_button));
    }
}
