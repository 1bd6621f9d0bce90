/*
 * Dispatches clicks from the main screen's menu and onboarding views to MainActivity, choosing the
 * action from the byte given at construction. Most cases fetch the ActionController singleton to
 * show rank, review or info dialogs, set the app icon or jump onboarding pages. Others build and
 * start intents for feedback mail and sharing, or launch pickers held by the activity. Every case
 * reads MainActivity.SCREEN_MODE into a local that is never used again, and any code above 27 or
 * below 0 falls to the default icon change.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Rank;

public final class MenuClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; one listener instance always performs the same action.
     */
    public final byte action;
    public final MainActivity activity;

    public MenuClickListener2(MainActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        switch (action) {
            // Shows the reader rank dialog, with the number of opened comics from AppSettings as
            // its progress value.
            case 0:
                int i = MainActivity.SCREEN_MODE;
                ActionController dialogManager = ActionController.getInstance();
                Rank rank = Rank.READER;
                int size = AppSettings.getInstance().openedComics.size();
                dialogManager.showRankDialog(mainActivity, rank, size);
                return;
            // Shows the patron rank dialog, with the stored coffee count as its progress value.
            case 1:
                int i2 = MainActivity.SCREEN_MODE;
                ActionController dialogManager2 = ActionController.getInstance();
                Rank rank2 = Rank.PATRON;
                int progress = AppSettings.getInstance().getPatronCoffeeCount();
                dialogManager2.showRankDialog(mainActivity, rank2, progress);
                return;
            // Clears the pending action and ad state, then posts MainTask kind 8 on the activity
            // handler after 200 ms instead of running it straight away.
            case 2:
                int i3 = MainActivity.SCREEN_MODE;
                mainActivity.pendingAction = null;
                mainActivity.adManager.clearAdState(true);
                mainActivity.handler.postDelayed(new MainTask(mainActivity, (byte) 8), 200L);
                return;
            // Picks the review prompt kind after the one shown last, wrapping around, e.g. last
            // kind 2 with 3 kinds gives (2 + 1) % 3 = 0.
            case 3:
                int i4 = MainActivity.SCREEN_MODE;
                ActionController dialogManager3 = ActionController.getInstance();
                int i5 = AppSettings.getInstance().reviewPromptLastKind;
                int[] kinds = StringFormatter.values(3);
                int length = i5 + 1;
                int length2 = length % kinds.length;
                // A negative stored value can give a negative remainder, e.g. -5 gives -4 % 3 =
                // -1; the guard maps it to index 0 so the array read cannot fail.
                dialogManager3.showReviewPrompt(mainActivity, kinds[length2 >= 0 ? length2 : 0], true);
                return;
            // Opens a URL taken from a string resource through PopupHelper.
            case 4:
                int i6 = MainActivity.SCREEN_MODE;
                PopupHelper.openUrl(mainActivity, mainActivity.getString(2131886609));
                return;
            // Opens a fixed URL through PopupHelper.
            case 5:
                int i7 = MainActivity.SCREEN_MODE;
                PopupHelper.openUrl(mainActivity, "https://developer.example");
                return;
            // Builds a feedback email whose HTML body lists the package name, device maker and
            // model, Android release and SDK level, app version and the default locale.
            case 6:
                int i8 = MainActivity.SCREEN_MODE;
                String packageName = mainActivity.getPackageName();
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                Spanned fromHtml = Html.fromHtml("" + packageName + "<br>Manufacturer: " + manufacturer + " Model: " + model + "<br>Android version: " + Build.VERSION.RELEASE + " - " + Build.VERSION.SDK_INT + "<br>App version: 1.0.118 - 118" + String.format("<br>Locale: %s - %s<br></small>", Locale.getDefault(), Locale.getDefault().getDisplayLanguage()), 0);
                // A mailto URI with an empty address matches mail apps; the user fills in the
                // recipient there.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "", null));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{""});
                intent.putExtra("android.intent.extra.SUBJECT", "Comic Reader feedback");
                intent.putExtra("android.intent.extra.TEXT", fromHtml);
                try {
                    mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(2131886694)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    UiUtils.showToast(mainActivity, 2131886328, 0);
                    return;
                }
            // Goes back to the screen recorded in profileFrom, where 1 means the first screen,
            // then resets profileFrom to 1 for the next visit.
            case 7:
                int i9 = MainActivity.SCREEN_MODE;
                int i10 = mainActivity.profileFrom;
                if (i10 == 1) {
                    mainActivity.showFirstScreen();
                } else {
                    mainActivity.switchScreen(i10);
                }
                mainActivity.profileFrom = 1;
                return;
            // Cases 8, 9 and 11 to 14 each show an info dialog with its own title, message and
            // image resource.
            case 8:
                int i11 = MainActivity.SCREEN_MODE;
                ActionController dialogManager4 = ActionController.getInstance();
                dialogManager4.showInfoDialog(mainActivity, 2131886583, 2131886584, 2131165523);
                return;
            case 9:
                int i12 = MainActivity.SCREEN_MODE;
                ActionController dialogManager5 = ActionController.getInstance();
                dialogManager5.showInfoDialog(mainActivity, 2131886221, 2131886589, 2131165526);
                return;
            // Cases 10, 19, 21 and the default each switch the app icon to a different PageLayout
            // value.
            case 10:
                int i13 = MainActivity.SCREEN_MODE;
                mainActivity.setAppIcon(PageLayout.OCEAN);
                return;
            case 11:
                int i14 = MainActivity.SCREEN_MODE;
                ActionController dialogManager6 = ActionController.getInstance();
                dialogManager6.showInfoDialog(mainActivity, 2131886592, 2131886591, 2131165527);
                return;
            case 12:
                int i15 = MainActivity.SCREEN_MODE;
                ActionController dialogManager7 = ActionController.getInstance();
                dialogManager7.showInfoDialog(mainActivity, 2131886596, 2131886595, 2131165529);
                return;
            case 13:
                int i16 = MainActivity.SCREEN_MODE;
                ActionController dialogManager8 = ActionController.getInstance();
                dialogManager8.showInfoDialog(mainActivity, 2131886588, 2131886587, 2131165525);
                return;
            case 14:
                int i17 = MainActivity.SCREEN_MODE;
                ActionController dialogManager9 = ActionController.getInstance();
                dialogManager9.showInfoDialog(mainActivity, 2131886594, 2131886593, 2131165528);
                return;
            // Delegates to the activity's openMode14.
            case 15:
                int i18 = MainActivity.SCREEN_MODE;
                mainActivity.openMode14();
                return;
            // Builds a plain-text share intent the way androidx ShareCompat does, adding
            // calling-package extras under both the androidx and the support-library keys.
            case 16:
                int i19 = MainActivity.SCREEN_MODE;
                Intent action = new Intent().setAction("android.intent.action.SEND");
                action.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", mainActivity.getPackageName());
                action.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", mainActivity.getPackageName());
                // Adds FLAG_ACTIVITY_NEW_DOCUMENT (0x80000).
                action.addFlags(524288);
                Context context = mainActivity;
                Activity activity = null;
                // Unwrap the context chain until an Activity is found
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        break;
                    } else if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    } else {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                if (activity != null) {
                    ComponentName componentName = activity.getComponentName();
                    action.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    action.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }
                action.putExtra("android.intent.extra.TEXT", (CharSequence) (mainActivity.getString(2131886700) + " https://play.google.com/store/apps/details?id=com.example.comicreader"));
                action.setType("text/plain");
                CharSequence text = mainActivity.getText(2131886706);
                action.setAction("android.intent.action.SEND");
                // Removes any stream extra and clip data and clears the lowest flag bit, the
                // read-URI grant, so the text share passes no content URIs or permissions.
                action.removeExtra("android.intent.extra.STREAM");
                action.setClipData(null);
                action.setFlags(action.getFlags() & (-2));
                mainActivity.startActivity(Intent.createChooser(action, text, null));
                return;
            // Delegates to the activity to share the statistics image.
            case 17:
                int i21 = MainActivity.SCREEN_MODE;
                mainActivity.shareStatsImage();
                return;
            // Opens the comic in detailBookFile with arguments 0 and 2.
            case 18:
                int i22 = MainActivity.SCREEN_MODE;
                mainActivity.openComic(mainActivity.detailBookFile, 0, 2);
                return;
            case 19:
                int i23 = MainActivity.SCREEN_MODE;
                mainActivity.setAppIcon(PageLayout.COMIC);
                return;
            // Starts the import picker with the shared launcher input.
            case 20:
                int i24 = MainActivity.SCREEN_MODE;
                mainActivity.importLauncher.launch(PopupHelper.LAUNCHER_INPUT, null);
                return;
            case 21:
                int i25 = MainActivity.SCREEN_MODE;
                mainActivity.setAppIcon(PageLayout.BLACK_WHITE);
                return;
            // Finishes onboarding through the activity.
            case 22:
                int i26 = MainActivity.SCREEN_MODE;
                mainActivity.onOnboardingDone();
                return;
            // Cases 23 to 25 jump the onboarding pager straight to pages 0, 1 and 2.
            case 23:
                int i27 = MainActivity.SCREEN_MODE;
                ((ViewPager2) mainActivity.binding.onboarding.viewPager).setCurrentItem(0);
                return;
            case 24:
                int i28 = MainActivity.SCREEN_MODE;
                ((ViewPager2) mainActivity.binding.onboarding.viewPager).setCurrentItem(1);
                return;
            case 25:
                int i29 = MainActivity.SCREEN_MODE;
                ((ViewPager2) mainActivity.binding.onboarding.viewPager).setCurrentItem(2);
                return;
            // Starts the backup launcher only when storage access is granted; otherwise the click
            // does nothing.
            case 26:
                int i30 = MainActivity.SCREEN_MODE;
                if (mainActivity.storageGranted) {
                    mainActivity.backupLauncher.launch(new LaunchRequest(PopupHelper.LAUNCHER_INPUT), null);
                }
                return;
            // Starts the folder picker only when storage access is granted; otherwise the click
            // does nothing.
            case 27:
                int i31 = MainActivity.SCREEN_MODE;
                if (mainActivity.storageGranted) {
                    mainActivity.pickFolderLauncher.launch(PopupHelper.LAUNCHER_INPUT, null);
                    return;
                }
                return;
            default:
                int i32 = MainActivity.SCREEN_MODE;
                mainActivity.setAppIcon(PageLayout.DAY);
                return;
        }
    }
}
