package androidx.camera.camera2;

public final class R {
    private R() {
    }

    public static final class attr {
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
        private style() {
        }
    }

    public static final class styleable {
        public static final int[] attrSetFirst = {16843173, 16843551, 16844359, 2130968648, 2130969275};
        public static final int[] attrSetFifth = {16843173, 16844052};
        public static final int[] attrSetFourth = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        private styleable() {
        }

        public static final int[] attrSetSecond = {2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108};
        public static final int[] attrSetThird = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969099, 2130969109, 2130969110, 2130969111, 2130970061};
    }
}
