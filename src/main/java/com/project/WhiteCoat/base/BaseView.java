/*
 * The screen side of a presenter: it toggles loading and shows a titled message dialog.
 */
package com.project.WhiteCoat.base;

public interface BaseView {

    void onToggleLoading(boolean show);

    void onShowDialogOK(String title, String message);
}
