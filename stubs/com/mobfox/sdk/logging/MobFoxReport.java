// Stand-in for the MobFox SDK (com.mobfox.sdk.logging): the project only names this type.
package com.mobfox.sdk.logging;

public class MobFoxReport {}
