// Stand-in for the Mintegral SDK (com.mintegral.msdk.widget): the project only names this type.
package com.mintegral.msdk.widget;

public class MTGImageView {}
