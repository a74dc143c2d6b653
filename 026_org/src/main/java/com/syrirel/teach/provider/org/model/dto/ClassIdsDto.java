/*
 * Groups class ids for one request: a list of class ids, one naturalClassId, and a list of
 * teachingClassIds.
 */
package com.syrirel.teach.provider.org.model.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ClassIdsDto implements Serializable {

    private static final long serialVersionUID = 3276599092103278728L;

    private List<Long> classIds;

    private Long naturalClassId;

    private List<Long> teachingClassIds;

}
