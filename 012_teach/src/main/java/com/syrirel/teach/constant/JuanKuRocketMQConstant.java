/*
 * Holds the RocketMQ topic and tag name strings for exam paper off-shelf messages.
 */
package com.syrirel.teach.constant;

/**
 * rocketMQ配置
 */
public class JuanKuRocketMQConstant {

    public final static String EXAM_PAPER_OFF_SHELF_TO_SCHEME_TOPIC                  = "exam_paper_off_shelf_dev";
    /**
     * Tag paired with the topic above.
     */
    public final static String EXAM_PAPER_OFF_SHELF_TO_SCHEME_TAG                    = "exam_paper_off_shelf_dev_tag";

}
