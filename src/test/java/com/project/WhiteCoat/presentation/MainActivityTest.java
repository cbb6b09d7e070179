package com.project.WhiteCoat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.fragment.tbtc.ThinkWellFragment;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView popular = activity.findViewById(R.id.gridView);
        MainLooper.idleUntil(() -> popular.getAdapter() != null && activity.findViewById(R.id.ln_appointment).isShown());
        return activity;
    }

    private List<String> screen(MainActivity activity) {
        return shownTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void theBookingHomeShowsTheUpcomingAppointmentAndTheServices() {
        MainActivity activity = launch();

        List<String> texts = screen(activity);
        assertTrue(texts.toString(), texts.contains("Dr. Lim Wei, General Practitioner"));
        assertTrue(texts.toString(), texts.contains("Online appointment"));
        RecyclerView popular = activity.findViewById(R.id.gridView);
        RecyclerView all = activity.findViewById(R.id.gridview_all_service);
        assertEquals(3, popular.getAdapter().getItemCount());
        assertEquals(3, all.getAdapter().getItemCount());
    }

    @Test
    public void aConfirmedOnlineAppointmentDueWithinThreeMinutesOffersStartNow() {
        JsonObject appointment = server.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("appointments").get(0).getAsJsonObject();
        appointment.addProperty("appointment_time", LocalDateTime.now(ZoneId.of("Asia/Singapore")).plusMinutes(2)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));

        MainActivity activity = launch();

        assertTrue(screen(activity).contains("Start now"));
    }

    @Test
    public void theThinkWellTileOpensTheThinkWellPageOfService8() {
        MainActivity activity = launch();
        RecyclerView popular = activity.findViewById(R.id.gridView);
        popular.measure(0, 0);
        popular.layout(0, 0, 1080, 4000);

        popular.findViewHolderForAdapterPosition(2).itemView.performClick();
        MainLooper.idleUntil(() -> shown(activity) instanceof ThinkWellFragment);

        String url = shown(activity).requireArguments().getString("url");
        assertEquals("https://thinkwell.example.com/home", url);
    }

    @Test
    public void theMoreTabShowsTheMoreScreensRows() {
        MainActivity activity = launch();

        activity.findViewById(R.id.tab_more).performClick();

        List<String> texts = screen(activity);
        assertTrue(texts.toString(), texts.contains("Anna Tan"));
        assertTrue(activity.findViewById(R.id.pf_health_plan).isShown());
        assertTrue(activity.findViewById(R.id.pf_citi_family_programme).isShown());
        assertTrue(activity.findViewById(R.id.pf_appointment).isShown());
    }

    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }
}
