package com.zenritix.circularview;

public final class R {
    public static final class attr {
        public static final int animateMarkersOnStillHighlight = 2130772017;
        public static final int centerBackgroundColor = 2130772012;
        public static final int centerDrawable = 2130772013;
        public static final int drawHighlightedMarkerOnTop = 2130772015;
        public static final int editMode_markerCount = 2130772019;
        public static final int editMode_markerRadius = 2130772020;
        public static final int fitToCircle = 2130772018;
        public static final int highlightedDegree = 2130772016;
        public static final int markerStartingPoint = 2130772014;
        public static final int text = 2130772009;
        public static final int textColor = 2130772011;
        public static final int textSize = 2130772010;
    }
    public static final class drawable {
        public static final int ic_launcher = 2130837579;
    }
    public static final class id {
        public static final int bottom = 2131492883;
        public static final int left = 2131492884;
        public static final int right = 2131492885;
        public static final int top = 2131492886;
    }
    public static final class integer {
        public static final int cv_default_marker_radius = 2131296256;
    }
    public static final class string {
        public static final int app_name = 2131099671;
    }
    public static final class styleable {
        public static final int[] CircularView = { 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020 };
        public static final int CircularView_animateMarkersOnStillHighlight = 8;
        public static final int CircularView_centerBackgroundColor = 3;
        public static final int CircularView_centerDrawable = 4;
        public static final int CircularView_drawHighlightedMarkerOnTop = 6;
        public static final int CircularView_editMode_markerCount = 10;
        public static final int CircularView_editMode_markerRadius = 11;
        public static final int CircularView_fitToCircle = 9;
        public static final int CircularView_highlightedDegree = 7;
        public static final int CircularView_markerStartingPoint = 5;
        public static final int CircularView_text = 0;
        public static final int CircularView_textColor = 2;
        public static final int CircularView_textSize = 1;
    }
}
