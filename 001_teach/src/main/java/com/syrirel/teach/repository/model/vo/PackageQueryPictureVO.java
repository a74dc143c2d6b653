/*
 * Response for viewing a package's questions or answers as images, holding a total page count plus
 * one entry per picture.
 */
package com.syrirel.teach.repository.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("题包管理-查看题目/答案（图片）返回值")
public class PackageQueryPictureVO {

    @Data
    public static class Picture{

        @ApiModelProperty("模版图片地址")
        private String filePath;

        @ApiModelProperty("序号")
        private Integer serialNumber;

        /**
         * Kept as a String, unlike the Integer serialNumber beside it.
         */
        @ApiModelProperty("页码")
        private String pageNumber;
    }

    @ApiModelProperty("图片总页码")
    private Integer totalNumber;

    private List<Picture> packageInfos;
}
