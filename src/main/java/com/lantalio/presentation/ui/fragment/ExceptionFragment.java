/*
 * Displays crash logs in a scrolling text view, with a radio group choosing the category and a
 * button for clearing. initData starts a background thread running LoadCrashLogTask with this
 * fragment, and the static readLogFiles joins every file in a directory into one string. The text
 * views and crashLogText are package-visible so those helper classes can reach them.
 */
package com.lantalio.presentation.ui.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantalio.presentation.ui.fragment.base.BaseFragment;
import com.lantalio.qua.R;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.inject.InjectView;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collections;

import org.apache.http.util.EncodingUtils;

public class ExceptionFragment extends BaseFragment {
	@InjectView(id = R.id.tv_error)
	TextView errorText;
	@InjectView(id = R.id.rg_cat)
	RadioGroup categoryGroup;
	@InjectView(id = R.id.btn_clear)
	private Button clearButton;

	@InjectView(id = R.id.tv_log)
	TextView logText;

	String crashLogText;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_scroll_text, container, false);
	}

	@Override
    protected final void bindListeners() {

		categoryGroup.setOnCheckedChangeListener(new ExceptionTypeListener(this));

		clearButton.setOnClickListener(new ExceptionClickListener(this));

	}

	@Override
    protected final void initData() {
		// File reading is kept off the UI thread; a new thread starts on every initData call.
		new Thread(new LoadCrashLogTask(this)).start();
	}

	/**
	 * Concatenates all files of the given directory on external storage, newest name first.
	 */
	static String readLogFiles(String path) {
		// The path is appended straight onto the storage root's string, so it needs a leading
		// separator: "/logs" gives the root followed by /logs.
		File file = new File(Environment.getExternalStorageDirectory() + path);
		String logString = "";
		if (file.exists() && file.isDirectory()) {
			File[] logFiles = file.listFiles();
			if (logFiles == null) {
				return logString;
			}
			// File compares by pathname, so the reversed order reads names that sort later first,
			// e.g. b.log before a.log.
			Arrays.sort(logFiles, Collections.reverseOrder());
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < logFiles.length; i++) {
				try {
					FileInputStream fis = new FileInputStream(logFiles[i]);
					try {
						// The buffer is sized by available() and filled by one read call.
						int length = fis.available();
						byte[] buffer = new byte[length];
						fis.read(buffer);
						String res = EncodingUtils.getString(buffer, "UTF-8");
						sb.append(res);
					} finally {
						fis.close();
					}
				} catch (Exception e) {
					Logger.error(e);
				}
				// Three "\n\r" pairs follow each file's text, including the last.
				sb.append("\n\r");
				sb.append("\n\r");
				sb.append("\n\r");
			}
			logString = sb.toString();
		}
		// Returns an empty string when the directory is missing, is not a directory or cannot be
		// listed.
		return logString;
	}
}
