/*
 * Wraps a list of TcCourseMatchTechDto entries in a Lombok bean extending BaseDto.
 */
package com.syrirel.teach.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MatchTechDto extends BaseDto implements Serializable {

    private List<TcCourseMatchTechDto> matchTacherList;

}
