/*
 * Keeps a browser activity's pages as a stack of HyView objects over one FrameLayout, with only
 * the top two attached, so the view below the top is already in the container when the top slides
 * out. Each push or removal also updates the pageInfos list of the activity's item. A removal
 * animates the old top out through SlideOutListener; after the animation, the new top is notified
 * and the old view is detached and its web view released.
 */
package com.lantalio.atom.browser;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.lantalio.atom.browser.model.PageInfo;
import com.lantalio.atom.browser.view.HyView;
import com.lantalio.hy.HybridManager;
import com.lantalio.hy.util.HybridLog;

import java.util.LinkedList;

public final class HyViewStack {

    /**
     * Ordered bottom to top; the last element is the visible page.
     */
    private LinkedList<HyView> views;
    /**
     * Package-private because ShowRunnable removes the old view from it.
     */
    FrameLayout container;
    private HyWebBaseActivity activity;

    public HyViewStack(final FrameLayout container, final HyWebBaseActivity activity) {
        this.views = new LinkedList<HyView>();
        this.container = null;
        this.activity = null;
        this.container = container;
        this.activity = activity;
    }

    /**
     * The view is attached and its page info recorded before any checks, so the first view pushed
     * onto an empty stack is shown with no hide notices and no animation.
     */
    public final void push(final HyView hyView) {
        this.container.addView(hyView);
        final PageInfo pageInfo = hyView.getPageInfo();
        this.activity.getActivityItem().pageInfos.add(pageInfo);
        if (this.views.size() == 0) {
            this.views.add(hyView);
            return;
        }
        HybridLog.logDebug(this.toString());
        if (this.views.size() != 0) {
            // These run before the add below, so peekLast is still the old top, and the old top
            // (not the new view) receives the hide notices.
            this.onBeforeHide();
            this.onHide();
        }
        this.views.add(hyView);
        final int size = this.views.size();
        // only the two topmost views stay attached to the container
        if (size > 2) {
            // Example: when the third push makes size 3, views[0] is detached and views[1] and
            // views[2] stay attached.
            final HyView elementAt = this.views.get(size - 3);
            this.container.removeView(elementAt);
        }
        HybridLog.logDebug(this.toString());
    }

    /**
     * Returns true when the top was removed. With one view, it drops that view's page info but
     * leaves the view in place and returns false. An empty stack returns false with no change.
     */
    public final boolean pop() {
        HybridLog.logDebug(this.toString());
        final int size = this.views.size();
        if (size > 2) {
            // The view two below the top goes back in at the bottom of the container before the
            // top leaves, so two views stay attached; for example, size 4 reattaches views[1].
            this.container.addView(this.views.get(size - 3), 0);
        }
        if (size > 1) {
            final HyView last = this.views.pollLast();
            // The page info leaves the list at once, while the view itself is detached only when
            // ShowRunnable runs after the animation.
            removeInfo(last.getPageInfo());
            final HyView pageInfo = views.peekLast();
            // The new top takes focus now, before the old view has finished sliding out.
            pageInfo.requestFocus();
            this.animateSwitch(last, pageInfo);
            HybridLog.logDebug(this.toString());
            return true;
        }
        if (size == 1) {
            removeInfo(this.views.peekLast().getPageInfo());
        }
        return false;
    }

