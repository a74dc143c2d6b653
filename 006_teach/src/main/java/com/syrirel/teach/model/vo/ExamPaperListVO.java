/*
 * Holds one row of an exam-paper listing for JSON output, with Lombok generating accessors,
 * equals, hashCode and toString over every field. Each @JsonProperty name equals its field name,
 * so the JSON keys match the Java names. The coded Short fields belongTiku, markTeam and
 * visibleRange are sent as raw numbers, so clients must map them using the meanings in their
 * comments.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * 试卷管理对象
 */
@Data
public class ExamPaperListVO {

    /**
     * 来源学校
     */
    @JsonProperty(value = "sourceSchool")
    private String sourceSchool;

    /**
     * 学段
     */
    @JsonProperty(value = "xueduanName")
    private String xueduanName;

    /**
     * 所属题库 0-智库 1-个人
     */
    private Short belongTiku;

    /**
     * 创建日期
     */
    private String gmtCreate;

    /**
     * 阅卷组 1 - 同年级同学科, 2 - 同年级跨学科, 3 - 同学科跨年级
     */
    private Short markTeam;

    /**
     * 使用范围 1 - 本地，2 - 整个联盟
     */
    private Short visibleRange;

    /**
     * 年级
     */
    @JsonProperty(value = "gradeName")
    private String gradeName;

    /**
     * 课程
     */
    @JsonProperty(value = "kemuName")
    private String kemuName;

    /**
     * 试卷名称
     */
    @JsonProperty(value = "examPaperName")
    private String examPaperName;

    /**
     * 试卷ID
     */
    @JsonProperty(value = "paperId")
    private Long paperId;

    /**
     * 试卷类型名称
     */
    @JsonProperty(value = "typeNames")
    private List<String> typeNames;

    /**
     * Sent under the key createName, the same key Jackson would take from the Lombok getter.
     */
    @JsonProperty(value = "createName")
    private String createName;
}
