/*
 * Extends the template view with question and answer image paths, group, page, term and subject
 * details, and the package's list of coordinate records.
 */
package com.syrirel.teach.repository.model.vo.template;

import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 模板Vo--题包坐标集合vo
 */
@Data
public class TemplateMsgVo extends TemplateVo{

    /**
     * The generated equals and hashCode cover only the fields declared in this class, not the ones
     * it inherits.
     */
    @ApiModelProperty(value = "题包模板图片地址")
    private String filePath;

    @ApiModelProperty(value = "答案模板图片地址")
    private String answerFilePath;

    @ApiModelProperty(value = "组别")
    private String groupName;

    @ApiModelProperty(value = "组别Number")
    private Long groupNumber;

    /**
     * This is a nullable Long kept apart from groupNumber and used by the answer page.
     */
    @ApiModelProperty(value = "组别数字:查看答案页使用")
    private Long group;

    @ApiModelProperty(value = "页码范围")
    private String pageNumber;

    @ApiModelProperty(value = "学段名称")
    private String termName;

    @ApiModelProperty(value = "学科名称")
    private String subjectName;

    @ApiModelProperty(value = "题包模板坐标集合")
    private List<TkQuestionCoordinateRelate> coordinateList;
}
