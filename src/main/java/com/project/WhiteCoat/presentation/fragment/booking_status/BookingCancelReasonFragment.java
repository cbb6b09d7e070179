/*
 * Shows the cancellation reasons for one booking, lets the user pick one and submits it. The
 * booking id comes in through the arguments bundle. Once the view exists, the presenter fetches
 * the reasons and hands them back through onGetBookingCancellationReason. The adapter's selection
 * callback stores the chosen reason and re-evaluates whether submit is enabled. Both a successful
 * submit and the close button end in closeCurrent, which returns to the booking layer and clears
 * the shared flag that onViewCreated set.
 */
package com.project.WhiteCoat.presentation.fragment.booking_status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.eventbus.event.LoadingEvent;
import com.project.WhiteCoat.presentation.adapter.BookingCancellationReasonAdapter;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;
import com.project.WhiteCoat.presentation.fragment.BaseFragment;
import com.project.WhiteCoat.remote.request.BookingCancellationReasonRequest;
import com.project.WhiteCoat.remote.response.cancellation_reason.BookingCancellationReason;
import com.project.WhiteCoat.remote.response.cancellation_reason.BookingCancellationReasonResponse;
import com.project.WhiteCoat.utils.SharedManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookingCancelReasonFragment extends BaseFragment implements BookingCancelReasonContract.View {
    /**
     * Bundle key written by newInstance and read in onCreate, so both must use this same constant.
     */
    private static final String BOOKING_ID_KEY = "BOOKING_ID_KEY";
    private String bookingId;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_submit)
    PrimaryButtonNew btnSubmit;
    BookingCancellationReasonAdapter mAdapter;
    @BindView(R.id.rcv_reason)
    RecyclerView rcvReason;
    /**
     * Reason last picked in the adapter. It stays null until the user selects one, which keeps
     * submit disabled.
     */
    BookingCancellationReason cancellationReason;
    List<BookingCancellationReason> reasons = new ArrayList<>();
    private BookingCancelReasonPresenter mPresenter;

    /**
     * Stores the booking id in the arguments bundle so it is restored with the fragment. If the
     * fragment is created without these arguments, requireArguments in onCreate throws.
     */
    public static BookingCancelReasonFragment newInstance(String bookingId) {
        Bundle args = new Bundle();
        args.putString(BOOKING_ID_KEY, bookingId);
        BookingCancelReasonFragment myFragment = new BookingCancelReasonFragment();
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.bookingId = requireArguments().getString(BOOKING_ID_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is built here rather than in onCreate, so a new one is created each time
        // the view is inflated.
        mPresenter = new BookingCancelReasonPresenter(this);
        setFragmentActivity(getActivity());
        View view = inflater.inflate(R.layout.layout_booking_cancel_reason, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        onEventSetup();
        // Runs after initUI and onEventSetup, so the adapter and its listener exist by the time
        // the response calls setItems.
        mPresenter.getBookingCancellationReason();
        // The flag stays true while this screen is open, and closeCurrent resets it to false.
        SharedManager.getInstance().putBoolean("KEY_FROM_BOOKING_CANCEL_REASON_FRAGMENT", true);
    }

    private void initUI() {
        setMenuVisibility(false, 0, "", 0);
        mAdapter = new BookingCancellationReasonAdapter(getContext(), new ArrayList<>());
        rcvReason.setAdapter(mAdapter);
        // Shows the current field list, which is empty until the fetch returns.
        mAdapter.setItems(reasons);

        // Runs before any selection has been made, so the button starts disabled.
        checkAllowSubmit();
        btnSubmit.setOnClickListener(view -> {
            // The button is enabled only when checkAllowSubmit saw a non-null reason with a
            // non-empty value, so the click reads the stored selection.
            BookingCancellationReasonRequest bookingCancellationReasonRequest = new BookingCancellationReasonRequest(bookingId, cancellationReason.getValue());
            mPresenter.submitCancelBookingReason(bookingCancellationReasonRequest);
        });
        btnClose.setOnClickListener(view -> closeCurrent());

    }

    public void onEventSetup() {
        mAdapter.setListener(new BookingCancellationReasonAdapter.OnBookingCancellationReasonListener() {
            @Override
            public void onSelect(BookingCancellationReason cancellationReason) {
                BookingCancelReasonFragment.this.cancellationReason = cancellationReason;
                checkAllowSubmit();
            }

            @Override
            public void onUpdateReason() {
                checkAllowSubmit();
            }
        });
    }


    @Override
    public void onToggleLoading(boolean show) {
        // Loading is shown by posting a LoadingEvent to the default EventBus rather than by
        // touching this fragment's views.
        EventBus.getDefault().post(new LoadingEvent(show));
    }

    /**
     * Mark: --Override
     */

    @Override
    public void onGetBookingCancellationReason(BookingCancellationReasonResponse bookingCancellationReasonResponse) {
        // Replaces the field with the server's list before handing it to the adapter.
        this.reasons = bookingCancellationReasonResponse.getReasons();
        mAdapter.setItems(reasons);
    }

    @Override
    public void onSubmitReasonSuccess() {
        closeCurrent();

    }

    private void checkAllowSubmit() {
        // Submit is enabled only when a reason is selected and its value is non-empty.
        btnSubmit.setEnable(cancellationReason != null && !cancellationReason.getValue().isEmpty());
    }

    private void closeCurrent() {
        // Clears the current layer's fragments, switches to the booking layer, clears that layer
        // as well and then shows it.
        popupAllFragments();
        setCurrentLayer("LAYER_BOOKING");
        popupAllFragments();
        setFragment("LAYER_BOOKING");
        SharedManager.getInstance().putBoolean("KEY_FROM_BOOKING_CANCEL_REASON_FRAGMENT", false);
    }


}
