/*
 * Holds the id and timestamps shared by Elasticsearch documents. Spring Data maps id as the
 * document id and stores both dates in the date_hour_minute_second_millis format.
 */
package com.syrirel.teach.repository.model.es;

import java.time.LocalDateTime;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.elasticsearch.annotations.DateFormat;
import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

/**
 * ES 文档的公共字段：id、创建时间（及其毫秒值）、更新时间
 */
@Data
public class BaseEsEntity {
    @Id
    private Long id;

    @Field(type = FieldType.Date, format = DateFormat.date_hour_minute_second_millis)
    private LocalDateTime createTime;

    /**
     * Stored as a long number next to createTime; the two are separate fields, and this class does
     * not keep them in step.
     */
    @Field(type = FieldType.Long)
    private Long createTimeLong;

    @Field(type = FieldType.Date, format = DateFormat.date_hour_minute_second_millis)
    private LocalDateTime updateTime;
}
