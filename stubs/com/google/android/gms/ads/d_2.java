// Stand-in for the ad SDK's ad request builder, which is not served: a() builds a request.
package com.google.android.gms.ads;

public class d_2
{
    public b_2 a()
    {
        return new b_2();
    }
}
