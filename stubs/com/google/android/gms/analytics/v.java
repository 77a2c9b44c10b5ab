// Stand-in for the analytics SDK's tracker, which is not served: it sends nothing, and keeps the
// screen name, the flag it is given and each hit, with the screen name it was sent for.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class v
{
    public String screenName;
    public boolean enabled;
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    public void a(String screenName)
    {
        this.screenName = screenName;
    }

    public void c(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void a(Map<String, String> hit)
    {
        Map<String, String> sent = new HashMap<String, String>(hit);
        sent.put("screenName", screenName);
        hits.add(sent);
    }
}
