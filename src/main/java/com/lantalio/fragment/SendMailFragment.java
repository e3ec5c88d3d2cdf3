/*
 * A debug screen that mails the files in one external-storage folder, clears that folder, and
 * compares two names. Tapping save builds a send-multiple email intent with the entered address
 * and the files as attachments. The address is stored in CacheUtils and read back into the field
 * by loadData. The three buttons share one onClick and are told apart by view reference.
 */
package com.lantalio.fragment;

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

import com.lantalio.fragment.base.BaseFragment;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.FileUtils;
import com.lantalio.utils.NetCodeUtils;
import com.lantalio.utils.inject.ViewInject;

import java.io.File;
import java.util.ArrayList;

public class SendMailFragment extends BaseFragment implements
        View.OnClickListener {
    @ViewInject(id = R.id.edt_email)
    EditText emailEdit;
    @ViewInject(id = R.id.btn_save)
    TextView saveButton;
    @ViewInject(id = R.id.btn_clear)
    TextView clearButton;

    /**
     * The folder whose files are attached to the email and emptied by the clear button; it is
     * built on the external storage root.
     */
    private final String filePath = Environment.getExternalStorageDirectory()
            + "/QunarFile";
    private final String crashPath = Environment.getExternalStorageDirectory()
            + "/QunarCrash";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_send_mail, container, false);
    }

    @Override
    protected final void bindListeners() {
        clearButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // compareButton is declared below, but injection has filled it before this method runs.
        compareButton.setOnClickListener(this);
    }

    @ViewInject(id = R.id.btn_compare)
    Button compareButton;
    @ViewInject(id = R.id.edt_name1)
    EditText name1Edit;
    @ViewInject(id = R.id.edt_name2)
    EditText name2Edit;

    /**
     * Restores the address saved on the last save tap; the empty default leaves the field blank.
     */
    @Override
    protected final void loadData() {
        String email = CacheUtils.getString("storage_email_address", "");
        emailEdit.setText(email);
    }

    @Override
    public void onClick(View view) {
        if (view == clearButton) {
            // The folder's contents are cleared through FileUtils without confirmation.
            FileUtils.clearDirectory(filePath);
        } else if (view == saveButton) {
            String emailStr = emailEdit.getText().toString();
            // With an empty address no intent is built and only a tip is shown.
            if (TextUtils.isEmpty(emailStr)) {
                showTip("email address empty");
            } else {
                Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SEND_MULTIPLE);
                // The same address is used as both the recipient and the CC.
                String[] tos = { emailStr };
                String[] ccs = { emailStr };
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, tos);
                emailIntent.putExtra(android.content.Intent.EXTRA_CC, ccs);
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "InterFlightData");
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "InterFlightData");
                emailIntent.putParcelableArrayListExtra(
                        android.content.Intent.EXTRA_STREAM,
                        parseUris(listFileUris(filePath)));
                emailIntent.setType("text/plain");
                // The second setType replaces the first, so the intent carries message/rfc822 and
                // the chooser offers mail clients.
                emailIntent.setType("message/rfc822");
                startActivity(Intent.createChooser(emailIntent, "Choose Email Client"));
            }
            // The address is saved after either branch, so saving with an empty field also
            // overwrites the stored address with an empty one.
            CacheUtils.putString("storage_email_address", emailStr);
        } else if (view == compareButton) {
            // A toast appears only when NetCodeUtils judges the two names similar; otherwise
            // nothing is shown.
            if (NetCodeUtils.isSimilar(name1Edit.getText().toString(),
                    name2Edit.getText().toString())) {
                Toast.makeText(getActivity(), "familar name", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    private static ArrayList<String> listFileUris(String filePath) {
        ArrayList<String> uris = new ArrayList<String>();
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] items = file.listFiles();
            if (items != null) {
                for (File item : items) {
                    uris.add("file://" + item.getAbsolutePath());
                }
            }
        }
        return uris;
    }

    /**
     * Parses each string into a Uri in the same order. Empty input, as ArrayUtils.isEmpty judges
     * it, yields an empty list, never null.
     */
    private static ArrayList<Uri> parseUris(ArrayList<String> imagePaths) {
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        if(!ArrayUtils.isEmpty(imagePaths)){
            for (String imagePath : imagePaths) {
                imageUris.add(Uri.parse(imagePath));
            }
        }
        return imageUris;
    }
}
