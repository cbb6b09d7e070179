/*
 * Shows a full-screen dialog with no title bar and a transparent background, aligned to the
 * bottom, that lists emergency phone numbers through PhoneNumberListAdapterNew. The adapter
 * receives this dialog so that tapping a row can close it after opening the dialer.
 */
package com.project.WhiteCoat.presentation.dialog.phone_call_emergency

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.project.WhiteCoat.databinding.DialogPhoneCallEmergencyBinding
import com.project.WhiteCoat.presentation.dialog.WCDialog

class DialogPhoneCallEmergencyNew (context: Context) : WCDialog(context) {

    private lateinit var binding: DialogPhoneCallEmergencyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android needs window features requested before setContentView, so this call comes before
        // the binding is inflated and set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
        }
        binding = DialogPhoneCallEmergencyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        val lm = LinearLayoutManager(context)
        // Passing this dialog lets the row click handler dismiss it after the dial attempt.
        val phoneNumberAdapter = PhoneNumberListAdapterNew(this)

        binding.rvPhoneNumberList.apply {
            layoutManager = lm
            adapter = phoneNumberAdapter
        }
    }
}
