/*
 * Describes a parent as the inherited user account fields plus education, relation, workplace and
 * linked students; Jackson skips unknown JSON properties when reading it.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 家长
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class UcPatriarchVo extends UcUcUserAccountVo implements Serializable {

    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 4892950155076474920L;

    /**
     * 最高学历
     */
    private String highestEducation;

    /**
     * 与学生关系
     */
    private String relationWithStudent;

    /**
     * Holds a single class id string, while studentList can hold several students.
     */
    private String classesId;

    /**
     * 工作地址
     */
    private String workAddress;

    /**
     * 工作地址-详细地址(门牌号)
     */
    private String workAddressDetail;

    /**
     * 学生
     */
    private List<UcStudentVo> studentList;

    /**
     * 关系类型
     */
    private String relationType;
}
