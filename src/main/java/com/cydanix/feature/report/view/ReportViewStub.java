/*
 * Declares an empty final class with no fields or methods.
 */
package com.cydanix.feature.report.view;

public final class ReportViewStub {
}
