package cn.com.elradex.login.captcha.event

import app.tracking3.TrackEvent

/**
 * Page view of a sign-up step; the step names its page with setPageName.
 */
class PageAboutMeEvent : TrackEvent("page_view")
