/*
 * Mirrors view IDs from R.id as public static int constants in one final class, so callers can
 * look up views through IdResources. Every constant here has the same name as the R.id entry it
 * copies, so a search for either name finds both. The class declares no constructor and holds no
 * state of its own. Its values are whatever R.id holds.
 */
package resources;

public final class IdResources {

    /**
     * The entries follow no alphabetical order, so a new ID can go anywhere in the class. Adding a
     * constant name that already exists fails to compile.
     */
    public static final int adView = R.id.adView;

    public static final int backgroundHolder = R.id.backgroundHolder;

    public static final int boldButton = R.id.boldButton;

    public static final int contactTextHeader = R.id.contactTextHeader;

    public static final int contactView = R.id.contactView;

    public static final int coverView = R.id.coverView;

    public static final int coverTextView = R.id.coverTextView;

    public static final int demoWatermark = R.id.demoWatermark;

    public static final int expirationTextHeader = R.id.expirationTextHeader;

    public static final int ffGif = R.id.ffGif;

    public static final int gemFlower = R.id.gemFlower;

    /**
     * guide2 and guide4 sit beside guideline3, guideline5 and guideline7. The two prefixes are
     * distinct R.id names and cannot be swapped for each other.
     */
    public static final int guide2 = R.id.guide2;

    public static final int guide4 = R.id.guide4;

    public static final int guideline3 = R.id.guideline3;

    public static final int guideline5 = R.id.guideline5;

    public static final int guideline7 = R.id.guideline7;

    /**
     * The imageView constants are numbered 3 through 7 but listed out of order. Each number is
     * part of the R.id name, not a position in any sequence.
     */
    public static final int imageView7 = R.id.imageView7;

    public static final int imageView3 = R.id.imageView3;

    public static final int imageView4 = R.id.imageView4;

    public static final int imgIcon = R.id.imgIcon;

    public static final int imageView6 = R.id.imageView6;

    public static final int imageView5 = R.id.imageView5;

    public static final int imgLogo = R.id.imgLogo;

    public static final int itemsTextHeader = R.id.itemsTextHeader;

    public static final int itemTextView = R.id.itemTextView;

    public static final int itemTextPriceView = R.id.itemTextPriceView;

    public static final int itemDescription = R.id.itemDescription;

    /**
     * item, and store below it, each come as a base ID plus _input, _label and _logo variants,
     * keeping the underscore spelling of R.id instead of camel case.
     */
    public static final int item = R.id.item;

    public static final int item_input = R.id.item_input;

    public static final int item_label = R.id.item_label;

    public static final int item_logo = R.id.item_logo;

    public static final int textView9 = R.id.textView9;

    public static final int store = R.id.store;

    public static final int store_input = R.id.store_input;

    public static final int store_label = R.id.store_label;

    public static final int store_logo = R.id.store_logo;

    public static final int itemsHolder = R.id.itemsHolder;

    public static final int item_details = R.id.item_details;

    /**
     * Names copy the R.id spelling exactly, so snake_case entries such as loading_animation and
     * item_details sit next to camelCase ones.
     */
    public static final int loading_animation = R.id.loading_animation;

    public static final int llAuthentication = R.id.llAuthentication;

    public static final int loadingAuthenticationLayout = R.id.loadingAuthenticationLayout;

    public static final int loadingCuteText = R.id.loadingCuteText;

    public static final int artistText = R.id.artistText;

    public static final int confirmButton = R.id.confirmButton;

    public static final int confirmContainer = R.id.confirmContainer;

    public static final int artist = R.id.artist;

    public static final int title = R.id.title;

    public static final int price = R.id.price;

    /**
     * progressBar and progressBar2 are separate IDs, and a lookup by one never returns the view of
     * the other.
     */
    public static final int progressBar = R.id.progressBar;

    public static final int progressBar2 = R.id.progressBar2;

    public static final int scrollableView = R.id.scrollableView;

    public static final int textView = R.id.textView;

    public static final int pdfView = R.id.pdfView;

    public static final int tvEta = R.id.tvEta;

    public static final int textView4 = R.id.textView4;

    public static final int scrollView = R.id.scrollView;

    /**
     * The selected IDs cover address, package, channel and time as four separate entries.
     */
    public static final int selectedAddress = R.id.selectedAddress;

    public static final int selectedPackage = R.id.selectedPackage;

    public static final int selectedChannel = R.id.selectedChannel;

    public static final int selectedTime = R.id.selectedTime;

    public static final int separator = R.id.separator;

    public static final int textViewHeader = R.id.textViewHeader;

    public static final int textView2 = R.id.textView2;

