/*
 * Declares the lookups for course type, audit status and shelf status options, plus one call that
 * bundles all three.
 */
package com.syrirel.teach.service;

import java.util.List;
import java.util.Map;

public interface GlobalEnumService{

	List<Map<String,String>> getCourseTypeEnum();

	List<Map<String,String>> getAuditStatus();

	List<Map<String,String>> getShelfStatus();

	Map<String,List<Map<String,String>>> initGlobalEnum();
}
