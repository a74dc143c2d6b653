package com.syrirel.teach.event;

/**
 *
 * @Classname EventInfo
 **/
public class EventInfo {
}
