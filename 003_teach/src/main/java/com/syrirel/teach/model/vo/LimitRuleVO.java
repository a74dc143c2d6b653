/*
 * Carries a list of limit rules, each with a type code, two descriptions, a label ID and a label
 * level.
 */
package com.syrirel.teach.model.vo;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LimitRuleVO {

    @Builder.Default
    private List<RulesDTO> rules = new ArrayList<>();

    @Data
    public static class RulesDTO{
        private Byte ruleType;
        private String ruleTypeDesc;
        private String desc;
        /**标签ID*/
        private Long labelId;
        /**标签级别*/
        private Byte labelLevel;
    }

}
