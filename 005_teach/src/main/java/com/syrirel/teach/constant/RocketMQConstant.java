/*
 * Holds RocketMQ topic, tag and group names for scheme changes as string constants, each formed by
 * joining a base name with a _dev suffix.
 */
package com.syrirel.teach.constant;

/**
 * Each tag is its topic plus _tag, so scheme_base_on_shelf_dev pairs with
 * scheme_base_on_shelf_dev_tag; renaming a base name changes both together.
 */
public class RocketMQConstant {

    /**
     * 方案基本信息变更-主题
     */
    public static final String SCHEME_BASE_TO_APPLY_TOPIC = "scheme_base_on_shelf" + "_" + "dev";

    /**
     * 方案基本信息变更-标签
     */
    public static final String SCHEME_BASE_TO_APPLY_TAG = "scheme_base_on_shelf" + "_" + "dev" + "_" + "tag";

    /**
     * 方案事件记录变更-主题
     */
    public static final String SCHEME_EVENT_TO_APPLY_TOPIC = "scheme_event_insert" + "_" + "dev";

    /**
     * 方案事件记录变更-标签
     */
    public static final String SCHEME_EVENT_TO_APPLY_TAG = "scheme_event_insert" + "_" + "dev" + "_" + "tag";

    /**
     * 试卷下架
     */
    public static final String EXAM_PAPER_OFF_SHELF_TO_SCHEME_GROUP = "GID_exam_paper_off_shelf" + "_" + "dev";


}
