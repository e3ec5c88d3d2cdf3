/*
 * A photo picker screen: it lists the device's jpg, jpeg and png images in a four-column grid and
 * returns the chosen paths to its activity. onCreateView only inflates and finds the views.
 * onActivityCreated then reads the previous selection and the limit from myBundle, queries the
 * media store, filters the paths and attaches PhotoSelectAdapter. The adapter reports selection
 * counts back through onSelectionChanged. The confirm button finishes the activity with RESULT_OK
 * and a "selectedList" extra, and the back button finishes it with RESULT_CANCELED.
 */
package com.lantalio.atom.browser.patch;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalio.atom.browser.Ids;
import com.lantalio.atom.browser.Layouts;
import com.lantalio.atom.browser.Strings;
import com.lantalio.atom.browser.patch.plugin.photo.activity.OnSelectionChangeListener;
import com.lantalio.atom.browser.patch.plugin.photo.activity.PhotoSelectAdapter;
import com.lantalio.core.basectx.fragment.QFragment;
import com.lantalio.framework.utils.DensityUtils;
import com.lantalio.framework.view.click.DebouncedClickListener;
import com.lantalio.tools.log.Logger;

import java.io.File;
import java.util.ArrayList;

/**
 * 选择图片Chooser
 *
 */
public class MultiPhotoChooserFragment extends QFragment implements View.OnClickListener, OnSelectionChangeListener {
    private GridView gridView;
    private TextView selectedCountText;
    private TextView countLabel;
    private Button confirmButton;
    private View emptyView;
    private ImageView backButton;

    private ArrayList<String> imagePaths;
    private ArrayList<String> selectedList;
    private Activity activity;
    private PhotoSelectAdapter adapter;
    /**
     * The default limit of 9 is replaced by the bundle's "maxImageNum", which also defaults to 9.
     */
    private int maxImageNum = 9;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.atom_browser_multi_photo_chooser_page, container, false);
        gridView = ((GridView) view.findViewById(Ids.atom_browser_gridview));
        selectedCountText = (TextView) view.findViewById(Ids.atom_browser_textView);
        countLabel = (TextView) view.findViewById(Ids.atom_browser_tvSelectCount);
        confirmButton = (Button) view.findViewById(Ids.atom_browser_btn_sure);
        emptyView = view.findViewById(android.R.id.empty);
        backButton=(ImageView)view.findViewById(Ids.atom_browser_btnBack);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        Bundle bundle = myBundle;
        selectedList = bundle.getStringArrayList("selectedList");
        // A missing "selectedList" counts as zero selected, and the null list itself is passed on
        // to the adapter.
        int selectedCount = (selectedList == null) ? 0 : selectedList.size();
        maxImageNum = bundle.getInt("maxImageNum", 9);
        backButton.setOnClickListener(new DebouncedClickListener(this));
        confirmButton.setOnClickListener(new DebouncedClickListener(this));
        // The label shows the limit next to the live count in selectedCountText, and
        // onSelectionChanged fills that count before the grid exists.
        countLabel.setText("/" + getString(Strings.atom_browser_count_of_selected_photo, maxImageNum));
        onSelectionChanged(selectedCount);
        String[] proj = {MediaStore.Images.Media.DATA,MediaStore.Images.Media._ID};
        // Sorting by datetaken descending puts the newest photos first in the grid.
        Cursor cs = activity.managedQuery(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null,
                "datetaken DESC");
        imagePaths = new ArrayList<>();
        if (cs != null) {
            for (int i = 0; i < cs.getCount(); i++) {
                try{
                    cs.moveToPosition(i);
                    String path=cs.getString(cs.getColumnIndex(MediaStore.Images.Media.DATA));
                    // A path is kept only if it is non-empty, the file exists and its extension is
                    // all lower or all upper case: ".Jpg" or ".Png" is dropped.
                    if (!TextUtils.isEmpty(path) && new File(path).exists() && path != null
                            && (path.endsWith(".jpg")
                            || (path.endsWith(".JPG"))
                            || (path.endsWith(".jpeg"))
                            || (path.endsWith(".JPEG"))
                            || (path.endsWith(".png"))
                            || (path.endsWith(".PNG")))) {
                        imagePaths.add(path);
                    }
                    // Every row is logged, including those the filter rejected.
                    Logger.debug("=====> Array path =>" + path);
                }catch(Throwable t){
                    Logger.exception(t);
                }
            }
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Four columns share the width after padding and three gaps of DensityUtils.dpToPx(2.0F)
        // each: with 1080 px, no padding and 6 px gaps, (1080 - 18) / 4 = 265.
        int columnWidth = (dm.widthPixels - gridView.getPaddingLeft() - gridView.getPaddingRight() - DensityUtils.dpToPx(2.0F) * 3) / 4;
        gridView.setColumnWidth(columnWidth);
        gridView.setEmptyView(emptyView);
        // The adapter gets the same width, the prior selection and the limit, and calls back into
        // this fragment when the selection changes.
        adapter = new PhotoSelectAdapter(activity, imagePaths, columnWidth, selectedList, maxImageNum, this);
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(new ScrollListener(this));
    }

    @Override
    public void onClick(View v) {
        if(v == null){
            return;
        }
        if (v.equals(confirmButton)) {
            // The result is taken from the adapter, not from the list read at start, so it holds
            // the user's latest picks.
            selectedList = adapter.getSelected();
            Bundle data = new Bundle();
            data.putStringArrayList("selectedList", selectedList);
            Intent intent = new Intent();
            intent.putExtras(data);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // Any other click, including the back button, cancels without data.
            activity.setResult(Activity.RESULT_CANCELED, null);
            activity.finish();
        }
    }

    @Override
    public final void onSelectionChanged(int count) {
        // Called once at start with the initial count, and again by the adapter whenever the
        // selection changes.
        selectedCountText.setText(String.valueOf(count));
    }
}
