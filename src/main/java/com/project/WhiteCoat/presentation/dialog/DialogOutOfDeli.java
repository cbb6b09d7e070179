/*
 * Shows a full-screen bottom sheet with a caller-supplied out-of-delivery description, and closes
 * it when the close icon is tapped. The constructor keeps the description, and onCreate writes it
 * to its label once super.onCreate has run.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.WhiteCoat.R;

public class DialogOutOfDeli extends BaseBottomSheetDialog {


    @BindView(R.id.lblClinicDetail)
    TextView lblClinicDetail;
    @BindView(R.id.lblDescriptionDetail)
    TextView lblDescriptionDetail;
    private String outOfDeliveryDescription;
    private Context context;

    public DialogOutOfDeli(@NonNull Context context, String outOfDeliveryDescription) {
        super(context, R.style.BottomSheetDialogTheme_Fullscreen_Reminder);

        this.outOfDeliveryDescription = outOfDeliveryDescription;
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The text is applied here rather than in the constructor because the bound label fields
        // can be used only after super.onCreate.
        lblDescriptionDetail.setText(outOfDeliveryDescription);

    }

    @OnClick(R.id.iv_close)
    public void onCloseButtonClick(){
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_out_of_deli;
    }


}
