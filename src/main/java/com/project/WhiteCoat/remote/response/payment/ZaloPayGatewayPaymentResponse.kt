/*
 * Gson reads the JSON "url" field into paymentUrl.
 */
package com.project.WhiteCoat.remote.response.payment

import com.google.gson.annotations.SerializedName

data class ZaloPayGatewayPaymentResponse(
    @SerializedName("url")
    val paymentUrl: String
)
