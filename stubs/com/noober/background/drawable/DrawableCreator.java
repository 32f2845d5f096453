/*
 * Stand-in for the BackgroundLibrary (com.noober.background), which no registry here serves:
 * only the members this app calls. Builds real GradientDrawable / StateListDrawable /
 * ColorStateList objects.
 */
package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import java.util.ArrayList;
import java.util.List;

public class DrawableCreator {

    public static class Builder {
        private Integer solidColor;
        private Integer pressedSolidColor;
        private Integer normalSolidColor;
        private float[] radii;
        private Integer strokeColor;
        private float strokeWidth;
        private Drawable selectedDrawable;
        private Drawable unSelectedDrawable;

        private Integer checkedTextColor;
        private Integer unCheckedTextColor;
        private Integer selectedTextColor;
        private Integer unSelectedTextColor;
        private Integer focusedTextColor;
        private Integer unFocusedTextColor;

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        /** Pressed state gets the first color, every other state the second. */
        public Builder setPressedSolidColor(int pressedColor, int normalColor) {
            pressedSolidColor = pressedColor;
            normalSolidColor = normalColor;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            return setCornersRadius(radius, radius, radius, radius);
        }

        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            radii = new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        /** For Kotlin callers passing whole pixels (an Int does not widen to Float there). */
        public Builder setStrokeWidth(int width) {
            return setStrokeWidth((float) width);
        }

        public Builder setSelectedDrawable(Drawable drawable) {
            selectedDrawable = drawable;
            return this;
        }

        public Builder setUnSelectedDrawable(Drawable drawable) {
            unSelectedDrawable = drawable;
            return this;
        }

        public Builder setCheckedTextColor(int color) {
            checkedTextColor = color;
            return this;
        }

        public Builder setUnCheckedTextColor(int color) {
            unCheckedTextColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        public Builder setUnSelectedTextColor(int color) {
            unSelectedTextColor = color;
            return this;
        }

        public Builder setFocusedTextColor(int color) {
            focusedTextColor = color;
            return this;
        }

        public Builder setUnFocusedTextColor(int color) {
            unFocusedTextColor = color;
            return this;
        }

        private GradientDrawable shape(Integer color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (color != null) {
                drawable.setColor(color);
            }
            if (radii != null) {
                drawable.setCornerRadii(radii.clone());
            }
            if (strokeColor != null || strokeWidth > 0) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor == null ? 0 : strokeColor);
            }
            return drawable;
        }

        /**
         * A state list when selected/unselected drawables or a pressed color were given,
         * otherwise one shape with the solid color, corners and stroke.
         */
        public Drawable build() {
            if (selectedDrawable == null && unSelectedDrawable == null && pressedSolidColor == null) {
                return shape(solidColor);
            }
            StateListDrawable states = new StateListDrawable();
            if (pressedSolidColor != null) {
                states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedSolidColor));
            }
            if (selectedDrawable != null) {
                states.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            }
            if (unSelectedDrawable != null) {
                states.addState(new int[]{-android.R.attr.state_selected}, unSelectedDrawable);
            }
            Integer normal = normalSolidColor != null ? normalSolidColor : solidColor;
            states.addState(new int[]{}, shape(normal));
            return states;
        }

        /** The given state colors, first match wins; the first "un" color is the default. */
        public ColorStateList buildTextColor() {
            List<int[]> states = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            add(states, colors, android.R.attr.state_checked, checkedTextColor);
            add(states, colors, android.R.attr.state_selected, selectedTextColor);
            add(states, colors, android.R.attr.state_focused, focusedTextColor);
            add(states, colors, -android.R.attr.state_checked, unCheckedTextColor);
            add(states, colors, -android.R.attr.state_selected, unSelectedTextColor);
            add(states, colors, -android.R.attr.state_focused, unFocusedTextColor);
            Integer fallback = unCheckedTextColor != null ? unCheckedTextColor
                    : unSelectedTextColor != null ? unSelectedTextColor : unFocusedTextColor;
            if (fallback != null) {
                states.add(new int[]{});
                colors.add(fallback);
            }
            int[] colorArray = new int[colors.size()];
            for (int i = 0; i < colorArray.length; i++) {
                colorArray[i] = colors.get(i);
            }
            return new ColorStateList(states.toArray(new int[0][]), colorArray);
        }

        private static void add(List<int[]> states, List<Integer> colors, int state, Integer color) {
            if (color != null) {
                states.add(new int[]{state});
                colors.add(color);
            }
        }
    }
}
