/*
 * Recolors a DatePicker's number wheels through reflection. Each wheel's selection divider becomes
 * the data_picker_divider drawable, and its text and wheel paint take global_textColor.
 * styleDatePicker finds the wheels in two ways: through the DatePicker's private mSpinners field
 * and, on Lollipop and later, through the framework's day, month and year ids. It then runs
 * tintDivider and setPickerTextColor on each wheel found. Exceptions are caught, so the picker
 * keeps whatever styling was applied before a failure.
 */
package com.norvelio.datecalculator.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.norvelio.datecalculator.R;

import java.lang.reflect.Field;

public class DatePickerStyler
{
    DatePicker datePicker;
    Context context;

    public DatePickerStyler(Context context, DatePicker datePicker)
    {
        this.datePicker = datePicker;
        this.context = context;
    }

    /**
     * Searches NumberPicker's declared fields for mSelectionDivider and stops at the first match.
     * If the field is missing, nothing changes.
     */
    private void tintDivider(NumberPicker picker)
    {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pickerField : pickerFields)
        {
            if (pickerField.getName().equals("mSelectionDivider"))
            {
                // The field is not public, so access has to be opened before it can be set.
                pickerField.setAccessible(true);
                try
                {
                    pickerField.set(picker, context.getResources().getDrawable(R.drawable.data_picker_divider));
                } catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e)
                {
                    e.printStackTrace();
                } catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }
        }


    }

    /**
     * Returns true once the first EditText child has been recolored. Returns false if there is no
     * EditText child or if every attempt throws one of the caught reflection errors.
     */
    public static boolean setPickerTextColor(NumberPicker numberPicker, int color)
    {
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = numberPicker.getChildAt(i);

            if (child instanceof EditText)
                try
                {
                    // Both the private wheel Paint and the EditText get the color, and invalidate
                    // then redraws the picker with it.
                    Field selectorWheelPaintField = numberPicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                    return true;
                } catch (NoSuchFieldException e)
                {
                } catch (IllegalAccessException e)
                {
                } catch (IllegalArgumentException e)
                {
                }
        }
        return false;
    }


    public void styleDatePicker()
    {

        // Any exception, including a ClassCastException from an unexpected layout, ends the
        // styling silently.
        try
        {
            // Here is some reflection code to access the mSpinners variable of the DatePicker class
            Field[] fields = datePicker.getClass().getDeclaredFields();
            for (Field field : fields)
            {
                // mSpinners is cast to a LinearLayout whose first three children are taken as
                // NumberPickers. All three get the same styling, so their order does not matter.
                if ("mSpinners".equals(field.getName()))
                {
                    field.setAccessible(true);
                    Object spinners = field.get(datePicker);
                    NumberPicker firstPicker = (NumberPicker) ((LinearLayout) spinners).getChildAt(0);
                    NumberPicker secondPicker = (NumberPicker) ((LinearLayout) spinners).getChildAt(1);
                    NumberPicker thirdPicker = (NumberPicker) ((LinearLayout) spinners).getChildAt(2);

                    tintDivider(firstPicker);
                    tintDivider(secondPicker);
                    tintDivider(thirdPicker);
                    setPickerTextColor(firstPicker, context.getResources().getColor(R.color.global_textColor));
                    setPickerTextColor(secondPicker, context.getResources().getColor(R.color.global_textColor));
                    setPickerTextColor(thirdPicker, context.getResources().getColor(R.color.global_textColor));
                    break;
                }
            }

            // getIdentifier returns 0 for an unknown name, so this block runs only when all three
            // system ids exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {

                int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
                int monthSpinnerId = Resources.getSystem().getIdentifier("month", "id", "android");
                int yearSpinnerId = Resources.getSystem().getIdentifier("year", "id", "android");

                if (daySpinnerId != 0 && monthSpinnerId != 0 && yearSpinnerId != 0)
                {
                    View daySpinner = datePicker.findViewById(daySpinnerId);
                    View monthSpinner = datePicker.findViewById(monthSpinnerId);
                    View yearSpinner = datePicker.findViewById(yearSpinnerId);


                    // findViewById returns null when the picker's current layout lacks that view,
                    // so each wheel is styled only if it is present.
                    if (daySpinner != null)
                    {
                        tintDivider((NumberPicker) daySpinner);
                        setPickerTextColor((NumberPicker) daySpinner, context.getResources().getColor(R.color.global_textColor));
                    }

                    if (monthSpinner != null)
                    {
                        tintDivider((NumberPicker) monthSpinner);
                        setPickerTextColor((NumberPicker) monthSpinner, context.getResources().getColor(R.color.global_textColor));
                    }

                    if (yearSpinner != null)
                    {
                        tintDivider((NumberPicker) yearSpinner);
                        setPickerTextColor((NumberPicker) yearSpinner, context.getResources().getColor(R.color.global_textColor));
                    }
                }
            }

        } catch (Exception e)
        {
        }

    }
}
