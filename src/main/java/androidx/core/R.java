package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int coreAttrFirst = 2130968648;
        public static final int coreAttrSecond = 2130969275;
        public static final int coreAttrThird = 2130969516;
        private attr() {
        }
    }

    public static final class color {
        public static final int coreColorId = 2131100116;
        private color() {
        }
    }

    public static final class dimen {
        public static final int coreDimenSeven = 2131165786;
        public static final int coreDimenZero = 2131165294;
        public static final int coreDimenOne = 2131165295;
        public static final int coreDimenTwo = 2131165775;
        public static final int coreDimenThree = 2131165778;
        public static final int coreDimenFour = 2131165783;
        public static final int coreDimenFive = 2131165781;
        public static final int coreDimenSix = 2131165784;
        public static final int coreDimenEight = 2131165785;
        public static final int coreDimenNine = 2131165787;
        private dimen() {
        }
    }

    public static final class drawable {
        public static final int coreDrawableId = 2131233339;
        private drawable() {
        }
    }

    public static final class id {
        public static final int coreIdSeventeen = 2131296303;
        public static final int coreIdZero = 2131296295;
        public static final int coreIdOne = 2131296296;
        public static final int coreIdTwo = 2131296297;
        public static final int coreIdThree = 2131296298;
        public static final int coreIdFive = 2131296300;
        public static final int coreIdFour = 2131296299;
        public static final int coreIdSix = 2131296301;
        public static final int coreIdSeven = 2131296302;
        public static final int coreIdEight = 2131296304;
        public static final int coreIdNine = 2131296305;
        public static final int coreIdTen = 2131296306;
        public static final int coreIdTwelve = 2131296308;
        public static final int coreIdEleven = 2131296307;
        public static final int coreIdThirteen = 2131296309;
        public static final int coreIdFourteen = 2131296310;
        public static final int coreIdSixteen = 2131296312;
        public static final int coreIdFifteen = 2131296311;
        public static final int coreIdSeventeenAlt = 2131296313;
        public static final int coreIdTwentyOne = 2131296318;
        public static final int coreIdNineteen = 2131296315;
        public static final int coreIdEighteen = 2131296314;
        public static final int coreIdTwenty = 2131296316;
        public static final int coreIdTwentyTwo = 2131296317;
        public static final int coreIdTwentyFour = 2131296320;
        public static final int coreIdTwentyThree = 2131296319;
        public static final int coreIdTwentyFive = 2131296321;
        public static final int coreIdTwentySeven = 2131296323;
        public static final int coreIdTwentySix = 2131296322;
        public static final int coreIdTwentyEight = 2131296324;
        public static final int coreIdTwentyNine = 2131296325;
        public static final int coreIdThirtyOne = 2131299412;
        public static final int coreIdThirtyTwo = 2131296343;
        public static final int coreIdThirtyFour = 2131296326;
        public static final int coreIdThirtyFive = 2131296327;
        public static final int coreIdThirtyThree = 2131296341;
        public static final int coreIdThirtySix = 2131296344;
        public static final int coreIdThirtySeven = 2131296350;
        public static final int coreIdFortyOne = 2131296711;
        public static final int coreIdThirtyEight = 2131296351;
        public static final int coreIdFortyTwo = 2131297691;
        public static final int coreIdThirtyNine = 2131297789;
        public static final int coreIdFortyFour = 2131300387;
        public static final int coreIdFortyThree = 2131300119;
        public static final int coreIdFortyFive = 2131299414;
        public static final int coreIdFortySix = 2131300120;
        public static final int coreIdFortySeven = 2131300390;
        public static final int coreIdFortyEight = 2131300896;
        public static final int coreIdFortyNine = 2131300897;
        public static final int coreIdFifty = 2131300898;
        public static final int coreIdFiftyOne = 2131300901;
        public static final int coreIdFiftyTwo = 2131300902;
        public static final int coreIdFiftyThree = 2131300903;
        public static final int coreIdFiftyFour = 2131300904;
        public static final int coreIdFiftyFive = 2131300905;
        public static final int coreIdFiftySeven = 2131300908;
        public static final int coreIdFiftyEight = 2131300909;
        public static final int coreIdFiftyNineA = 2131300930;
        public static final int coreIdFiftySix = 2131300910;
        public static final int coreIdSixtyOne = 2131300932;
        public static final int coreIdSixtyTwo = 2131300980;
        public static final int coreIdSixtyThree = 2131300895;
        public static final int coreIdSixtyFour = 2131300992;
        private id() {
        }
    }

    public static final class integer {
        public static final int coreIntegerId = 2131361822;
        private integer() {
        }
    }

    public static final class layout {
        public static final int coreLayoutFirst = 2131494296;
        public static final int coreLayoutSecond = 2131494297;
        public static final int coreLayoutThird = 2131494304;
        private layout() {
        }
    }

    public static final class string {
        public static final int coreStringId = 2131822551;
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    public static final class styleable {
        public static final int coreStyleableSeven = 0;
        public static final int coreStyleableTwo = 0;
        public static final int coreStyleableThree = 1;
        public static final int coreStyleableFour = 3;
        public static final int coreStyleableFive = 2;
        public static final int coreStyleableSix = 4;
        public static final int coreStyleableEight = 1;
        public static final int coreStyleableNine = 2;
        public static final int coreStyleableTen = 3;
        public static final int coreStyleableFourteen = 5;
        public static final int coreStyleableThirteen = 4;
        public static final int coreStyleableFifteen = 6;
        public static final int coreStyleableSixteen = 1;
        public static final int coreStyleableSeventeen = 0;
        public static final int coreStyleableEighteen = 2;
        public static final int coreStyleableNineteen = 7;
        public static final int coreStyleableTwenty = 4;
        public static final int coreStyleableTwentyOne = 3;
        public static final int coreStyleableTwentyTwo = 5;
        public static final int coreStyleableTwentyThree = 6;
        public static final int coreStyleableTwentySix = 9;
        public static final int coreStyleableTwentyFive = 8;
        public static final int coreStyleableTwentyFour = 1;
        public static final int coreStyleableTwentySeven = 0;
        public static final int coreStyleableTwentyEight = 2;
        public static final int coreStyleableTwentyNine = 3;
        public static final int coreStyleableThirtyOne = 1;
        public static final int coreStyleableThirtyTwo = 7;
        public static final int coreStyleableThirtyFour = 4;
        public static final int coreStyleableThirtyFive = 5;
        public static final int coreStyleableThirtySix = 6;
        public static final int coreStyleableThirtyEight = 8;
        public static final int coreStyleableThirtyNine = 9;
        public static final int coreStyleableForty = 11;
        public static final int coreStyleableThirtySeven = 10;
        public static final int coreStyleableThirtyZero = 0;
        public static final int[] coreStyleableArrayFirst = {2130969647, 2130969712};
        public static final int[] coreStyleableArraySecond = {16843173, 16843551, 16844359, 2130968648, 2130969275};
        public static final int[] coreStyleableArrayThird = {2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108};
        public static final int[] coreStyleableArrayFourth = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969099, 2130969109, 2130969110, 2130969111, 2130970061};
        public static final int[] coreStyleableArrayFifth = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] coreStyleableArraySixth = {16843173, 16844052};

        private styleable() {
        }
    }
}
