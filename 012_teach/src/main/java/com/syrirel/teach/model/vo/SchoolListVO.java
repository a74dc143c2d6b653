/*
 * Pairs a school id with its name, built through the Lombok builder or either constructor.
 */
package com.syrirel.teach.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class SchoolListVO {

    /**
     * 学校id
     */
    private Long schoolId;

    /**
     * 学校名字
     */
    private String schoolName;
}
