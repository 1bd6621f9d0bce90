/*
 * Builds and shows the app's modal dialogs from inflated layouts, through one process-wide
 * controller that keeps the dialog it shows in the field dialog. Each dialog-building method first
 * calls dismissDialog to close the previous dialog and drop the toggle-row references. It then
 * inflates its layout, wires click listeners and hands the builder to showCenteredDialog. That
 * method creates and shows the dialog, attaches a dismiss listener, sets flag 16 on the activity
 * window and sizes the dialog to a share of the visible width; dismissDialog clears that flag
 * again. Methods that use ViewBindings look up each required child in turn and throw a
 * NullPointerException naming the first ID the layout lacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Rank;

public final class ActionController {

    /**
     * Volatile, so a thread that reads it outside the lock in getInstance sees a controller that
     * was fully set up under the lock.
     */
    public static volatile ActionController instance;

    /**
     * The dialog currently shown. showCenteredDialog sets it, and dismissDialog sets it back to
     * null whether or not dismissal succeeded.
     */
    public AlertDialog dialog;

    /**
     * Bindings for the toggle rows. dismissDialog drops all three whenever a dialog is replaced or
     * closed.
     */
    public ToggleRowBinding firstToggleRow;
    public ToggleRowBinding secondToggleRow;
    public ToggleRowBinding thirdToggleRow;

    public SettingsRefListener settingsListener;

    /**
     * Gives one toggle row its selected or unselected look. Selected rows are fully opaque with
     * the overlay hidden. Unselected rows drop to half alpha with the overlay shown, and the title
     * and summary switch between two string resources. For example, isSelected=false gives alpha
     * 0.5, a VISIBLE overlay and the second resource of each pair.
     */
    public static void updateToggleStateA(ToggleRowBinding rowViews, boolean isSelected) {
        rowViews.container.setSelected(isSelected);
        rowViews.container.setAlpha(isSelected ? 1.0F : 0.5F);
        rowViews.overlay.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        rowViews.title.setText(isSelected ? 2131886266 : 2131886265);
        rowViews.summary.setText(isSelected ? 2131886263 : 2131886264);
    }

    /**
     * Same visual switch as updateToggleStateA; only the pair of title and summary strings
     * differs.
     */
    public static void updateToggleStateB(ToggleRowBinding rowViews, boolean isSelected) {
        rowViews.container.setSelected(isSelected);
        rowViews.container.setAlpha(isSelected ? 1.0F : 0.5F);
        rowViews.overlay.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        rowViews.title.setText(isSelected ? 2131886343 : 2131886342);
        rowViews.summary.setText(isSelected ? 2131886340 : 2131886341);
    }

    /**
     * Same switch as the other two, with a third set of title and summary strings.
     */
    public static void updateToggleStateC(ToggleRowBinding rowViews, boolean isSelected) {
        rowViews.container.setSelected(isSelected);
        rowViews.container.setAlpha(isSelected ? 1.0F : 0.5F);
        rowViews.overlay.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        rowViews.title.setText(isSelected ? 2131886298 : 2131886297);
        rowViews.summary.setText(isSelected ? 2131886295 : 2131886296);
    }

    /**
     * Uses double-checked locking. The unsynchronized read serves the common case. The second read
     * inside the lock stops two threads that both saw null from each creating a controller.
     */
    public static ActionController getInstance() {
        ActionController action = instance;
        if (action == null) {
            synchronized (ActionController.class) {
                action = instance;
                if (action == null) {
                    action = new ActionController();
                    action.dialog = null;
                    action.firstToggleRow = null;
                    action.secondToggleRow = null;
                    action.thirdToggleRow = null;
                    action.settingsListener = null;
                    // Published only after its fields are set, so the volatile field never exposes
                    // a half-initialized controller.
                    instance = action;
                }
            }
        }
        return action;
    }

    /**
     * Sets symmetric padding along one axis chosen by scaleType, or clears all padding when
     * options is false.
     */
    public static void applyPadding(View view, boolean options, int padding, ScaleType scaleType) {
        if (options) {
            int pad = PopupHelper.dpToPx(padding);
            // WIDTH pads only left and right, and HEIGHT pads only top and bottom. Any other scale
            // type leaves all four sides at zero, even when options is true. For example, padding
            // 8 with WIDTH gives (dpToPx(8), 0, dpToPx(8), 0).
            int h = scaleType == ScaleType.WIDTH ?  pad : 0;
            int v = scaleType == ScaleType.HEIGHT ?  pad : 0;
            view.setPadding(h, v, h, v);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Closes the current dialog and resets the controller so the next dialog starts from a clean
     * state. Each show method calls it first.
     */
    public final void dismissDialog(Activity activity) {
        // Dismiss any currently showing dialog safely.
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // View may have been detached; ignore
            }
            // Cleared even when dismiss threw, so the controller does not keep pointing at a
            // dialog it could not dismiss.
            dialog = null;
        }
        // Clear toggle row references.
        if (firstToggleRow != null) { firstToggleRow = null; }
        if (secondToggleRow != null) { secondToggleRow = null; }
        if (thirdToggleRow != null) { thirdToggleRow = null; }
        // Make the activity window touchable again unless the activity is finishing.
        if (!activity.isFinishing()) {
            // Clears the same flag value that showCenteredDialog sets with setFlags(16, 16).
            activity.getWindow().clearFlags(16);
        }
    }

    /**
     * Creates the dialog from the builder, records it as the current dialog and shows it centered
     * over the activity.
     */
    public final void showCenteredDialog(Activity activity, AlertDialog.Builder dialogBuilder) {
        AlertDialog dialog = dialogBuilder.create();
        // Stored before anything else happens, so dismissDialog can reach this dialog even if a
        // later step throws.
        this.dialog = dialog;
        Window w = dialog.getWindow();
        if (w != null) {
            w.setWindowAnimations(2131951621);
        }
        dialog.show();
        // The dismiss listener is attached after show and receives both this controller and the
        // activity.
        dialog.setOnDismissListener(new DialogDismissListener(this, activity));
        Rect visible = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(visible);
        // The mask 16 limits the change to that one bit, leaving the window's other flags as they
        // were.
        window.setFlags(16, 16);
        // The width is a share of the activity's visible frame: 85% when the configuration
        // orientation equals 1, otherwise 60%. For example, a visible width of 1080 px gives 918
        // or 648 px, truncated by the int cast.
        int dw = activity.getResources().getConfiguration().orientation == 1
                ? (int) ((double) visible.width() * 0.85)
                : (int) ((double) visible.width() * 0.6);
        if (w != null) {
            // A transparent color drawable means the window draws no background of its own behind
            // the inflated layout.
            w.setBackgroundDrawable(new ColorDrawable(0));
            w.setLayout(dw, -2);
            w.setGravity(17);
        }
    }

    /**
     * Shows a two-option choice dialog. pnl1 and pnl2 act as the options and tvY and tvN as
     * buttons. Only tvN's listener receives the callback, together with the shared binding.
     */
    public final void showChoiceDialog(Activity activity, int message, int defaultSelected, ConfirmListener callback) {
        dismissDialog(activity);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
        View content = LayoutInflater.from(activity).inflate(2131492927, null, false);
        // id always holds the ID currently being looked up. When a lookup returns null, control
        // falls out of the nested ifs to the throw with that ID.
        int id = 2131296409;
        LinearLayout pnl1 = (LinearLayout) ViewBindings.findChildViewById(content, 2131296409);
        if (pnl1 != null) {
            id = 2131296410;
            LinearLayout pnl2 = (LinearLayout) ViewBindings.findChildViewById(content, 2131296410);
            if (pnl2 != null) {
                id = 2131297175;
                TextView tvY = (TextView) ViewBindings.findChildViewById(content, 2131297175);
                if (tvY != null) {
                    id = 2131297176;
                    TextView tvN = (TextView) ViewBindings.findChildViewById(content, 2131297176);
                    if (tvN != null) {
                        id = 2131297218;
                        TextView tvMsg = (TextView) ViewBindings.findChildViewById(content, 2131297218);
                        if (tvMsg != null) {
                            LinearLayout root = (LinearLayout) content;
                            // The binding bundles all five views so that the option and button
                            // listeners work on the same references.
                            ScrollPanelBinding binding = new ScrollPanelBinding(root, pnl1, pnl2, tvY, tvN, tvMsg);
                            dialogBuilder.setView(root);

                            tvMsg.setText(message);
                            // defaultSelected 1 preselects pnl1 and 0 preselects pnl2; any other
                            // value leaves both unselected.
                            pnl1.setSelected(defaultSelected == 1);
                            pnl2.setSelected(defaultSelected == 0);
                            // Both option listeners share the binding and differ only by their
                            // byte kind: 0 for pnl1 and 1 for pnl2.
                            pnl1.setOnClickListener(new ChoiceOptionClickListener(binding, (byte) 0));
                            pnl2.setOnClickListener(new ChoiceOptionClickListener(binding, (byte) 1));
                            tvY.setOnClickListener(new DialogClickListener(this, (byte) 6));
                            tvN.setOnClickListener(new DispatchingClickListener(this, binding, callback, (byte) 3));
                            showCenteredDialog(activity, dialogBuilder);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the remembered id
        // into a readable name for the exception message.
        String missingId = content.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shows the file's name, each stored path, and the size and modification date of the first
     * path. The context is cast, so it must be an Activity.
     */
    public final void showFileInfoDialog(Context context, BookFile2 info) {
        Activity activity = (Activity) context;
        dismissDialog(activity);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View content = inflater.inflate(2131492939, null, false);

        dialogBuilder.setView(content);
        TextView tvClose = content.findViewById(2131297216);
        LinearLayout pathsContainer = content.findViewById(2131296687);
        TextView tvFilename = content.findViewById(2131297247);
        TextView tvSize = content.findViewById(2131297252);
        TextView tvDate = content.findViewById(2131297249);

        tvFilename.setText(info.getFilename());
        List<String> paths = info.getPaths();
        // Each path becomes its own selectable TextView appended to pathsContainer, numbered from
        // 1. For example, the path at index 1 is shown with the number 2 before it.
        for (int i = 0; i < paths.size(); i++) {
            String pathText = paths.get(i);
            TextView pathView = new TextView(context);
            pathView.setTextColor(context.getColor(2131034193));
            pathView.setTextSize(2, 14.0F);
            pathView.setTextDirection(5);
            pathView.setTextAlignment(1);
            pathView.setTextIsSelectable(true);
            pathView.setText(String.format(Locale.getDefault(), "\u2116%d: %s", i + 1, pathText));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            // Each row gets a 4 dp top margin, converted to pixels, to separate it from the row
            // above.
            params.topMargin = PopupHelper.dpToPx(4);
            pathView.setLayoutParams(params);
            pathsContainer.addView(pathView);
        }
        String firstPath = info.getFirstPath();
        // Size and date come only from the first path. If that path is null or empty, those two
        // views keep what the layout gives them. For a path that does not exist, java.io.File
        // reports length 0 and time 0, so the views show a zero size and the date of time 0.
        if (!TextUtils.isEmpty(firstPath)) {
            File file = new File(firstPath);
            tvSize.setText(FileExtensions.formatSize(file.length()));
            // A new SimpleDateFormat is made per call and formats day-month-year with dashes in
            // the default locale.
            String dateStr = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date(file.lastModified()));
            tvDate.setText(dateStr);
        }
        tvClose.setOnClickListener(new DialogClickListener(this, (byte) 1));
        showCenteredDialog(activity, dialogBuilder);
    }

    /**
     * Shows an icon, title and message from resource IDs with two buttons, wired to
     * DialogClickListener kinds 16 and 17. The context is cast to Activity.
     */
    public final void showMessageDialog(Context context, int title, int message, int icon) {
        Activity activity = (Activity) context;
        dismissDialog(activity);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        View content = LayoutInflater.from(context).inflate(2131492940, null, false);
        // As in showChoiceDialog, id tracks the lookup in progress so the exception names the
        // first view the layout lacks.
        int id = 2131296440;
        TextView tvY = (TextView) ViewBindings.findChildViewById(content, 2131296440);
        if (tvY != null) {
            id = 2131296483;
            TextView tvN = (TextView) ViewBindings.findChildViewById(content, 2131296483);
            if (tvN != null) {
                id = 2131296745;
                ImageView ico = (ImageView) ViewBindings.findChildViewById(content, 2131296745);
                if (ico != null) {
                    id = 2131297255;
                    TextView tvText = (TextView) ViewBindings.findChildViewById(content, 2131297255);
                    if (tvText != null) {
                        id = 2131297256;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(content, 2131297256);
                        if (tvTitle != null) {
                            LinearLayout root = (LinearLayout) content;
                            dialogBuilder.setView(root);

                            ico.setImageResource(icon);
                            tvTitle.setText(title);
                            tvText.setText(message);
                            tvY.setOnClickListener(new DialogClickListener(this, (byte) 16));
                            tvN.setOnClickListener(new DialogClickListener(this, (byte) 17));
                            showCenteredDialog(activity, dialogBuilder);
                            return;
                        }
                    }
                }
            }
        }
        String missingId = content.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A single-button variant. The text parameter becomes the title, the one close button gets
     * DialogClickListener kind 0, and the views are found with plain findViewById.
     */
    public final void showInfoDialog(Context context, int text, int message, int icon) {
        Activity activity = (Activity) context;
        dismissDialog(activity);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(2131492941, null, false);

        dialogBuilder.setView(root);
        TextView tvTitle = root.findViewById(2131297275);
        TextView tvMessage = root.findViewById(2131297274);
        TextView tvClose = root.findViewById(2131296483);
        ImageView imgIco = root.findViewById(2131296758);

        imgIco.setImageResource(icon);
        tvMessage.setText(message);
        tvTitle.setText(text);
        tvClose.setOnClickListener(new DialogClickListener(this, (byte) 0));
        showCenteredDialog(activity, dialogBuilder);
    }

    /**
     * Shows the rank ladder for rank as one card per threshold. Each card is marked as reached,
     * current or not yet reached according to Rank.level(rank, xp).
     */
    public final void showRankDialog(Activity activity, Rank rank, int xp) {
        dismissDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View content = inflater.inflate(2131492943, null, false);
        int id = 2131296800;
        LinearLayout rankList = (LinearLayout) ViewBindings.findChildViewById(content, 2131296800);
        if (rankList != null) {
            id = 2131297306;
            TextView btnInfo = (TextView) ViewBindings.findChildViewById(content, 2131297306);
            if (btnInfo != null) {
                id = 2131297307;
                TextView tvSub = (TextView) ViewBindings.findChildViewById(content, 2131297307);
                if (tvSub != null) {
                    id = 2131297308;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(content, 2131297308);
                    if (tvTitle != null) {
                        LinearLayout root = (LinearLayout) content;
                        // Only Rank.READER selects the reader strings and accent; every other rank
                        // uses the second set.
                        boolean isReader = rank == Rank.READER;
                        tvTitle.setText(isReader ? 2131886293 : 2131886279);
                        tvSub.setText(isReader ? 2131886290 : 2131886287);
                        int[] thresholds = rank.getThresholds();
                        int unlockedCount = Rank.level(rank, xp);
                        int accentColor = isReader ? 2131165357 : 2131165356;
                        // Cleared so the list holds only the cards added by the loop below.
                        rankList.removeAllViews();
                        LayoutInflater innerInflater = LayoutInflater.from(activity);
                        for (int i = 0; i < thresholds.length; i++) {
                            // Inflated against rankList without attaching, so the card gets layout
                            // params for that parent; it is added explicitly once it is filled in.
                            View itemView = innerInflater.inflate(2131492977, rankList, false);
                            int itemId = 2131296762;
                            ImageView imgBadge = (ImageView) ViewBindings.findChildViewById(itemView, 2131296762);
                            if (imgBadge != null) {
                                itemId = 2131296763;
                                ImageView imgLocked = (ImageView) ViewBindings.findChildViewById(itemView, 2131296763);
                                if (imgLocked != null) {
                                    LinearLayout card = (LinearLayout) itemView;
                                    itemId = 2131297298;
                                    TextView tvCheck = (TextView) ViewBindings.findChildViewById(itemView, 2131297298);
                                    if (tvCheck != null) {
                                        itemId = 2131297299;
                                        TextView tvName = (TextView) ViewBindings.findChildViewById(itemView, 2131297299);
                                        if (tvName != null) {
                                            itemId = 2131297300;
                                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(itemView, 2131297300);
                                            if (tvDesc != null) {
                                                String rankName = Rank.name(rank, activity, i);
                                                int iconRes = Rank.icon(rank, i);
                                                tvName.setText(rankName);
                                                int threshold = thresholds[i];
                                                // The first card gets a fixed description. Later
                                                // cards use a format string filled with their own
                                                // threshold.
                                                tvDesc.setText(i == 0 ? activity.getString(isReader ? 2131886292 : 2131886289) : activity.getString(isReader ? 2131886291 : 2131886288, threshold));
                                                // unlockedCount serves as the index of the current
                                                // card: cards at or before it count as unlocked, and
                                                // the card equal to it is current. For example, with
                                                // five thresholds and level 2, cards 0 and 1 are
                                                // unlocked, card 2 is current, and cards 3 and 4 are
                                                // dimmed.
                                                boolean unlocked = i <= unlockedCount;
                                                boolean isCurrent = i == unlockedCount;
                                                // Unlocked cards take the accent background. The
                                                // rest get a shared background and an icon at alpha
                                                // 128 of 255.
                                                int badgeDrawable = unlocked ? accentColor : 2131165355;
                                                imgBadge.setBackgroundResource(badgeDrawable);
                                                imgBadge.setImageResource(iconRes);
                                                imgBadge.setImageAlpha(unlocked ? 255 : 128);
                                                tvName.setAlpha(unlocked ? 1.0F : 0.55F);
                                                tvDesc.setAlpha(unlocked ? 0.85F : 0.5F);
                                                // The current card gets the highlight background and
                                                // shows tvCheck. Earlier unlocked cards show
                                                // imgLocked instead, and cards past the current one
                                                // show neither.
                                                if (isCurrent) {
                                                    card.setBackgroundResource(2131165358);
                                                    tvCheck.setVisibility(View.VISIBLE);
                                                    imgLocked.setVisibility(View.GONE);
                                                } else if (unlocked) {
                                                    tvCheck.setVisibility(View.GONE);
                                                    imgLocked.setVisibility(View.VISIBLE);
                                                } else {
                                                    tvCheck.setVisibility(View.GONE);
                                                    imgLocked.setVisibility(View.GONE);
                                                }

                                                rankList.addView(card);
                                                // continue moves to the next threshold. Falling out
                                                // of the nested ifs instead reaches the throw for
                                                // this card.
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                            // Names the first missing child of the card layout, resolved through
                            // the card view's resources.
                            String missingId = itemView.getResources().getResourceName(itemId);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }

                        // The builder is created only after every card is built, so a missing view
                        // throws before any dialog exists.
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                        dialogBuilder.setView(root);
                        // The info button's listener gets the activity along with the controller.
                        btnInfo.setOnClickListener(new DialogClickListener(this, activity, (byte) 4));
                        showCenteredDialog(activity, dialogBuilder);
                        return;
                    }
                }
            }
        }
        String missingId = content.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shows a confirmation dialog. The confirm button's listener gets both result launchers (one
     * taking an Intent, one taking a String), and the other button gets DialogClickListener kind
     * 0.
     */
    public final void showConfirmDialog(MainActivity activity, ActivityResultLauncher<Intent> requestA, ActivityResultLauncher<String> requestB) {
        dismissDialog(activity);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
        View content = LayoutInflater.from(activity).inflate(2131492947, null, false);

        dialogBuilder.setView(content);
        TextView tvY = content.findViewById(2131297183);
        TextView tvN = content.findViewById(2131297182);
        tvY.setOnClickListener(new ConfirmClickListener(this, activity, requestA, requestB, (byte) 1));
        tvN.setOnClickListener(new DialogClickListener(this, activity, (byte) 0));
        showCenteredDialog(activity, dialogBuilder);
    }

    /**
     * Shows the review prompt, picking its title and message from kind. For prompts the user did
     * not open, it also records that a prompt was shown.
     */
    public final void showReviewPrompt(Activity activity, int kind, boolean userTriggered) {
        dismissDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View content = inflater.inflate(2131492948, null, false);

        int id = 2131296505;
        TextView btnLater = (TextView) ViewBindings.findChildViewById(content, 2131296505);
        if (btnLater != null) {
            id = 2131296506;
            TextView btnRate = (TextView) ViewBindings.findChildViewById(content, 2131296506);
            if (btnRate != null) {
                id = 2131296523;
                AppCompatCheckBox cbDontShow = (AppCompatCheckBox) ViewBindings.findChildViewById(content, 2131296523);
                if (cbDontShow != null) {
                    id = 2131297316;
                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(content, 2131297316);
                    if (tvMessage != null) {
                        id = 2131297317;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(content, 2131297317);
                        if (tvTitle != null) {
                            LinearLayout root = (LinearLayout) content;
                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                            dialogBuilder.setView(root);
                            dialogBuilder.setCancelable(true);

                            // The value of StringFormatter.ordinal(kind) selects the strings: 1
                            // and 2 each have their own pair, and any other value uses the third
                            // pair.
                            int promptKind = StringFormatter.ordinal(kind);
                            int titleRes;
                            int messageRes;
                            if (promptKind == 1) {
                                titleRes = 2131886663;
                                messageRes = 2131886662;
                            } else if (promptKind == 2) {
                                titleRes = 2131886657;
                                messageRes = 2131886656;
                            } else {
                                titleRes = 2131886661;
                                messageRes = 2131886660;
                            }

                            tvTitle.setText(titleRes);
                            tvMessage.setText(messageRes);
                            // The checkbox is hidden when the user opened the prompt. The
                            // later-button listener also receives userTriggered and the checkbox.
                            cbDontShow.setVisibility(userTriggered ? View.GONE : View.VISIBLE);
                            btnRate.setOnClickListener(new ReviewRateClickListener(this, activity));
                            btnLater.setOnClickListener(new ReviewLaterClickListener(this, activity, userTriggered, cbDontShow));

                            // Bookkeeping for automatic prompts only. Each value is assigned to
                            // its settings field and passed to saveInt with its key: the kind, the
                            // current launchCounter and the incremented auto count. The session is
                            // then flagged as having shown a dialog. For example, with
                            // reviewPromptAutoCount 2 and launchCounter 10, it saves last launch
                            // 10 and auto count 3.
                            if (!userTriggered) {
                                SessionFlags service = SessionFlags.getInstance();
                                AppSettings settings = AppSettings.getInstance();
                                settings.saveInt(settings.reviewPromptLastKind = StringFormatter.ordinal(kind), "PREF_REVIEW_PROMPT_LAST_KIND");
                                settings.saveInt(settings.reviewPromptLastLaunch = settings.launchCounter, "PREF_REVIEW_PROMPT_LAST_LAUNCH");
                                settings.reviewPromptAutoCount = settings.reviewPromptAutoCount + 1;
                                settings.saveInt(settings.reviewPromptAutoCount, "PREF_REVIEW_PROMPT_AUTO_COUNT");
                                service.dialogShown = true;
                            }

                            // The records above are written before the dialog appears.
                            showCenteredDialog(activity, dialogBuilder);
                            return;
                        }
                    }
                }
            }
        }
        String missingId = content.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shows a rename dialog for a bookmark. The field starts with the current name, and both
     * buttons' listeners get the bookmark id, which is read before the dialog is built.
     */
    public final void showBookmarkEditor(Activity activity, Bookmark.BookmarkData bookmark) {
        dismissDialog(activity);
        int bookmarkId = bookmark.getId();
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
        View content = LayoutInflater.from(activity).inflate(2131492955, null, false);

        dialogBuilder.setView(content);
        EditText editName = content.findViewById(2131296623);
        TextView tvY = content.findViewById(2131297191);
        TextView tvN = content.findViewById(2131297192);
        editName.setText(bookmark.getBookmarkName());
        tvY.setOnClickListener(new BookmarkClickListener(this, bookmarkId, (byte) 1));
        // Only this listener is handed the EditText, giving it access to the edited name; the
        // other button gets just the id.
        tvN.setOnClickListener(new BookmarkEditClickListener(this, editName, bookmarkId, (byte) 1));
        showCenteredDialog(activity, dialogBuilder);
    }

    /**
     * Fills textView with an HTML string resource whose links are routed through LinkClickSpan
     * instead of the plain URL spans.
     */
    public final void applyLinkedText(Activity activity, TextView textView) {
        Spanned htmlText = Html.fromHtml(activity.getString(2131886273), 0);
        // The Spanned from fromHtml is copied into a SpannableStringBuilder so that spans can be
        // removed and added.
        SpannableStringBuilder builder = new SpannableStringBuilder(htmlText);
        // The array is a snapshot taken before the loop, so removing spans inside the loop does
        // not disturb the iteration.
        URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
        // Replace each URL span with a span that handles the click in the app.
        for (URLSpan code : spans) {
            int spanStart = builder.getSpanStart(code);
            int spanEnd = builder.getSpanEnd(code);
            int spanFlags = builder.getSpanFlags(code);
            String url = code.getURL();
            builder.removeSpan(code);
            // The new span keeps the old range and flags and receives the original URL, so only
            // the click handling of each link changes.
            builder.setSpan(new LinkClickSpan(this, activity, url), spanStart, spanEnd, spanFlags);
        }
        textView.setText(builder);
        // LinkMovementMethod dispatches taps on the text to its clickable spans; without it the
        // text does not react to link taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
