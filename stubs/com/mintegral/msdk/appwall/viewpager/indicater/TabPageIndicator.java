// Stand-in for the Mintegral SDK (com.mintegral.msdk.appwall.viewpager.indicater): the project only names this type.
package com.mintegral.msdk.appwall.viewpager.indicater;

public class TabPageIndicator {}
