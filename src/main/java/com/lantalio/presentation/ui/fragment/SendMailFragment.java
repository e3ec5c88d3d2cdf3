/*
 * Maintenance page with three actions. The send button opens an email chooser addressed to the
 * typed address, attaching every entry of a folder on external storage, and caches that address
 * for next time. The clear button deletes that folder. The compare button shows a toast when
 * CommonUtils.isSimilarString judges the two typed names similar.
 */
package com.lantalio.presentation.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantalio.presentation.ui.fragment.base.BaseFragment;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.FileUtils;
import com.lantalio.utils.inject.InjectById;

import java.io.File;
import java.util.ArrayList;

public class SendMailFragment extends BaseFragment implements View.OnClickListener {

	@InjectById(R.id.edt_email)
	EditText emailEdit;
	@InjectById(R.id.btn_save)
	TextView sendButton;
	@InjectById(R.id.btn_clear)
	TextView clearButton;
	@InjectById(R.id.edt_name1)
	EditText name1Edit;
    @InjectById(R.id.edt_name2)
	EditText name2Edit;
	@InjectById(R.id.btn_compare)
	Button compareButton;

	/**
	 * Source of the email attachments and the folder the clear button deletes.
	 */
	private final String qunarFileDir = Environment.getExternalStorageDirectory() + "/QunarFile";
	private final String crashLogDir = Environment.getExternalStorageDirectory() + "/QunarCrash";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_send_mail, container, false);
	}

	@Override
	protected final void bindListeners() {
		clearButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		compareButton.setOnClickListener(this);
	}

	@Override
	protected final void initData() {

		// Prefills the field with the cached address, or leaves it empty when none is stored.
		String address = CacheUtils.getString("storage_email_address", "");
		emailEdit.setText(address);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(clearButton)) {
			FileUtils.deleteDir(qunarFileDir);
		} else if (v.equals(sendButton)) {
			String address = emailEdit.getText().toString();
			if (TextUtils.isEmpty(address)) {
				showToast("email address empty");
			} else {
				Intent email = new Intent(Intent.ACTION_SEND_MULTIPLE);
				String[] receiver = new String[] {address};
				email.putExtra(Intent.EXTRA_EMAIL, receiver);
				// The same address goes in both To and CC.
				email.putExtra(Intent.EXTRA_CC, receiver);
				email.putExtra(Intent.EXTRA_TEXT, "InterFlightData");
				email.putExtra(Intent.EXTRA_SUBJECT, "InterFlightData");
				ArrayList<Uri> uriList = toUris(listFilePaths(qunarFileDir));
				email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
				// The second setType replaces the first, so the chooser's intent type is
				// message/rfc822.
				email.setType("text/plain");
				email.setType("message/rfc822");
				startActivity(Intent.createChooser(email, "Choose Email Client"));
			}
			// Saved even when empty, so clearing the field also clears the remembered address.
			CacheUtils.putString("storage_email_address", address);
		} else if (v.equals(compareButton)) {
			String name1 = name1Edit.getText().toString();
			String name2 = name2Edit.getText().toString();
			// Only a similar pair shows a toast; otherwise nothing happens.
			if (CommonUtils.isSimilarString(name1, name2)) {
				Toast.makeText(getActivity(), "familar name", Toast.LENGTH_SHORT).show();
			}
		}
	}

    private static ArrayList<String> listFilePaths(String dirPath) {
		ArrayList<String> paths = new ArrayList<String>();
		File dir = new File(dirPath);
		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
            // listFiles returns null on an I/O error, which is treated as an empty folder;
            // subfolders are listed like files.
            for (File file : files != null ? files : new File[0]) {
                paths.add("file://" + file.getAbsolutePath());
            }
		}
		return paths;
	}

    private static ArrayList<Uri> toUris(ArrayList<String> paths) {
		ArrayList<Uri> uris = new ArrayList<Uri>();
		// A null or empty path list yields an empty URI list.
		if (!ArrayUtils.isEmpty(paths)) {
            for (String path : paths) {
                uris.add(Uri.parse(path));
            }
		}
		return uris;
	}
}
