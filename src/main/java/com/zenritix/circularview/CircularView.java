package com.zenritix.circularview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A centre circle with the adapter's markers spread evenly round it, the first at the top and the
 * others clockwise. A tap on the centre or on a marker goes to the OnClickListener.
 */
public class CircularView extends View {

    public interface OnClickListener {
        void onClick(CircularView circularView);

        void onMarkerClick(CircularView circularView, Marker marker, int position);
    }

    final List<Marker> markers = new ArrayList<Marker>();
    SimpleCircularViewAdapter adapter;
    private OnClickListener listener;
    int highlighted = -1;
    private boolean animateMarkerOnStillHighlight;
    private float centerRadius;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(0xFF455A64);
        highlightPaint.setColor(0xFF212121);
    }

    /** Makes the adapter's markers, with ids 1 to getCount(), and sets each one up. */
    public void setAdapter(SimpleCircularViewAdapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        markers.clear();
        for (int position = 0; position < adapter.getCount(); position++) {
            markers.add(new Marker(this, position + 1));
        }
        setupMarkers();
    }

    void setupMarkers() {
        for (int position = 0; position < markers.size(); position++) {
            adapter.setupMarker(position, markers.get(position));
        }
        invalidate();
    }

    public void setOnCircularViewObjectClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /** Whether the marker that becomes highlighted bounces. */
    public void setAnimateMarkerOnStillHighlight(boolean animate) {
        animateMarkerOnStillHighlight = animate;
    }

    /** Highlights the marker nearest to the angle, in degrees clockwise from the top. */
    public void setHighlightedDegree(float degree) {
        highlighted = Math.floorMod(Math.round(degree * markers.size() / 360f), markers.size());
        if (animateMarkerOnStillHighlight) {
            markers.get(highlighted).animateBounce();
        }
        invalidate();
    }

    /** Puts the markers on a circle that the largest one fits in, and the centre inside them. */
    void place() {
        float largest = 0;
        for (Marker marker : markers) {
            largest = Math.max(largest, marker.radius);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float orbit = Math.min(cx, cy) - largest;
        centerRadius = orbit - largest;
        for (int position = 0; position < markers.size(); position++) {
            double angle = 2 * Math.PI * position / markers.size();
            markers.get(position).x = cx + orbit * (float) Math.sin(angle);
            markers.get(position).y = cy - orbit * (float) Math.cos(angle);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        place();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, centerRadius, centerPaint);
        for (int position = 0; position < markers.size(); position++) {
            Marker marker = markers.get(position);
            float radius = marker.radius * marker.scale;
            if (position == highlighted) {
                canvas.drawCircle(marker.x, marker.y, radius * 1.2f, highlightPaint);
            }
            if (marker.drawable != null) {
                marker.drawable.setBounds(Math.round(marker.x - radius), Math.round(marker.y - radius),
                        Math.round(marker.x + radius), Math.round(marker.y + radius));
                marker.drawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            place();
            if (Math.hypot(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f) <= centerRadius) {
                listener.onClick(this);
                return true;
            }
            for (int position = 0; position < markers.size(); position++) {
                Marker marker = markers.get(position);
                if (Math.hypot(event.getX() - marker.x, event.getY() - marker.y) <= marker.radius) {
                    listener.onMarkerClick(this, marker, position);
                    return true;
                }
            }
        }
        return true;
    }
}
