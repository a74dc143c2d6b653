/*
 * Returns a question package's questions or answers as images: a page count and page range for the
 * whole set, plus nested Picture entries, each with an image path, sequence number and page label.
 */
package com.syrirel.teach.repository.model.vo.questionPackage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("题包管理-查看题目/答案（图片）返回值")
@Data
public class PackageQueryPictureVO {
    @ApiModelProperty(value = "每张图片页码数")
    private Integer picturePage;
    @ApiModelProperty(value = "页码范围")
    private String questionFilePage;
    @ApiModelProperty(value = "图片集合")
    private List<Picture> packageInfos;

    @ApiModel("题包管理-查看题目/答案（图片）")
    @Data
    public static class Picture {
        @ApiModelProperty(value = "模版图片地址")
        private String filePath;
        @ApiModelProperty(value = "序号")
        private Integer serialNumber;
        /**
         * Kept as a String, unlike the Integer picturePage in the outer class.
         */
        @ApiModelProperty(value = "页码")
        private String pageNumber;
    }
}
