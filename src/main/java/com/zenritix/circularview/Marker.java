package com.zenritix.circularview;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * One object round a CircularView: an image drawn at a radius. Its id is its position + 1.
 */
public class Marker {
    final CircularView view;
    final int id;
    int src;
    Drawable drawable;
    float radius;
    /** Grows above 1 while the marker bounces. */
    float scale = 1f;
    /** The centre, placed by the view. */
    float x, y;

    Marker(CircularView view, int id) {
        this.view = view;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setSrc(int src) {
        this.src = src;
        drawable = view.getResources().getDrawable(src);
        view.invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        view.invalidate();
    }

    /** A short bounce: the marker grows by a fifth and shrinks back. */
    public void animateBounce() {
        ValueAnimator bounce = ValueAnimator.ofFloat(1f, 1.2f, 1f);
        bounce.setDuration(300);
        bounce.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (Float) animation.getAnimatedValue();
                view.invalidate();
            }
        });
        bounce.start();
    }
}
