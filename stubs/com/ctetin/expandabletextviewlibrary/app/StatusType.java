// Stand-in for the expandable-text-view library (not on Maven Central): folded or unfolded text.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
