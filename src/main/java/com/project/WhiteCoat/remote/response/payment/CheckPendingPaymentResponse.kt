/*
 * Gson reads the JSON "is_pending" boolean into isPendingPayment.
 */
package com.project.WhiteCoat.remote.response.payment

import com.google.gson.annotations.SerializedName

data class CheckPendingPaymentResponse(
    @SerializedName("is_pending")
    val isPendingPayment: Boolean
)
