package androidx.coordinatorlayout;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int coordAttrId = 2130968893;

        private attr() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        public static final int coordStyleId = 2131886897;

        private style() {
        }
    }

    public static final class styleable {
        public static final int coordAttrThree = 3;
        public static final int coordAttrZero = 0;
        public static final int coordAttrOne = 1;
        public static final int coordAttrZeroAlt = 0;
        public static final int coordAttrOneAlt = 1;
        public static final int coordAttrTwo = 2;
        public static final int coordAttrFour = 4;
        public static final int coordAttrFive = 5;
        public static final int coordAttrSix = 6;
        public static final int[] coordAttrSetFirst = {16843173, 16843551, 16844359, 2130968648, 2130969275};
        public static final int[] coordAttrSetSecond = {2130969274, 2130969832};
        public static final int[] coordAttrSetThird = {16842931, 2130969285, 2130969286, 2130969287, 2130969336, 2130969349, 2130969350};
        public static final int[] coordAttrSetSeventh = {2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108};
        public static final int[] coordAttrSetFifth = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969099, 2130969109, 2130969110, 2130969111, 2130970061};
        public static final int[] coordAttrSetSixth = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] coordAttrSetFourth = {16843173, 16844052};

        private styleable() {
        }
    }
}
