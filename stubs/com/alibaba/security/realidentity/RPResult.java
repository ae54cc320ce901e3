// Stand-in for Aliyun's real-person identity SDK (vendor SDK not on Maven Central): the outcome of a face check.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
}
