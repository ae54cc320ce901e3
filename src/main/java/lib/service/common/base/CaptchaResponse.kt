package lib.service.common.base

import login.callback.LoginCallback

/** What the phone page hands the code page: who hears the login once the code checks out. */
class CaptchaResponse(val verifyListener: LoginCallback?)
