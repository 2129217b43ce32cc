/*
 * Small stand-in for the io.codetail.animation (CircularReveal) library, which the package
 * registries don't serve. Written from its callers (ui/BookDetailActivity.java): only the members
 * they call. It hands on to the platform's Animator.
 */
package io.codetail.animation;

import android.animation.Animator;
import android.view.animation.Interpolator;

public class SupportAnimator {

    private final Animator animator;

    SupportAnimator(Animator animator) {
        this.animator = animator;
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    public void start() {
        animator.start();
    }
}
