// Stand-in for the Mintegral SDK (com.mintegral.msdk.videocommon.dialog): the project only names this type.
package com.mintegral.msdk.videocommon.dialog;

public class MTGAlertDialog {}
