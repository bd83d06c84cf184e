/*
 * Static helpers that show and hide one shared progress dialog. The dialog has no title, a
 * transparent background and cannot be cancelled, and it is held in a static field between calls.
 */
package sa.elsalio.routefinder.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import sa.elsalio.routefinder.R;

public class ShowMessagesDialogsUtitly {

	private static ProgressDialog mProgressDialog;
	private static Dialog alertDialog;

	public static void showProgressDialog(Context mContext) {

		// A visible dialog is dismissed before a new one is built, so two overlays never stack.
		if (alertDialog != null) {
			if (alertDialog.isShowing()) {
				alertDialog.dismiss();
				alertDialog = null;
			}
		}

		alertDialog = new Dialog(mContext);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// With cancel turned off, the back key does not close the dialog, so it stays until
		// hideProgressDialog runs.
		alertDialog.setCancelable(false);

		LayoutInflater inflater = LayoutInflater.from(mContext);
		View v = inflater.inflate(R.layout.progress_dialog_layout, null);

		alertDialog.setContentView(v);
		alertDialog.show();
	}
	public static void hideProgressDialog() {

		// Does nothing when no dialog is showing.
		if (alertDialog != null) {
			if (alertDialog.isShowing()) {
				alertDialog.dismiss();
				alertDialog = null;
			}
		}
	}


}
