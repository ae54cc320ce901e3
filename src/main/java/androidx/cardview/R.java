package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardAttrId = 2130968767;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardColorFirst = 2131099712;
        public static final int cardColorSecond = 2131099713;
        public static final int cardColorThird = 2131099714;
        public static final int cardColorFourth = 2131099715;
        private color() {
        }
    }

    public static final class dimen {
        public static final int cardDimenId = 2131165278;
        private dimen() {
        }
    }

    public static final class style {
        public static final int cardStyleId = 2131886316;
        private style() {
        }
    }

    public static final class styleable {
        public static final int cardViewAttrSeven = 7;
        public static final int cardViewAttrZero = 0;
        public static final int cardViewAttrOne = 1;
        public static final int cardViewAttrTwo = 2;
        public static final int cardViewAttrFour = 4;
        public static final int cardViewAttrThree = 3;
        public static final int cardViewAttrFive = 5;
        public static final int cardViewAttrSix = 6;
        public static final int cardViewAttrEight = 8;
        public static final int cardViewAttrNine = 9;
        public static final int cardViewAttrTen = 10;
        public static final int cardViewAttrTwelve = 12;
        public static final int cardViewAttrEleven = 11;
        public static final int[] cardViewAttrs = {
            16843071,
            16843072,
            2130968760,
            2130968761,
            2130968762,
            2130968764,
            2130968765,
            2130968766,
            2130968882,
            2130968883,
            2130968885,
            2130968886,
            2130968888
        };
        private styleable() {
        }
    }
}
