/*
 * Builds the main screen: a two-page pager whose pages each hold a styled date picker and swap
 * with a zoom-out transition. It then sends a screen view, loads the ad banner or hides it when no
 * network is available, lets the rate prompt count the launch, and creates the promoter dialog.
 * That dialog is kept in a field because onBackPressed and onDestroy both use it, so both rely on
 * onCreate having finished.
 */
package com.norvelio.datecalculator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.norvelio.datecalculator.rater.AppRater;
import com.norvelio.datecalculator.transformer.ZoomOutPageTransformer;
import com.norvelio.datecalculator.utils.AdManager;
import com.norvelio.datecalculator.utils.AnalyticsTracker;
import com.norvelio.datecalculator.utils.AppUtils;
import com.norvelio.datecalculator.utils.DatePickerStyler;
import com.norvelio.datecalculator.utils.PromoterDialog;

public class MainActivity extends Activity
{
    private PromoterDialog promoterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                // instantiateItem returns the page view itself as the item key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                // attachToRoot is false because the page is added to the container explicitly just
                // below; passing the container still gives it the pager's layout params.
                View page = getLayoutInflater().inflate(R.layout.date_page, container, false);
                new DatePickerStyler(MainActivity.this, (DatePicker) page.findViewById(R.id.datePicker)).styleDatePicker();
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                // Undoes the addView in instantiateItem, so the pager can drop pages beyond its
                // offscreen limit.
                container.removeView((View) object);
            }
        });
        pager.setPageTransformer(false, new ZoomOutPageTransformer());

        AnalyticsTracker.trackScreen(this);

        AdManager adManager = new AdManager(this);
        if (AppUtils.isNetworkAvailable())
        {
            adManager.loadAd();
        } else
        {
            adManager.hideAdLayout(this);
        }

        AppRater.appLaunched(this);
        promoterDialog = new PromoterDialog(this);
    }

    /**
     * Back shows the promoter dialog until its Get button has been clicked.
     */
    @Override
    public void onBackPressed()
    {
        if (promoterDialog.getPrefs().getBoolean("clicked_get", false))
        {
            super.onBackPressed();
        } else
        {
            promoterDialog.showDialog();
        }
    }

    @Override
    protected void onDestroy()
    {
        // PromoterTest checks that a dialog opened by Back is no longer showing once the activity
        // is destroyed.
        promoterDialog.dismissDialog();
        super.onDestroy();
    }
}
