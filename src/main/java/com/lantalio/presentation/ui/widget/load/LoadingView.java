/*
 * Row of spots animated inside a ProgressLayout: each spot is an AnimatedView whose xFactor an
 * ObjectAnimator drives from 0 to 1, with staggered starts so the spots trail one another. The
 * spot count comes from the ProgressLayout. Spots are built at construction and built again on
 * each start, before a new AnimatorGroupRunner starts all their animators together. stop cancels
 * the runner from the latest start.
 */
package com.lantalio.presentation.ui.widget.load;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lantalio.presentation.ui.widget.AnimatedView;
import com.lantalio.presentation.ui.widget.AnimatorGroupRunner;
import com.lantalio.presentation.ui.widget.ProgressLayout;
import com.lantalio.presentation.ui.widget.SqrtInterpolator;
import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

public class LoadingView extends FrameLayout {

    private int size;
    private CharSequence message;

    private AnimatedView[] spots;

    @InjectView(R.id.progressBar)
    ProgressLayout progressLayout;
    private AnimatorGroupRunner animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * One animator per spot, each 1500 ms long with a square-root interpolator; starts are offset
     * by 150 ms, so spot 0 begins at 0 ms, spot 1 at 150 ms and spot 2 at 300 ms.
     */
    private Animator[] createAnimators() {
        Animator[] animators = new Animator[size];
        long delay = 0;
        for (int i = 0; i < spots.length; i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(spots[i], "xFactor", 0f, 1f);
            animator.setDuration(1500);
            animator.setInterpolator(new SqrtInterpolator());
            animator.setStartDelay(delay);
            delay += 150;
            animators[i] = animator;
        }
        return animators;
    }

    private void initView() {
        inflate(getContext(), R.layout.loading_view, this);
        ViewInjector.inject(this);
        // size fixes the length of both the spots array and the animator array; createAnimators
        // sizes its array with size but loops over spots.length, so the two must stay equal.
        size = progressLayout.getSpotsCount();
        spots = new AnimatedView[size];
        int spotSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
        int targetSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
        for (int i = 0; i < spots.length; i++) {
            AnimatedView view = new AnimatedView(getContext());
            view.setBackgroundResource(R.drawable.spot);
            view.setTarget(targetSize);
            // Each spot starts at an xFactor of -1, outside the 0 to 1 range the animators later
            // drive.
            view.setXFactor(-1f);
            progressLayout.addView(view, spotSize, spotSize);
            spots[i] = view;
        }
    }


    public final void start() {
        // Removes the previous spots and adds new views, so every run starts from AnimatedViews at
        // xFactor -1; the animators built below target these new array entries.
        progressLayout.removeAllViews();
        int spotSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
        int targetSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
        for (int i = 0; i < spots.length; i++) {
            AnimatedView view = new AnimatedView(getContext());
            view.setBackgroundResource(R.drawable.spot);
            view.setTarget(targetSize);
            view.setXFactor(-1f);
            progressLayout.addView(view, spotSize, spotSize);
            spots[i] = view;
        }
        animator = new AnimatorGroupRunner(createAnimators());
        animator.start();
    }

    public final void stop() {
        // Cancels only the runner made by the latest start; animator stays null until start has
        // run.
        animator.cancel();
    }
}
