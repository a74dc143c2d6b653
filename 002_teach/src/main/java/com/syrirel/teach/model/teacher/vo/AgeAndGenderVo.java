/*
 * Pairs an age list with a sex list; nothing initialises them, so either may be null.
 */
package com.syrirel.teach.model.teacher.vo;

import java.util.List;
import lombok.Data;

@Data
public class AgeAndGenderVo {
    private List<AgeVo> ageList;
    private List<SexVo> sexList;
}
