package com.project.WhiteCoat.remote;

import com.project.WhiteCoat.model.PhotoModel;

/** The referral-letter photo as the server stored it (its name may differ from the one sent). */
public class UploadReferralResponse {
    public PhotoModel photo;
}
