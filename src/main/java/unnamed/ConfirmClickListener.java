/*
 * Handles the grant button of the storage rationale dialog by closing the dialog through the
 * controller and then asking for storage access with the two launchers it was given.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** "Grant" in the storage rationale dialog (code 1): closes it and asks for storage access. */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ActionController controller;
    public final MainActivity activity;
    /**
     * Launcher for an Intent-based screen, handed on to SystemHelper together with
     * permissionRequest.
     */
    public final ActivityResultLauncher<Intent> allFilesRequest;
    /**
     * Launcher that asks for a permission named by a String.
     */
    public final ActivityResultLauncher<String> permissionRequest;

    public ConfirmClickListener(ActionController controller, MainActivity activity, ActivityResultLauncher<Intent> allFilesRequest,
                                ActivityResultLauncher<String> permissionRequest, byte action) {
        this.controller = controller;
        this.activity = activity;
        this.allFilesRequest = allFilesRequest;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed before the request starts, so it does not stay open behind the
        // access request.
        controller.dismissDialog(activity);
        SystemHelper.requestStoragePermission(activity, allFilesRequest, permissionRequest, false);
    }
}
