package com.syrirel.teach.provider.org.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Describes one file attached to a school. fileOriginalName and fileName are separate fields, so
 * the stored name can differ from the original.
 */
@Data
public class SchoolSceneFileDto extends BaseDto implements Serializable{
	// -----------------------------------------------------------------------------------------------------------
	// Fields serialVersionUID: 序列化版本号
	// -----------------------------------------------------------------------------------------------------------
	private static final long serialVersionUID = -5958817631147441832L;
	
	// -----------------------------------------------------------------------------------------------------------
	// Fields description: 字段描述信息
	// -----------------------------------------------------------------------------------------------------------
	/**
	 * 学校id
	 */
	// <editor-fold defaultstate="collapsed" desc="Field schoolId">
	@ApiModelProperty("学校id")
	private Long schoolId;
	// </editor-fold>
	
	/**
	 * 文件路径
	 */
	// <editor-fold defaultstate="collapsed" desc="Field filePath">
	@ApiModelProperty("文件路径")
	private String filePath;
	// </editor-fold>
	
	/**
	 * 文件原名称
	 */
	// <editor-fold defaultstate="collapsed" desc="Field fileOriginalName">
	@ApiModelProperty("文件原名称")
	private String fileOriginalName;
	// </editor-fold>
	
	/**
	 * 文件名称
	 */
	// <editor-fold defaultstate="collapsed" desc="Field fileName">
	@ApiModelProperty("文件名称")
	private String fileName;
	// </editor-fold>
	
	/**
	 * 文件类型
	 */
	// <editor-fold defaultstate="collapsed" desc="Field fileType">
	@ApiModelProperty("文件类型")
	private String fileType;
	// </editor-fold>
	
	/**
	 * 文件排序
	 */
	// <editor-fold defaultstate="collapsed" desc="Field fileOrder">
	@ApiModelProperty("文件排序")
	private Integer fileOrder;
	// </editor-fold>
}
