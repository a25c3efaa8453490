/*
 * Declares an empty public class with no fields or methods.
 */
package com.caltevik.zp;

public class Zprtlisnr {}
