/*
 * Collects layout resource IDs from R.layout as public constants. Most keep the layout's own name.
 * The four uppercase constants rename lowercase layouts, so a search by layout name has to check
 * the right side of each assignment.
 */
package resources;

public final class LayoutResources {

    public static final int artist_popup = R.layout.artist_popup;

    public static final int activity_home = R.layout.activity_home;

    public static final int activity_main = R.layout.activity_main;

    public static final int activity_splash_screen = R.layout.activity_splash_screen;

    public static final int addresses_activity = R.layout.addresses_activity;

    public static final int addresses_item = R.layout.addresses_item;

    public static final int addresses_delete = R.layout.addresses_delete;

    public static final int authentication_fragment = R.layout.authentication_fragment;

    public static final int common_google_play_services_unsupported_text = R.layout.common_google_play_services_unsupported_text;

    /**
     * convo_cover has card and return variants, and each is a separate layout.
     */
    public static final int convo_cover = R.layout.convo_cover;

    public static final int convo_cover_card = R.layout.convo_cover_card;

    public static final int convo_cover_return = R.layout.convo_cover_return;

    /**
     * The fairfare_ layouts form the largest group. fairfare_confirm alone has content, layout,
     * loading, rate and reveal variants, and its content variant splits further into header,
     * footer, item and loading footer.
     */
    public static final int fairfare_all_details = R.layout.fairfare_all_details;

    /**
     * debug_activity sits among the fairfare entries but shares no prefix with them.
     */
    public static final int debug_activity = R.layout.debug_activity;

    public static final int fairfare_address = R.layout.fairfare_address;

    public static final int fairfare_author = R.layout.fairfare_author;

    public static final int fairfare_confirm = R.layout.fairfare_confirm;

    public static final int fairfare_confirm_content = R.layout.fairfare_confirm_content;

    public static final int fairfare_confirm_layout = R.layout.fairfare_confirm_layout;

    public static final int fairfare_confirm_loading = R.layout.fairfare_confirm_loading;

    public static final int fairfare_confirm_content_header = R.layout.fairfare_confirm_content_header;

    public static final int fairfare_confirm_content_footer = R.layout.fairfare_confirm_content_footer;

    public static final int fairfare_confirm_content_item = R.layout.fairfare_confirm_content_item;

    public static final int fairfare_confirm_content_loading_footer = R.layout.fairfare_confirm_content_loading_footer;

    public static final int fairfare_confirm_rate = R.layout.fairfare_confirm_rate;

    public static final int fairfare_confirm_reveal = R.layout.fairfare_confirm_reveal;

    public static final int splash_loading_cute = R.layout.splash_loading_cute;


    /**
     * BUY_METHOD_DIALOG_ITEM, BUY_ROSE_DIALOG_ITEM and BUY_ROSE_INSTRUCTION_ITEM are uppercase
     * names for buy_ layouts, while buy_rose_item below keeps its lowercase name.
     */
    public static final int BUY_METHOD_DIALOG_ITEM = R.layout.buy_method_dialog_item;

    public static final int BUY_ROSE_DIALOG_ITEM = R.layout.buy_rose_dialog_item;

    public static final int BUY_ROSE_INSTRUCTION_ITEM = R.layout.buy_rose_instruction_item;

    /**
     * PAY_ITEM_METHOD_ROSE3 belongs to one series with pay_item_method_rose and
     * pay_item_method_rose2 below, though only this one is renamed to uppercase.
     */
    public static final int PAY_ITEM_METHOD_ROSE3 = R.layout.pay_item_method_rose3;

    public static final int buy_rose_item = R.layout.buy_rose_item;

    public static final int pay_item_method_rose = R.layout.pay_item_method_rose;

    public static final int pay_item_method_rose2 = R.layout.pay_item_method_rose2;

    public static final int pay_item_date_time = R.layout.pay_item_date_time;

    /**
     * The record layouts come in plain, deal, received gift and sent gift variants.
     */
    public static final int pay_item_record = R.layout.pay_item_record;

    public static final int pay_deal_item_record = R.layout.pay_deal_item_record;

    public static final int pay_receive_gift_item_record = R.layout.pay_receive_gift_item_record;

    public static final int pay_send_gift_item_record = R.layout.pay_send_gift_item_record;
}
