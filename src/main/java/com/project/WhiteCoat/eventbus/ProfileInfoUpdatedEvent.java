package com.project.WhiteCoat.eventbus;

import com.project.WhiteCoat.remote.response.profile.ProfileInfo;

/**
 * Posted (sticky) whenever the signed-in user's profile is stored.
 */
public class ProfileInfoUpdatedEvent {
    public ProfileInfo profileInfo;

    public ProfileInfoUpdatedEvent(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }
}
