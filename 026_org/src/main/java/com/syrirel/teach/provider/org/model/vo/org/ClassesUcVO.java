/*
 * Class summary for API output, where id, type, name and subject appear in JSON and the school and
 * leader ids do not.
 */
package com.syrirel.teach.provider.org.model.vo.org;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class ClassesUcVO {
   @ApiModelProperty("班级id、班级code")
   private Long classId;
   /**
    * Per the API note, 1 marks an administrative class and 2 a teaching class.
    */
   @ApiModelProperty("班级类型1行政班2教学班")
   private Integer classesType;
   @ApiModelProperty("班级名字")
   private String className;
   @ApiModelProperty("学科")
   private String subjectCode;
   /**
    * Jackson skips this field when writing and reading JSON, so only code can fill it.
    */
   @JsonIgnore
   private Long schoolId;
   @JsonIgnore
   private Long classLeaderId;
}
