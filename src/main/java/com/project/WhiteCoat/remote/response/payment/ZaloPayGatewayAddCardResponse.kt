/*
 * Gson reads the JSON "binding_qr_link" field into zaloPaymentGatewayUrl.
 */
package com.project.WhiteCoat.remote.response.payment

import com.google.gson.annotations.SerializedName

data class ZaloPayGatewayAddCardResponse(
    @SerializedName("binding_qr_link")
    val zaloPaymentGatewayUrl: String
)
