/*
 * Backs a grid of local photo files where the user can select up to a maximum number. createView
 * builds each square cell and wires row and checkbox clicks, bindView loads the file thumbnail and
 * sets the checkbox from the selected list, and onClick adds or removes the tapped photo. Checkbox
 * taps go through CheckBoxClickListener back to the row, so every change passes through onClick,
 * which notifies the OnSelectionChangeListener only when the count changes.
 */
package com.lantalio.atom.browser.patch.plugin.photo.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lantalio.atom.browser.Drawables;
import com.lantalio.atom.browser.Ids;
import com.lantalio.atom.browser.Layouts;
import com.lantalio.framework.adapter.TemplateListAdapter;

import java.util.ArrayList;

public final class PhotoSelectAdapter extends TemplateListAdapter implements View.OnClickListener {

    public ArrayList<String> photos;
    private final OnSelectionChangeListener listener;
    /**
     * The caller's list is stored, not copied, so selections change it in place; it may be null
     * until the first photo is added.
     */
    private ArrayList<String> selected;
    private final int itemSize;
    
    /**
     * The default of 9 is always replaced by the constructor argument.
     */
    private int maxSelection = 9;

    final View.OnClickListener checkBoxClickListener = new CheckBoxClickListener(this);

    public PhotoSelectAdapter(final Context context, final ArrayList<String> photos,
            final int itemSize, ArrayList<String> selected, int maxSelection,
            final OnSelectionChangeListener listener) {
        super(context, photos);
        this.photos = photos;
        this.itemSize = itemSize;
        this.selected = selected;
        this.listener = listener;
        this.maxSelection = maxSelection;
    }

    @Override
    protected final View createView(final ViewGroup parent) {
        final View convertView = inflate(Layouts.atom_browser_item_multi_photo, parent);
        final View checkBox = findOrCacheView(convertView, Ids.atom_browser_checkBox1);

        final View imageView = findOrCacheView(convertView, Ids.atom_browser_imageView);
        // The image is forced to an itemSize by itemSize square, and bindView repeats this for
        // each bound view.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(this.itemSize, this.itemSize));
        convertView.setOnClickListener(this);
        checkBox.setOnClickListener(this.checkBoxClickListener);
        return convertView;
    }

    @Override
    protected final void bindView(final View convertView, final Context context, final Object obj) {
        final String uri = (String)obj;
        
        SimpleDraweeView imageView = (SimpleDraweeView) getCachedView(convertView, Ids.atom_browser_imageView);
        CheckBox checkBox = (CheckBox) getCachedView(convertView, Ids.atom_browser_checkBox1);
        
        // Cells are reused, so the checked state is worked out again from the selected list on
        // every bind instead of being left from a previous photo.
        checkBox.setChecked(selected != null && selected.contains(uri));
        
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("file://"+uri))
                .setResizeOptions(new ResizeOptions(this.itemSize,this.itemSize))
                .build();

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController());
        AbstractDraweeController controller = controllerBuilder
                .setImageRequest(request)
                .build();
        imageView.setLayoutParams(new FrameLayout.LayoutParams(this.itemSize, this.itemSize));
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(context.getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setPlaceholderImage(context.getResources().getDrawable(Drawables.atom_browser_placeholder_click))
                .build();
        imageView.setHierarchy(hierarchy);
        imageView.setController(controller);
        
        // The path is kept on the checkbox so onClick can find which photo the row shows.
        checkBox.setTag(uri);
    }

    @Override
    public final void onClick(final View view) {
        // The view here is the row, either tapped directly or clicked on behalf of the checkbox.
        final CheckBox checkBox = (CheckBox)getCachedView(view, Ids.atom_browser_checkBox1);
        String uri = (String)checkBox.getTag();
        final int beforeCount = selected == null ? 0 : selected.size();
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            selected.remove(uri);
        }
        else if (beforeCount < this.maxSelection) {
            checkBox.setChecked(true);
            if(selected == null) {
                selected = new ArrayList<String>();
            }
            selected.add(uri);
        }
        else {
            Toast.makeText(context, "最多只能选择"+maxSelection+"张图片", Toast.LENGTH_SHORT).show();
        }

        final int countSelected = selected == null ? 0 : selected.size();
        // Comparing the counts before and after means a refused selection does not fire the
        // callback.
        if ((this.listener != null) && (beforeCount != countSelected)) {
            this.listener.onSelectionChanged(countSelected);
        }
    }
    
    /**
     * May return null if no list was passed in and nothing has been selected.
     */
    public final ArrayList<String> getSelected() {
        return selected;
    }

}
