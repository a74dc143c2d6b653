/*
 * Request body for creating or updating an exam paper. Bean Validation annotations reject blank
 * text fields and null required fields, and @Valid cascades into the source school and type-code
 * list. validateParam then adds a cross-field rule that the annotations cannot express. The nested
 * DTOs carry per-area ids and per-paper type codes.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrirel.teach.commons.model.AbstractRequest;
import com.syrirel.teach.model.vo.PaperTextbooksDTO;
import com.syrirel.teach.model.vo.SchoolListVO;

import java.util.List;
import java.util.Optional;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.springframework.util.CollectionUtils;

/**
 * callSuper = false means equals and hashCode compare only this class's fields, ignoring anything
 * inherited from AbstractRequest.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SaveOrUpdateExamPaperV2Req extends AbstractRequest {

	@NotBlank(message = "试卷内部全称不能为空")
	private String examPaperName;
	@NotBlank(message = "试卷外部全称不能为空")
	private String paperNameFullExternal;
	@NotBlank(message = "试卷外部简称不能为空")
	private String paperNameExternalAbbr;
	@NotBlank(message = "学段编码不能为空")
	private String xueduanCode;
	@NotBlank(message = "年级编码不能为空")
	private String gradeCode;
	@NotBlank(message = "考察科目不能为空")
	private String kemuCode;
	@NotNull(message = "来源学校不能为空")
	@Valid
	private SchoolListVO sourceSchool;


	@NotNull(message = "所属题库不能为空")
	private Short belongTiku;

	@NotNull(message = "可见范围不能为空")
	private Short visibleRange;

	@NotNull(message = "试卷类型不能为空")
	@Valid
	private List<TypeCodesDTO> typeCodes;


	@NotNull(message = "原卷不能为空")
	@Valid
	private List<Long> paperFileIds;
	@JsonProperty("applyYear")
	private String applyYear;
	@JsonProperty("paperId")
	private Long paperId;
	@JsonProperty("paperTextbooks")
	private List<PaperTextbooksDTO> paperTextbooks;

	/**
	 * Checked only by validateParam, and only when visibleRange is 2.
	 */
	private List<SchoolListVO> visibleSchools;

	@NotNull(message = "学期编码不能为空")
	private Byte termCode;
	private Long examGaokaoTypeId;
	private List<AreaIdListDTO> areaIdList;
	private List<String> examSourceCodeList;

	@NotNull(message = "标注团队不能为空")
	private Short markTeam;


	public Optional<String> validateParam() {
		//可见范围: 2 requires at least one visible school
		if (2 == visibleRange && CollectionUtils.isEmpty(visibleSchools)) {
			return Optional.of("可见学校不能为空");
		}

		return Optional.empty();

	}

	@EqualsAndHashCode
	@ToString
	public static class AreaIdListDTO {
		private Long areaId;

		public AreaIdListDTO() {
		}

		public Long getAreaId() {
			return this.areaId;
		}

		public void setAreaId(Long areaId) {
			this.areaId = areaId;
		}
	}

    @Data
    public static class TypeCodesDTO {
        @JsonProperty("typeCode")
        private String typeCode;

        public TypeCodesDTO() {
        }

        public String getTypeCode() {
            return this.typeCode;
        }

        @JsonProperty("typeCode")
        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }
}
