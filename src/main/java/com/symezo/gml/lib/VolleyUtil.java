/*
 * Declares an empty class with no fields or methods.
 */
package com.symezo.gml.lib;

public class VolleyUtil {}
