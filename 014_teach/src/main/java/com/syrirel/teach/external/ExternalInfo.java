package com.syrirel.teach.external;

/**
 *
 * @Classname ExternalInfo
 **/
public class ExternalInfo {
}
