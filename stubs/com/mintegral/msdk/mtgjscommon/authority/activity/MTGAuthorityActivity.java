// Stand-in for the Mintegral SDK (com.mintegral.msdk.mtgjscommon.authority.activity): the project only names this type.
package com.mintegral.msdk.mtgjscommon.authority.activity;

public class MTGAuthorityActivity {}
