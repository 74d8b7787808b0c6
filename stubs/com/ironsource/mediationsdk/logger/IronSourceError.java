// Stand-in for the ironSource SDK (com.ironsource.mediationsdk.logger): the project only names this type.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {}
