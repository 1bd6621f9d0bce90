/*
 * Gathers unrelated static helpers: null, argument and thread checks; Android view, color, theme,
 * keyboard and edge-effect utilities; a bounded system-property parser; a probe over the leading
 * size-and-type box headers of a stream; and small numeric routines. The shared mutable state is
 * appContext and cachedUiMode, which getUiMode reads, and appContext has to be assigned before a
 * mode can be computed. Null and argument checks fail through BindingErrors, checkThread and the
 * property parser throw IllegalStateException, and the two main-thread checks only log.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EdgeEffect;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.EnumSet;
import java.util.WeakHashMap;

public abstract class Preconditions {

    public static Context appContext;
    /**
     * Zero means not yet computed; volatile lets the unlocked read in getUiMode see a value stored
     * under the lock by another thread.
     */
    public static volatile int cachedUiMode;
    public static final TaggedCallback CALLBACK = new TaggedCallback((byte) 6);
    public static final byte[] EMPTY_DATA = {};
    public static final byte[] EMPTY_KEY = {};
    public static final byte[] EMPTY_VALUE = {};
    public static final byte[] EMPTY_HEADER = {};
    public static final byte[] EMPTY_BODY = {};
    public static final byte[] EMPTY_TAG = {};
    public static final byte[] EMPTY_PAYLOAD = {};
    public static final int[] MODEL_BRANDS = {};
    public static final TaggedAction ACTION = new TaggedAction((byte) 0);
    public static final TaggedAction ALTERNATE_ACTION = new TaggedAction((byte) 26);
    public static final TaggedHandler HANDLER = new TaggedHandler((byte) 20);

    // Converts seconds since 1904-01-01 into a Date.
    public static Date mp4TimeToDate(long value) {
        // The result is in milliseconds since the Unix epoch, so value 2082844800 gives new
        // Date(0).
        return new Date(((value + -2082844800L) * 1000L));
    }

    // Copies source into target where select is 1, leaves target unchanged where it is 0.
    public static void selectBits(long[] target, long[] source, int select) {
        // Only indices 0 to 9 are touched. select must be 0 or 1: -select is then all zero or all
        // one bits, so target[i] becomes base or (int) source[i] without a branch; base 5, source
        // 9, select 1 gives 5 ^ 12 = 9.
        for (int i = 0; i < 10; i++) {
            int base = (int) target[i];
            int diff = ((int) source[i] ^ base);
            target[i] = (base ^ (diff & -select));
        }
    }

    public static void checkNotNullElements(Object[] elements, int count) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                // The builder is sized for the digits of i plus the nine characters of "at index
                // "; the return stops the scan at the first null among the first count elements.
                BindingErrors.throwError(StringFormatter.appendLabeled(new StringBuilder(String.valueOf(i).length() + 9), "at index ", i));
                return;
            }
        }
    }

    public static int getUiMode() {
        int mode;
        // The unlocked test skips the lock once a mode is cached, and the test is repeated under
        // the lock so a thread that waited does not compute it again.
        if (cachedUiMode == 0 && appContext != null) {
            synchronized ((Object) Preconditions.class) {
                if (appContext != null && cachedUiMode == 0) {
                    try {
                        // The low four bits are Configuration's UI mode type: type 1 (normal) maps
                        // to 2, type 4 (television) to 1, and any other type to 3.
                        switch (appContext.getResources().getConfiguration().uiMode & 15) {
                            case 1: {
                                mode = 2;
                                break;
                            }
                            case 4: {
                                mode = 1;
                                break;
                            }
                            default: {
                                mode = 3;
                            }
                        }
                        cachedUiMode = mode;
                    } catch (RuntimeException re) {
                        // Ignored; the default mode is returned.
                    }
                }
            }
        }
        // If appContext is null or reading the configuration threw, the cache stays 0 and 3 is
        // returned, so a later call tries again.
        return cachedUiMode != 0 ? cachedUiMode : 3;
    }

    /**
     * Indices 0 to 4 map to one more than themselves; anything else, including negatives and 5,
     * maps to 0.
     */
    public static int remapIndex(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Math.getExponent gives 1024 only for NaN and infinities, so only those are rejected; zero
     * and subnormals, reported with exponent -1023, pass.
     */
    public static boolean isNormal(double value) {
        return Math.getExponent(value) <= 1023;
    }

    /**
     * Reads box headers from the reader's position, each a 32-bit size and type with an optional
     * 64-bit size, within a byte budget that some container types widen. It returns a BoxHeader
     * for an impossible size, and a SampleTable when a brand box has no recognized brand. If no
     * recognized type or brand was seen, it returns EmptyResult.INSTANCE. Otherwise it returns
     * MATCH or MISMATCH when acceptableProfile differs from resultIfHasNoMoov, and null when they
     * agree.
     */
    public static ExtractorOutput parseMp4Box(DataReader reader, boolean resultIfHasNoMoov) throws IOException {
        long length = reader.length();
        // The budget is the stream length when known and at most 4096, else 4096: length 1000
        // gives 1000, while length -1 (unknown) or 10000 gives 4096.
        long bytesToSearch = length != -1L && length <= 4096L ? length : 4096L;
        ByteBuffer2 atomData = new ByteBuffer2(64);
        int searchLimit = (int) bytesToSearch;
        boolean acceptableProfile = false;
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        while (true) {
            search: {
                if (bytesSearched < searchLimit) {
                    atomData.reserve(8);
                    // A false result, the input ending before a full header, leaves the loop at
                    // once with acceptableProfile false.
                    if (!reader.readFullyOrEnd(atomData.data, 0, 8, true)) {
                        break;
                    }
                    long atomSize = atomData.readUnsignedInt();
                    int atomType = atomData.readInt();
                    int headerSize;
                    // Size 1 means the real size is a 64-bit value in the next eight bytes; the
                    // limit is set to 16 so readLong reads bytes 8 to 15, and the header counts as
                    // 16 bytes.
                    if (atomSize == 1L) {
                        reader.readFully(atomData.data, 8, 8);
                        headerSize = 16;
                        atomData.setLimit(16);
                        atomSize = atomData.readLong();
                    } else {
                        // Size 0 means the box runs to the end of the stream: with length 500 and
                        // position 108 after the header, the size becomes 400. With an unknown
                        // length the size stays 0 and the check below treats it as too small.
                        if (atomSize == 0L) {
                            long endPosition = reader.length();
                            if (endPosition != -1L) {
                                atomSize = endPosition - reader.getPosition() + 8L;
                            }
                        }
                        headerSize = 8;
                    }
                    long headerLength = headerSize;
                    // A size below the header length is returned as a BoxHeader, except that one
                    // type with an 8-byte header is read as an empty box of size 8.
                    if (atomSize < headerLength) {
                        if (atomType == 1718773093 && headerSize == 8) {
                            atomSize = 8L;
                        } else {
                            return new BoxHeader(atomType, atomSize, headerSize);
                        }
                    }
                    bytesSearched += headerSize;
                    // These containers extend the range that is searched.
                    if (atomType == 1836019574 || atomType == 1970628964) {
                        // These types widen the budget by their full size, capped at the known
                        // length. The first type continues straight into its children without
                        // skipping its body, while the second goes on to the checks below.
                        searchLimit += (int) atomSize;
                        if (length != -1L && searchLimit > length) {
                            searchLimit = (int) length;
                        }
                        if (atomType == 1836019574) {
                            acceptableProfile = false;
                            continue;
                        }
                    }
                    if (atomType == 1953653099 || atomType == 1835297121 || atomType == 1835626086) {
                        acceptableProfile = false;
                        continue;
                    }
                    // Only these types end the scan with acceptableProfile true; every other way
                    // out of the loop leaves it false.
                    if (atomType == 1836019558 || atomType == 1836475768) {
                        acceptableProfile = true;
                        break;
                    }
                    foundGoodFileType |= atomType == 1835295092;
                    // This type above 1,000,000 bytes ends the scan through the labeled break, as
                    // does any body reaching past the budget below.
                    if (atomType == 1937007212 && atomSize > 1000000L) {
                        break search;
                    }
                    if (bytesSearched + atomSize - headerLength < searchLimit) {
                        int atomDataSize = (int) (atomSize - headerLength);
                        bytesSearched += atomDataSize;
                        if (atomType == 1718909296) {
                            if (atomDataSize < 8) {
                                return new BoxHeader(1718909296, atomDataSize, 8);
                            }
                            atomData.reserve(atomDataSize);
                            reader.readFully(atomData.data, 0, atomDataSize);
                            int brand = atomData.readInt();
                            int[] modelBrands = MODEL_BRANDS;
                            boolean hasModelBrandFound = false;
                            // A brand is recognized when its top 24 bits equal the fixed value or
                            // it equals an entry of MODEL_BRANDS.
                            if (brand >>> 8 == 3368816) {
                                hasModelBrandFound = true;
                            } else {
                                for (int index = 0; index < modelBrands.length; index++) {
                                    if (modelBrands[index] == brand) {
                                        hasModelBrandFound = true;
                                        break;
                                    }
                                }
                            }
                            foundGoodFileType |= hasModelBrandFound;
                            atomData.skipPadding(4);
                            // The rest of the body is read as 4-byte compatible brands, so a
                            // 24-byte body gives 4 of them after the 8 bytes already consumed.
                            int compatibleBrands = atomData.readRemaining() / 4;
                            int[] brands;
                            // Compatible brands are collected only while none has been recognized,
                            // and the loop stops at the first recognized one, leaving later slots
                            // zero.
                            if (!foundGoodFileType && compatibleBrands > 0) {
                                brands = new int[compatibleBrands];
                                for (int index = 0; index < compatibleBrands; index++) {
                                    int compatibleBrand = atomData.readInt();
                                    brands[index] = compatibleBrand;
                                    boolean hasSpecialModelBrandFound = false;
                                    if (compatibleBrand >>> 8 == 3368816) {
                                        hasSpecialModelBrandFound = true;
                                    } else {
                                        for (int j = 0; j < modelBrands.length; j++) {
                                            if (modelBrands[j] == compatibleBrand) {
                                                hasSpecialModelBrandFound = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (hasSpecialModelBrandFound) {
                                        foundGoodFileType = true;
                                        break;
                                    }
                                }
                            } else {
                                brands = null;
                            }
                            // With no recognized brand the major brand and list are returned at
                            // once; the list is null when the body held no compatible brands.
                            if (!foundGoodFileType) {
                                return new SampleTable(brand, brands, (byte) 5);
                            }
                        } else if (atomDataSize != 0) {
                            reader.skip(atomDataSize);
                        }
                        acceptableProfile = false;
                        continue;
                    }
                }
            }
            acceptableProfile = false;
            break;
        }
        if (!foundGoodFileType) {
            return EmptyResult.INSTANCE;
        }
        if (resultIfHasNoMoov != acceptableProfile) {
            if (acceptableProfile) {
                return ParseResult.MATCH;
            }
            return ParseResult.MISMATCH;
        }
        return null;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            BindingErrors.throwGeneric();
        }
    }

    /**
     * Compares the current thread's Looper with the handler's; a thread without a Looper is named
     * "null current looper" in the message.
     */
    public static void checkThread(Handler handler) {
        Looper currentLooper = Looper.myLooper();
        if (currentLooper != handler.getLooper()) {
            String currentThreadName;
            if (currentLooper != null) {
                currentThreadName = currentLooper.getThread().getName();
            } else {
                currentThreadName = "null current looper";
            }
            String threadName = handler.getLooper().getThread().getName();
            // The capacity adds 35 for the two fixed pieces, "Must be called on " (18 characters)
            // and " thread, but got " (17), plus 1 for the final period.
            StringBuilder sb = new StringBuilder(String.valueOf(threadName).length() + 35 + String.valueOf(currentThreadName).length() + 1);
            StringFormatter.appendThreadMessage(sb, "Must be called on ", threadName, " thread, but got ", currentThreadName);
            sb.append(".");
            throw new IllegalStateException(sb.toString());
        }
    }

    /**
     * The existing params, or new TableRow params if none, are copied into new LinearLayout
     * params; height comes before width in the arguments.
     */
    public static void setLayoutSize(View view, int height, int width) {
        ViewGroup.LayoutParams current = view.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                current == null ? new TableRow.LayoutParams() : current);
        layoutParams.height = height;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    public static void checkNotNullWithMessage(Object obj, String errorMessage) {
        if (obj == null) {
            BindingErrors.throwError(errorMessage);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            BindingErrors.throwError("null reference");
        }
    }

    public static void checkNotMainThread(String str) {
        Object obj = Looper.getMainLooper();
        boolean z = obj == Looper.myLooper();

        if (z) {
            Logger.warn(str);
        }
    }

    /**
     * setLayoutSize first sets wrap_content (-2) both ways, then those params are copied into
     * MarginLayoutParams so a bottom margin can be set.
     */
    public static TextView createTextView(Context ctx, String text, int textAppearanceResId, int textColor, float marginBottomDp, String tag) {
        TextView textView = new TextView(ctx);
        textView.setTag(tag);
        setLayoutSize(textView, -2, -2);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = layoutParams == null ? new TableRow.LayoutParams() : layoutParams;
        ViewGroup.MarginLayoutParams layoutParams3 = new ViewGroup.MarginLayoutParams(layoutParams2);
        // Unit 1 is dip, so 8 dp on a density-2 screen gives 16 px; the int cast drops fractions.
        layoutParams3.bottomMargin = (int) TypedValue.applyDimension(1, marginBottomDp, textView.getResources().getDisplayMetrics());
        textView.setLayoutParams(layoutParams3);

        textView.setTextAppearance(ctx, textAppearanceResId);

        textView.setTextColor(textColor);
        textView.setText(text);
        return textView;
    }

    /**
     * Warns through Logger when called off the main thread and never throws; checkNotMainThread is
     * its inverse.
     */
    public static void checkMainThread(String str) {
        Object obj = Looper.getMainLooper();
        boolean z = obj == Looper.myLooper();

        if (!z) {
            Logger.warn(str);
        }
    }

    /**
     * Scales the existing alpha by i2/255 with integer division: alpha 200 and i2 128 give 25600 /
     * 255 = 100.
     */
    public static int withAlpha(int i, int i2) {
        return ColorMath.setAlpha(i, ((Color.alpha(i) * i2) / 255));
    }

    /**
     * An attribute that does not resolve is an error naming the view class and attribute; a
     * resource reference is looked up as a color, and an inline value is returned as raw data.
     */
    public static int resolveThemeColor(View view, int i) {
        Context context = view.getContext();
        Context context2 = view.getContext();
        String name = view.getClass().getCanonicalName();
        TypedValue value = ThemeAttributes.resolve(context2.getTheme(), i);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    name, context2.getResources().getResourceName(i)));
        }
        int resourceId = value.resourceId;
        if (resourceId != 0) {
            return context.getColor(resourceId);
        }
        return value.data;
    }

    /**
     * Same resolution as resolveThemeColor, but an unresolved attribute falls back to color
     * instead of throwing.
     */
    public static int resolveColorAttr(Context context, int i, int color) {
        Resources.Theme theme = context.getTheme();
        TypedValue resolveThemeAttribute = ThemeAttributes.resolve(theme, i);
        Integer valueOf = resolveThemeAttribute != null ? Integer.valueOf(resolveThemeAttribute.resourceId != 0 ? context.getColor(resolveThemeAttribute.resourceId) : resolveThemeAttribute.data) : null;
        return valueOf != null ? valueOf.intValue() : color;
    }

    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectSupport.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    public static Drawable getDrawable(Context context, int i) {
        return DrawableManager.getInstance().loadDrawable(context, i);
    }

    public static final int getScreenHeight() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static final int getScreenWidth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Records the current margins and hands them, with the padding amount and side set, to an
     * insets listener; mode 0 marks margins and 1, in applyPadding, marks padding. The view's
     * params must be MarginLayoutParams or the cast or field reads throw.
     */
    public static final void applyMargins(View v, final int verticalPadding, final EnumSet enumSet) {
        final int initialLeftMargin;
        final int initialRightMargin;
        final int initialTopMargin;
        final int initialBottomMargin;

        ViewGroup.LayoutParams params = v.getLayoutParams();
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        initialLeftMargin = layoutParams.leftMargin;
        initialTopMargin = layoutParams.topMargin;
        initialRightMargin = layoutParams.rightMargin;
        initialBottomMargin = layoutParams.bottomMargin;
        PaddingParams paddingParams = new PaddingParams(verticalPadding, enumSet, initialLeftMargin, initialTopMargin,
                initialRightMargin, initialBottomMargin, (byte) 0);
        WeakHashMap views = ViewRegistry.views;
        InsetsSupport.setApplyListener(v, paddingParams);
    }

    public static final void applyPadding(View v, final int verticalPadding, final EnumSet enumSet) {
        final int initialLeftPadding = v.getPaddingLeft();
        final int initialTopPadding = v.getPaddingTop();
        final int initialRightPadding = v.getPaddingRight();
        final int initialBottomPadding = v.getPaddingBottom();
        PaddingParams paddingParams = new PaddingParams(verticalPadding, enumSet, initialLeftPadding, initialTopPadding,
                initialRightPadding, initialBottomPadding, (byte) 1);
        WeakHashMap views = ViewRegistry.views;
        InsetsSupport.setApplyListener(v, paddingParams);
    }

    /**
     * The color's alpha is scaled and rounded before compositing over background: alpha 255 and
     * 0.5 give 128.
     */
    public static int blendColors(int background, float alpha, int color) {
        return ColorMath.composite(ColorMath.setAlpha(color, Math.round(((float) Color.alpha(color)) * alpha)), background);
    }

    /**
     * Before API 31 onPull is applied and the requested distance f is returned unchanged.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectSupport.onPullDistance(edgeEffect, f, f2);
        }
        edgeEffect.onPull(f, f2);
        return f;
    }

    public static final void showKeyboard(View view) {
        Object systemService = view.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager
                ? (InputMethodManager) systemService : null;
        if (inputMethodManager == null) {
            return;
        }
        // From API 33 no flag is passed; earlier versions pass 2, InputMethodManager.SHOW_FORCED.
        if (Build.VERSION.SDK_INT >= 33) {
            inputMethodManager.showSoftInput(view, 0);
        } else {
            inputMethodManager.showSoftInput(view, 2);
        }
    }

    /**
     * Returns defaultValue when the property is unset or unreadable. Otherwise it requires a
     * signed decimal long within minValue..maxValue, and throws IllegalStateException for text
     * that does not parse or a value out of range.
     */
    public static final long getSystemLongProperty(String key, long defaultValue, long minValue, long maxValue) {
        int defaults = SystemPropertyDefaults.value;
        String systemProp = null;
        try {
            systemProp = System.getProperty(key);
        } catch (SecurityException e) {
            // Treated like an unset property.
        }
        if (systemProp == null) {
            return defaultValue;
        }
        int length = systemProp.length();
        Long l;
        parsing: {
            invalid: {
                if (length != 0) {
                    int i = 0;
                    char charAt = systemProp.charAt(0);
                    long limit = -9223372036854775807L;
                    boolean negative;
                    // A first character below '0' must be a sign followed by more text; '+' clears
                    // negative, and '-' keeps it and lowers the limit to Long.MIN_VALUE. Other
                    // non-digits fail in the digit check, and an empty value fails at once.
                    if (charAt < '0') {
                        negative = true;
                        if (length == 1) {
                            break invalid;
                        }
                        if (charAt == '+') {
                            negative = false;
                            i = 1;
                        } else if (charAt == '-') {
                            limit = Long.MIN_VALUE;
                            i = 1;
                        } else {
                            break invalid;
                        }
                    } else {
                        negative = false;
                    }
                    // Accumulates the negated value to cover Long.MIN_VALUE without overflow.
                    long j = 0L;
                    long limitBeforeMul = -256204778801521550L;
                    while (i < length) {
                        int digit = Character.digit((int) systemProp.charAt(i), 10);
                        if (digit < 0) {
                            break invalid;
                        }
                        // Once j drops below the first bound, the bound is narrowed once to limit
                        // / 10; a j still below that would overflow when multiplied by 10.
                        if (j < limitBeforeMul) {
                            if (limitBeforeMul != -256204778801521550L) {
                                break invalid;
                            }
                            limitBeforeMul = limit / 10L;
                            if (j < limitBeforeMul) {
                                break invalid;
                            }
                        }
                        long multiplied = j * 10L;
                        long digitValue = digit;
                        // Subtracting the digit must not pass limit, so "9223372036854775808"
                        // fails while "-9223372036854775808" parses.
                        if (multiplied < limit + digitValue) {
                            break invalid;
                        }
                        j = multiplied - digitValue;
                        i++;
                    }
                    // Digits are gathered as a negative number: "-12" keeps j = -12, while "+7" or
                    // "7" flips -7 to 7.
                    l = negative ? j : -j;
                    break parsing;
                }
            }
            l = null;
        }
        if (l == null) {
            throw new IllegalStateException(("System property '" + key + "' has unrecognized value '" + systemProp + "'").toString());
        }
        long longVal = l;
        if (minValue <= longVal && longVal <= maxValue) {
            return longVal;
        }
        StringBuilder builder = new StringBuilder("System property '");
        builder.append(key);
        builder.append("' should be in range ");
        builder.append(minValue);
        TextBuilders.appendWithLong(builder, "..", maxValue, ", but is '");
        throw new IllegalStateException(builder.append(longVal).append('\'').toString());
    }

    public static final void hideKeyboard(View view) {
        Object systemService = view.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager
                ? (InputMethodManager) systemService : null;

        if (!(inputMethodManager != null)) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    public static int getSystemIntProperty(int i, String key, int i3) {
        // Bit 8 of i3 raises the upper bound from 2097150 to Integer.MAX_VALUE; the lower bound is
        // 1 and i is the default, so the int cast keeps the value.
        boolean isStrict = (i3 & 8) != 0;
        int i4 = 1;
        return (int) getSystemLongProperty(key, i, i4, isStrict ? Integer.MAX_VALUE : 2097150);
    }

    public static final boolean isImageFile(String name) {
        return StringMatching.endsWith(name, ".jpg", true) || StringMatching.endsWith(name, ".jpeg", true)
                || StringMatching.endsWith(name, ".gif", true) || StringMatching.endsWith(name, ".png", true)
                || StringMatching.endsWith(name, "", true);
    }

    // Spreads the bits of a hash code.
    public static int smear(int hashCode) {
        // Both multiplies run in long and are cut to their low 32 bits by the int casts.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    /**
     * The mask keeps the 52 stored fraction bits. For exponent -1023 (zero or subnormal) they are
     * shifted left by one; otherwise the implicit bit 2^52 is added, so 1.0 gives
     * 4503599627370496.
     */
    public static long toSignificand(double d) {
        Assertions.checkArgument("not a normal value", isNormal(d));
        int iExponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d) & 4503599627370495L;
        return iExponent == -1023 ? bits << 1 : bits | 4503599627370496L;
    }

}
