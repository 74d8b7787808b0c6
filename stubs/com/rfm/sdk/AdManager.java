// Stand-in for the RFM SDK (com.rfm.sdk): the project only names this type.
package com.rfm.sdk;

public class AdManager {}
