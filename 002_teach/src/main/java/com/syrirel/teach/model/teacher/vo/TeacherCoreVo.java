/*
 * Lombok data holder wrapping a string-keyed map of IndexVo entries, created through its builder
 * or either constructor.
 */
package com.syrirel.teach.model.teacher.vo;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class TeacherCoreVo {
    private Map<String,IndexVo> resourceMap;
}
