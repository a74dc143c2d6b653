package com.syrirel.teach.event.subscribe;

/**
 *
 * @Classname SubscribeInfo
 **/
public class SubscribeInfo {
}
