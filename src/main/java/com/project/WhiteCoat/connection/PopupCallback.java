package com.project.WhiteCoat.connection;

/**
 * Hears a choice made in a popup (dialog, drop-down row): what was chosen, the popup's action id
 * (APIConstants.POPUP_*), its position in the source, and the source's own object.
 */
public interface PopupCallback {
    void callBackPopup(Object object, int popupAction, int positionInSource, Object sourceAction);
}
