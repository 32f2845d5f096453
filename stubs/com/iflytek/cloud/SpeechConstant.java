/*
 * Stand-in for the iFlytek MSC speech SDK, which no registry here serves: only the members this
 * app calls.
 */
package com.iflytek.cloud;

/**
 * Parameter names and values for {@link SpeechRecognizer#setParameter}.
 */
public class SpeechConstant {

    public static final String CLOUD_GRAMMAR = "cloud_grammar";
    public static final String SUBJECT = "subject";
    public static final String RESULT_TYPE = "result_type";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String ASR_PTT = "asr_ptt";

    private SpeechConstant() {
    }
}
