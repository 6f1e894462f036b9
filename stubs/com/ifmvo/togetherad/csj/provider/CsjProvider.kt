// Stand-in for TogetherAd's Pangle (csj) provider settings: there is no ad to set up.
package com.ifmvo.togetherad.csj.provider

import com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2

object CsjProvider {
    object Splash {
        fun setCustomSkipView(view: SplashSkipViewSimple2) {}
        fun setImageAcceptedSize(width: Int, height: Int) {}
    }
}
