/*
 * Declares the view and presenter interfaces for the Acme web view screen. Presenters must
 * implement onDestroy.
 */
package com.project.WhiteCoat.presentation.fragment.acme_web_view

import com.project.WhiteCoat.base.BasePresenter
import com.project.WhiteCoat.base.BaseView

class AcmeWebViewContract {

    interface View : BaseView {

    }

    interface Presenter : BasePresenter {
        override fun onDestroy()
    }

}
