/*
 * Supplies the rows of the emergency-number list. The init block picks one number from the user's
 * country as reported by MasterDataUtils, and each row shows that number above a divider. Tapping
 * a row builds an ACTION_DIAL intent with a tel: URI, which opens the dialer with the number
 * filled in rather than placing the call. The owning dialog is then dismissed. If starting the
 * dialer throws, the error is logged and the dialog is still dismissed.
 */
package com.project.WhiteCoat.presentation.dialog.phone_call_emergency

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.instrumentation.InstrumentInjector
import com.project.WhiteCoat.R
import com.project.WhiteCoat.presentation.fragment.tbtc.ThinkWellContract
import com.project.WhiteCoat.utils.MasterDataUtils

class PhoneNumberListAdapterNew(
        var dialogPhoneCallEmergency: DialogPhoneCallEmergencyNew?
    ) :RecyclerView.Adapter<PhoneNumberListAdapterNew.PhoneNumberViewHolderNew>() {
    /**
     * Holds the position most recently bound in onBindViewHolder and starts at -1 before any bind.
     */
    var position: Int = -1
    lateinit var listener: PhoneNumberListListener

    val mutableList = ArrayList<String>()

    init {
        // Emergency number for the user's country
        if (MasterDataUtils.getInstance().isSingaporeUser()) {
            mutableList.add("999")
        } else if (MasterDataUtils.getInstance().isIndonesianUser()) {
            mutableList.add("112")
        } else if (MasterDataUtils.getInstance().isVietnameseUser()) {
            mutableList.add("115")
        } else {
            // Any country not matched above falls back to the same number as Singapore.
            mutableList.add("999")
        }
    }

    fun setTestAdapterListener(listener: PhoneNumberListListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolderNew {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_phone_number, parent, false)
        return PhoneNumberViewHolderNew(view)
    }

    override fun getItemCount(): Int {
        return mutableList.size
    }

    override fun onBindViewHolder(holder: PhoneNumberViewHolderNew, position: Int) {
        this.position = position
        // Only the last row hides its divider. With one number, row 0 is also the last row, so it
        // shows no divider.
        if (position == itemCount - 1){
            holder.divider.visibility = View.GONE
        }
        holder.tvPhoneNumber.text = mutableList[position]
    }
    inner class PhoneNumberViewHolderNew(itemView: View) : RecyclerView.ViewHolder(itemView),
        ThinkWellContract.Presenter.ItemView {
        val tvPhoneNumber: TextView = itemView.findViewById(R.id.tvPhoneNumber)
        val divider: View = itemView.findViewById(R.id.divider)


        override fun bindItem(item: String) {
            tvPhoneNumber.text = item
        }

        init {
            itemView.setOnClickListener {
                val intent = Intent()
                intent.action =  Intent.ACTION_DIAL
                // absoluteAdapterPosition is read at click time, so the number follows the row's
                // current place in the list.
                val number = mutableList[absoluteAdapterPosition]
                try{
                    intent.data = Uri.parse("tel:" + number)
                    ContextCompat.startActivity(itemView.context, intent, null)
                }catch (e: Exception) {
                    InstrumentInjector.log_e("Calling", "" + e.message)
                }
                // The non-null assertion means the adapter must be built with a dialog, or this
                // line throws after the dial attempt.
                dialogPhoneCallEmergency!!.dismiss()
            }
        }
    }
    interface PhoneNumberListListener {
        fun onNumberClicked(number: String)
    }
}
