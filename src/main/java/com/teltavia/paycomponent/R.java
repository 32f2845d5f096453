package com.teltavia.paycomponent;

// The R class of paycomponent: the resource ids its code uses, numbered in the one id space of the other R classes.
public final class R {

    private R() {}
    public static final class layout {
        public static final int pay_result=0x7f0d0423;

        private layout() {}
    }
}
