// Stand-in for the Mintegral SDK (com.mintegral.msdk.mtgbid.out): the project only names this type.
package com.mintegral.msdk.mtgbid.out;

public class BidResponsed {}
