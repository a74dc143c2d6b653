package com.syrirel.teach.external.facade;

/**
 *
 * @Classname FacadeInfo
 **/
public class FacadeInfo {
}
