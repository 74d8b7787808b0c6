// Stand-in for the Millennial Media SDK (com.millennialmedia): the project only names this type.
package com.millennialmedia;

public class MMSDK {}
