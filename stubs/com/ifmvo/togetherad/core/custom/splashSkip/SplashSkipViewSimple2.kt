// Stand-in for TogetherAd's splash skip view: there is never an ad to skip.
package com.ifmvo.togetherad.core.custom.splashSkip

class SplashSkipViewSimple2
