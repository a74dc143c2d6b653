/*
 * Groups topic, tag and consumer-group constants into nested holder classes, which declare no
 * members.
 */
package com.syrirel.teach.mq.constant;

public class MqConstant {

    public static class Top {

    }

    public static class Tag {

    }

    public static class ConsumeGroup {

    }
}
