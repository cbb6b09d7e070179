package com.project.WhiteCoat.tracking

import com.project.WhiteCoat.WCApp
import com.project.WhiteCoat.remote.response.profile.ProfileInfo

/** Sends the signed-in user's profile to the analytics service. */
class TrackingServiceKoin {

    fun logUserProfile(profileInfo: ProfileInfo) {
        WCApp.MIXPANEL_API?.identify(profileInfo.memberId)
    }
}
