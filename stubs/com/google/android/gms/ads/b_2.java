// Stand-in for the ad SDK's ad request, which is not served: an empty request made by d_2.
package com.google.android.gms.ads;

public class b_2
{
}
