/*
 * Robolectric tests of the two date pages. They cover the zoom-out effect when paging and the text
 * and divider colours on each picker's day, month and year spinners. They also check how the
 * styler copes with pickers it cannot style, and the transformer's values at chosen positions.
 */
package com.norvelio.datecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.norvelio.datecalculator.transformer.ZoomOutPageTransformer;
import com.norvelio.datecalculator.utils.DatePickerStyler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PagesTest
{
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity and
     * pager.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewPager pager = activity.findViewById(R.id.pager);

    /**
     * Returns the spinner's EditText child, whose text colour the styler changes; fails the test
     * if there is none.
     */
    static EditText input(NumberPicker picker)
    {
        for (int i = 0; i < picker.getChildCount(); i++)
        {
            if (picker.getChildAt(i) instanceof EditText) return (EditText) picker.getChildAt(i);
        }
        throw new AssertionError("no input in " + picker);
    }

    @Test
    public void movingToTheOtherPageZoomsOutThePageItLeaves()
    {
        assertEquals(2, pager.getChildCount());
        pager.setCurrentItem(1, false);
        View left = pager.getChildAt(0), current = pager.getChildAt(1);
        // At position -1 the page sits at the floor values: scale 0.85 and alpha 0.5.
        assertEquals(0.85f, left.getScaleX(), 1e-4);
        assertEquals(0.5f, left.getAlpha(), 1e-4);
        assertEquals(1f, current.getScaleX(), 1e-4);
        assertEquals(1f, current.getAlpha(), 1e-4);
    }

    @Test
    public void eachPageDatePickerSpinnerIsStyled() throws Exception
    {
        int textColor = activity.getColor(R.color.global_textColor);
        Field divider = NumberPicker.class.getDeclaredField("mSelectionDivider");
        divider.setAccessible(true);
        for (int page = 0; page < 2; page++)
        {
            DatePicker datePicker = pager.getChildAt(page).findViewById(R.id.datePicker);
            for (String spinner : new String[]{"day", "month", "year"})
            {
                // The spinners carry framework ids, looked up by name in the android package.
                NumberPicker picker = datePicker.findViewById(Resources.getSystem().getIdentifier(spinner, "id", "android"));
                assertEquals(spinner, textColor, input(picker).getCurrentTextColor());
                // The divider drawable is private, hence the reflection above; its top-left pixel
                // must be the fixed divider colour.
                assertEquals(spinner, 0xFFB71C1C, ((BitmapDrawable) divider.get(picker)).getBitmap().getPixel(0, 0));
            }
        }
    }

    @Test
    public void aPickerItCannotStyleIsLeftAsItWas()
    {
        // A DatePicker made in code rather than from date_page; styling it must simply not throw.
        DatePicker calendar = new DatePicker(activity);
        new DatePickerStyler(activity, calendar).styleDatePicker();

        // For an anonymous subclass, setPickerTextColor returns false and leaves the colour
        // unchanged; for a plain NumberPicker it returns true.
        NumberPicker subclass = new NumberPicker(activity) {};
        int before = input(subclass).getCurrentTextColor();
        assertFalse(DatePickerStyler.setPickerTextColor(subclass, 0xFF00FF00));
        assertEquals(before, input(subclass).getCurrentTextColor());
        assertTrue(DatePickerStyler.setPickerTextColor(new NumberPicker(activity), 0xFF00FF00));
    }

    @Test
    public void pagesFurtherThanOneWidthAreHiddenAndNearerOnesShrinkTowardTheCentre()
    {
        ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
        View page = new View(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 1000, 1000);
        // Beyond one page width on either side, the page is made fully transparent.
        for (float position : new float[]{-1.5f, 1.5f})
        {
            page.setAlpha(1);
            transformer.transformPage(page, position);
            assertEquals(0f, page.getAlpha(), 0);
        }
        // On a 1000-pixel page at 0.1: scale 1 - 0.1 = 0.9; alpha 0.5 + (0.9 - 0.85) / 0.15 * 0.5
        // = 2/3; each margin is 1000 * 0.1 / 2 = 50, giving translation -50 + 50 / 2 = -25.
        transformer.transformPage(page, 0.1f);
        assertEquals(0.9f, page.getScaleY(), 1e-4);
        assertEquals(2 / 3f, page.getAlpha(), 1e-4);
        assertEquals(-25f, page.getTranslationX(), 1e-3);
        // At -0.5 the scale is held at 0.85; margins of 75 give 75 - 75 / 2 = 37.5.
        transformer.transformPage(page, -0.5f);
        assertEquals(0.85f, page.getScaleX(), 1e-4);
        assertEquals(37.5f, page.getTranslationX(), 1e-3);
    }
}
