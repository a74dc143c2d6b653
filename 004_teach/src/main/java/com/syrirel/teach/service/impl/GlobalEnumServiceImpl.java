/*
 * Turns three type and status enums into option lists for callers. Each getter walks its enum's
 * values() in declaration order and turns every constant into a two-entry map. The map's "value"
 * is the constant's code and its "label" is the constant's name. initGlobalEnum calls all three
 * getters and files their lists under fixed keys, so one call returns every option list. Nothing
 * is cached, so each call builds new lists and maps.
 */
package com.syrirel.teach.service.impl;

import com.google.common.collect.Lists;
import com.syrirel.teach.common.enums.AuditStatusEnum;
import com.syrirel.teach.common.enums.CourseTypeEnum;
import com.syrirel.teach.common.enums.ShelfStatusEnum;
import com.syrirel.teach.service.GlobalEnumService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GlobalEnumServiceImpl implements GlobalEnumService {
	private static final Logger log = LoggerFactory.getLogger(GlobalEnumServiceImpl.class);

	@Override
	public List<Map<String,String>> getCourseTypeEnum() {
		List<Map<String, String>> list = Lists.newArrayList();
		for (CourseTypeEnum courseTypeEnum : CourseTypeEnum.values()) {
			// Sized 2 because the map only ever receives the value and label keys.
			Map<String, String> map = new HashMap<String, String>(2);
			map.put("value", courseTypeEnum.getCode());
			map.put("label", courseTypeEnum.getName());
			list.add(map);
		}
		return list;
	}

	@Override
	public List<Map<String,String>> getAuditStatus() {
		List<Map<String, String>> list = Lists.newArrayList();
		for (AuditStatusEnum auditStatus : AuditStatusEnum.values()) {
			Map<String, String> map = new HashMap<String, String>(2);
			map.put("value", auditStatus.getCode());
			map.put("label", auditStatus.getName());
			list.add(map);
		}
		return list;
	}

	@Override
	public List<Map<String,String>> getShelfStatus() {
		List<Map<String, String>> list = Lists.newArrayList();
		for (ShelfStatusEnum shelfStatus : ShelfStatusEnum.values()) {
			Map<String, String> map = new HashMap<String, String>(2);
			map.put("value", shelfStatus.getCode());
			map.put("label", shelfStatus.getName());
			list.add(map);
		}
		return list;
	}

	@Override
	public Map<String,List<Map<String,String>>> initGlobalEnum() {
		// Callers read the lists by the keys shelfStatus, auditStatus and courseType, so a new
		// enum needs both a getter and a put here.
		Map<String,List<Map<String,String>>> resultMap=new HashMap<String, List<Map<String,String>>>(32);
		resultMap.put("shelfStatus",getShelfStatus());
		resultMap.put("auditStatus",getAuditStatus());
		resultMap.put("courseType",getCourseTypeEnum());
		return resultMap;
	}
}
