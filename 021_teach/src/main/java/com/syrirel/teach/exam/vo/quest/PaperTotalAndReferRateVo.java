/*
 * Bundles per-subject paper counts for three exam kinds with one set of participation rates for
 * the same three kinds.
 */
package com.syrirel.teach.exam.vo.quest;

import java.util.List;

import lombok.Data;

@Data
public class PaperTotalAndReferRateVo {

    /** 试卷总数*/
    private List<paper_total> paperCount;

    /** 参考率*/
    private refer_rate cankaoRate;

    @Data
    public static class paper_total {

        /** 学科*/
        private String subjectName;

        /** 统计规则 (月考、周考、阶段性考试 (月考和周考除外))*/
        private Long weiCe;
        private Long zhouKao;
        private Long yueKao;

    }

    @Data
    public static class refer_rate {

        /**
         * The rate is text, so any percent formatting is applied before it is set.
         */
        private String weiCe;

        private String zhouKao;

        private String yueKao;
    }

}
