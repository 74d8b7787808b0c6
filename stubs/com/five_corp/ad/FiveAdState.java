// Stand-in for the Five SDK (com.five_corp.ad): the project only names this type.
package com.five_corp.ad;

public class FiveAdState {}
