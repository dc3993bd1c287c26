package com.example.ypxggj;

/**
 * Wrapper class for resource identifiers.
 */
public final class R {
    private R(){}

    public static final class id{
        public static final int button=2131099695;
        public static final int button2=2131099696;
        public static final int button3=2131099697;
        private id(){}
    }
    public static final class layout{
        public static final int ym_cdym1=2131230822;
        public static final int ym_cdym2=2131230823;
        public static final int ym_cdym3=2131230824;
        private layout(){}
    }
}
