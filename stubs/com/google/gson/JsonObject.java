// Stand-in for the Gson library (com.google.gson): the project only names this type.
package com.google.gson;

public class JsonObject {}
