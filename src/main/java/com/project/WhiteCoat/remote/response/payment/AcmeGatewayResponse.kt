/*
 * Gson reads the JSON "url" field into acmePaymentGatewayUrl.
 */
package com.project.WhiteCoat.remote.response.payment

import com.google.gson.annotations.SerializedName

data class AcmeGatewayResponse(
    @SerializedName("url")
    val acmePaymentGatewayUrl: String
)
