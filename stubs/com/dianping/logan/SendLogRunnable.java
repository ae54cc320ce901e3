// Stand-in for the Logan log SDK (not on Maven Central): the base of the app's upload adapter.
package com.dianping.logan;

public class SendLogRunnable {
}
