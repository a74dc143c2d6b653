/*
 * Holds a string-keyed map of ResourceInfo; outside its package it is created only through the
 * builder.
 */
package com.syrirel.teach.model.vo.research;

import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Data
@Builder
public class TeacherResearchVo {

    private Map<String, ResourceInfo> resourceMap;
}
