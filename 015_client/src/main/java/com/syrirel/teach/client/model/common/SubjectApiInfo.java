package com.syrirel.teach.client.model.common;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Desc 用于返回给第三方的学科信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SubjectApiInfo implements Serializable {

    /**
     * 学科code
     */
    private Integer subjectCode;

    /**
     * 学科名称
     */
    private String subjectName;
}