    public static final int vipEmoji = R.id.vipEmoji;

    public static final int thankYouFlower = R.id.thankYouFlower;

    public static final int gemFlower2 = R.id.gemFlower2;

    public static final int gemFlower3 = R.id.gemFlower3;

    public static final int currentAddressTextView = R.id.currentAddressTextView;

    public static final int youAreHeaderText = R.id.youAreHeaderText;

    public static final int youAreText = R.id.youAreText;

    /**
     * The three cover fold IDs (top, left and middle) are distinct from coverView and
     * coverTextView above.
     */
    public static final int coverTopFold = R.id.coverTopFold;

    public static final int coverLeftFold = R.id.coverLeftFold;

    public static final int coverMiddleFold = R.id.coverMiddleFold;

    public static final int otherwise = R.id.otherwise;

    /**
     * The receipt box IDs are spread through the file out of order: receiptBox plus the Third,
     * Fourth, Fifth, Sixth and Seventh boxes.
     */
    public static final int receiptFifthBox = R.id.receiptFifthBox;

    public static final int receipt = R.id.receipt;

    public static final int receiptBackground = R.id.receiptBackground;

    public static final int receiptBox = R.id.receiptBox;

    public static final int receiptSixthBox = R.id.receiptSixthBox;

    public static final int receiptSeventhBox = R.id.receiptSeventhBox;

    /**
     * third, seventh, fifth, ninth and fourth are bare ordinal names, and nothing in this class
     * ties them to the receipt boxes.
     */
    public static final int third = R.id.third;

    public static final int seventh = R.id.seventh;

    public static final int fifth = R.id.fifth;

    public static final int ninth = R.id.ninth;

    public static final int fourth = R.id.fourth;

    public static final int youHeader2 = R.id.youHeader2;

    public static final int monthID = R.id.monthID;

    public static final int switch_label = R.id.switch_label;

    public static final int freeText = R.id.freeText;

    public static final int nameProfileBottom = R.id.nameProfileBottom;

    public static final int receiptThirdBox = R.id.receiptThirdBox;

    public static final int paymentTextView = R.id.paymentTextView;

    public static final int nameProfileTop = R.id.nameProfileTop;

    public static final int typeTextView = R.id.typeTextView;

    public static final int receiptFourthBox = R.id.receiptFourthBox;

    public static final int contactText = R.id.contactText;

    public static final int paymentMethodTextView = R.id.paymentMethodTextView;

    public static final int ffDayHeaderText2 = R.id.ffDayHeaderText2;

    public static final int leftFlower = R.id.leftFlower;

    public static final int text = R.id.text;

    public static final int ffPicture = R.id.ffPicture;

    public static final int ffPictureSmall = R.id.ffPictureSmall;

    /**
     * wavyRed2 is its own ID, separate from wavyRed, and wavyMargin2 sits beside the colour-named
     * entries.
     */
    public static final int wavyBlue = R.id.wavyBlue;

    public static final int wavyGreen = R.id.wavyGreen;

    public static final int wavyRed = R.id.wavyRed;

    public static final int wavyRed2 = R.id.wavyRed2;

    public static final int wavyMargin2 = R.id.wavyMargin2;

    /**
     * header2 through header6 are split across this block, with header2 placed after the wish IDs.
     */
    public static final int header4 = R.id.header4;

    public static final int header5 = R.id.header5;

    public static final int header6 = R.id.header6;

    public static final int header3 = R.id.header3;

    public static final int webView = R.id.webView;

    /**
     * wishSmall2 and wishSmallPink2 both end in 2, but they are distinct from each other and from
     * wishSmall.
     */
    public static final int wishSmall = R.id.wishSmall;

    public static final int wishSmall2 = R.id.wishSmall2;

    public static final int wishSmallPink2 = R.id.wishSmallPink2;

    public static final int wishMedium = R.id.wishMedium;

    public static final int header2 = R.id.header2;

    public static final int toolbar = R.id.toolbar;

    public static final int contentFrame = R.id.contentFrame;

    public static final int icon = R.id.icon;

    /**
     * viewPagerId, bannerImageId and rechargeViewPagerId keep the Id suffix of their R.id names,
     * just as monthID keeps its uppercase form.
     */
    public static final int viewPagerId = R.id.viewPagerId;

    public static final int bannerImageId = R.id.bannerImageId;

    public static final int rechargeViewPagerId = R.id.rechargeViewPagerId;

    /**
     * banner is the final entry, and a new ID can be appended here or placed anywhere else in the
     * class.
     */
    public static final int banner = R.id.banner;

}
