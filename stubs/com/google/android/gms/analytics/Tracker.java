// Stand-in for the analytics SDK's tracker, which is not served: it sends nothing, and keeps the
// screen name, whether advertising id collection is on, and each hit with the screen name it was
// sent for.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker
{
    public String screenName;
    public boolean advertisingIdCollection;
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    public void setScreenName(String screenName)
    {
        this.screenName = screenName;
    }

    public void enableAdvertisingIdCollection(boolean enabled)
    {
        this.advertisingIdCollection = enabled;
    }

    public void send(Map<String, String> hit)
    {
        Map<String, String> sent = new HashMap<String, String>(hit);
        sent.put("screenName", screenName);
        hits.add(sent);
    }
}
