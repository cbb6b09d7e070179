/*
 * Pairs a presenter that requests a PIN by SMS or by email, each call carrying an access token,
 * with a view that gets a success and a failure callback per channel, each holding a
 * NetworkResponse of PinCodeModel.
 */
package com.project.WhiteCoat.presentation.fragment.pincode

import com.project.WhiteCoat.base.BasePresenter
import com.project.WhiteCoat.base.BaseView
import com.project.WhiteCoat.model.PinCodeModel
import com.project.WhiteCoat.remote.model.NetworkResponse

class PinCodeContract {
    interface Presenter : BasePresenter {
        fun onRequestPinViaSMS(accessToken: String, phoneNo: String)
        fun onRequestPinViaEmail(accessToken: String, email: String)
    }

    interface View : BaseView {
        fun onRequestPinViaSMSSuccess(networkResponse: NetworkResponse<PinCodeModel>)
        fun onRequestPinViaSMSFailed(networkResponse: NetworkResponse<PinCodeModel>)
        fun onRequestPinViaEmailSuccess(networkResponse: NetworkResponse<PinCodeModel>)
        fun onRequestPinViaEmailFailed(networkResponse: NetworkResponse<PinCodeModel>)

    }
}
