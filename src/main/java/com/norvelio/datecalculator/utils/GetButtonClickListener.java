/*
 * Sets clicked_get in the promoter preferences, opens the promoted app through SettingsActions and
 * closes the promoter dialog.
 */
package com.norvelio.datecalculator.utils;

import android.view.View;

class GetButtonClickListener implements View.OnClickListener {
    final PromoterDialog promoter;

    GetButtonClickListener(PromoterDialog promoter) {
        this.promoter = promoter;
    }

    @Override
    public void onClick(View view) {
        promoter.editor.putBoolean("clicked_get", true);
        promoter.editor.apply();
        SettingsActions settingsActions = new SettingsActions(promoter.context);
        settingsActions.openPromotedApp();
        promoter.dialog.dismiss();
    }
}