    /**
     * Goes back to the highest page named s, compared ignoring case, and does nothing if the top
     * already has that name. Pages between the target and the old top are dropped at once and
     * released without animation; only the old top slides out.
     */
    public final void showByName(final String s) {
        if (!this.top().getPageName().equalsIgnoreCase(s)) {
            int i;
            // The loop stops at the highest match. If the name is not on the stack, i ends at -1
            // and views.get(-1) below throws IndexOutOfBoundsException.
            for (i = this.views.size() - 1; i >= 0 && !this.views.get(i).getPageName().equalsIgnoreCase(s); --i) {
            }
            HybridLog.logDebug(this.toString());
            final HyView hyView = this.views.get(i);
            // The target is detached unless it sits second from the top; it goes to the bottom of
            // the container, under the current top.
            if (hyView.getParent() == null) {
                this.container.addView(hyView, 0);
            }
            // views[i-1] lies below the top two, so it is not attached yet; adding it under the
            // target leaves two views attached after the switch.
            if (i != 0) {
                this.container.addView(this.views.get(i - 1), 0);
            }
            // This removes everything strictly between the target and the old top, each time at
            // index i + 1 because the list shifts down. For example, with size 5 and i = 1 it
            // removes views 2 and 3 and leaves view 4 for the animation, ending with [0, 1].
            for (int size = this.views.size(), j = i + 1; j < size - 1; ++j) {
                final HyView hyView2 = this.views.remove(i + 1);
                removeInfo(hyView2.getPageInfo());
                this.container.removeView(hyView2);
                hyView2.releaseWebView();
                HybridLog.logDebug("HyView Name=" + hyView2.getPageName());
            }
            // This is the old top; it stays attached until ShowRunnable detaches and releases it
            // after the slide-out.
            final HyView hyView3 = this.views.remove(i + 1);
            removeInfo(hyView3.getPageInfo());
            hyView.requestFocus();
            this.animateSwitch(hyView3, hyView);
            HybridLog.logDebug(this.toString());
        }
    }

    /**
     * Returns null on an empty stack.
     */
    public final HyView top() {
        return this.views.peekLast();
    }

    /**
     * This and the next three methods forward to the top view and need a non-empty stack, since
     * peekLast returns null otherwise.
     */
    public final void onBeforeShow() {
        this.views.peekLast().notifyLoadingHidden();
        HybridLog.logDebug("onBeforeShow-->" + this.getClass().getName());
    }

    public final void onShow() {
        this.views.peekLast().notifyViewShown();
        HybridLog.logDebug("onShow-->" + this.getClass().getName());
    }

    public final void onBeforeHide() {
        this.views.peekLast().notifyStatusChanged();
        HybridLog.logDebug("onBeforeHide-->" + this.getClass().getName());
    }

    public final void onHide() {
        this.views.peekLast().notifyViewHidden();
        HybridLog.logDebug("onHide-->" + this.getClass().getName());
    }

    /**
     * Both views stay in the container while the animation runs; view2 is notified and view
     * detached only after the listener's end callback.
     */
    private void animateSwitch(final HyView view, final HyView view2) {
        final Animation loadAnimation = AnimationUtils.loadAnimation(HybridManager.getInstance().getContext(),
                AnimResources.atom_browser_slide_out_right);
        loadAnimation.setAnimationListener(new SlideOutListener(this, view, view2));
        view.startAnimation(loadAnimation);
    }

    /**
     * Returns the live list rather than a copy, so changing it skips the container and page-info
     * bookkeeping done here.
     */
    public final LinkedList<HyView> getViews() {
        return this.views;
    }

    /**
     * Releases every view's web view but leaves the list and the container unchanged.
     */
    public final void releaseAll() {
        for (int size = this.views.size(), i = 0; i < size; ++i) {
            this.views.get(i).releaseWebView();
        }
        HybridLog.logDebug(this.toString());
    }

    /**
     * Removes the first equal page info from the activity item's list; an absent one leaves the
     * list unchanged.
     */
    private void removeInfo(PageInfo pageInfo) {
        this.activity.getActivityItem().pageInfos.remove(pageInfo);
    }

    @Override
    public final String toString() {
        String string = "";
        // The dump is built only in non-release builds; otherwise the result is an empty string.
        if (!HybridManager.getInstance().isRelease()) {
            final StringBuilder sb = new StringBuilder();
            sb.append("!!!\n\n");
            sb.append("************");
            sb.append("Activity队列开始");
            sb.append("************");
            sb.append("\n");
            for (int size = this.views.size(), i = 0; i < size; ++i) {
                final HyView hyView = this.views.get(i);
                final String pageName = hyView.getPageName();
                sb.append("index=");
                sb.append(i);
                sb.append("; name=");
                sb.append(pageName);
                sb.append("; HyView=");
                sb.append(hyView.toString());
                sb.append("\n");
            }
            sb.append("************").append("Activity队列结束").append("************").append("\n");
            string = sb.toString();
        }
        return string;
    }
}
