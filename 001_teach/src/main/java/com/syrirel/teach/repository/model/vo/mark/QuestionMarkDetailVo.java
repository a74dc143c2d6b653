/*
 * Mark details for one question, holding knowledge, difficulty and subject-quality labels as lists
 * of the same label type. Callers build instances with the Lombok builder or the public
 * no-argument constructor, because the all-arguments constructor is private.
 */
package com.syrirel.teach.repository.model.vo.mark;

import com.syrirel.teach.repository.model.vo.BaseMarkLabelVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * @PackageName: com.syrirel.teach.repository.model.vo.mark
 * @Description: 题目标注详情返回实体
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@ApiModel(value = "题目标注详情返回实体")
public class QuestionMarkDetailVo implements Serializable {

    /**
     * A fixed serialization version keeps serialized forms compatible while this value stays the
     * same.
     */
    private static final long serialVersionUID = 6126234862285131479L;

    @ApiModelProperty(value = "题目code")
    private Long questionNumber;

    @ApiModelProperty(value = "知识点集合")
    private List<BaseMarkLabelVo> knowledgeList;

    /**
     * Difficulty is a list of labels like the other two fields, not a single value.
     */
    @ApiModelProperty(value = "难度")
    private List<BaseMarkLabelVo> difficultyList;

    @ApiModelProperty(value = "学科素养")
    private List<BaseMarkLabelVo> subjectQualityList;

}
