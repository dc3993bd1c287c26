package com.example.zdywbk;

/**
 * Wrapper class for resource identifiers.
 */
public final class R {
    private R(){}

    public static final class id{
        public static final int button=2131099695;
        public static final int button2=2131099696;
        public static final int button3=2131099697;
        public static final int clll=2131099707;
        public static final int 自定义文本框=2131100096;
        public static final int 原生自带=2131099935;
        public static final int 显示字数=2131100024;
        public static final int 文本框=2131100011;
        public static final int 键盘视图=2131100157;

        private id(){}
    }
    public static final class layout{
        public static final int activity_cswb=2131230721;
        public static final int activity_cswb2=2131230722;
        public static final int activity_djpxg=2131230724;
        public static final int activity_main=2131230732;
        public static final int activity_wzcs1=2131230738;
        public static final int activty_tz=2131230742;

        private layout(){}
    }
}
