/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.cydanix.feature.echo.echo_api.ui;

public final class EchoUiPlaceholder {}
