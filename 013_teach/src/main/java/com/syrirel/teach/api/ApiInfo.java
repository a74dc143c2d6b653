/*
 * Declares an empty public class with no fields or methods.
 */
package com.syrirel.teach.api;

public class ApiInfo {
}
