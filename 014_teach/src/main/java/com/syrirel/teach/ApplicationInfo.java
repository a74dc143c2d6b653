/*
 * Empty public class in the root package with no fields or methods.
 */
package com.syrirel.teach;

public class ApplicationInfo {

}
