package com.solrerio

/** A request to change the watch's lock screen to [lockScreenType] ("none", "pin", "pattern"). */
class LockScreenRequest(val lockScreenType: String)
