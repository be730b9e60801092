/*
 * Builds Android dialogs for an activity. The createProgressDialog overloads only configure a
 * progress dialog and leave showing it to the caller, ShowFetchDataDialog shows a non-cancelable
 * loading dialog right away, and showInfoAlert shows a one-button message.
 */
package weldetro.netpoint.weldetro.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import weldetro.netpoint.weldetro.R;

public class DialogUtility {

    /**
     * The dialog is returned unshown; the caller must call show() and later dismiss it.
     */
    public static ProgressDialog createProgressDialog(Activity activity, String title, String message, boolean cancelable){
        ProgressDialog progressDialog = createProgressDialog(activity, cancelable);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        return progressDialog;
    }

    public static ProgressDialog createProgressDialog(Activity activity, boolean cancelable){
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    public static void showInfoAlert(Activity activity, String title, String message){
        // The OK button only dismisses the alert; no result goes back to the caller.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.Ok, (di, i) -> { di.dismiss();});
        dialog.create().show();
    }

    /**
     * The dialog is already showing and cannot be cancelled by the user, so the caller must
     * dismiss the returned object itself.
     */
    public static ProgressDialog ShowFetchDataDialog(Activity parentActivity){
        ProgressDialog progressDialog = new ProgressDialog(parentActivity);
        progressDialog.setMessage(parentActivity.getString(R.string.fetching_data));
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }
}
