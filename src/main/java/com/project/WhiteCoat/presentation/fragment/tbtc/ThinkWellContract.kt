/*
 * Declares a presenter contract whose nested ItemView binds one string item.
 */
package com.project.WhiteCoat.presentation.fragment.tbtc

import com.project.WhiteCoat.base.BasePresenter

class ThinkWellContract {
    interface Presenter : BasePresenter {
        interface ItemView {
            fun bindItem(item: String)
        }
    }
}
