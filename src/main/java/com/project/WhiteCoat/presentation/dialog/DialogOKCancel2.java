/*
 * Builds and shows a centered confirmation dialog with two buttons, using options gathered through
 * a fluent builder. DialogBuilder stores each setting in a private DialogModel. show or
 * showWithImage passes that model and an icon id to the constructor, which inflates the shared
 * OK/Cancel layout and applies every setting to the views in one pass. Each button, and the
 * optional show-more link, calls its OnDialogListener hook when a listener is set and then
 * dismisses the dialog. The builder keeps the last dialog it showed so that dismiss and isShowing
 * act on that dialog.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.utils.Utility;

import java.util.List;

public class DialogOKCancel2 extends WCDialog {

    /**
     * The field initializers and the constructor set the same defaults, so title and content start
     * as empty strings rather than null; the dialog constructor relies on this when it calls
     * content.equalsIgnoreCase.
     */
    private static class DialogModel {
        String title, content, leftButton, rightButton, htmlContent, showMoreText;
        boolean isBoldHeader, isAllCaps, isLeftTitle = false, isLeftButtonHide = false, isCancelable = true;
        boolean isListWithBullet = true;
        /**
         * Both colour fields hold color resource ids, not colour values; the dialog constructor
         * resolves them through ContextCompat.getColor.
         */
        int height = 0, leftButtonColor = R.color.textPrimary, rightButtonColor = R.color.primary_color;
        List<String> itemList = null;
        OnDialogListener onDialogListener;

        DialogModel() {
            height = 0;
            isAllCaps = true;
            isListWithBullet = true;
            itemList = null;
            isLeftTitle  = false;
            isLeftButtonHide = false;
            leftButtonColor = R.color.textPrimary;
            rightButtonColor = R.color.primary_color;
            isCancelable = true;
            showMoreText = null;
            title = "";
            content = "";
        }
    }

    public static class DialogBuilder {
        DialogModel dialogModel;
        private Context mContext;

        /**
         * Holds the last dialog shown by this builder and stays null until show or showWithImage
         * runs; while it is null, isShowing returns false.
         */
        private DialogOKCancel2 dialog = null;

        /**
         * The buttons default to the localized no and yes strings, so a caller sets them only to
         * change those labels.
         */
        public DialogBuilder(Activity context) {
            mContext = context;
            dialogModel = new DialogModel();
            dialogModel.leftButton = context.getString(R.string.no);
            dialogModel.rightButton = context.getString(R.string.yes);
        }

        public DialogBuilder setDialogListener(OnDialogListener onDialogListener) {
            dialogModel.onDialogListener = onDialogListener;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            dialogModel.title = title;
            return this;
        }

        public DialogBuilder setContent(String content) {
            dialogModel.content = content;
            return this;
        }

        public DialogBuilder setHtmlContent(String content) {
            dialogModel.htmlContent = content;
            return this;
        }

        public DialogBuilder setLeftButton(String leftButton) {
            dialogModel.leftButton = leftButton;
            return this;
        }

        public DialogBuilder setLeftButtonHide(boolean isLeftButtonHide) {
            dialogModel.isLeftButtonHide = isLeftButtonHide;
            return this;
        }

        public DialogBuilder setRightButton(String rightButton) {
            dialogModel.rightButton = rightButton;
            return this;
        }

        public DialogBuilder setBoldHeader(boolean isBoldHeader) {
            dialogModel.isBoldHeader = isBoldHeader;
            return this;
        }

        public DialogBuilder setDialogHeight(int height) {
            dialogModel.height = height;
            return this;
        }

        public DialogBuilder setAllCaps(boolean isAllCaps) {
            dialogModel.isAllCaps = isAllCaps;
            return this;
        }

        public DialogBuilder setTitleLeft(boolean isLeftTitle) {
            dialogModel.isLeftTitle = isLeftTitle;
            return this;
        }

        /**
         * The list is drawn only when the flag is true and the list is non-null, so passing null
         * turns off any list set earlier.
         */
        public DialogBuilder setListWithBullet(boolean isListWithBullet, List<String> itemList) {
            dialogModel.isListWithBullet = isListWithBullet;
            dialogModel.itemList = itemList;
            return this;
        }

        public DialogBuilder setLeftButtonColor(@ColorRes int color) {
            dialogModel.leftButtonColor = color;
            return this;
        }

        public DialogBuilder setRightButtonColor(@ColorRes int color) {
            dialogModel.rightButtonColor = color;
            return this;
        }

        public DialogBuilder setCancelable(boolean isCancelable) {
            dialogModel.isCancelable = isCancelable;
            return this;
        }

        public DialogBuilder setShowMoreText(String text) {
            dialogModel.showMoreText = text;
            return this;
        }

        /**
         * Each call builds a new dialog from the one shared model. The constructor reads every
         * option at build time except the listener, which a click reads from the model when it
         * fires. Replacing the stored reference means dismiss and isShowing then act only on the
         * newest dialog.
         */
        public void show() {
            dialog = new DialogOKCancel2(mContext, dialogModel, 0);
            dialog.show();
        }

        /**
         * icon is a drawable resource id; 0 means no icon, which is the value show passes.
         */
        public void showWithImage(int icon) {
            dialog = new DialogOKCancel2(mContext, dialogModel, icon);
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }

        public boolean isShowing() {
            if (dialog != null)
                return dialog.isShowing();
            else return false;
        }
    }

    /**
     * The order of the steps below matters because later steps override earlier ones. A bullet
     * list forces the title to the left even when isLeftTitle is false, and an icon turns off all
     * caps on both buttons whatever isAllCaps says.
     */
    public DialogOKCancel2(final Context context, DialogModel model, int iconId) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set dialog UI
        setContentView(R.layout.dialog_okcancel_new_layout);
        // When isCancelable is false, the back key and taps outside the dialog do not close it, so
        // only the buttons or the link can dismiss it.
        setCancelable(model.isCancelable);
        // make transparent background
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // set dialog size inner of display size
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);


        // get views from dialog view
        PrimaryText lblMessage1 = findViewById(R.id.lblMessage1);
        TextView lblMessage = findViewById(R.id.lblMessage);
        TextView lblTitle = findViewById(R.id.lblTitle);
        TextView lblCancel = findViewById(R.id.lblCancel);
        TextView lblOK = findViewById(R.id.lblOK);
        View viewDivider = findViewById(R.id.view);
        ImageView ivIcon = findViewById(R.id.iv_SuccessError);
        RelativeLayout rlDialog = findViewById(R.id.rl_dialog);
        LinearLayout listLayout = findViewById(R.id.listLayout);
        TextView showMoreLink = findViewById(R.id.show_more_link);

        float scale = getContext().getResources().getDisplayMetrics().density;

        //title, content of dialog
        lblTitle.setText(model.title);
        lblCancel.setText(model.leftButton);
        lblCancel.setTextColor(ContextCompat.getColor(context, model.leftButtonColor));
        lblOK.setText(model.rightButton);
        lblOK.setTextColor(ContextCompat.getColor(context, model.rightButtonColor));

        // A nonzero icon shows the image and turns off all caps on both button labels. With 0 the
        // icon view is removed from the layout.
        if (iconId != 0){
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(iconId);
            lblCancel.setAllCaps(false);
            lblOK.setAllCaps(false);
        }else{
            ivIcon.setVisibility(View.GONE);
        }

        // HTML content takes precedence and is left-aligned. Only when htmlContent is null or
        // empty is the plain content string shown.
        if (Utility.isNotEmpty(model.htmlContent)) {
            lblMessage1.setHtmlText(model.htmlContent);
            lblMessage1.setGravity(Gravity.LEFT);
        } else {
            lblMessage1.setText(model.content);
        }

        // lblMessage is always hidden, so lblMessage1 carries all the text. Content equal to
        // "Hide" in any letter case hides that text too, even when HTML content is set. For
        // example, setContent("hide") leaves only the title, the list and the buttons.
        lblMessage.setVisibility(View.GONE);
        if (model.content.equalsIgnoreCase("Hide")){
            lblMessage1.setVisibility(View.GONE);
        }else{
            lblMessage1.setVisibility(View.VISIBLE);
        }
        if (model.isBoldHeader) {
            lblTitle.setTextAppearance(context, R.style.Regular_Bold_Large);
        }
        if (!model.isAllCaps) {
            lblCancel.setAllCaps(false);
            lblOK.setAllCaps(false);
        }
        if (model.isLeftTitle) {
            lblTitle.setGravity(Gravity.LEFT);
        }

        // Show more option
        if (Utility.isNotEmpty(model.showMoreText)) {
            showMoreLink.setVisibility(View.VISIBLE);
            showMoreLink.setPaintFlags(showMoreLink.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);
            showMoreLink.setText(model.showMoreText);
            showMoreLink.setOnClickListener(v -> {
                if (model.onDialogListener != null) {
                    model.onDialogListener.onLinkClick();
                }
                dismiss();
            });
        }

        // The container is cleared before rows are added, so it holds only rows for this list, in
        // list order. For example, three strings give three rows built by addListItem.
        if (model.isListWithBullet && model.itemList != null){
            lblTitle.setGravity(Gravity.LEFT);
            listLayout.setVisibility(View.VISIBLE);
            listLayout.removeAllViews();
            for (int i = 0;  i < model.itemList.size(); i++){
                listLayout.addView(addListItem(context, model.itemList.get(i)));
            }
        }

        //cancel button
        lblCancel.setOnClickListener(v -> {
            if (model.onDialogListener != null){
                model.onDialogListener.onLeftClick();
            }
            dismiss();
        });

        //OK button
        lblOK.setOnClickListener(v -> {
            if (model.onDialogListener != null){
                model.onDialogListener.onRightClick();
            }
            dismiss();
        });

        // Hiding the left button also hides the divider and centers the right button's text, so
        // that one button fills the row.
        if (model.isLeftButtonHide){
            lblCancel.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
            lblOK.setGravity(Gravity.CENTER);
        }else{
            lblCancel.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        }

        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    /**
     * Inflates one row with no parent, sets its text and applies the bold medium style. The row's
     * root layout params take effect only when listLayout.addView attaches it.
     */
    public View addListItem(Context context, String itemVal) {
        View v = ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.default_benefit_profile, null, false);

        TextView tvTitle = v.findViewById(R.id.item_text_with_title_tvTitle);
        tvTitle.setText(itemVal);
        tvTitle.setTextAppearance(context, R.style.Regular_Bold_Medium);
        return v;
    }

    /**
     * All three hooks default to doing nothing, so a listener overrides only the clicks it needs.
     * Each hook runs just before the dialog dismisses.
     */
    public interface OnDialogListener {
        default void onLeftClick() {}
        default void onRightClick() {}
        default void onLinkClick() {}
    }
}
