/*
 * Declares an empty final class with no fields or methods.
 */
package com.cydanix.member.setting.fragment;

public final class SettingFragmentHolder {}
