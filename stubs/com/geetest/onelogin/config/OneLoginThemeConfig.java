/*
 * Stand-in for the Geetest OneLogin SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.geetest.onelogin.config;

import android.graphics.Typeface;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The look of the authorization page; the stand-in shows no page, so it only keeps what was set,
 * each setter's arguments under the setter's name.
 */
public class OneLoginThemeConfig {

    private final Map<String, List<Object>> settings;

    private OneLoginThemeConfig(Map<String, List<Object>> settings) {
        this.settings = Collections.unmodifiableMap(settings);
    }

    /** The arguments last given to the named builder setter, e.g. "setNumberView"; null if unset. */
    public List<Object> get(String setter) {
        return settings.get(setter);
    }

    public static class Builder {
        private final Map<String, List<Object>> settings = new LinkedHashMap<>();

        private Builder put(String setter, Object... args) {
            settings.put(setter, Collections.unmodifiableList(Arrays.asList(args)));
            return this;
        }

        public Builder setStatusBar(int color, UserInterfaceStyle style, boolean isLight) {
            return put("setStatusBar", color, style, isLight);
        }

        public Builder setAuthNavReturnImgView(String imgPath, int width, int height, boolean hidden, int offsetX) {
            return put("setAuthNavReturnImgView", imgPath, width, height, hidden, offsetX);
        }

        public Builder setAuthNavTextView(String text, int color, int size, boolean bold, String typeface,
                                          int webTextColor, int webNavColor) {
            return put("setAuthNavTextView", text, color, size, bold, typeface, webTextColor, webNavColor);
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            return put("setLogBtnTextView", text, color, size);
        }

        public Builder setLogBtnLoadingView(String imgPath, int width, int height, int offsetRight) {
            return put("setLogBtnLoadingView", imgPath, width, height, offsetRight);
        }

        public Builder setLogoImgView(String imgPath, int width, int height, boolean hidden,
                                      int offsetY, int offsetYB, int offsetX) {
            return put("setLogoImgView", imgPath, width, height, hidden, offsetY, offsetYB, offsetX);
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetYB, int offsetX) {
            return put("setNumberView", color, size, offsetY, offsetYB, offsetX);
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden,
                                     int offsetY, int offsetYB, int offsetX) {
            return put("setSwitchView", text, color, size, hidden, offsetY, offsetYB, offsetX);
        }

        public Builder setLogBtnLayout(String imgPath, String uncheckedImgPath, int width, int height,
                                       int offsetY, int offsetYB, int offsetX) {
            return put("setLogBtnLayout", imgPath, uncheckedImgPath, width, height, offsetY, offsetYB, offsetX);
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetYB, int offsetX) {
            return put("setSloganView", color, size, offsetY, offsetYB, offsetX);
        }

        public Builder setPrivacyCheckBox(String uncheckedImgPath, String checkedImgPath, boolean centered,
                                          int width, int height, int scaleType) {
            return put("setPrivacyCheckBox", uncheckedImgPath, checkedImgPath, centered, width, height, scaleType);
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetYB, int offsetX, boolean isTextGravityCenter) {
            return put("setPrivacyLayout", width, offsetY, offsetYB, offsetX, isTextGravityCenter);
        }

        public Builder setPrivacyClauseViewTypeface(Typeface baseTypeface, Typeface clauseTypeface) {
            return put("setPrivacyClauseViewTypeface", baseTypeface, clauseTypeface);
        }

        public Builder setPrivacyClauseTextStrings(String text1, String clause1, String url1, String text2,
                                                   String clause2, String url2, String text3, String clause3,
                                                   String url3, String text4, String clause4, String text5) {
            return put("setPrivacyClauseTextStrings",
                    text1, clause1, url1, text2, clause2, url2, text3, clause3, url3, text4, clause4, text5);
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return put("setPrivacyClauseView", baseColor, clauseColor, size);
        }

        public Builder setPrivacyAddFrenchQuotes(boolean add) {
            return put("setPrivacyAddFrenchQuotes", add);
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig(new LinkedHashMap<>(settings));
        }
    }
}
