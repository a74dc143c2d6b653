/*
 * Response pairing one question's detail with its list of mark details and a knowledge-point tree
 * list. Lombok @Data gives accessors and value equality, and only the default no-argument
 * constructor exists.
 */
package com.syrirel.teach.repository.model.vo.mark;

import com.syrirel.teach.repository.model.vo.QuestionDetailResponseVO;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @PackageName: com.syrirel.teach.repository.model.vo.mark
 * @Description: 题目详情+题目标注详情返回实体
 */
@Data
@ApiModel(value = "题目详情+题目标注详情返回实体")
public class QuestionMarkDetailV2Vo implements Serializable {

    @ApiModelProperty(value = "题目详情")
    private QuestionDetailResponseVO questionDetailResponseVO;

    /**
     * Held as a list, so any number of mark detail entries, including none, can sit beside the
     * single question detail.
     */
    @ApiModelProperty(value = "题目标注详情")
    private List<QuestionMarkDetailVo> questionMarkDetailVoList;

    @ApiModelProperty(value = "知识点树形列表")
    private List<KnowledgeVo> knowledgeVoList;

}
