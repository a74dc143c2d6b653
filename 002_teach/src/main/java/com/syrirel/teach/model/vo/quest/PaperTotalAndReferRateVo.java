/*
 * Combines a list of per-subject Long counts for weiCe, zhouKao and yueKao with a single object of
 * string rates for those three.
 */
package com.syrirel.teach.model.vo.quest;

import java.util.List;

import lombok.Data;

/**
 * 组卷VO
 */
@Data
public class PaperTotalAndReferRateVo {

    /**
     * Each element carries a subject code and name alongside its three counts.
     */
    private List<paper_total> paperCount;

    private refer_rate cankaoRate;


    @Data
    public static class refer_rate{
        private String weiCe;

        private String zhouKao;

        private String yueKao;
    }

    @Data
    public static class paper_total{

        private Integer subjectCode;

        private String subjectName;

        private Long weiCe;

        private Long zhouKao;

        private Long yueKao;
    }
}
