// Stand-in for the ironSource SDK (com.ironsource.mediationsdk): the project only names this type.
package com.ironsource.mediationsdk;

public class ISBannerSize {}
