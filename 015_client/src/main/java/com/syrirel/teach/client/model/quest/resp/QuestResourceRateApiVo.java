/*
 * Serializable row for one named source, with a Long count. Its percentage is already held as
 * text, so no number formatting happens here.
 */
package com.syrirel.teach.client.model.quest.resp;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 我的题库-一个来源的试题资源量
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class QuestResourceRateApiVo implements Serializable {
    private String name;
    private Long num;
    private String percent;
}
