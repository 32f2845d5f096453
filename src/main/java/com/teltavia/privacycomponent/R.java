package com.teltavia.privacycomponent;

// The R class of privacycomponent: the resource ids its code uses, numbered in the one id space of the other R classes.
public final class R {

    private R() {}
    public static final class color {
        public static final int privacy_dialog_h5_link_text=0x7f060466;

        private color() {}
    }

    public static final class id {
        public static final int btnAccept=0x7f0a0f2b;
        public static final int btnReject=0x7f0a0f2c;
        public static final int flContent=0x7f0a037d;
        public static final int flListContainer=0x7f0a0f2d;
        public static final int ivAccept=0x7f0a0f2e;
        public static final int ivAppLogo=0x7f0a0f2f;
        public static final int ivArrow=0x7f0a0f30;
        public static final int ivSetting=0x7f0a0f31;
        public static final int rv_activity_standard_setting_list=0x7f0a0f32;
        public static final int scSwitch=0x7f0a0f33;
        public static final int tagPrivacyStandardMainTopLogoUseAppIcon=0x7f0a0f34;
        public static final int topBar=0x7f0a0bff;
        public static final int tvContent=0x7f0a0c56;
        public static final int tvPrivacyAndAgreement=0x7f0a0f35;
        public static final int tvSubtitle=0x7f0a0f36;
        public static final int tvTitle=0x7f0a0ceb;
        public static final int vCheckBoxExpandedTrigger=0x7f0a0f37;
        public static final int vSearchBar=0x7f0a0f38;

        private id() {}
    }

    public static final class layout {
        public static final int activity_standard_main=0x7f0d0424;
        public static final int activity_standard_setting=0x7f0d0425;
        public static final int fragment_permission_request_dialog=0x7f0d0426;
        public static final int fragment_privacy_dialog=0x7f0d0427;
        public static final int fragment_standard_main=0x7f0d0428;
        public static final int item_privacy_standard_setting=0x7f0d0429;

        private layout() {}
    }

    public static final class string {
        public static final int privacy_dialog_agreement_content=0x7f13057a;
        public static final int privacy_dialog_and=0x7f13057b;
        public static final int privacy_dialog_btn_accept=0x7f13057c;
        public static final int privacy_dialog_btn_off=0x7f13057d;
        public static final int privacy_dialog_btn_on=0x7f13057e;
        public static final int privacy_dialog_btn_reject=0x7f13057f;
        public static final int privacy_dialog_content_push=0x7f130580;
        public static final int privacy_dialog_content_umeng=0x7f130581;
        public static final int privacy_dialog_h5_privacy_policy=0x7f130582;
        public static final int privacy_dialog_h5_user_agreement=0x7f130583;
        public static final int privacy_dialog_tip_agreement=0x7f130584;
        public static final int privacy_dialog_title_push=0x7f130585;
        public static final int privacy_dialog_title_umeng=0x7f130586;
        public static final int privacy_standard_setting_contact_us=0x7f130587;
        public static final int privacy_standard_setting_privacy_policy=0x7f130588;
        public static final int privacy_standard_setting_standard_edition_description=0x7f130589;
        public static final int privacy_standard_setting_standard_mode=0x7f13058a;
        public static final int privacy_standard_setting_user_agreement=0x7f13058b;

        private string() {}
    }
}
