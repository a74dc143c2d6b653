package com.syrirel.teach.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 原始推荐题组准备的返回对象
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OriginalRecommendsVO {
    /**
     * 固化的推荐id
     */
    private Long recommendStructureId;

    /**
     * 题组对应的小问号
     */
    private Integer questionNo;

    /**
     * 题目详情
     */
    private QuestionDetailResponseV2VO questionDetailResponseV2VO;
}
