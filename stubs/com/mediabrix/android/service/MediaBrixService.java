// Stand-in for the MediaBrix SDK (com.mediabrix.android.service): the project only names this type.
package com.mediabrix.android.service;

public class MediaBrixService {}
