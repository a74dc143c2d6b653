/*
 * Holds a class's id, type code, name and subject code for transfer.
 */
package com.syrirel.teach.provider.business.api.model.vo.org;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class ClassesVO {


    private Long classId;
    private Integer classesType;
    private String className;
    private String subjectCode;
}
