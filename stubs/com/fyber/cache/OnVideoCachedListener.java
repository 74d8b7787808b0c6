// Stand-in for the Fyber SDK (com.fyber.cache): the project only names this type.
package com.fyber.cache;

public class OnVideoCachedListener {}
