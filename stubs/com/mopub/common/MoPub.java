// Stand-in for the MoPub SDK (com.mopub.common): the project only names this type.
package com.mopub.common;

public class MoPub {}
