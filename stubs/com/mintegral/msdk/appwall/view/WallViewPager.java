// Stand-in for the Mintegral SDK (com.mintegral.msdk.appwall.view): the project only names this type.
package com.mintegral.msdk.appwall.view;

public class WallViewPager {}
