package com.syrirel.teach.service;

/**
 *
 * @Classname ServiceInfo
 **/
public class ServiceInfo {
}
