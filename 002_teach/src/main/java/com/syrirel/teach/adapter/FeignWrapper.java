/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.syrirel.teach.adapter;

public class FeignWrapper {
}
