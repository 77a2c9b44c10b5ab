/*
 * Adds one exit to the promoter's shown_times and finishes the host activity, which must be a
 * MainActivity for the cast to work.
 */
package com.norvelio.datecalculator.utils;

import android.view.View;

import com.norvelio.datecalculator.MainActivity;

class ExitButtonClickListener implements View.OnClickListener {

    final PromoterDialog promoter;

    ExitButtonClickListener(PromoterDialog promoter) {
        this.promoter = promoter;
    }

    @Override
    public void onClick(View view) {
        int showed_times = promoter.prefs.getInt("shown_times", 0);
        promoter.editor.putInt("shown_times", showed_times + 1).apply();

        ((MainActivity) promoter.context).finish();


    }
}
