/*
 * Manages one app-wide loading dialog held in a static field. Each showDialog variant dismisses
 * any current dialog, builds a new one with the given message and cancelability, and shows it. A
 * cancel by the user clears the field. closeDialog dismisses and clears the dialog, and setMessage
 * changes its text only while it is showing.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.brirotix.cash.R;

import me.jessyan.autosize.AutoSizeCompat;

public class LoadingDialog{

	/**
	 * The current loading dialog, or null after a cancel or a close while it was showing.
	 */
	static Dialog mProgressDialog;

	/**
	 * Shows the default wait message and cannot be cancelled by the user.
	 */
	public static void showDialog(Context ctx) {
		LoadingDialog.showDialog(ctx, R.string.dialog_str_progress_wait, false);
	}

	public static void showDialog(Context ctx, boolean cancelable) {
		LoadingDialog.showDialog(ctx, R.string.dialog_str_progress_wait, cancelable);
	}

	/**
	 * A null context returns at once and leaves any current dialog untouched.
	 */
	public static void showDialog(Context ctx, int messageId, boolean cancelable) {
		if (ctx == null){
			return;
		}
		if (mProgressDialog != null)
		{
			try{
				if (mProgressDialog.isShowing())
					mProgressDialog.dismiss();
			}catch(Exception ex){}
		}

		// The old dialog is replaced even if dismissing it failed.
		mProgressDialog = null;
		mProgressDialog = onCreatDialog(ctx);

		TextView tv = (TextView) mProgressDialog.findViewById(R.id.tv_dialog_message);
		tv.setText(messageId);

		mProgressDialog.setCancelable(cancelable);
		// Runs only when cancelable is true; clearing the field makes later closeDialog and
		// setMessage calls do nothing.
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
		});

		try{
			AutoSizeCompat.autoConvertDensityOfGlobal(ctx.getResources());
			mProgressDialog.show();
		}catch(Exception ex){}
	}

	public static void showDialog(Context ctx, String strmsg, boolean cancelable) {
		// A null or empty message returns early, before the context check, and leaves any current
		// dialog as it is.
		if ((strmsg == null) || (strmsg.length() < 1)) {return;}
		if (ctx == null){ return; }

		if (mProgressDialog != null)
		{
			try{
				if (mProgressDialog.isShowing())
					mProgressDialog.dismiss();
			}catch(Exception ex){}
		}

		mProgressDialog = null;
		mProgressDialog = onCreatDialog(ctx);

		TextView tv = (TextView) mProgressDialog.findViewById(R.id.tv_dialog_message);
		tv.setText(strmsg);

		mProgressDialog.setCancelable(cancelable);
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
		});

		try{
			AutoSizeCompat.autoConvertDensityOfGlobal(ctx.getResources());
			mProgressDialog.show();
		}catch(Exception ex){}
	}

	private static Dialog onCreatDialog(Context ctx){
		Dialog dialog = new Dialog(ctx, R.style.new_circle_progress);
		dialog.setContentView(R.layout.dialog_loading);
		return dialog;
	}

	/**
	 * The field is cleared only if the dialog was showing; a dialog that was created but never
	 * shown, for example because show threw, stays in the field until the next showDialog replaces
	 * it.
	 */
	public static void closeDialog(){
		if (mProgressDialog == null) {return;}

		if (mProgressDialog.isShowing()){
			try
			{ mProgressDialog.dismiss(); }
			catch(Exception ex){}
			mProgressDialog = null;
		}
	}

	/**
	 * Does nothing when there is no dialog or it is not showing, so a message set before
	 * showDialog is lost.
	 */
	public static void setMessage(int messageId){
		if (mProgressDialog == null) {return;}

		if (mProgressDialog.isShowing()){
			TextView tv = mProgressDialog.findViewById(R.id.tv_dialog_message);
			tv.setText(messageId);
		}
	}

	public static void setMessage(String strMessage){
		if (mProgressDialog == null) {return;}

		if (mProgressDialog.isShowing()){
			TextView tv = mProgressDialog.findViewById(R.id.tv_dialog_message);
			tv.setText(strMessage);
		}
	}

}
