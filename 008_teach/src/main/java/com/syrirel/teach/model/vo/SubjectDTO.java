/*
 * Distinct from UserInfoV2VO.SubjectDTO, which has the same two fields but is Serializable.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

/**
 * 学科
 */
@Data
public class SubjectDTO {

    private Long subjectCode;

    private String subjectName;

}
