package com.syrirel.teach.repository.model.es.entity;

import com.syrirel.teach.repository.model.es.BaseEsEntity;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

import org.springframework.data.elasticsearch.annotations.DateFormat;
import org.springframework.data.elasticsearch.annotations.Document;
import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

/**
 * 题目
 */
@Data
@Document(indexName = "tk_question_es")
public class QuestionEsEntity extends BaseEsEntity  implements Serializable {

    /**
     * 创建人id
     */
    @Field(type = FieldType.Long)
    private Long createId;


    /**
     * 题号
     */
    @Field(type = FieldType.Long)
    private Long questionNumber;


    /**
     * 题干-文本形式
     */
    @Field(type = FieldType.Keyword)
    private String stemContentText;


    /**
     * 学段
     */
    @Field(type = FieldType.Long)
    private Long termCode;

    /**
     * 学科Code
     */
    @Field(type = FieldType.Long)
    private Long subjectCode;

    /**
     * 题型Code
     */
    @Field(type = FieldType.Long)
    private Long questionTypeCode;

    /**
     * 知识点业务code
     */
    @Field(type = FieldType.Long)
    private List<Long> knowledgeCode;

    /**
     * 录入方式
     */
    @Field(type = FieldType.Integer)
    private Integer inputMode;

    /**
     * 上下架状态
     */
    @Field(type = FieldType.Integer)
    private Integer putawayStatus;

    /**
     * 题目状态
     */
    @Field(type = FieldType.Integer)
    private Integer questionStatus;
    /**
     * 审核时间
     */
    @Field(type = FieldType.Date, format = DateFormat.date_hour_minute_second_millis)
    private LocalDateTime approvedTime;
    /**
     * 审核时间
     */
    @Field(type=FieldType.Long)
    private Long approvedTimeLong;
    /**
     * 审核状态
     */
    @Field(type = FieldType.Integer)
    private Integer auditStatus;

    /**
     * difficultyCode
     */
    @Field(type = FieldType.Long)
    private Long difficultyCode;

    /**
     * 题目分类
     */
    @Field(type = FieldType.Integer)
    private Integer questionClassification;
}
