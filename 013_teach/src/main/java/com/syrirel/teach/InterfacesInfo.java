/*
 * Declares an empty public class with no fields or methods.
 */
package com.syrirel.teach;

public class InterfacesInfo {
}
