package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's online-status type (the SDK is not on Maven Central). The
 * project only passes values of it along, so it names no states.
 */
public enum StatusCode {
}
