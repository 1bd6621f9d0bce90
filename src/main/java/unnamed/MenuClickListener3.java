/*
 * Turns a click into one main-screen action picked by the byte code given at construction, each
 * acting on the MainActivity it holds. Most codes forward straight to an activity method (sort
 * mode, app icon, link opening, navigation) or to an ActionController info dialog. A few build UI
 * on the spot: a popup under the toolbar sort button, an expandable details panel, a toggle dialog
 * and a color picker dialog. Dialog-building codes look up each required child of the inflated
 * layout in turn and hand the first missing ID to BindingErrors.fail. Code 14 turns the activity's
 * selected premium variant into a purchase SKU, then picks between a debug grant, a subscription
 * switch and a plain purchase.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Iterator;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ColorSliderView;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ColorWheelView;

public final class MenuClickListener3 implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; any value outside 0 to 28 falls to the default and
     * resets the background image.
     */
    public final byte action;
    /**
     * Every branch reads from or calls into this activity, which is fixed at construction.
     */
    public final MainActivity activity;

    public MenuClickListener3(MainActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = MainActivity.SCREEN_MODE;
        switch (this.action) {
            case 0:
                MainActivity activity = this.activity;
                // No popup is built for an activity that is already finishing.
                if (activity.isFinishing()) {
                    return;
                }
                MainBinding binding = activity.binding;
                // Inflated without a parent, so the root is a detached ScrollView that the popup
                // window itself will host.
                View inflate = activity.getLayoutInflater().inflate(2131493055, null, false);
                // Kept apart from the lookup so the failure message below can name the resource
                // that was not found.
                int missingId = 2131296452;

                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296452);
                if (linearLayout != null) {
                    ScrollView scrollView = (ScrollView) inflate;
                    // The popup is anchored to the toolbar's sort button, and the returned window
                    // is passed to the row's listener (action 6), so that listener receives the
                    // very window shown here.
                    PopupWindow popupWindow = PopupHelper.showPopup((ImageView) binding.toolbar.sortButton, scrollView, false);
                    linearLayout.setOnClickListener(new MenuClickListener(activity, popupWindow, (byte) 6));
                    return;
                }
                // Reached only when the required row is absent; the resource name is resolved
                // through the inflated view's resources.
                BindingErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                return;
            case 1:
                MainActivity mainActivity = this.activity;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so an open panel is collapsed
                // and a closed one expanded; the two labels swap and the arrow icon changes in
                // both directions.
                if (((LinearLayout) mainActivity.binding.bookDetail.detailsLayout).getVisibility() == 0) {
                    ((LinearLayout) mainActivity.binding.bookDetail.detailsLayout).setVisibility(8);
                    ((TextView) mainActivity.binding.bookDetail.collapseLabel).setVisibility(8);
                    ((TextView) mainActivity.binding.bookDetail.expandLabel).setVisibility(0);
                    ((ImageView) mainActivity.binding.bookDetail.expandIcon).setImageDrawable(ResourcesCompat.getDrawable(mainActivity.getResources(), 2131165515, mainActivity.getTheme()));
                    return;
                }
                ((LinearLayout) mainActivity.binding.bookDetail.detailsLayout).setVisibility(0);
                ((TextView) mainActivity.binding.bookDetail.collapseLabel).setVisibility(0);
                ((TextView) mainActivity.binding.bookDetail.expandLabel).setVisibility(8);
                ((ImageView) mainActivity.binding.bookDetail.expandIcon).setImageDrawable(ResourcesCompat.getDrawable(mainActivity.getResources(), 2131165513, mainActivity.getTheme()));
                return;
            case 2:
                // Codes 2, 11 and 21 differ only in the PageLayout constant handed to setAppIcon.
                this.activity.setAppIcon(PageLayout.PREMIUM);
                return;
            case 3:
                MainActivity mainActivity2 = this.activity;
                // Runs before the dialog is built, so ad state is reset even if a view lookup
                // below fails.
                mainActivity2.adManager.clearAdState(false);
                ActionController instance = ActionController.getInstance();
                // The rank flag is read once here and later applied to the new toggle row, so the
                // dialog opens showing the activity's current value.
                boolean rankChecked = mainActivity2.isRankChecked;
                MainTask task = new MainTask(mainActivity2, (byte) 11);
                instance.dismissDialog(mainActivity2);
                View inflate2 = LayoutInflater.from(mainActivity2).inflate(2131492956, null, false);
                // missingId2 is moved forward just before each lookup, so a failure reports the
                // first child not found; for example, a missing ProgressBar leaves it at
                // 2131296935.
                int missingId2 = 2131296446;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate2, 2131296446);
                if (linearLayout2 != null) {
                    missingId2 = 2131296935;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate2, 2131296935);
                    if (progressBar != null) {
                        missingId2 = 2131297211;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, 2131297211);
                        if (textView != null) {
                            missingId2 = 2131297258;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, 2131297258);
                            if (textView2 != null) {
                                missingId2 = 2131297262;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, 2131297262);
                                if (textView3 != null) {
                                    missingId2 = 2131297263;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, 2131297263);
                                    if (textView4 != null) {
                                        ToggleRowBinding subscribeViews = new ToggleRowBinding((LinearLayout) inflate2, linearLayout2, progressBar, textView, textView2, textView3, textView4, (byte) 1);
                                        // Stored on the shared controller, so code working through
                                        // ActionController can still reach these views after this
                                        // method returns.
                                        instance.thirdToggleRow = subscribeViews;
                                        AlertDialog.Builder materialAlertDialogBuilder = new AlertDialog.Builder(mainActivity2);
                                        materialAlertDialogBuilder.setView(inflate2);
                                        textView2.setOnClickListener(new DialogClickListener(instance, mainActivity2, (byte) 0));
                                        // The row listener gets the controller, the binding, the
                                        // activity and the MainTask created at the start of code
                                        // 3; that task is used only through this listener.
                                        linearLayout2.setOnClickListener(new RateClickListener(instance, subscribeViews, mainActivity2, task, (byte) 3));
                                        instance.applyLinkedText(mainActivity2, textView);
                                        // Applied after the listeners are set and before the
                                        // dialog is shown, so the toggle starts in the stored rank
                                        // state.
                                        ActionController.updateToggleStateC(subscribeViews, rankChecked);
                                        instance.showCenteredDialog(mainActivity2, materialAlertDialogBuilder);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                BindingErrors.fail("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId2)));
                return;
            case 4:
                MainActivity activity2 = this.activity;
                // Codes 4, 7, 8, 9, 10, 12 and 13 each pass a fixed pair of string resources plus
                // one drawable resource to showInfoDialog.
                ActionController.getInstance().showInfoDialog(activity2, 2131886585, 2131886586, 2131165524);
                return;
            case 5:
                // Codes 16, 5 and 6 select sort modes 2, 3 and 4 respectively.
                this.activity.setSortMode(3);
                return;
            case 6:
                this.activity.setSortMode(4);
                return;
            case 7:
                MainActivity activity3 = this.activity;
                ActionController.getInstance().showInfoDialog(activity3, 2131886583, 2131886584, 2131165523);
                return;
            case 8:
                MainActivity activity4 = this.activity;
                ActionController.getInstance().showInfoDialog(activity4, 2131886590, 2131886589, 2131165526);
                return;
            case 9:
                MainActivity activity5 = this.activity;
                ActionController.getInstance().showInfoDialog(activity5, 2131886592, 2131886591, 2131165527);
                return;
            case 10:
                MainActivity activity6 = this.activity;
                ActionController.getInstance().showInfoDialog(activity6, 2131886596, 2131886595, 2131165529);
                return;
            case 11:
                this.activity.setAppIcon(PageLayout.STARS);
                return;
            case 12:
                MainActivity activity7 = this.activity;
                ActionController.getInstance().showInfoDialog(activity7, 2131886588, 2131886587, 2131165525);
                return;
            case 13:
                MainActivity activity8 = this.activity;
                ActionController.getInstance().showInfoDialog(activity8, 2131886594, 2131886593, 2131165528);
                return;
            case 14:
                MainActivity activity9 = this.activity;
                int last = activity9.selectedPremiumVariant;
                // A selectedPremiumVariant of 1 makes the click do nothing.
                if (last != 1) {
                    // A week or year choice while a one-time Pro purchase is held only shows a
                    // long Snackbar and buys nothing.
                    if (last == 2 || last == 3) {
                        if (MainActivity.hasProOneTime()) {
                            Snackbar.make(activity9.binding.contentRoot, 2131886582, Snackbar.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // Plan values: 1 NONE, 2 WEEK, 3 YEAR, 4 ONE_TIME
                    int ordinal = StringFormatter.ordinal(activity9.selectedPremiumVariant);
                    String personializedPurchaseSku;
                    if (ordinal == 1) {
                        personializedPurchaseSku = "pao_pro_sub_week";
                    } else if (ordinal == 2) {
                        personializedPurchaseSku = "pao_pro_sub_year";
                    } else if (ordinal == 3) {
                        personializedPurchaseSku = "pao_pro_one_time";
                    } else {
                        int plan = activity9.selectedPremiumVariant;
                        throw new IllegalStateException("Unexpected value: "
                                .concat(plan != 1
                                ? plan != 2 ? plan != 3 ? plan != 4 ? "null" : "ONE_TIME" : "YEAR" : "WEEK"
                                : "NONE"));
                    }
                    // With the debug flag set, no billing call is made: the chosen SKU is recorded
                    // locally and Pro is activated directly.
                    if (AppSettings.getInstance().debugPurchases) {
                        // Switching between week and year wipes the stored SKU list first, so
                        // holding a week plan and picking variant 3 leaves only pao_pro_sub_year
                        // stored afterwards.
                        if ((MainActivity.hasProSubWeek() && activity9.selectedPremiumVariant == 3) || (MainActivity.hasProSubYear() && activity9.selectedPremiumVariant == 2)) {
                            AppSettings instance2 = AppSettings.getInstance();
                            instance2.boughtSkus.clear();
                            instance2.saveBoughtSkus();
                        }
                        AppSettings instance3 = AppSettings.getInstance();
                        ArrayList list = instance3.boughtSkus;
                        // The contains check keeps the SKU list free of duplicates and skips the
                        // save when nothing changed.
                        if (!list.contains(personializedPurchaseSku)) {
                            list.add(personializedPurchaseSku);
                            instance3.saveBoughtSkus();
                        }
                        activity9.activatePro();
                        return;
                    } else if (MainActivity.hasProSubWeek() && activity9.selectedPremiumVariant == 3) {
                        BillingManager billingManager = activity9.billingManager;
                        // getClass() throws NullPointerException when billingManager is null, so a
                        // missing manager fails here before the list is read.
                        billingManager.getClass();
                        ArrayList list2 = AppSettings.getInstance().boughtSkus;
                        if (list2.contains("pao_pro_sub_week")) {
                            billingManager.launchSubscriptionFlow(activity9, "pao_pro_sub_year", "pao_pro_sub_week");
                            return;
                        } else if (list2.contains("tb_pro_sub_week")) {
                            billingManager.launchSubscriptionFlow(activity9, "pao_pro_sub_year", "tb_pro_sub_week");
                            return;
                        } else if (list2.contains("main_menu_pro_sub_week")) {
                            billingManager.launchSubscriptionFlow(activity9, "pao_pro_sub_year", "main_menu_pro_sub_week");
                            return;
                        } else {
                            // If none of the three weekly SKUs is stored, the click ends without
                            // any billing call.
                            return;
                        }
                    } else if (MainActivity.hasProSubYear() && activity9.selectedPremiumVariant == 2) {
                        BillingManager billingManager2 = activity9.billingManager;
                        billingManager2.getClass();
                        ArrayList list3 = AppSettings.getInstance().boughtSkus;
                        if (list3.contains("pao_pro_sub_year")) {
                            billingManager2.launchSubscriptionFlow(activity9, "pao_pro_sub_week", "pao_pro_sub_year");
                            return;
                        } else if (list3.contains("tb_pro_sub_year")) {
                            billingManager2.launchSubscriptionFlow(activity9, "pao_pro_sub_week", "tb_pro_sub_year");
                            return;
                        } else if (list3.contains("main_menu_pro_sub_year")) {
                            billingManager2.launchSubscriptionFlow(activity9, "pao_pro_sub_week", "main_menu_pro_sub_year");
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // Every other combination goes through launchInAppPurchase with the SKU
                        // chosen above.
                        activity9.billingManager.launchInAppPurchase(activity9, personializedPurchaseSku);
                        return;
                    }
                }
                return;
            case 15:
                this.activity.handleNavigationFrom();
                return;
            case 16:
                this.activity.setSortMode(2);
                return;
            case 17:
                // Codes 17 to 20 and 22 to 25 each open one fixed donation key through openLink.
                this.activity.openLink("donate_1_5_dollar");
                return;
            case 18:
                this.activity.openLink("donate_3_dollars");
                return;
            case 19:
                this.activity.openLink("donate_5_dollars");
                return;
            case 20:
                this.activity.openLink("donate_10_dollars");
                return;
            case 21:
                this.activity.setAppIcon(PageLayout.SUNSET);
                return;
            case 22:
                this.activity.openLink("donate_15_dollars");
                return;
            case 23:
                this.activity.openLink("donate_30_dollars");
                return;
            case 24:
                this.activity.openLink("donate_50_dollars");
                return;
            case 25:
                this.activity.openLink("donate_100_dollars");
                return;
            case 26:
                // The search panel is hidden before the switch to screen 5, and the filter list
                // gets a fresh adapter on every click, wired to a ConfirmListener with action byte
                // 7.
                this.activity.hideSearchPanel();
                this.activity.switchScreen(5);
                CoverWorkerList adapter = new CoverWorkerList(new ConfirmListener(this.activity, (byte) 7));
                ((RecyclerView) this.activity.binding.filters.recyclerView).setAdapter(adapter);
                return;
            case 27:
                if (AppSettings.getInstance().proActivated) {
                    MainActivity mainActivity3 = this.activity;
                    ActionController instance4 = ActionController.getInstance();
                    // Built up front and handed to the second button's listener below, which also
                    // receives the binding.
                    ConfirmListener confirmListener = new ConfirmListener(mainActivity3, (byte) 4);
                    instance4.dismissDialog(mainActivity3);
                    AlertDialog.Builder materialAlertDialogBuilder2 = new AlertDialog.Builder(mainActivity3);
                    View inflate3 = LayoutInflater.from(mainActivity3).inflate(2131492953, null, false);
                    // Uses the same first-missing-child reporting as code 3, over six children;
                    // the ScrollView is only checked for presence and is not passed to the
                    // binding.
                    int missingId3 = 2131296373;
                    ColorSliderView colorSliderView = (ColorSliderView) ViewBindings.findChildViewById(inflate3, 2131296373);
                    if (colorSliderView != null) {
                        missingId3 = 2131296407;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296407);
                        if (textView5 != null) {
                            missingId3 = 2131296408;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296408);
                            if (textView6 != null) {
                                missingId3 = 2131296545;
                                ColorWheelView colorWheelView = (ColorWheelView) ViewBindings.findChildViewById(inflate3, 2131296545);
                                if (colorWheelView != null) {
                                    missingId3 = 2131296924;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate3, 2131296924);
                                    if (linearLayout3 != null) {
                                        missingId3 = 2131297044;
                                        ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(inflate3, 2131297044);
                                        if (scrollView2 != null) {
                                            ColorPickerBinding cPDialogBinding = new ColorPickerBinding((LinearLayout) inflate3, colorSliderView, textView5, textView6, colorWheelView, linearLayout3);
                                            materialAlertDialogBuilder2.setView(inflate3);
                                            // Linking the slider to the wheel before the copy
                                            // below lets the wheel's current hue, saturation and
                                            // brightness reach the slider at once, and the value
                                            // listener ties later slider changes back to both
                                            // views.
                                            colorWheelView.slider = colorSliderView;
                                            colorSliderView.setOnValueChanged(new ColorChangeListener(colorWheelView, colorSliderView, (byte) 0));
                                            ColorSliderView colorSliderView2 = colorWheelView.slider;
                                            if (colorSliderView2 != null) {
                                                // Copy the wheel's current color into the slider
                                                float hue = colorWheelView.hue;
                                                float saturation = colorWheelView.saturation;
                                                float brightness = colorWheelView.brightness;
                                                colorSliderView2.hue = hue;
                                                colorSliderView2.saturation = saturation;
                                                colorSliderView2.brightness = brightness;
                                                // The gradient is rebuilt from the new HSV fields
                                                // before invalidate asks for a redraw; otherwise the
                                                // slider would paint its old gradient.
                                                colorSliderView2.updateGradient();
                                                colorSliderView2.invalidate();
                                            }
                                            // View.post queues the task on the UI thread, so it
                                            // runs after this method finishes setting up the
                                            // dialog.
                                            colorWheelView.post(new OpenBookTask(mainActivity3, cPDialogBinding, (byte) 7));
                                            // The presets row starts empty and gets one swatch per
                                            // saved palette color, in palette order; an empty
                                            // palette leaves it empty and the dialog still opens.
                                            linearLayout3.removeAllViews();
                                            // 40 dp is converted to pixels once and reused for
                                            // each swatch's width and height.
                                            int dp = PopupHelper.dpToPx(40);
                                            Iterator<Integer> it = AppSettings.getInstance().colorPalette.iterator();
                                            while (it.hasNext()) {
                                                Integer next = it.next();
                                                View inflate4 = LayoutInflater.from(((LinearLayout) cPDialogBinding.rootLayout).getContext()).inflate(2131492979, null, false);
                                                if (inflate4 != null) {
                                                    ImageView imageView = (ImageView) inflate4;
                                                    imageView.setImageTintList(ColorStateList.valueOf(next.intValue()));
                                                    // Each swatch listener captures its own color along
                                                    // with the binding.
                                                    imageView.setOnClickListener(new ClickListener(cPDialogBinding, next, (byte) 6));
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp, dp);
                                                    layoutParams.bottomMargin = PopupHelper.dpToPx(4);
                                                    layoutParams.topMargin = PopupHelper.dpToPx(4);
                                                    imageView.setLayoutParams(layoutParams);
                                                    ((LinearLayout) cPDialogBinding.presetsLayout).addView(imageView);
                                                } else {
                                                    // A null inflation aborts the whole dialog, even
                                                    // after some swatches were added, and the dialog is
                                                    // never shown.
                                                    BindingErrors.fail("rootView");
                                                    return;
                                                }
                                            }
                                            ((TextView) cPDialogBinding.firstButton).setOnClickListener(new DialogClickListener(instance4, mainActivity3, (byte) 1));
                                            ((TextView) cPDialogBinding.secondButton).setOnClickListener(new DialogActionListener(instance4, mainActivity3, cPDialogBinding, confirmListener, (byte) 4));
                                            instance4.showCenteredDialog(mainActivity3, materialAlertDialogBuilder2);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    BindingErrors.fail("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId3)));
                    return;
                }
                // Without activated Pro, codes 27 and 28 show the same resource trio as code 7,
                // but through showMessageDialog.
                ActionController.getInstance().showMessageDialog(this.activity, 2131886583, 2131886584, 2131165523);
                return;
            case 28:
                if (AppSettings.getInstance().proActivated) {
                    MainActivity activity10 = this.activity;
                    activity10.backgroundPictureLauncher.launch(new String[]{"image/*"}, null);
                    return;
                }
                ActionController.getInstance().showMessageDialog(this.activity, 2131886583, 2131886584, 2131165523);
                return;
            default:
                // Any code not matched above, including negative bytes, restores the default
                // background image.
                this.activity.setBackgroundImage(BackgroundImage.DEFAULT_IMAGE);
                return;
        }
    }
}
