package com.teltavia.facecomponent;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
        public static final int face_tip_verification_cancel=2131952073;
        public static final int face_tip_verification_failed=2131952074;
        public static final int face_tip_verification_succeed=2131952075;
    }

    public static final class layout {
        private layout() {
        }
        public static final int activity_face_verification = 2131558461;
    }
}
