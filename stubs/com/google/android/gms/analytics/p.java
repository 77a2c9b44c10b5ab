// Stand-in for the analytics SDK's screen-view hit builder, which is not served: a() builds the
// hit's parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class p
{
    public Map<String, String> a()
    {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("hitType", "screenview");
        return hit;
    }
}
