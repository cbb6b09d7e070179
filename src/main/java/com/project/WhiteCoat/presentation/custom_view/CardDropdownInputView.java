/*
 * A card picker. It is a FrameLayout that inflates layout_dropdown_input, binds its auto-complete
 * field, error label, arrow and container, and shows a CardAdapter list; after setData or
 * updateData, the last row of that list is a CardInfo built from "-1". Taps on the field or the
 * error label open the list. A chosen row goes through handleOnItemClick, which records
 * selectedItemIndex and reports the CardInfo to the DropdownInputListener. The adapter also calls
 * back through callBackPopup for card and add-card actions, and closing the list resets the arrow.
 * setDropdownInputListener must be called before the user taps the field or the adapter calls
 * back, because those paths use the listener without a null check.
 */
package com.project.WhiteCoat.presentation.custom_view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fullstory.instrumentation.InstrumentInjector;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.connection.PopupCallback;
import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.presentation.adapter.CardAdapter;
import com.project.WhiteCoat.remote.CardInfo;
import com.project.WhiteCoat.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CardDropdownInputView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener, PopupCallback, AutoCompleteTextView.OnDismissListener {

    /**
     * Callbacks to the host. onDropdownOpened fires before the list is shown and
     * onDropdownItemSelected after a row is picked. onClickDropdown and onAddCardSelected come
     * from the adapter's popup actions.
     */
    public interface DropdownInputListener {

        void onDropdownOpened();

        void onClickDropdown(CardInfo cardInfo);

        void onDropdownItemSelected(CardInfo cardInfo, int selectedIndex);

        void onAddCardSelected();
    }

    @BindView(R.id.dropdown_input_tvAutoComplete)
    AutoCompleteTextView tvAutoComplete;
    @BindView(R.id.dropdown_input_tvError)
    TextView tvError;
    @BindView(R.id.dropdown_input_ivArrow)
    ImageView ivArrow;

    @BindView(R.id.clayout)
    ConstraintLayout  constraintLayout;


    /**
     * Number of rows visible at once. The list height is this count times R.dimen.row_size.
     */
    private int numberOfItemsInDropdown = 5;

    private CardAdapter adapter;
    private DropdownInputListener listener;
    private Animation aniShake;

    /**
     * Stays -1 until a row is chosen. After that it holds the position last passed to
     * handleOnItemClick.
     */
    private int selectedItemIndex = -1;
    /**
     * The adapter receives this same list object at construction. setData and updateData replace
     * it and hand the new list to the adapter.
     */
    private List<CardInfo> items = new ArrayList();


    public CardDropdownInputView(Context context) {
        super(context);

        init(context, null);
    }

    public CardDropdownInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Inflates into this view so that ButterKnife can bind the children from this. The bind must
     * come before any use of the bound fields below.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_dropdown_input, this);
        ButterKnife.bind(this);


        aniShake = AnimationUtils.loadAnimation(context, R.anim.ani_shake);

        // Style attributes apply only when the view is inflated from XML. A value of -1 marks a
        // colour or size that was not set, which leaves the layout's default.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DropdownInputView);
            String hint = typedArray.getString(R.styleable.DropdownInputView_ddHint);
            typedArray.getBoolean(R.styleable.DropdownInputView_ddIsRequired, true);
            boolean arrow = typedArray.getBoolean(R.styleable.DropdownInputView_ddArrow, true);
            int arrowColor = typedArray.getColor(R.styleable.DropdownInputView_ddTintArrow, -1);
            int bgColor = typedArray.getColor(R.styleable.DropdownInputView_ddBgColor, -1);
            int hintColor = typedArray.getColor(R.styleable.DropdownInputView_ddHintColor, -1);
            int textSize = typedArray.getColor(R.styleable.DropdownInputView_ddTextSize, -1);

            tvAutoComplete.setHint(hint);
            // Shows the down arrow as the closed state.
            updateIcon(false);

            if (!arrow) {
                ivArrow.setVisibility(GONE);
            }

            if (arrowColor != -1) {
                ImageViewCompat.setImageTintList(ivArrow, ColorStateList.valueOf(arrowColor));
            }
            if (bgColor != -1) {
                constraintLayout.setBackgroundTintList(ColorStateList.valueOf(bgColor));
            }
            if (hintColor != -1) {
                tvAutoComplete.setHintTextColor(ColorStateList.valueOf(hintColor));
            }
            if (textSize != -1) {
                tvAutoComplete.setTextSize(textSize);
            }

            typedArray.recycle();
        }
        // The adapter gets the field and this view as its PopupCallback, so its selections come
        // back through callBackPopup.
        adapter = new CardAdapter(context, items,tvAutoComplete.getText().toString(), tvAutoComplete,this, 0, true);
        tvAutoComplete.setAdapter(adapter);
        // The field is not focusable, so a tap opens the list through onClick instead of bringing
        // up a keyboard for typing.
        tvAutoComplete.setFocusable(false);
        tvAutoComplete.setFocusableInTouchMode(false);

        tvAutoComplete.setThreshold(1);
        tvAutoComplete.setOnClickListener(this);
        tvAutoComplete.setOnItemClickListener(this);
        tvAutoComplete.setOnDismissListener(this);
        tvError.setOnClickListener(this);
        updateDropdownHeight();


    }

    /**
     * Mirrors updateIcon: true shows the down arrow and false shows the up arrow.
     */
    public void updateIconColor(boolean showingMoreInfo){
        InstrumentInjector.Resources_setImageResource(ivArrow, showingMoreInfo ? R.drawable.ic_arrow_down_black : R.drawable.ic_arrow_up_black);
    }
    /**
     * true shows the up arrow, used while the list is open; false shows the down arrow.
     */
    public void updateIcon(boolean showingMoreInfo){

        InstrumentInjector.Resources_setImageResource(ivArrow, showingMoreInfo ? R.drawable.ic_arrow_up_black : R.drawable.ic_arrow_down_black);
    }


    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    public void setDropdownInputListener(DropdownInputListener listener) {
        this.listener = listener;
    }

    public void setArrowColor(int color) {
        ImageViewCompat.setImageTintList(ivArrow, ColorStateList.valueOf(color));
    }

    /**
     * Appends a CardInfo("-1") row to the given list itself, so the caller's list is changed. Null
     * or empty input becomes a new list holding only that row.
     */
    public void setData(List<CardInfo> data, int numberOfItemsInDropdown) {
        if (data == null || data.isEmpty()) {
            data = new ArrayList<>();
        }
        data.add(new CardInfo("-1"));
        items = data;
        this.numberOfItemsInDropdown = numberOfItemsInDropdown;
        // Clears the adapter before handing it the new list, then recomputes the height for the
        // new row count.
        adapter.clear();
        adapter.setCardInfoList(items);
        adapter.notifyDataSetChanged();
        updateDropdownHeight();
    }

    /**
     * Works like setData but keeps the row count and height and skips adapter.clear().
     */
    public void updateData(List<CardInfo> data) {

        if (data == null || data.isEmpty()) {
            data = new ArrayList<>();
        }

        data.add(new CardInfo("-1"));
        items = data;
        adapter.setCardInfoList(items);
        adapter.notifyDataSetChanged();
    }

    public void changeBackground(){
        constraintLayout.setBackgroundResource( R.drawable.bg_rounded_rect_red_2);
    }
    public List<CardInfo> getData() {
        return items;
    }

    /**
     * A non-empty message replaces the field with a shaking error label. Null or empty text
     * restores the field. Tapping the label opens the list through onClick.
     */
    public void showError(String error) {
        if (!TextUtils.isEmpty(error)) {
            tvAutoComplete.setVisibility(INVISIBLE);
            tvError.setVisibility(VISIBLE);
            tvError.setText(error);
            tvError.startAnimation(aniShake);
        } else {
            tvAutoComplete.setVisibility(VISIBLE);
            tvError.clearAnimation();
            tvError.setVisibility(GONE);
        }
    }

    /**
     * Example: a row_size of 48 px and 5 rows give a list 240 px tall, drawn 15 dp below the field
     * on a white background.
     */
    private void updateDropdownHeight() {
        int rowSize = (int) getResources().getDimension(R.dimen.row_size);
        tvAutoComplete.setDropDownHeight(rowSize * numberOfItemsInDropdown);
        tvAutoComplete.setDropDownBackgroundResource(R.color.white);

        int dp15 = (int) getResources().getDimension(R.dimen.dp_15);
        tvAutoComplete.setDropDownVerticalOffset(dp15);
    }
    /**
     * Empties both items and the adapter but leaves selectedItemIndex unchanged.
     */
    public void onClearItem(){
        if(items!= null) {
            items.clear();
        }
        if(adapter!=null){
            adapter.clear();
        }
    }
    /**
     * Empty text leaves the current text in place, but the background still changes.
     */
    public void setTextOnly(String text){

        if(Utility.isNotEmpty(text)) {
            tvAutoComplete.setText(text);
        }
        constraintLayout.setBackgroundResource(R.drawable.bg_rounded_rect_primary_color_5);


    }



    public void  setTextColor(int color){
        tvAutoComplete.setTextColor(color);
    }

    public AutoCompleteTextView getEdittext(){
        return tvAutoComplete;
    }
    /**
     * Sets the text, then shows the list, runs performCompletion and closes it. Unlike
     * selectItemAtIndex, it does not record selectedItemIndex or call the listener.
     */
    public void  selectRelationAtIndex(String text){


        tvAutoComplete.setText(text);
        tvAutoComplete.showDropDown();

        tvAutoComplete.performCompletion();

        tvAutoComplete.dismissDropDown();




    }
    /**
     * Selects a row from code. It returns early if the hosting Activity is finishing or destroyed,
     * because the popup needs a live window. Otherwise it highlights index, completes, closes the
     * list, shows the card's last four digits and reports the selection.
     */
    public void selectItemAtIndex(int index) {

        Context context = getContext();

        if (context instanceof Activity && (((Activity) context).isFinishing()  || ((Activity) context).isDestroyed() )) {
            return;
        }
        tvAutoComplete.showDropDown();
        // Simulate a click event on the suggestion at the specified index
        tvAutoComplete.setListSelection(index);
        tvAutoComplete.performCompletion();

        tvAutoComplete.dismissDropDown();


        if (adapter.getCount() > index) {
            // Overwrites whatever text performCompletion put in the field. An index past the end
            // skips this step and the listener call, but handleOnItemClick still stores it in
            // selectedItemIndex.
            tvAutoComplete.setText(adapter.getItem(index).getLast4Digit()); //display in UI
        }

        handleOnItemClick(index);
    }



    public void setDisable(){
        tvAutoComplete.setClickable(false);
        tvAutoComplete.setEnabled(false);
        this.setEnabled(false);
        this.setClickable(false);
        tvAutoComplete.setTextColor(getResources().getColor(R.color.gray4_color));

    }

    /**
     * User taps arrive here. selectItemAtIndex reaches handleOnItemClick directly instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        updateIcon(false);
        handleOnItemClick(position);
    }

    /**
     * Shared by taps and selectItemAtIndex. It clears any error, shows the up arrow and stores
     * position. It notifies the listener only when position is below the adapter's current count.
     */
    private void handleOnItemClick(int position){
        showError(null);
        updateIcon(true);

        selectedItemIndex = position;
        // Moves the cursor to the start so that long text shows its beginning.
        tvAutoComplete.setSelection(0); //hardcode this
        if (listener != null && adapter.getCount() > selectedItemIndex) {
            listener.onDropdownItemSelected(adapter.getItem(selectedItemIndex), selectedItemIndex);
        }
    }

    /**
     * Both the field and the error label open the list, after telling the listener and hiding the
     * keyboard.
     */
    @Override
    public void onClick(View view) {
        updateIcon(true);
        switch (view.getId()) {
            case R.id.dropdown_input_tvAutoComplete:
            case R.id.dropdown_input_tvError: {
                listener.onDropdownOpened();
                hideKeyboard(getContext());
                tvAutoComplete.showDropDown();
                break;
            }
        }
    }
    /**
     * Opens the list from code the same way onClick does, without changing the arrow.
     */
    public void toggleDropDown(){
        listener.onDropdownOpened();
        hideKeyboard(getContext());
        tvAutoComplete.showDropDown();
    }

    private void hideKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
    }

    /**
     * Tints the inner container instead of painting this FrameLayout.
     */
    @Override
    public void setBackgroundColor(int color){
        constraintLayout.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setRequire(){
    }
    /**
     * Called by the adapter. For a chosen card, the field shows the placeholder string filled with
     * the card's last four digits, and then onClickDropdown receives the card. selectedItemIndex
     * is not changed on this path.
     */
    @Override
    public void callBackPopup(Object object, int popupAction, int positionInSource, Object sourceAction) {
        if(popupAction == APIConstants.POPUP_SELECTED_CARD) {
            CardInfo item = (CardInfo) object;
            tvAutoComplete.setText(String.format(getContext().getString(R.string.label_credit_card_placeholder), item.getLast4Digit()));
            listener.onClickDropdown(item);
        } else if(popupAction == APIConstants.POPUP_SELECT_ADD_CARD)  {
            listener.onAddCardSelected();
        }
    }


    /**
     * Resets the arrow to down whenever the list closes, however it was closed.
     */
    @Override
    public void onDismiss(){
        InstrumentInjector.Resources_setImageResource(ivArrow, R.drawable.ic_arrow_down_black);
    }

}
