/*
 * A DialogFragment that builds an AlertDialog around one EditText, filled in from the arguments.
 * newInstance stores the default name in the arguments bundle, which the framework keeps when the
 * fragment is recreated. The listener lives only in a field, so after recreation it must be set
 * again with setListener.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.project.WhiteCoat.R;

/** Asks for a file's name, offering a default one; OK hands the name over. */
public class DialogFileName extends DialogFragment {
    private static final String ARG_NAME = "name";

    private OnFileNameListener listener;

    public interface OnFileNameListener {
        void onSave(String name);
    }

    public static DialogFileName newInstance(String defaultName) {
        DialogFileName dialog = new DialogFileName();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, defaultName);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnFileNameListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText edtName = new EditText(requireContext());
        edtName.setText(requireArguments().getString(ARG_NAME));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.file_name)
                .setView(edtName)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Leading and trailing spaces are trimmed, and an empty name is still passed
                    // on; with no listener, OK only closes the dialog.
                    if (listener != null) listener.onSave(edtName.getText().toString().trim());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
