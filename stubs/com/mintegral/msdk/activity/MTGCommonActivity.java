// Stand-in for the Mintegral SDK (com.mintegral.msdk.activity): the project only names this type.
package com.mintegral.msdk.activity;

public class MTGCommonActivity {}
