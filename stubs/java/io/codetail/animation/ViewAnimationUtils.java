/*
 * Small stand-in for the io.codetail.animation (CircularReveal) library, which the package
 * registries don't serve. Written from its callers (ui/BookDetailActivity.java): only the members
 * they call. The platform's android.view.ViewAnimationUtils does the reveal.
 */
package io.codetail.animation;

import android.view.View;

public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY,
                                                       float startRadius, float endRadius) {
        return new SupportAnimator(android.view.ViewAnimationUtils.createCircularReveal(
                view, centerX, centerY, startRadius, endRadius));
    }
}
