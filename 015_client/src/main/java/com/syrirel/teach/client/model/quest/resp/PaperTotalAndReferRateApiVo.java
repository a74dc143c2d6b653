/*
 * Serializable response object pairing a list of per-subject paper counts with one shared set of
 * rates; Lombok generates accessors, a builder and no-arg and all-arg constructors for the outer
 * class and both nested classes.
 */
package com.syrirel.teach.client.model.quest.resp;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 各学科试卷数量及参考率
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PaperTotalAndReferRateApiVo implements Serializable  {

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class paper_total implements Serializable {
        private Integer subjectCode;
        private String subjectName;
        private Long weiCe;
        private Long zhouKao;
        private Long yueKao;
    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class refer_rate implements Serializable {
        /**
         * The rate fields reuse the names of the three count fields in paper_total, but hold
         * strings rather than Long values.
         */
        private String weiCe;
        private String zhouKao;
        private String yueKao;
    }


    private List<paper_total> paperCount;
    private refer_rate cankaoRate;
}
