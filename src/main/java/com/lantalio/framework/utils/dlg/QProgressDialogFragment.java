/*
 * Loading dialog fragment that shows a message and an optional close button. The message lives in
 * an ObservableMessage, which the fragment observes from onActivityCreated until onDestroy. Each
 * change is pushed into the TextView found in onCreateDialog, and the message is saved under
 * "message" across recreation. show and dismiss tolerate calls made after the host state is saved.
 * Cancellation is forwarded to a listener the caller sets.
 */
package com.lantalio.framework.utils.dlg;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lantalio.framework.LayoutRes;
import com.lantalio.framework.StringRes;
import com.lantalio.framework.StyleRes;
import com.lantalio.tools.log.Logger;

import java.util.Observable;
import java.util.Observer;

public class QProgressDialogFragment extends DialogFragment implements Observer {
	/**
	 * Single holder for the fragment's whole life; it keeps the text even while no view exists.
	 */
	private final ObservableMessage messageHolder = new ObservableMessage();
	
	/**
	 * Caller's listener for cancellations; it may be null.
	 */
	private OnCancelListener userCancelListener;

	/**
	 * Both are set in onCreateDialog and are null before it runs.
	 */
	private TextView messageView;
	private ImageButton cancelButton;

	/**
	 * Catches the IllegalStateException thrown when the state has already been saved.
	 */
	@Override
	public void show(final FragmentManager manager, final String tag) {
		// show commits a fragment transaction, which throws IllegalStateException once the host
		// has saved its state. The error is logged rather than passed on.
		try {
			super.show(manager, tag);
		} catch (IllegalStateException e) {
			Logger.error(e);
			// 提交一个空事务(允许状态丢失)，以便fragment后续能继续使用
			try {
				manager.beginTransaction().commitAllowingStateLoss();
			} catch (IllegalStateException e2) {
				// A second failure is only logged as well.
				Logger.error(e2);
			}
		}
	}

	@Override
	public void dismiss() {
		// Every dismiss uses the variant that tolerates state loss, so dismissing after
		// onSaveInstanceState does not throw.
		super.dismissAllowingStateLoss();
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Observing starts here, after onCreateDialog has found messageView, so the setMessage
		// below reaches the view.
		messageHolder.addObserver(this);

		// After recreation, the saved message takes priority over the creation arguments. With
		// neither, an empty Bundle falls through to the default loading string.
		Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
		if (args == null) {
			args = new Bundle();
		}

		String message = args.getString("message");
		if (message == null) {
			message = getString(StringRes.pub_fw_state_loading);
		}
		messageHolder.setMessage(message);
	}

	@Override
	public void onDestroy() {
		// Removing the observer stops updates from reaching a destroyed view.
		messageHolder.deleteObserver(this);
		super.onDestroy();
	}

	@Override
	public int getTheme() {
		return StyleRes.pub_fw_Theme_Dialog_Router;
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		// The layout is expected to contain a TextView with android.R.id.message and an
		// ImageButton with android.R.id.button2.
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setContentView(LayoutRes.pub_fw_loading_dialog);
		messageView = (TextView) dialog.findViewById(android.R.id.message);

		cancelButton = (ImageButton) dialog.findViewById(android.R.id.button2);

		// The close button follows the cancelable flag at creation. INVISIBLE keeps its space in
		// the layout.
		if (this.isCancelable()) {
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setOnClickListener(new DialogCancelListener(this));
		} else {
			cancelButton.setVisibility(View.INVISIBLE);
		}

		return dialog;
	}

	@Override
	public void setCancelable(final boolean cancelable) {
		super.setCancelable(cancelable);

		// Before onCreateDialog the button is null, so only the flag is stored; onCreateDialog
		// applies it later.
		if (cancelButton != null) {
			if (cancelable) {
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.setOnClickListener(new DialogCancelButtonListener(this));
			} else {
				cancelButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		// Runs for cancellations from the close button or the back key.
		if (userCancelListener != null) {
			userCancelListener.onCancel(dialog);
		}
	}

	public void setOnCancelListener(final OnCancelListener listener) {
		this.userCancelListener = listener;
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// The current text is restored from here in onActivityCreated.
		outState.putString("message", messageHolder.toString());
	}

	@Override
	public void update(final Observable observable, final Object data) {
		// Updates that arrive before the dialog view exists are dropped; the text is still kept in
		// messageHolder.
		if (messageView != null) {
			messageView.setText((CharSequence) data);
		}
	}
}
