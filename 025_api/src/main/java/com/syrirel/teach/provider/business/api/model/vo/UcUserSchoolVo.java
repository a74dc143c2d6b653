/*
 * Holds a school's numeric id and name as a Lombok data holder.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class UcUserSchoolVo {
    private Long dataId;
    private String schoolName;
}
