/*
 * Holds the view references of the plan list: three option rows, each with a check mark and a
 * price label, plus the yearly discount label, the subscribe button and two per-week price labels.
 * It only stores what its constructor receives; nothing is looked up or checked for null here, so
 * whoever builds it must pass views that exist.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the premium screen's plan list. */
public final class ReaderInfoBinding {
    public final LinearLayout weeklyOption;
    public final LinearLayout yearlyOption;
    public final LinearLayout lifetimeOption;
    /**
     * One check mark per option row, in the same weekly, yearly, lifetime order as the rows.
     */
    public final ImageView weeklyCheck;
    public final ImageView yearlyCheck;
    public final ImageView lifetimeCheck;
    public final TextView yearlyDiscount;
    public final TextView subscribeButton;
    public final TextView weeklyPrice;
    public final TextView yearlyPrice;
    public final TextView lifetimePrice;
    /**
     * Per-week prices for the yearly and the weekly plan, shown next to their full prices.
     */
    public final TextView yearlyWeeklyPrice;
    public final TextView weeklyWeeklyPrice;

    /**
     * Every TextView parameter has the same type, so swapping two of them still compiles; the
     * argument order is the only link between a label and its field.
     */
    public ReaderInfoBinding(LinearLayout weeklyOption, LinearLayout yearlyOption, LinearLayout lifetimeOption,
            ImageView weeklyCheck, ImageView yearlyCheck, ImageView lifetimeCheck, TextView yearlyDiscount,
            TextView subscribeButton, TextView weeklyPrice, TextView yearlyPrice, TextView lifetimePrice,
            TextView yearlyWeeklyPrice, TextView weeklyWeeklyPrice) {
        this.weeklyOption = weeklyOption;
        this.yearlyOption = yearlyOption;
        this.lifetimeOption = lifetimeOption;
        this.weeklyCheck = weeklyCheck;
        this.yearlyCheck = yearlyCheck;
        this.lifetimeCheck = lifetimeCheck;
        this.yearlyDiscount = yearlyDiscount;
        this.subscribeButton = subscribeButton;
        this.weeklyPrice = weeklyPrice;
        this.yearlyPrice = yearlyPrice;
        this.lifetimePrice = lifetimePrice;
        this.yearlyWeeklyPrice = yearlyWeeklyPrice;
        this.weeklyWeeklyPrice = weeklyWeeklyPrice;
    }
}
