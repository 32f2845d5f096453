/*
 * Names of native operations as plain String constants. Matching against them is by exact string
 * comparison, so spelling and case must agree character for character.
 */
package com.obbero.zijingcommentary.ui.web.param;

public class NativeOperates {

    public static final String USE_UPLOAD = "useUpload";
    public static final String USE_NATIVE_PICKER = "useNativePicker";
    public static final String FINISH_WEB = "finishWeb";
    public static final String USE_SCRIPT_FORM = "useScriptForm";
    public static final String USE_TOKEN = "useToken";
    public static final String USE_PROFILE = "useProfile";
    public static final String USE_COLUMN_PICKER = "useColumnPicker";
    public static final String USE_INPUT = "useInput";
}
