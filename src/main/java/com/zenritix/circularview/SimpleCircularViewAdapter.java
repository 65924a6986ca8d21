package com.zenritix.circularview;

/**
 * Tells a CircularView how many markers it holds and sets each of them up.
 */
public abstract class SimpleCircularViewAdapter {
    /** The view that this adapter was given to. */
    CircularView view;

    public abstract int getCount();

    public abstract void setupMarker(int position, Marker marker);

    /** Sets every marker up again and redraws the view. */
    public void notifyDataSetChanged() {
        view.setupMarkers();
    }
}
