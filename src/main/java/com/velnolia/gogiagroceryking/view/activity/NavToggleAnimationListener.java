/*
 * Puts the home menu toggle's rotation back to 0 when its click animation ends; the start and
 * repeat callbacks do nothing.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.view.animation.Animation;

class NavToggleAnimationListener implements Animation.AnimationListener {
    final HomeActivity activity;
    NavToggleAnimationListener(HomeActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.iv_btn_navigation_toggle.setRotation(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
