package com.syrirel.teach.event.publish;

/**
 *
 * @Classname PublishInfo
 **/
public class PublishInfo {
}
