/*
 * Holds the term list and the exam list for one response; each element is a nested id-and-name
 * pair that Lombok gives a builder, accessors and both constructors.
 */
package com.syrirel.teach.client.model.common;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ExamAndTermApiVo implements Serializable {

    private List<TearmInfoVo> tearmInfoVoList;

    private List<ExamInfoVo> examInfoVoList;


    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public static class TearmInfoVo {

        /**
         * Lombok accessors follow the field spelling as written, for example getYeartremName.
         */
        private Long yeartermId;

        private String yeartremName;
    }


    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public static class ExamInfoVo {

        private Long examId;

        private String examName;


    }
}
