// Stand-in for HMS Core's ApiException (HMS is not on Maven Central).
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
