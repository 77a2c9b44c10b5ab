/*
 * Shows a promotional dialog and records in the "promoter" shared preferences how often it was
 * exited and whether its get button was pressed. The constructor resets that state whenever the
 * stored promoter name differs from the current one. The button listeners read and write prefs,
 * editor, context and dialog directly.
 */
package com.norvelio.datecalculator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norvelio.datecalculator.R;

public class PromoterDialog {

    Context context;
    MaterialDialog dialog;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public PromoterDialog(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("promoter", Context.MODE_PRIVATE);
        editor = prefs.edit();


        // Comparing the names means a change of promoted item starts counting from zero, and the
        // comparison ignores case.
        String currentPromoter = "wampum";
        String saved_promoter = prefs.getString("name", "default");

        if (!saved_promoter.equalsIgnoreCase(currentPromoter)) {
            editor.putString("name", currentPromoter).apply();
            resetPromoter();
        }

    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public void showDialog() {

        // Takes a new editor for the listeners, which write through it after the dialog is shown.
        editor = prefs.edit();

        dialog = new MaterialDialog.Builder(context)
                .title(R.string.promoter_dialogTitle)
                .titleColor(context.getResources().getColor(R.color.promoter_titlesColor))
                .backgroundColor(Color.WHITE)
                .customView(R.layout.promoter_dialog, true).build();

        View rootView = dialog.getCustomView();

        Button getButton = (Button) rootView.findViewById(R.id.getButton);
        getButton.setOnClickListener(new GetButtonClickListener(this));

        Button exitButton = (Button) rootView.findViewById(R.id.exitButton);
        exitButton.setOnClickListener(new ExitButtonClickListener(this));

        dialog.show();

        int showed_times = prefs.getInt("shown_times", 0);

        // shown_times grows only on exit clicks, so from the third exit on (a value of 3 or more)
        // clicked_get is set just as if the get button had been pressed.
        if (showed_times > 2) {
            editor.putBoolean("clicked_get", true).apply();
        }
    }

    /**
     * Replaces the shared editor before writing, so the listeners and later calls use this one.
     */
    public void resetPromoter() {
        editor = this.prefs.edit();
        editor.putBoolean("clicked_get", false);
        editor.putInt("shown_times", 0);
        editor.apply();
    }

    public void dismissDialog() {
        // dialog stays null until showDialog has run.
        if (dialog != null) dialog.dismiss();
    }

}
