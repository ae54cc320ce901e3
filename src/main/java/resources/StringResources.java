/*
 * Exposes string resource IDs from R.string. The first six constants keep their resource names.
 * The last six give app_common_ and msg_pay_ strings camelCase names, so for those the constant
 * name differs from the resource key.
 */
package resources;

public final class StringResources {

    public static final int artist = R.string.artist;

    public static final int start = R.string.start;

    public static final int stop = R.string.stop;

    public static final int visibility = R.string.visibility;

    public static final int visibleDemo = R.string.visibleDemo;

    public static final int visibleProd = R.string.visibleProd;

    public static final int networkErrorText = R.string.app_common_no_network;

    public static final int serverErrorText = R.string.app_common_server_exception;

    public static final int recordsHintText = R.string.msg_pay_load_failed_hint;

    public static final int priceHintText = R.string.msg_pay_tap_to_retry;

    public static final int noDataText = R.string.msg_pay_no_data;

    public static final int loadFailText = R.string.msg_pay_load_failed;

}
