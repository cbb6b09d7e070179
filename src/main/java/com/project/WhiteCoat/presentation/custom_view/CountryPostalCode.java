/*
 * Combines a country picker with a postal-code input. init inflates layout_country_state3, wires
 * an ArrayAdapter of country names to a non-focusable auto-complete field, and adds the inflated
 * view to this FrameLayout. setCountries fills the adapter. A tap opens the list, and a chosen
 * name is matched back to its index in countries before handleOnItemClick stores it and calls
 * SelectCountryListener. setListener must be called before any selection, and setCountries before
 * the field is tapped or selectCountryAtIndex runs, because those paths use listener and countries
 * without a null check.
 */
package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.project.WhiteCoat.R;

import java.util.List;

public class CountryPostalCode extends FrameLayout implements AdapterView.OnItemClickListener {


    /**
     * Public so callers can reach the postal-code input directly. Its text colour follows the
     * enabled-state colour list set in init until a method here sets a fixed colour.
     */
    public CustomInputText edtPostalCode;
    private AutoCompleteTextView tvCountry;
    private TextView tvCountryError;
    private TextView tvStateError;
    /**
     * Container of the country input. It is hidden while the country error label shows in its
     * place.
     */
    private View inputView;

    // Selected country
    private int mSelectedCountryPosition = -1;

    // Country and state data
    private List<String> countries;
    /**
     * Set together with statePlaceholder through setDisabledStateForCountry.
     */
    private String disabledStateCountry;
    private String statePlaceholder;

    // Country adapter
    private ArrayAdapter<String> countryAdapter;

    // Animation
    private Animation mAnishake;

    // is the country list will show always above auto-complete text view
    private boolean mShowDropDownAlwaysAbove = true;

    // Country field inputtable
    private boolean countryFieldInputtable = true;
    /**
     * setCountries sets this to the number of countries.
     */
    private int numberOfItemsInDropdown = 5;

    SelectCountryListener listener;


    public CountryPostalCode(Context context) {
        super(context);
        init(context);
    }

