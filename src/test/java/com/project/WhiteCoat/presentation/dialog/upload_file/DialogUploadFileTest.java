/*
 * Checks DialogUploadFile for booking BK-2001: the @Before step shows it over a MainActivity and
 * keeps its file list, addPhoto writes a small file and gives it to the dialog, and the tests
 * compare the list, the dialog's files and the files the server stored. The listener's methods do
 * nothing and are there so the dialog has a listener. storedFiles reads the files of the first
 * user's second booking, where these tests expect the uploads.
 */
package com.project.WhiteCoat.presentation.dialog.upload_file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.constant.FileType;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.remote.response.UploadFileResponse;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class DialogUploadFileTest extends AppTest {

    private MainActivity activity;
    private DialogUploadFile dialog;
    private RecyclerView list;

    @Before
    public void showDialogForTheDoctorsRequest() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialog = new DialogUploadFile("BK-2001");
        dialog.setListener(new DialogUploadFile.DialogUploadFileListener() {
            @Override
            public void onAddMoreFile() {
            }

            @Override
            public void onCancelUpload() {
            }
        });
        // executePendingTransactions runs the show straight away, so requireView on the next line
        // finds a view.
        dialog.show(activity.getSupportFragmentManager(), "upload");
        activity.getSupportFragmentManager().executePendingTransactions();
        list = dialog.requireView().findViewById(R.id.rcv_files);
    }

    /**
     * Each file holds its own name as its bytes, so the server copy can be checked by decoding it;
     * the row count before the add lets the wait end once exactly one row has been added, and the
     * new file is returned by that index.
     */
    private UploadFileResponse addPhoto(String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        int before = list.getAdapter().getItemCount();
        dialog.onAddNewFile(new UploadFileResponse(file, FileType.image));
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == before + 1);
        return dialog.getFiles().get(before);
    }

    private JsonArray storedFiles() {
        JsonObject booking = server.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("bookings").get(1).getAsJsonObject();
        return booking.getAsJsonArray("files");
    }

    @Test
    public void anAddedPhotoIsUploadedListedAndSentToTheDoctor() throws IOException {
        UploadFileResponse photo = addPhoto("img_1.jpg");

        // The server keeps the content Base64-encoded, and decoding it must give back the bytes
        // written, which here are the file name.
        JsonObject stored = storedFiles().get(0).getAsJsonObject();
        assertEquals(photo.getFileId(), stored.get("file_id").getAsString());
        assertEquals("img_1.jpg", new String(Base64.getDecoder().decode(stored.get("content").getAsString())));
        // After one image, the dialog offers img_2.jpg as the next name.
        assertEquals("img_2.jpg", dialog.getImageName());
        // The list is measured and laid out so that shownTexts can find the row texts.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertTrue(shownTexts(list).contains("img_1.jpg"));

        // After OK the dialog goes away, the stored file is flagged is_shown_to_doctor, and the
        // local file no longer exists.
        dialog.requireView().findViewById(R.id.tv_ok).performClick();
        MainLooper.idleUntil(() -> dialog.getDialog() == null);

        assertTrue(stored.get("is_shown_to_doctor").getAsBoolean());
        assertFalse(photo.getFile().exists());
    }

    @Test
    public void aDeletedPhotoLeavesTheServerAndTheList() throws IOException {
        addPhoto("img_1.jpg");
        UploadFileResponse second = addPhoto("img_2.jpg");
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        // Deleting row 0 removes the first photo: the server keeps only the second one, which
        // moves to index 0 of the dialog's files.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, storedFiles().size());
        assertEquals(second.getFileId(), storedFiles().get(0).getAsJsonObject().get("file_id").getAsString());
        assertEquals(second, dialog.getFiles().get(0));
    }
}
