package com.syrirel.teach.client.model.common;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Desc 用于返回给第三方客户的 公共基础信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CommonInfoApiVo implements Serializable {

    /**
     * 学科列表
     */
    private List<SubjectApiInfo> subjectList;

    /**
     * 年级列表
     */
    private List<GradeApiInfo> gradeList;






}
