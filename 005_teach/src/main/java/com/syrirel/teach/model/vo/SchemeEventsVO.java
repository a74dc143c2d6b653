package com.syrirel.teach.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 *      方案事件记录
 * </p>
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SchemeEventsVO {

    /**
     * 事件时间
     */
    private Long eventTime;

    /**
     * 事件名称
     */
    private String eventName;

    /**
     * 事件模板
     */
    private String eventTemplate;

}
