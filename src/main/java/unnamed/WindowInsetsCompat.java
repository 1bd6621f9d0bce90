/*
 * Wraps window insets in an implementation picked from Build.VERSION.SDK_INT, so callers read and
 * rebuild insets through one class regardless of version. Equality and hashing defer to that
 * implementation. toWindowInsetsCompat also feeds it the root insets, root view and system UI
 * visibility of an attached view, and inset builds a replacement through a builder matched to the
 * SDK level. subtractInsets is a standalone helper for shrinking an Insets value.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    /**
     * Chosen once in the static block below by SDK level: 34 and up, 30 to 33, or older.
     */
    public static WindowInsetsCompat CONSUMED;
    public final WindowInsetsImplBase impl;

    @Override
    public final boolean equals(Object o) {

        // The same object is equal; otherwise another WindowInsetsCompat is equal when the
        // implementations are, with null matching null.
        if (this != o) {
            if (!(o instanceof WindowInsetsCompat)) {
                return false;
            }
            WindowInsetsImplBase windowInsetsImplBase = this.impl;
            WindowInsetsImplBase windowInsetsImplBase2 = ((WindowInsetsCompat) o).impl;
            if (!Objects.equals(windowInsetsImplBase, windowInsetsImplBase2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        WindowInsetsImplBase windowInsetsImplBase = this.impl;
        // A null implementation hashes to 0, consistent with Objects.equals treating two nulls as
        // equal.
        if (windowInsetsImplBase == null) {
            return 0;
        }
        return windowInsetsImplBase.hashCode();
    }

    /**
     * Each side shrinks by its amount and is clamped at 0; negative amounts grow it. For
     * (10,20,30,40) minus (5,25,0,0) the result is (5,0,30,40).
     */
    public static Insets subtractInsets(Insets insets, int i, int i2, int i3, int i4) {
        int max = Math.max(0, insets.left - i);
        int max2 = Math.max(0, insets.top - i2);
        int max3 = Math.max(0, insets.right - i3);
        int max4 = Math.max(0, insets.bottom - i4);
        // When nothing changed, the same Insets object is returned rather than a new one.
        if (max == insets.left && max2 == insets.top && max3 == insets.right && max4 == insets.bottom) {
            return insets;
        }
        return Insets.of(max, max2, max3, max4);
    }

    static {
        if (Build.VERSION.SDK_INT >= 34) {
            CONSUMED = WindowInsetsImpl34.INSTANCE;
        } else if (Build.VERSION.SDK_INT >= 30) {
            CONSUMED = WindowInsetsImpl30.INSTANCE;
        } else {
            CONSUMED = WindowInsetsImplBase.DEFAULT;
        }
    }

    public final WindowInsetsCompat inset(int i, int i2, int i3, int i4) {
        InsetsBuilder builder;
        // The builder is constructed from this object, and its system window insets are replaced,
        // not reduced, by the four values.
        if (Build.VERSION.SDK_INT >= 36) {
            builder = new InsetsBuilder36(this);
        } else if (Build.VERSION.SDK_INT >= 35) {
            builder = new InsetsBuilder35(this);
        } else if (Build.VERSION.SDK_INT >= 34) {
            builder = new InsetsBuilder34(this);
        } else if (Build.VERSION.SDK_INT >= 31) {
            builder = new InsetsBuilder31(this);
        } else if (Build.VERSION.SDK_INT >= 30) {
            builder = new InsetsBuilder30(this);
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new PlatformInsetsBuilder(this);
        } else {
            builder = new LegacyInsetsBuilder(this);
        }

        builder.setSystemWindowInsets(Insets.of(i, i2, i3, i4));
        return builder.build();
    }

    public WindowInsetsCompat() {
        this.impl = new WindowInsetsImplBase(this);
    }


    /**
     * The platform insets go to the implementation for the running SDK level, from 35 and up down
     * to below 28.
     */
    public WindowInsetsCompat(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.impl = new BoundingRectsInsets(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 34) {
            this.impl = new WindowInsetsImpl34(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 31) {
            this.impl = new InsetsWrapper(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new WindowInsetsImpl30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.impl = new WindowInsetsImpl29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new WindowInsetsImpl28(this, windowInsets);
        } else {
            this.impl = new WindowInsetsImplPre28(this, windowInsets);
        }
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        // Null insets throw NullPointerException; a null or detached view gets back just the
        // wrapped insets.
        WindowInsetsCompat insetsCompat = new WindowInsetsCompat((WindowInsets) Objects.requireNonNull(insets));
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap viewMap = ViewCompat.viewMap;

            // Root insets, root view, setup and system UI visibility are applied in this order,
            // and only for an attached view.
            WindowInsetsCompat rootWindowInsets = ViewUtils.getRootInsets(view);

            WindowInsetsImplBase windowInsetsImplBase = insetsCompat.impl;

            windowInsetsImplBase.setRootInsets(rootWindowInsets);

            View rootView = view.getRootView();

            windowInsetsImplBase.attachRootView(rootView);

            windowInsetsImplBase.setupView(rootView);

            windowInsetsImplBase.ensureSetup();

            int currentSystemUiVisibility = view.getWindowSystemUiVisibility();

            windowInsetsImplBase.setSystemUiVisibility(currentSystemUiVisibility);
        }
        return insetsCompat;
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsImplBase windowInsetsImplBase = this.impl;
        // Only implementations that are WindowInsetsImplWrapped hand back platform insets; the
        // others give null.
        if (windowInsetsImplBase instanceof WindowInsetsImplWrapped) {
            return ((WindowInsetsImplWrapped) windowInsetsImplBase).windowInsets;
        }
        return null;
    }

    /**
     * Each getter reads one side of the implementation's getInsets().
     */
    public final int getTop() {
        return this.impl.getInsets().top;
    }

    public final int getLeft() {
        return this.impl.getInsets().left;
    }

    public final int getRight() {
        return this.impl.getInsets().right;
    }

    public final int getBottom() {
        return this.impl.getInsets().bottom;
    }
}
