/*
 * Pay view container that inflates a fixed three-section shell layout into itself and exposes its
 * head, content and tail sections. Callers fill each section by inflating a layout resource into
 * it with the inflate methods, which add to whatever the section already holds. The inflater is
 * inherited from BasePayView.
 */
package qunar.sdk.pay.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import qunar.sdk.pay.R;
import qunar.sdk.pay.view.payview.BasePayView;

/**
 * 通用PayView的容器 <br/>
 * 相同点,都包含顶部,内容区和底部 <br/>
 */
public class CommonPayView extends BasePayView {

    protected LinearLayout                          headView;
    protected LinearLayout                          contentView;
    protected LinearLayout                          tailView;

    public CommonPayView( Context context ) {
        super(context);
        initView(context);
    }

    public CommonPayView( Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Called from both constructors; the section fields stay null until the shell is inflated, so
     * the getters and inflate methods depend on this having run.
     */
    private void initView(Context context) {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        inflater.inflate(R.layout.qmp_sdk_common_payview, this, true);
        headView = (LinearLayout) findViewById(R.id.qmp_sdk_common_headview);
        contentView = (LinearLayout) findViewById(R.id.qmp_sdk_common_contentview);
        tailView = (LinearLayout) findViewById(R.id.qmp_sdk_common_tailview);
    }

    /**
     * 返回顶部布局
     * 
     * @return
     */
    public LinearLayout getHeadView() {
        return headView;
    }

    /**
     * 返回内容布局
     * 
     * @return
     */
    public LinearLayout getContentView() {
        return contentView;
    }

    /**
     * 返回底部布局
     * 
     * @return
     */
    public LinearLayout getTailView() {
        return tailView;
    }

    /**
     * 填充头部布局
     * 
     * @param resId
     */
    public void inflateHead(int resId) {
        // A resource id of 0 is skipped; otherwise the layout is inflated and attached to headView
        // after any children it already has.
        if (resId != 0)
            inflater.inflate(resId, headView);
    }

    /**
     * 填充内容布局
     * 
     * @param resId
     */
    public void inflateContent(int resId) {
        // Same rule as inflateHead: 0 is ignored, and repeated calls keep appending.
        if (resId != 0)
            inflater.inflate(resId, contentView);
    }

    /**
     * 填充底部布局
     * 
     * @param resId
     */
    public void inflateTail(int resId) {
        if (resId != 0)
            inflater.inflate(resId, tailView);
    }
}
