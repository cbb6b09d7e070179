/*
 * Checks that DialogPickers, built with two string columns and start positions {1, 0}, reports to
 * its listener the position and value of every column when its labelled positive button is
 * pressed, and then closes.
 */
package com.project.WhiteCoat.presentation.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.testing.AppTest;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogPickersTest extends AppTest {

    @Test
    public void theLabelledDoneReportsTheChosenValueOfEachColumn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<List<String>> data = Arrays.asList(Arrays.asList("08", "09", "10"), Arrays.asList("00", "30"));
        DialogPickers pickers = new DialogPickers(activity, "Time", data, new int[]{1, 0}, null);
        // One-cell arrays let the lambda store what the listener receives, because locals it
        // captures must be effectively final.
        int[][] positions = new int[1][];
        String[][] values = new String[1][];
        pickers.setListener((selectedPositions, selectedValues) -> {
            positions[0] = selectedPositions;
            values[0] = selectedValues;
            // The listener returns false, and the dialog is still expected to close after Done.
            return false;
        });
        pickers.setPositiveButton("Done");
        pickers.show();

        LinearLayout columns = pickers.findViewById(R.id.view_content);
        ((NumberPicker) columns.getChildAt(1)).setValue(2);
        TextView done = pickers.findViewById(R.id.button_positive);
        assertEquals("Done", done.getText().toString());
        done.performClick();

        assertArrayEquals(new int[]{1, 1}, positions[0]);
        assertArrayEquals(new String[]{"09", "30"}, values[0]);
        assertFalse(pickers.isShowing());
    }
}