    public CountryPostalCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflated with attachToRoot false and added near the end, after the child views are found and
     * configured.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_country_state3, this, false);
        tvCountry = view.findViewById(R.id.country_autoComplete);
        tvCountryError = view.findViewById(R.id.tv_error_country);
        edtPostalCode = view.findViewById(R.id.etState);
        inputView = view.findViewById(R.id.tv_input);
        tvStateError = view.findViewById(R.id.tv_error_state);

        countryAdapter = new ArrayAdapter<>(context, R.layout.string_list_detail, R.id.lblText);
        tvCountry.setAdapter(countryAdapter);

        // The field is not focusable, so a tap opens the list through the click listener instead
        // of starting text entry.
        tvCountry.setFocusable(false);
        tvCountry.setFocusableInTouchMode(false);

        tvCountry.setThreshold(1);

        updateDropdownHeight();
        tvCountry.setOnItemClickListener(this);
        // Done or Enter from the keyboard hides it and consumes the action. Other actions fall
        // through.
        if (countryFieldInputtable) {
            tvCountry.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard(v.getContext());
                    return true;
                }
                return false;
            });
        }

        // Postal-code text is black when enabled and uses the hint colour when disabled. The
        // negative attribute matches views whose state_enabled is absent.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
        };

        int[] colors = new int[]{
                getResources().getColor(R.color.black),
                getResources().getColor(R.color.et_text_hint_color)
        };

        edtPostalCode.getEditText().setTextColor(
                new ColorStateList(states, colors)
        );
        this.addView(view);

        mAnishake = AnimationUtils.loadAnimation(context, R.anim.ani_shake);
        // Tapping the country error clears it and shows the input again.
        tvCountryError.setOnClickListener(v -> {
            hideErrorCountry();
            inputView.setVisibility(View.VISIBLE);
            tvCountry.requestFocus();
        });


        // Does nothing until setCountries has supplied a non-empty list. When the field already
        // has text, filtering with null restores the adapter's full list, so the dropdown is not
        // narrowed to the current name.
        tvCountry.setOnClickListener(v -> {
            tvCountryError.setVisibility(View.GONE);
            if (countries.size() > 0) {
                if (!countryFieldInputtable) {
                    hideKeyboard(getContext());
                }
                if (!tvCountry.getText().toString().trim().equals("")) {
                    countryAdapter.getFilter().filter(null);
                }
                tvCountry.showDropDown();
            }

        });
        tvStateError.setOnClickListener(v -> {
            hideErrorState();
            edtPostalCode.requestFocus();
            edtPostalCode.setVisibility(View.VISIBLE);
        });


    }

    /**
     * The height is a fixed 400 px, and the list is offset 15 dp from the field on a white
     * background.
     */
    private void updateDropdownHeight() {
        getResources().getDimension(R.dimen.row_size);
        tvCountry.setDropDownHeight(400);
        tvCountry.setDropDownBackgroundResource(R.color.white);

        int dp15 = (int) getResources().getDimension(R.dimen.dp_15);
        tvCountry.setDropDownVerticalOffset(dp15);
    }

    /**
     * A non-null list replaces the adapter contents and enables both inputs. With exactly one
     * country, the cursor moves to the start of the field.
     */
    public void setCountries(List<String> countries) {
        this.countries = countries;
        if (countries != null) {
            this.numberOfItemsInDropdown = countries.size();
            countryAdapter.clear();
            countryAdapter.addAll(countries);
            countryAdapter.notifyDataSetChanged();

            if (countries.size() == 1){
                tvCountry.setSelection(0);
            }
            tvCountry.setEnabled(true);
            edtPostalCode.setEnabled(true);

            updateDropdownHeight();

        }
    }

    public void setDisabledStateForCountry(String disabledStateCountry, String statePlaceholder) {
        this.disabledStateCountry = disabledStateCountry;
        this.statePlaceholder = statePlaceholder;
    }

    public String getDisabledStateCountry() {
        return disabledStateCountry;
    }

    public int getSelectedCountry() {
        return mSelectedCountryPosition;
    }

    public String getCountry() {
        return tvCountry.getText().toString();
    }

    public List<String> getCountries() {
        return countries;
    }

    /**
     * Selects a country from code. It clears the country error. For an index in range, it shows
     * the name in grey, completes it, records the index and calls the listener. An out-of-range
     * index such as -1 only clears the error.
     */
    public void selectCountryAtIndex(int index) {
        hideErrorCountry();
        inputView.setVisibility(View.VISIBLE);

        if (index >= 0 && index < countries.size()){
            String country = countries.get(index);
            tvCountry.setTextColor(getResources().getColor(R.color.grey4_color));
            tvCountry.setText(country);
            tvCountry.setListSelection(index);
            tvCountry.performCompletion();
            handleOnItemClick(index);
        }
    }


    public String getPostalCode() {
        return edtPostalCode.getText().toString();
    }


    public String getCountryName(){
        return tvCountry.getText().toString();
    }

    /**
     * Clears the postal-code error and shows the field with text in grey4_color, which replaces
     * the enabled/disabled colour list set in init.
     */
    public void setPostalCode(String text){
        hideErrorState();
        edtPostalCode.setVisibility(View.VISIBLE);
        edtPostalCode.setText(text);
        edtPostalCode.setEnabled(true);
        edtPostalCode.getEditText().setTextColor(getResources().getColor(R.color.grey4_color));
    }


    /**
     * Shows "required" with a shake in place of the country input. The input becomes INVISIBLE, so
     * the layout keeps its space.
     */
    public void setCountryError() {
        tvCountryError.setText(getContext().getString(R.string.required));
        tvCountryError.setVisibility(View.VISIBLE);
        tvCountryError.startAnimation(mAnishake);
        inputView.setVisibility(View.INVISIBLE);
    }

    /**
     * The postal-code field becomes GONE rather than invisible, so the error label can take its
     * space. Unlike the country error, this one does not shake.
     */
    public void setPostalCodeError() {
        tvStateError.setText(getContext().getString(R.string.required));
        tvStateError.setVisibility(View.VISIBLE);
        edtPostalCode.setVisibility(View.GONE);
    }
    public void setPostalCodeErrorNull( ) {
        hideErrorState();
        edtPostalCode.setVisibility(View.VISIBLE);
        edtPostalCode.setError(null);
        edtPostalCode.getEditText().setTextColor(getResources().getColor(R.color.grey4_color));
    }
    /**
     * Leaves the label INVISIBLE, which keeps its space, whereas hideErrorCountry makes it GONE.
     */
    public void setCountryErrorNull() {
        tvCountryError.setText(null);
        tvCountryError.setVisibility(View.INVISIBLE);
        inputView.setVisibility(View.VISIBLE);
    }
    /**
     * The clicked position refers to the adapter's current, possibly filtered rows, so the name is
     * matched case-insensitively against countries to get the stored index. For example, with
     * countries [A, B, C] filtered to [C], position 0 maps to 2. A name with no match changes
     * nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String itemAtPosition = (String) parent.getItemAtPosition(position);

        int index = -1; // Initialize index to -1 (not found) by default
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).equalsIgnoreCase(itemAtPosition)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            handleOnItemClick(index);
        }
    }

    /**
     * Stores the index into countries, moves the cursor to the start of the text and calls the
     * listener.
     */
    private void handleOnItemClick(int position){
        mSelectedCountryPosition = position;
        tvCountry.setSelection(0);//hardcode this
        listener.onSelectCountry();
    }

    private void hideKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
    }


    /**
     * The frame is first filled normally, then only its bottom is replaced while
     * mShowDropDownAlwaysAbove is true, and nothing in this class sets that flag to false.
     */
    @Override
    public void getWindowVisibleDisplayFrame(Rect r) {
        super.getWindowVisibleDisplayFrame(r);

        if (mShowDropDownAlwaysAbove) {
            // Hacking the bottom part of the visible rectangle to influence the dropdown placement
            r.bottom = -3000;
        }
    }

    public interface SelectCountryListener {
        void onSelectCountry();
    }

    public void setListener(SelectCountryListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the country error label and makes it GONE. Both selectCountryAtIndex and a tap on the
     * label use it.
     */
    private void hideErrorCountry() {
        tvCountryError.setText("");
        tvCountryError.setVisibility(View.GONE);
    }
    private void hideErrorState() {
        tvStateError.setText("");
        tvStateError.setVisibility(View.GONE);
    }
}
