/*
 * Screen that binds a phone number. init compiles three keyword patterns from string resources.
 * initData turns the matching words in the protocol text into links that open web pages, then
 * loads the country code list. The area picker, send-code and submit buttons build request maps
 * from the selected codeInfo and the typed phone number. The presenter reports back through
 * getCountryCodeList, sendTelephoneCode and bindTelephone. A successful bind finishes with
 * RESULT_OK, and any other back press finishes with RESULT_CANCELED.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.AreaCodeInfo;
import com.obbero.zijingcommentary.config.WebConfig;
import com.obbero.zijingcommentary.mvp.mine.presenter.BindTelephonePresenter;
import com.obbero.zijingcommentary.mvp.mine.view.BindTelephoneView;
import com.obbero.zijingcommentary.ui.mine.listener.OnTextViewClickListener;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.SmsCountDownTimerUtils;
import com.obbero.zijingcommentary.widget.ProtocolClickSpan;
import com.obbero.zijingcommentary.picker.area.AreaPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class BindTelephoneActivity extends BaseMvpActivity<BindTelephoneView, BindTelephonePresenter> implements BindTelephoneView, View.OnClickListener {
    /**
     * Static patterns set in init() and read in initData(), so init must run first; each new
     * instance recompiles them.
     */
    private static Pattern protocolPattern;
    private static Pattern copyrightPattern;
    private static Pattern secretPattern;
    /**
     * Backing list for the area picker, refilled in place by getCountryCodeList.
     */
    private final ArrayList<AreaCodeInfo> codeInfoList = new ArrayList<>();
    /**
     * Currently selected area; null until the country list arrives, which makes send and submit
     * reload the list instead of sending.
     */
    private AreaCodeInfo codeInfo;
    private TextView tvArea;
    private TextView tvSendCode;
    private TextView tvProtocol;
    private EditText etTelephone;
    private EditText etSmsCode;
    private SmsCountDownTimerUtils timerUtils;
    /**
     * Created on the first area tap and reused afterwards.
     */
    private AreaPopupWindow areaWindow;

    @Override
    protected BindTelephonePresenter createPresenter() {
        return new BindTelephonePresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_bind_telephone;
    }

    @Override
    protected void init() {
        protocolPattern = Pattern.compile(getString(R.string.user_protocol_mark));
        copyrightPattern = Pattern.compile(getString(R.string.copyright_info_mark));
        secretPattern = Pattern.compile(getString(R.string.secret_policy_mark));
    }

    @Override
    protected void initWidget() {
        tvArea = findViewById(R.id.bind_telephone_area);
        tvSendCode = findViewById(R.id.bind_telephone_send_code);
        etTelephone = findViewById(R.id.bind_telephone_telephone);
        etSmsCode = findViewById(R.id.bind_telephone_code);
        tvProtocol = findViewById(R.id.bind_telephone_protocol);
        tvArea.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        findViewById(R.id.bind_telephone_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // One SpannableString is shared by all three calls, so the spans pile up and the last
        // setText shows all three links.
        SpannableString spanString = new SpannableString(tvProtocol.getText());
        setKeywordClickable(tvProtocol, spanString, protocolPattern,
                new ProtocolClickSpan(new OnTextViewClickListener() {
                    @Override
                    public void clickTextView() {
                        BrowseWebHelper.from(mContext)
                                .setTitle(getString(R.string.user_protocol))
                                .setUrl(WebConfig.getUserProtocol())
                                .denyShare()
                                .start();
                    }

                    @Override
                    public void setStyle(TextPaint textPaint) {
                        // Link colour with no underline, applied when the span draws its text; the
                        // other two spans use the same style.
                        textPaint.setColor(getResources().getColor(R.color.c477bff));
                        textPaint.setUnderlineText(false);
                    }
                }));
        setKeywordClickable(tvProtocol, spanString, copyrightPattern,
                new ProtocolClickSpan(new OnTextViewClickListener() {
                    @Override
                    public void clickTextView() {
                        BrowseWebHelper.from(mContext)
                                .setTitle(getString(R.string.copyright_information))
                                .setUrl(WebConfig.getCopyrightInformation())
                                .denyShare()
                                .start();
                    }

                    @Override
                    public void setStyle(TextPaint textPaint) {
                        textPaint.setColor(getResources().getColor(R.color.c477bff));
                        textPaint.setUnderlineText(false);
                    }
                }));
        setKeywordClickable(tvProtocol, spanString, secretPattern,
                new ProtocolClickSpan(new OnTextViewClickListener() {
                    @Override
                    public void clickTextView() {
                        BrowseWebHelper.from(mContext)
                                .setTitle(getString(R.string.privacy_policy))
                                .setUrl(WebConfig.getPrivacyPolicy())
                                .denyShare()
                                .start();
                    }

                    @Override
                    public void setStyle(TextPaint textPaint) {
                        textPaint.setColor(getResources().getColor(R.color.c477bff));
                        textPaint.setUnderlineText(false);
                    }
                }));

        // Fetches the area list last; the reply lands in getCountryCodeList.
        getPresenter().getCountryCodeList();
    }

    @Override
    public void getCountryCodeList(List<AreaCodeInfo> countryCodeInfo) {
        if (countryCodeInfo.size() > 0) {
            codeInfoList.clear();
            codeInfoList.addAll(countryCodeInfo);
            codeInfo = codeInfoList.get(0);
        } else {
            codeInfoList.clear();
            codeInfoList.add(new AreaCodeInfo("", "HONGKONG", getString(R.string.country_code_hong_kong)));
            codeInfoList.add(new AreaCodeInfo("", "CHINA", getString(R.string.country_code_china)));
            codeInfoList.add(new AreaCodeInfo("", "MACAO", getString(R.string.country_code_macao)));
            codeInfoList.add(new AreaCodeInfo("", "TAIWAN", getString(R.string.country_code_tai_wan)));
            codeInfo = codeInfoList.get(0);
        }
        tvArea.setText(codeInfo.getDescription());
    }

    @Override
    public void sendTelephoneCode(Object response) {
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        timerUtils = new SmsCountDownTimerUtils(tvSendCode);
        timerUtils.start();
    }

    @Override
    public void bindTelephone(ResponseBody responseBody) {
        setResult(RESULT_OK);
        // Calls super directly so that this class's onBackPressed does not replace RESULT_OK with
        // RESULT_CANCELED.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bind_telephone_area) {
            // The picker gets codeInfoList on first creation only; later taps just reshow it with
            // an empty title.
            if (areaWindow == null) {
                areaWindow = new AreaPopupWindow(mContext);
                areaWindow.setFocusable(true);
                areaWindow.setOnOptionsSelectListener((list, options1, options2, options3) -> {
                    // options1 is the chosen index into the picker's list, which becomes the
                    // selected area shown in tvArea.
                    codeInfo = list.get(options1);
                    tvArea.setText(codeInfo.getDescription());
                });
                areaWindow.setPicker(codeInfoList, true);
            }
            areaWindow.setTvTitle("");
            areaWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (view.getId() == R.id.bind_telephone_send_code) {
            sendSmsCode();
        } else if (view.getId() == R.id.bind_telephone_submit) {
            bindTelephone();
        }
    }

    /**
     * Needs a phone number; with no area selected yet it only re-requests the country list, so the
     * user must tap again.
     */
    private void sendSmsCode() {
        String telephone = getEtValve(etTelephone);
        if (isEmpty(telephone)) {
            showToast(getString(R.string.input_phone_number));
        } else if (codeInfo == null) {
            getPresenter().getCountryCodeList();
        } else {
            Map<String, Object> request = new HashMap<>();
            // Fixed appId, the selected country code enum, the purpose marker BINDING and the
            // phone number make up the send-code request.
            request.put("appId", "1521");
            request.put("countryCodeEnum", codeInfo.getCountryCode());
            request.put("smsCodeEnum", "BINDING");
            request.put("telephone", telephone);
            getPresenter().sendTelephoneCode(request);
        }
    }

    /**
     * Checks in order: phone present, code present, area selected; a missing area triggers a list
     * reload and nothing is submitted.
     */
    private void bindTelephone() {
        String telephone = getEtValve(etTelephone);
        String smsCode = getEtValve(etSmsCode);
        if (isEmpty(telephone)) {
            showToast(getString(R.string.input_phone_number));
        } else if (isEmpty(smsCode)) {
            showToast(getString(R.string.input_verify_code));
        } else if (codeInfo == null) {
            getPresenter().getCountryCodeList();
        } else {
            Map<String, Object> request = new HashMap<>();
            request.put("appId", "1521");
            request.put("code", smsCode);
            request.put("countryCodeEnum", codeInfo.getCountryCode());
            request.put("telephone", telephone);
            getPresenter().bindTelephone(request);
        }
    }

    @Override
    public void onBackPressed() {
        // Marks every ordinary back press as cancelled; only bindTelephone skips this and reports
        // success.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before teardown so it stops updating tvSendCode.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        super.onDestroy();
    }

    /**
     * 使正则表达式匹配到的文本可以点击
     *
     * @param tv            TextView
     * @param s             SpannableString
     * @param pattern       Pattern
     * @param clickableSpan clickableSpan
     */
    public void setKeywordClickable(TextView tv, SpannableString s, Pattern pattern,
                                    ClickableSpan clickableSpan) {
        // For each non-empty match, the span range is found with indexOf on the whole text, i.e.
        // the first occurrence of that text, not the matcher's position. If "A" matched twice,
        // both passes would target the first "A".
        Matcher matcher = pattern.matcher(s.toString());
        while (matcher.find()) {
            String tmp = matcher.group();
            // Skips empty matches, which a pattern able to match nothing would produce and which
            // would give a zero-length span.
            if (!"".equals(tmp)) {
                int start = s.toString().indexOf(tmp);
                int end = start + tmp.length();
                setClickTextView(tv, s, start, end, clickableSpan);
            }
        }
    }

    /**
     * 设置分段点击事件
     *
     * @param tv            TextView
     * @param s             SpannableString
     * @param start         起始索引
     * @param end           结束索引
     * @param clickableSpan clickableSpan
     */
    public void setClickTextView(TextView tv, SpannableString s, int start, int end, ClickableSpan clickableSpan) {
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link; the text is then
        // reset so the TextView shows the new span.
        s.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(s);
        // LinkMovementMethod is what routes touches to ClickableSpans; without it the links draw
        // but never fire.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
