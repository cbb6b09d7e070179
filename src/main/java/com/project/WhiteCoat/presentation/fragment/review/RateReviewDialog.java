/*
 * Runs a two-step app-rating dialog for one booking: the user picks one to five stars (five by
 * default) by touching or dragging across the star row, and submit sends the rating to the server.
 * When the server accepts a rating above 3, the dialog invokes the host callback and closes. A
 * lower rating keeps the dialog open and switches it to a text step, whose submit sends the typed
 * feedback and shows a thank-you dialog. The booking id and the current step are kept in the saved
 * state, so a recreated dialog reopens on the same step. The back button and outside taps cannot
 * close it.
 */
package com.project.WhiteCoat.presentation.fragment.review;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.base.FullDialogFragment;
import com.project.WhiteCoat.presentation.dialog.DialogOK2;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;

import java.util.Arrays;
import java.util.List;

public class RateReviewDialog extends FullDialogFragment {

    /**
     * Invoked once the server accepts a rating of 4 or 5. After system recreation it is restored
     * only when the parent fragment implements it.
     */
    public interface Callback {
        void launchReviewFlow();
    }

    private static final String BOOKING_ID_KEY = "BOOKING_ID_KEY";
    private static final String REVIEW_MODE_KEY = "REVIEW_MODE_KEY";

    /**
     * Sent with both the rating and the review request; it stays empty unless a factory sets it or
     * saved state restores it.
     */
    private String bookingId = "";

    /**
     * Stays 0 until onViewCreated sets it to 5; after that, touch input is clamped so it stays in
     * 1..5. It is not saved, so a recreated dialog starts at 5 again.
     */
    private int rating = 0;
    private Callback callback;
    /**
     * False on the star step and true on the text step; it flips only after a low rating is
     * accepted.
     */
    private boolean isReviewMode = false;

    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.content)
    protected TextView content;
    @BindView(R.id.lblCancel)
    protected TextView btnCancel;
    @BindView(R.id.btn_submit)
    protected TextView btnSubmit;
    @BindView(R.id.review_text)
    protected EditText textReview;
    @BindView(R.id.rating_stars_container)
    protected LinearLayout starsContainer;

    @BindView(R.id.star_1)
    protected ImageView star1;

    @BindView(R.id.star_2)
    protected ImageView star2;

    @BindView(R.id.star_3)
    protected ImageView star3;

    @BindView(R.id.star_4)
    protected ImageView star4;

    @BindView(R.id.star_5)
    protected ImageView star5;


    /**
     * Fields are set directly instead of through arguments, so only onSaveInstanceState carries
     * the booking id across recreation. The caller still has to show the dialog.
     */
    public static RateReviewDialog newInstance(String bookingId, Callback callback){
        RateReviewDialog dialog = new RateReviewDialog();
        dialog.callback = callback;
        dialog.bookingId = bookingId;
        return dialog;
    }

    /**
     * Recreated by the system (rotation, process restore), the dialog reads its booking and step
     * back from the saved state, and its callback is the fragment that shows it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            bookingId = savedInstanceState.getString(BOOKING_ID_KEY, "");
            isReviewMode = savedInstanceState.getBoolean(REVIEW_MODE_KEY);
            if (getParentFragment() instanceof Callback) callback = (Callback) getParentFragment();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BOOKING_ID_KEY, bookingId);
        outState.putBoolean(REVIEW_MODE_KEY, isReviewMode);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back presses and outside taps do nothing; the dialog closes only through Cancel or a
        // successful submit.
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate_review, container, false);
        // Binding must finish here, because onViewCreated and the submit handlers use the bound
        // views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), R.color.translucent_black)));
        // A dialog recreated in review mode goes straight to the text step before any touch
        // handling is set up.
        handleReviewUi();
        // The field starts at 0, so the equality guard in updateRating lets this pass and paints
        // all five stars checked.
        updateRating(5);
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });
        btnSubmit.setOnClickListener(v -> {
            onSubmitClicked();
        });
        // The row is split into five equal blocks. Example: width 500 gives blocks of 100, and x =
        // 250 gives block 2 and rating 3. Drags past either edge clamp to block 0 or 4, so the
        // rating stays between 1 and 5.
        starsContainer.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                int widthOfBlock = v.getWidth() / 5;
                int touchPosition = (int) (event.getX() / widthOfBlock);
                int currentRating = Math.max(Math.min(touchPosition, 4) , 0);
                updateRating(currentRating + 1);
                return true;
            }
            // Up, cancel and other actions are consumed too, but they leave the rating as it is.
            return true;
        });
    }

    private void onSubmitClicked(){
        // Rejects a rating outside 1..5; after onViewCreated the rating is at least 1.
        if (rating <= 0 || rating > 5){
            return;
        }
        // The text step sends only the typed review; the star value was already sent in the first
        // step.
        if(isReviewMode){
            NetworkService.submitAppReview(bookingId, textReview.getText().toString())
                    .doOnNext(o -> {
                        // The thank-you dialog is built before dismiss, while requireContext still
                        // has a context. It is a separate dialog, so it outlives this one.
                        new DialogOK2.DialogBuilder(requireContext())
                                .setTitle(getString(R.string.thank_you_for_your_feedback))
                                .setContent("")
                                .setPositive(getString(R.string.done))
                                .show();
                        dismiss();
                    })
                    .subscribe(new SubscriberImpl<>());

        } else {
            NetworkService.submitAppRating(bookingId, rating)
                    .doOnNext(o -> {
                        // Example: a rating of 4 or 5 hands over to the callback and closes. A
                        // rating of 3 or less keeps the dialog open and moves to the text step.
                        if (this.rating > 3){
                            this.callback.launchReviewFlow();
                            dismiss();
                        } else {
                            // The flag must be set first, because handleReviewUi acts only when it
                            // is true; setting it also makes the step survive recreation.
                            isReviewMode = true;
                            handleReviewUi();
                        }
                    })
                    .subscribe(new SubscriberImpl<>());
        }
    }

    /**
     * Changes the view in one direction only: nothing here brings the stars back once the text
     * step is shown.
     */
    private void handleReviewUi(){
        if(isReviewMode){
            textReview.setVisibility(View.VISIBLE);
            starsContainer.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            title.setText(R.string.review_feedback_prompt);
        }
    }

    private void updateRating(int rating) {
        // Dragging within one block repeats the same rating, so no repaint happens.
        if (this.rating == rating) return; // Avoid unnecessary updates

        this.rating = rating;

        ImageView[] stars = {star1, star2, star3, star4, star5};
        List<ImageView> starViews = Arrays.asList(stars);

        for (int i = 0; i < starViews.size(); i++) {
            // Stars with an index below the rating are checked. Example: rating 3 checks indices 0
            // to 2 and leaves 3 and 4 plain.
            int starIconRes = (i < rating) ? R.drawable.ic_rating_star_checked : R.drawable.ic_rating_star;
            starViews.get(i).setImageResource(starIconRes);
        }
    }

    /**
     * Same setup as newInstance, but it also shows the dialog with no tag and returns it.
     */
    public static RateReviewDialog show(FragmentManager parent, String bookingId, Callback callback) {
        RateReviewDialog fragment = new RateReviewDialog();
        fragment.callback = callback;
        fragment.bookingId = bookingId;
        fragment.show(parent, null);
        return fragment;
    }


}
