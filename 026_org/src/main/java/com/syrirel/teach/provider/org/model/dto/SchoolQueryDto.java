/*
 * Carries school search criteria. Fields marked @QueryField declare a column and comparison type
 * (EQ, LIKE or IN) for the query handling of BaseQueryDto. Unannotated fields are plain values
 * outside that mapping, and Lombok @Data supplies their accessors.
 */
package com.syrirel.teach.provider.org.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 学校查询条件
 */
@Data
public class SchoolQueryDto extends BaseQueryDto implements Serializable {
    private static final long serialVersionUID = -7991968331739346009L;

    /**
     * 名称
     */
	@QueryField(type = QueryType.EQ)
	private String name;
	
	/**
	 * Targets the same name column as name but compares with LIKE, so an exact name and a partial
	 * schoolName can be given separately. schoolNameList also maps to name, with IN.
	 */
	@QueryField(name = "name", type = QueryType.LIKE)
	private String schoolName;
	
	/**
	 * 编码
	 */
	@QueryField(type = QueryType.EQ)
	private String code;
	
	// 查询所有的学校id
	@QueryField(type = QueryType.IN, dbField = "id", name = "id")
	private List<Long> schoolIds;
	
	/**
	 * 所属区域
	 */
	@QueryField(type = QueryType.EQ)
	private Long areaId;

	/**
	 * 所属学段
	 */
	@QueryField(type = QueryType.EQ)
	private Long eduDurationId;

    @ApiModelProperty("行政区编码(6位)")
    private String areaCode;

    @ApiModelProperty("是否查询本级( 1: 只查询本级  0: 查询本级和下级政区)")
    private String isOwn;
	
    private Long schoolId;
	
	/**
	 * 启动状态( 1 在用、 0 禁用、2 归档)
	 */
	@QueryField(type = QueryType.EQ)
	private String state;
	
	/**
	 * 机构属性(0:学校 ；1：考试机构;2:培训机构)
	 */
	@QueryField(type = QueryType.EQ)
	private String properties;
	
	/**
	 * 是否是学校(1:是；0:否)
	 */
	@QueryField(type = QueryType.EQ)
	private String isSchool;
	
	/**
	 * 是否示范
	 */
	@QueryField(type = QueryType.EQ)
	private String isDemonstrate;
	
	/**
	 * 机构名称列表
	 */
	@QueryField(type = QueryType.IN, name = "name")
	private List<String> schoolNameList;

	private Integer classesType;
	
	@ApiModelProperty("归属系统")
	private String ascription;
	
    private Long userId;
    
    @QueryField(name = "region", type = QueryType.LIKE)
    private String region;
	

    
	public SchoolQueryDto() {}
	
	/**
	 * Sets only name, code and areaId, leaving every other criterion null.
	 */
	public SchoolQueryDto(String name, String code, Long areaId) {
		super();
		this.name = name;
		this.code = code;
		this.areaId = areaId;
	}
	public SchoolQueryDto(String name, String ascription) {
		super();
		this.name = name;
		this.ascription = ascription;
	}
	
}
