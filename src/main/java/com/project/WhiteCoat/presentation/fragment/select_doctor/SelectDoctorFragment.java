/*
 * Lists doctors for the booking flow's service and hands the chosen one back to the host. The host
 * activity, as SymptomListener, supplies the patient profile, consult profile and service type,
 * and receives the choice. SelectDoctorPresenter does the loading and reports through
 * onLoadedDoctor for a fresh list, onInsertDoctor for a further page, and the refresh, loading and
 * next-available toggles. The presenter is created in onViewCreated, given its inputs before it
 * subscribes or loads, and disposed in onDestroyView.
 */
package com.project.WhiteCoat.presentation.fragment.select_doctor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.model.SelectDoctorModel;
import com.project.WhiteCoat.model.ServicesItem;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.PreConsultNewContact;
import com.project.WhiteCoat.remote.response.consult_profile.ConsultProfile;
import com.project.WhiteCoat.remote.response.data.DoctorInfo;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.MasterDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pre-consult page: the doctors of the service, page by page as the list is scrolled to its end,
 * narrowed by the search box; the chosen doctor (or the next available one) goes to the flow.
 */
public class SelectDoctorFragment extends BaseFragmentNew implements SelectDoctorContact.View {

    PreConsultNewContact.SymptomListener symptomListener;
    private SelectDoctorPresenter presenter;
    private final DoctorAdapter adapter = new DoctorAdapter();
    private SwipeRefreshLayout swipeRefresh;
    private TextView tvNextAvailable;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_select_doctor;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must implement SymptomListener; this cast throws ClassCastException otherwise.
        symptomListener = (PreConsultNewContact.SymptomListener) context;
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProfileInfo profile = symptomListener.getProfile();
        ConsultProfile consultProfile = symptomListener.getConsultProfile();
        // The model gets the child id and country id from the profile and the specialisation
        // looked up for the service type, which may be null.
        presenter = new SelectDoctorPresenter(new SelectDoctorModel(profile.getChildId(), profile.getCountryId(),
                specialisationOf(symptomListener.getServiceType())), this);
        // no coverage chosen yet: an empty profile (no id, no type)
        presenter.setConsultProfile(consultProfile != null ? consultProfile : new ConsultProfile(""), profile);
        // Profiles are set before initSubscription, and both come before the search hookup and the
        // first load further down.
        presenter.initSubscription();

        RecyclerView rcvDoctor = view.findViewById(R.id.rcv_doctor);
        rcvDoctor.setAdapter(adapter);
        rcvDoctor.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means a downward scroll and canScrollVertically(1) false means the list
                // is at its bottom; together they ask the presenter for the next page.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) presenter.onLoadNextDoctor();
            }
        });
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(() -> presenter.onLoadDoctor(true));
        tvNextAvailable = view.findViewById(R.id.tv_next_available);
        // Chooses with no doctor: null is what reaches setDoctor.
        tvNextAvailable.setOnClickListener(v -> onChooseDoctor(null));
        presenter.onQueryDoctor(view.findViewById(R.id.edt_search_doctor));
        presenter.onLoadDoctor(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.lbl_preConsult));
        setButtonRightDrawable(R.drawable.icon_close_white);
    }

    @Override
    public void onDestroyView() {
        presenter.dispose();
        super.onDestroyView();
    }

    private static String specialisationOf(int serviceType) {
        // Linear scan of the master services list: the first item whose service id equals
        // serviceType gives the specialisation; no match returns null, so the model gets none.
        for (ServicesItem item : MasterDataUtils.getInstance().getServicesItemsList()) {
            if (item.getServiceId() == serviceType) return item.getSpecialisationId();
        }
        return null;
    }

    private void onChooseDoctor(DoctorInfo doctor) {
        symptomListener.setDoctor(doctor);
        symptomListener.onGoNextPage();
    }

    @Override
    public void onShowRefresh(boolean isShow) {
        swipeRefresh.setRefreshing(isShow);
    }

    @Override
    public void onLoading(boolean isLoading) {
        toggleLoading(isLoading);
    }

    @Override
    public void onLoadedDoctor(List<DoctorInfo> doctorInfos) {
        // The list is copied, with null as empty, so onInsertDoctor can append to the adapter's
        // own list without touching the presenter's or failing on an unmodifiable one.
        adapter.doctors = doctorInfos == null ? new ArrayList<>() : new ArrayList<>(doctorInfos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInsertDoctor(List<DoctorInfo> doctorInfos) {
        // New rows go after the current ones: with 10 shown and 5 arriving, start is 10 and
        // positions 10 to 14 are announced as inserted.
        int start = adapter.doctors.size();
        adapter.doctors.addAll(doctorInfos);
        adapter.notifyItemRangeInserted(start, doctorInfos.size());
    }

    @Override
    public void onShowNextAvailableDoctor(boolean isShow) {
        tvNextAvailable.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private class DoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<DoctorInfo> doctors = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated item_doctor view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DoctorInfo doctor = doctors.get(position);
            ((TextView) holder.itemView).setText(doctor.getFullName());
            // The row's root must be a TextView for the cast above; the click captures the doctor
            // bound at this position.
            holder.itemView.setOnClickListener(v -> onChooseDoctor(doctor));
        }

        @Override
        public int getItemCount() {
            return doctors.size();
        }
    }
}
