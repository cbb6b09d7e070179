/*
 * MVP contract for the doctor list: view callbacks for loading and refresh state and for the list
 * contents, paired with presenter calls that load, page, filter and read back the model.
 */
package com.project.WhiteCoat.presentation.fragment.select_doctor;

import com.project.WhiteCoat.model.SelectDoctorModel;
import com.project.WhiteCoat.remote.response.data.DoctorInfo;

import java.util.List;

public interface SelectDoctorContact {

    interface View {
        void onShowRefresh(boolean isShow);

        void onLoading(boolean isLoading);

        /**
         * The presenter passes the full cached list, a search result, or null when a search fails.
         */
        void onLoadedDoctor(List<DoctorInfo> doctorInfos);

        /**
         * Receives only the doctors of a newly fetched page, to append.
         */
        void onInsertDoctor(List<DoctorInfo> doctorInfos);

        /**
         * No-op default, so views that have no next-available indicator need not override it.
         */
        default void onShowNextAvailableDoctor(boolean isShow){
        }
    }

    interface Presenter {

        void onLoadDoctor(boolean isForce);

        void onLoadNextDoctor();

        List<DoctorInfo> getDoctors();

        void onUpdateFilter(int orderBy, int viewBy);

        SelectDoctorModel onGetSelectModel();

        void onLoadDoctorListV3(boolean isForce);
    }

}
