// Stand-in for the expandable-text-view library (not on Maven Central): the kind of span a click hit.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
