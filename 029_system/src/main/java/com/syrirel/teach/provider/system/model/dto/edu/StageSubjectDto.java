/*
 * Request object pairing one stage id with one subject id, the two keys of a stage–subject link.
 */
package com.syrirel.teach.provider.system.model.dto.edu;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * <p>
 * 学段学科关联Dto
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class StageSubjectDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = 1953424035874116284L;

    private Long stageId;

    private Long subjectId;
}
